/*
 * Concrete CLI port that hands AbstractPortCliAccess an SSH2ClientImpl client and parses map
 * output with CliParser.mapWirelessConnectedDevices. Because isMitrastarB30 returns false, every
 * setting change goes through plain runSshCommand and no save commands are sent.
 */
package com.lordalin.es.miwifi.router.implementation.ports.askey.cli;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.SSH2ClientImpl;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.parsers.CliParser;
import com.lordalin.es.miwifi.router.implementation.ports.base.AbstractPortCliAccess;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.WirelessStation;

import java.util.List;

/**
 * Issues commands via SSH to put values in route
 */
public class AskeyBasePortV2SshCli  extends AbstractPortCliAccess {

    public AskeyBasePortV2SshCli(String routerIp, String password, BasePort basePort, RouterIntegration uxIntegration) {
        super(routerIp, password, basePort, uxIntegration, new SSH2ClientImpl());
    }

    @Override
    public List<WirelessStation> mapConnectedDevices(String mapInfo) {
        // uxIntegration is the protected field that the base constructor stores; the parser
        // receives the raw map_info text unchanged.
        return CliParser.mapWirelessConnectedDevices(mapInfo, uxIntegration);

    }


    @Override
    public boolean isMitrastarB30() {
        return false;
    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }
}
