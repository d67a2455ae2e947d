/*
 * SSH command-line access for a base port that takes all connection and command handling from
 * AbstractPortCliAccess and only fixes how command output becomes wireless stations. It reads that
 * output with the HGU table parser, reports no public IP and identifies itself as the B30 variant.
 */
package com.lordalin.es.miwifi.router.implementation.ports.mitrastar.cli;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.parsers.CliParser;
import com.lordalin.es.miwifi.router.implementation.ports.base.AbstractPortCliAccess;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.WirelessStation;

import java.util.List;

public class MitraStarBasePortV1SshCli extends AbstractPortCliAccess {
    public MitraStarBasePortV1SshCli(String host, String password, BasePort basePort, RouterIntegration uxIntegration) {
        super(host, password, basePort, uxIntegration);
    }

    @Override
    public List<WirelessStation> mapConnectedDevices(String res) {
        // Choosing this parser is the only behavioural difference from MitraStarBasePortV2SshCli,
        // which reads the same output with mapWirelessConnectedDevices.
        return CliParser.mapConnectedDevicesHGU(res, uxIntegration);
    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        // No command is sent, so callers always get null here.
        return null;
    }

    @Override
    public boolean isMitrastarB30() {
        return true;
    }
}
