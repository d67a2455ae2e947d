package com.trilead.ssh2;

import java.util.List;

/**
 * Stand-in for the ExtendedServerHostKeyVerifier of the maintained trilead-ssh2 fork, which is not
 * served; the published trilead-ssh2 1.0.0-build222 has only ServerHostKeyVerifier. Keeps the
 * members SSH2ClientImpl.HostKeyVerifier overrides: the known-host key store callbacks on top of
 * verifyServerHostKey. This build's Connection only calls verifyServerHostKey.
 */
public abstract class ExtendedServerHostKeyVerifier implements ServerHostKeyVerifier {

    public abstract List<String> getKnownKeyAlgorithmsForHost(String hostname, int port);

    public abstract void removeServerHostKey(String hostname, int port, String serverHostKeyAlgorithm, byte[] serverHostKey);

    public abstract void addServerHostKey(String hostname, int port, String serverHostKeyAlgorithm, byte[] serverHostKey);
}
