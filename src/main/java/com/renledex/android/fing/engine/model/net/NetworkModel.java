package com.renledex.android.fing.engine.model.net;

import app.netinfo.DiscoveryEngine;

import com.renledex.android.fing.engine.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * A network as the engine sees it: its address range, gateway and the hosts found in it, plus the
 * engine's state for it (not stored).
 */
public class NetworkModel extends NetworkHeader {

    public String address;
    public int prefixLength;
    public String gatewayIp;
    public long lastChange;
    public List<Node> nodes = new ArrayList<>();

    public DiscoveryEngine.EngineState state = DiscoveryEngine.EngineState.NO_NETWORK;
    public int progress;
    public boolean running;
}
