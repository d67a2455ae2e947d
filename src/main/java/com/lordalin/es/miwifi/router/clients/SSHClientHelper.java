/*
 * Reads shell replies for both SSH clients. It spots lock-failure and failed-call replies,
 * extracts a wait time, and reads a command's output from the stream up to a prompt. readUntil
 * picks one of three readers. The first is a line reader for the router models listed per country
 * flavor. The second is a space-token reader for hosts whose last address octet is 1. The third is
 * a line reader for every other host. Each reader stops on its own prompt rule, so the reply
 * depends on the device printing output in the expected form.
 */
package com.lordalin.es.miwifi.router.clients;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterAccess;

import java.io.BufferedReader;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SSHClientHelper {
    private static final String LOG_TAG = "SSHClient";

    /**
     * Case-insensitive search for TIMED OUT or CALL FAILED anywhere in the reply; matches are
     * logged.
     */
    static boolean checkCallFailed(String cmdResponse) {
        boolean result = cmdResponse.toUpperCase().contains("TIMED OUT") || cmdResponse.toUpperCase().contains("CALL FAILED");

        if (result ) {
            Log.w(LOG_TAG, String.format("Command response: %s", cmdResponse));
        }

        return result;
    }

    /**
     * Case-insensitive search for LOCK IS HELD or LOCK FAILURE anywhere in the reply.
     */
    static boolean checkLockFailure(String cmdResponse) {
        boolean result = cmdResponse.toUpperCase().contains("LOCK IS HELD") || cmdResponse.toUpperCase().contains("LOCK FAILURE");

        if (result) {
            Log.w(LOG_TAG, String.format("Command response: %s", cmdResponse));
        }
        return result;
    }

    /**
     * Takes the number from text such as "for 30 seconds", so "retry for 30 seconds" gives 30.
     * With no match, or a number too large for an int, it returns 10.
     */
    static int getSeconds(String cmdResponse) {
        int seconds = 10;
        try {
            Matcher matcher = Pattern.compile("for\\s*(\\d+)\\s*seconds").matcher(cmdResponse);
            if (matcher.find()) {
                String secondsStr = matcher.group(1).trim();
                seconds = Integer.valueOf(secondsStr);
            }
        } catch (Exception e) {

        }

        return seconds;
    }

    static String readUntil(String host, BufferedReader reader, String prompt) {
        // Router class names must match exactly. Since && binds tighter than ||, each condition
        // pairs one flavor with one model.
        if (Flavor.isBrasil()  && RouterAccess.getInstance().getRouterClassName().equals("HguMitraStarFakeVdslCliAccess") ||
                Flavor.isColombia() && RouterAccess.getInstance().getRouterClassName().equals("MitraStarVdslHguColombiaCliAccess") ||
                Flavor.isColombia() && RouterAccess.getInstance().getRouterClassName().equals("MitraStarVdslNewCliAccess" ) ||
                Flavor.isChile() && RouterAccess.getInstance().getRouterClassName().equals("MitraStarVdslHguEconetCliAccess") ||
                Flavor.isChile() && RouterAccess.getInstance().getRouterClassName().equals("MitrastarWifiSixHguCliAccess")
                || Flavor.isArgentina() && RouterAccess.getInstance().getRouterClassName().equals("MitraStarVdslHguEconetCliAccess")) {
            return readUntilBrasilFakeVdsl(reader, prompt);
        }
        else if(isRouter(host)) {
            return readUntilRouter(reader);
        } else {
            return readUntilPort(reader, prompt);
        }
    }

    private static boolean isRouter(String host) {
        String[] array = host.split("\\.");
        return array[3].equals("1");
    }

    /**
     * Splits the stream on single spaces, so a lone ">" token counts as a prompt. The first one
     * sets isGT and the second ends the read. Prompt tokens are dropped, while echoed command text
     * is kept. CR and CRLF inside tokens become "\n", and every kept token is followed by a space.
     */
    private static String readUntilRouter(BufferedReader reader) {
        StringBuilder stringBuilder = new StringBuilder();

        Scanner scanner = new Scanner(reader);
        scanner.useDelimiter(" ");
        boolean isGT = false;
        int promptCont = 0;

        while (scanner.hasNext()) {
            String line = scanner.next();
            if (line.equals(">")) {
                if (isGT || promptCont++ > 1) {
                    break;
                }
                isGT = true;
            } else {
                line = line.replace("\r\n", "\n")
                        .replace("\r", "\n");

                stringBuilder.append(line)
                        .append(" ");
            }

        }

        Log.d(LOG_TAG, String.format("Command response: %s", stringBuilder.toString()));

        return stringBuilder.toString();
    }

    /**
     * Any line containing ">" or the command text counts as a prompt and is dropped, and the
     * second such line ends the read. Example: "cmd", "result", "host>" returns "result\n". An
     * output line that contains ">" would also end the read.
     */
    private static String readUntilPort(BufferedReader reader, String prompt) {
        StringBuilder stringBuilder = new StringBuilder();

        Scanner scanner = new Scanner(reader);

        boolean isGT = false;
        int promptCont = 0;

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            Log.d(LOG_TAG, line);
            if (line.contains(">") || line.contains(prompt)) {
                if (isGT || promptCont++ > 1) {
                    break;
                }
                isGT = true;
            } else {
                stringBuilder.append(line)
                        .append("\n");
            }

        }

        Log.d(LOG_TAG, String.format("Command response: %s", stringBuilder.toString()));

        return stringBuilder.toString();
    }

    /**
     * The inner loop skips lines that echo the command, or that contain ">" and are longer than
     * two characters, and counts them in cont. After at least one skip, the next line containing
     * ">" ends the read. Example: "show x", "data", "host>" returns "data\n". If the stream ends
     * inside the inner loop, whatever has been gathered so far is returned.
     */
    private static String readUntilBrasilFakeVdsl(BufferedReader reader, String prompt) {
        StringBuilder stringBuilder = new StringBuilder();
        Scanner scanner = new Scanner(reader);
        String line ="";

        boolean stop = false;
        int cont = 0;

        while (!stop && scanner.hasNextLine()) {
            Log.d(LOG_TAG, line);
            line = scanner.nextLine();
                //LOOK FOR THE ROUTER PROMPT (>)
            if (line.contains(">") && cont > 0) {
                stop = true;
                break;
            }
            else while(line.contains(prompt) || (line.contains(">") && line.length() > 2)) {
                //SKIP LINES ECHOING THE COMMAND OR A PROMPT
                Log.d(LOG_TAG, "LOOP: " + line);
                if (!scanner.hasNextLine()) {
                    return stringBuilder.toString();
                }
                line = scanner.nextLine();
                // For commands containing mac_blocked, the first ">" line after an echo is kept in
                // the reply and ends the read.
                if(prompt.contains("mac_blocked") && line.contains(">")) {
                    Log.d(LOG_TAG, "BREAK!! \nNext line: " + line);
                    stringBuilder.append(line).append("\n");
                    stop = true;
                    cont++;
                    break;
                }
                else {
                    cont++;
                }
            }

            if (!stop) {
                stringBuilder.append(line)
                        .append("\n");
            }

        }

        return stringBuilder.toString();
    }
}
