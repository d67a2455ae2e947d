package com.renledex.android.fing.engine.history;

import com.renledex.android.fing.engine.Node;

/** A node's change to a presence, recorded at timestamp, for a stretch that began at startTime. */
public class StateChangeEntry extends HistoryEntry {

    private final Node.Presence presence;
    private final long startTime;

    public StateChangeEntry(long timestamp, Node.Presence presence, long startTime) {
        super(timestamp);
        this.presence = presence;
        this.startTime = startTime;
    }

    public Node.Presence getPresence() {
        return presence;
    }

    public long getStartTime() {
        return startTime;
    }
}
