/*
 * Runs commands over SSH with JSch, mostly by typing them into an interactive shell channel and
 * reading the echoed output through SSHClientHelper. connect opens the session and a shell channel
 * and creates two pipe pairs: commands written to pin reach the channel through in, and the
 * channel's output written to out is read back from pout. sendCommand must follow connect. It
 * attaches the pipes, connects the channel on first use and resends empty or incomplete replies.
 * On a lock or call-failure reply it reopens the channel and calls itself again, bounded by the
 * shared tries counter. executeCommand instead runs a one-shot exec channel.
 */
package com.lordalin.es.miwifi.router.clients;

import android.util.Log;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.lordalin.es.miwifi.RouterAccess;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.ConnectException;

public class JSCHClientImpl implements SSHClient {
    public final String LOG_TAG = getClass().getSimpleName();

    private static final String ENTER_KEY = "\n\n";

    private Session session;
    private Channel channel;
    /**
     * Counts lock and call-failure retries across recursive sendCommand calls. It is reset to 0
     * only on the non-retrying path, so after three retries the failing reply is returned as it
     * is.
     */
    private int tries = 0;

    /**
     * pin feeds in, which is the channel's input, and out, the channel's output, feeds pout.
     * connect and reopenChannel always recreate both pairs together.
     */
    private PipedOutputStream pin;
    private PipedInputStream in;

    private PipedInputStream pout;
    private PipedOutputStream out;

    public JSCHClientImpl() {
    }

    /**
     * Builds a new session only when none exists or the old one has dropped; calling it while
     * connected throws IllegalAccessException. maxAuthAttempts is not used here. A JSchException
     * from connecting or opening the channel is rethrown as ConnectException.
     */
    public void connect(String username, String password, String ipServer, int numPort, int maxAuthAttempts) throws Exception, IllegalAccessException {

        if (session == null || !session.isConnected()) {

            JSch sshSession = new JSch();
            session = sshSession.getSession(username, ipServer, numPort);

            session.setPassword(password);

            session.setConfig("StrictHostKeyChecking", "no");


            try {
                Log.d(LOG_TAG, "Username: " + username);
                // The value is a timeout in milliseconds. The same 25000 is used for every connect
                // in this class.
                session.connect(25000);
                // The shell channel is only opened here. The first sendCommand attaches the pipes
                // and then connects it.
                channel = session.openChannel("shell");

                in = new PipedInputStream();
                out = new PipedOutputStream();
                pin = new PipedOutputStream(in);
                pout = new PipedInputStream(out);


            } catch (JSchException ex) {
                Log.e(LOG_TAG, "Problem in SSH connection thread during authentication", ex);
                throw new ConnectException(ex.toString());
            }
        } else {
            throw new IllegalAccessException("Sesion SSH ya iniciada.");
        }

    }


    /**
     * A session that exists but has dropped is reconnected first; with no session at all,
     * IllegalAccessException is thrown. The pipes are attached on every call so that a freshly
     * reopened channel gets its new pipes before it connects.
     */
    public String sendCommand(String cmd) throws Exception {


        if (session != null && !session.isConnected()) {
            try {
                session.connect(25000);
            } catch (JSchException ex) {
                throw new ConnectException(ex.toString());
            }
        }

        if (session != null && session.isConnected()) {
            channel.setInputStream(in);
            channel.setOutputStream(out);
            try {
                if (!channel.isConnected()) {
                    channel.connect(25000);
                }
            } catch (JSchException ex) {
                throw new ConnectException(ex.toString());
            }

            Log.d(LOG_TAG, String.format("Command request: %s", cmd));

            pin.write(String.format("%s" + ENTER_KEY, cmd).getBytes());
            BufferedReader reader = new BufferedReader(new InputStreamReader(pout));
            // cmd doubles as the prompt text: the chosen reader uses it to recognise echoed
            // command lines.
            String cmdResponse = SSHClientHelper.readUntil(session.getHost(), reader, cmd);
            boolean showReboot = RouterAccess.getInstance().getRouterClassName().equals("MitrastarWifiSixHguCliAccess");

            // "set reboot on" is not retried unless the router class is
            // MitrastarWifiSixHguCliAccess. A reply under 3 characters, or on that router a "show
            // blacklist" reply without blocked_mac_list, is resent up to 3 more times, 3 s apart.
            // The last reply is kept even if it still fails these checks.
            if (!cmd.equals("set reboot on") || showReboot) {
                int cont = 0;
                while ((cmdResponse.length() < 3 ||
                        (showReboot && cmd.contains("show blacklist") && !cmdResponse.contains("blocked_mac_list"))) && cont < 3) {
                    uncheckedSleep(3000);
                    Log.w(LOG_TAG, String.format("Command not responding: Waiting: %s seconds and retrying...", 3));
                    pin.write(String.format("%s" + ENTER_KEY, cmd).getBytes());
                    reader = new BufferedReader(new InputStreamReader(pout));
                    cmdResponse = SSHClientHelper.readUntil(session.getHost(), reader, cmd);
                    cont++;
                }
            }

            // Waits the number of seconds the reply states (getSeconds, default 10) on a freshly
            // opened shell channel before retrying. The recursive call attaches the new pipes and
            // connects the channel.
            if (SSHClientHelper.checkLockFailure(cmdResponse) && tries < 3) {
                closeChannel(channel, pin);
                reopenChannel();
                int secondsSleep = SSHClientHelper.getSeconds(cmdResponse);
                Log.w(LOG_TAG, String.format("Lock failure: Waiting: %s seconds...", secondsSleep));
                uncheckedSleep(secondsSleep * 1000);
                tries++;

                return sendCommand(cmd);
            }

            // Call failures and timeouts wait a fixed 10 s. Lock failure is checked first, so a
            // reply matching both takes the lock path.
            if (SSHClientHelper.checkCallFailed(cmdResponse) && tries < 3) {
                closeChannel(channel, pin);
                reopenChannel();
                Log.w(LOG_TAG, String.format("Call Failed: Waiting: %s seconds...", 10));
                uncheckedSleep(10000);
                tries++;

                return sendCommand(cmd);
            }

            tries = 0;

            return cmdResponse;
        } else {
            throw new IllegalAccessException("No existe sesion SSH iniciada.");
        }
    }

    /**
     * Replaces the channel and both pipe pairs. The new channel is left unconnected for the next
     * sendCommand to connect.
     */
    private void reopenChannel() throws Exception {
        channel = session.openChannel("shell");
        in = new PipedInputStream();
        out = new PipedOutputStream();
        pin = new PipedOutputStream(in);
        pout = new PipedInputStream(out);
    }

    /**
     * Types exit into the shell and then disconnects the channel. Errors in either step are
     * ignored, so this never throws. The channel and pipe are passed in because callers hand over
     * the current fields just before reopenChannel replaces them.
     */
    private void closeChannel(Channel channel, PipedOutputStream pipedOutputStream) {
        try {
            Log.d(LOG_TAG, "exit");
            pipedOutputStream.write(("exit" + ENTER_KEY).getBytes());
        } catch (Exception e) {
        } finally {
            try {
                channel.disconnect();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs the command on its own exec channel and leaves the shell channel and pipes alone. Each
     * output line gets a 1-based counter, so output "a" then "b" becomes "1 : a\n2 : b\n". The
     * exec channel is disconnected even if reading fails.
     */
    public String executeCommand(String command) throws Exception {
        BufferedReader reader;
        StringBuilder commandOutputBuilder = new StringBuilder();
        String commandOutput = "";

        if (session != null && session.isConnected()) {
            ChannelExec channelExec = (ChannelExec) session.openChannel("exec");
            InputStream in = channelExec.getInputStream();
            channelExec.setCommand(command);
            channelExec.connect(25000);
            String line;
            int index = 0;
            try {
                reader = new BufferedReader(new InputStreamReader(in));

                while ((line = reader.readLine()) != null) {
                    commandOutputBuilder.append(++index);
                    commandOutputBuilder.append(" : ");
                    commandOutputBuilder.append(line).append("\n");
                    System.out.println(index + " : " + line);
                }
                commandOutput = commandOutputBuilder.toString();

            } catch (Exception e) {
                Log.e(LOG_TAG, "Error: " + e);
                throw e;
            } finally {
                channelExec.disconnect();
                Log.d(LOG_TAG, "Done!");
            }
        } else {
            throw new IllegalAccessException("No existe sesion SSH iniciada.");
        }


        return commandOutput;
    }

    public boolean isConnected() {

        return session != null && session.isConnected();
    }

    /**
     * Setting session to null makes the next connect build a new session. With no session, nothing
     * is closed.
     */
    public void disconnect() {
        if (session != null) {
            session.disconnect();
            session = null;
            closeChannel(channel, pin);
        }
    }

    /**
     * Sleep helper for the retry waits; an interruption just ends the wait early.
     */
    private void uncheckedSleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception e) {

        }
    }
}
