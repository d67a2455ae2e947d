/*
 * Contract for the SSH clients: connect, send shell or exec commands, check the link, disconnect.
 */
package com.lordalin.es.miwifi.router.clients;

public interface SSHClient {
    void connect(String username, String password, String ipServer, int numPort, int maxAuthAttempts) throws Exception;
    String sendCommand(String cmd) throws Exception;
    String executeCommand(String command) throws Exception;
    boolean isConnected();
    void disconnect();
}
