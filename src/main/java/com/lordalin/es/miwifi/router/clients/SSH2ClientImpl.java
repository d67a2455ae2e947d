/*
 * Runs shell commands over SSH with the trilead ssh2 library and opens a new interactive session
 * for each command. connect creates the Connection and tries password authentication up to
 * maxAuthAttempts times; the connected flag records success and gates sendCommand. sendCommand
 * writes the command to the session's stdin and parses stdout with SSHClientHelper. On a lock or
 * call-failure reply it closes the session, waits and calls itself again, and the shared tries
 * counter bounds these retries. executeCommand returns an empty string.
 */
package com.lordalin.es.miwifi.router.clients;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.trilead.ssh2.Connection;
import com.trilead.ssh2.ExtendedServerHostKeyVerifier;
import com.trilead.ssh2.Session;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

public class SSH2ClientImpl implements SSHClient{
    public final String LOG_TAG = getClass().getSimpleName();


    private static final String ENTER_KEY = "\n\n";

    private Connection connection;
    /**
     * Set only when password authentication succeeds. A Connection can exist while this is false,
     * for example after every attempt failed.
     */
    private boolean connected = false;
    /**
     * Counts retries across recursive sendCommand calls and is reset only on the non-retrying
     * path.
     */
    private int tries = 0;


    public SSH2ClientImpl() {

    }

    public void connect(String username, String password, String ipServer, int numPort, int maxAuthAttempts) throws Exception{
        // A leftover connection that never authenticated is closed and replaced. Calling connect
        // while authenticated throws IllegalAccessException.
        if (connection == null || !connected) {

            if (connection != null) {
                connection.close();
            }
            connection = new Connection(ipServer, numPort);

            try {
                connection.connect(new HostKeyVerifier());

                // The last parameter bounds the number of authentication attempts
                int connectionTry = 0;
                // Example: with maxAuthAttempts 3 and a wrong password, it makes three attempts
                // with a 1 s sleep after each, then returns without an exception. connected stays
                // false, so the failure shows only through isConnected.
                while(!connection.isAuthenticationComplete() && connectionTry < maxAuthAttempts) {
                    connectionTry++;
                    Log.d(LOG_TAG, "Username: " + username);
                    Log.d(LOG_TAG, "Connection tries: " + connectionTry);
                    if(connection.authenticateWithPassword(username, password)) {
                        connected = true;
                    } else {
                        Log.d(LOG_TAG, "Sleeping for 1 second");
                        Thread.sleep(1000);
                        FirebaseCrashlytics.getInstance().log("SSH2 couldn't login on first attempt");
                    }
                }
            } catch (Exception ex) {

                Log.e(LOG_TAG, "Problem in SSH connection thread during authentication", ex);

                // Any exception here, including an interrupted sleep, is rethrown as
                // ConnectException.
                throw new ConnectException(ex.toString());
            }
        } else {
            throw new IllegalAccessException("Sesion SSH ya iniciada.");
        }
    }


    /**
     * Each call opens its own session and shell, and the finally block closes them. No shell state
     * carries over between commands.
     */
    public String sendCommand(String cmd) throws Exception {

        String cmdResponse = new String();
        Session session;

        if (connection != null && connected) {
            try {
                session = connection.openSession();
                session.startShell();
            } catch (Exception ex) {
                throw new ConnectException(ex.toString());
            }

            OutputStream stdin =  session.getStdin();
            InputStream stdout = session.getStdout();
            try {

                Log.d(LOG_TAG, String.format("Command request: %s", cmd));

                stdin.write(String.format("%s" + ENTER_KEY, cmd).getBytes());
                BufferedReader reader = new BufferedReader(new InputStreamReader(stdout));
                cmdResponse = SSHClientHelper.readUntil(connection.getHostname(), reader, cmd);

                // On a retry the session is closed here, and then again by the finally block once
                // the recursive call returns. closeSession ignores errors, so the second close
                // does not throw.
                if (SSHClientHelper.checkLockFailure(cmdResponse) && tries < 3) {
                    closeSession(session, stdin);
                    int secondsSleep = SSHClientHelper.getSeconds(cmdResponse);
                    Log.w(LOG_TAG, String.format("Lock failure: Waiting: %s seconds...", secondsSleep));
                    uncheckedSleep(secondsSleep * 1000);
                    tries++;

                    return sendCommand(cmd);
                }
                if (SSHClientHelper.checkCallFailed(cmdResponse) && tries < 3) {
                    closeSession(session, stdin);
                    Log.w(LOG_TAG, String.format("Call Failed: Waiting: %s seconds...", 10));
                    uncheckedSleep(10000);
                    tries++;

                    return sendCommand(cmd);
                }

                // Reached when neither failure matched or three retries are used up. The reset
                // lets the next command retry again.
                tries = 0;
            } finally {
                closeSession(session, stdin);
            }

            return cmdResponse;

        } else {
            throw new IllegalAccessException("No existe sesion SSH iniciada.");
        }
    }

    /**
     * Writes exit five times and then closes the session. A failed write skips the remaining exits
     * but the session is still closed, and every error is ignored.
     */
    private void closeSession(Session session, OutputStream stdin) {
        int salirCont = 0;
        try {
            while (salirCont < 5) {
                Log.d(LOG_TAG, "exit");
                stdin.write(("exit" + ENTER_KEY).getBytes());
                salirCont++;
            }
        } catch (Exception e) {
        } finally {
            try {
                session.close();
            } catch (Exception e) {
            }
        }
    }


    public boolean isConnected() {

        return connection != null && connected;
    }

    /**
     * Clearing both the flag and the Connection makes isConnected false and lets the next connect
     * start over.
     */
    public void disconnect() {
        connected = false;

        if (connection != null) {
            connection.close();
            Log.d(LOG_TAG, "Connection closed");
            connection = null;
        }
    }

    private void uncheckedSleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception e) {

        }
    }

    @Override
    public String executeCommand(String command) throws Exception {
        return "";
    }

    public static class HostKeyVerifier extends ExtendedServerHostKeyVerifier {

        @Override
        public boolean verifyServerHostKey(String hostname, int port, String serverHostKeyAlgorithm, byte[] serverHostKey) {
            return true;
        }

        @Override
        public List<String> getKnownKeyAlgorithmsForHost(String hostname, int port) {
            return new ArrayList<String>();
        }

        @Override
        public void removeServerHostKey(String hostname, int port, String serverHostKeyAlgorithm, byte[] serverHostKey) {
        }

        @Override
        public void addServerHostKey(String hostname, int port, String serverHostKeyAlgorithm, byte[] serverHostKey) {
        }

    }

}
