/*
 * Reads a router diagnostic HTML page line by line to tell whether the TV service is available.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.brasil;

import android.util.Log;

import java.util.Scanner;

public class MitraStarVdslHguHpnaBrasilWebParser {

    /**
     * Only the first TV label counts. If fewer than five lines follow it, Scanner throws
     * NoSuchElementException, and a page with no label throws RuntimeException. The method returns
     * false only when the status line holds the unavailable span.
     */
    public static boolean mapTelevisionOnFromSophia(String response) {
        Scanner scanner = new Scanner(response);

        while(scanner.hasNextLine()) {
            String currentLine = scanner.nextLine();
            if(currentLine.contains("<span>TV</span>")) {
                // The status is on the fifth line after the TV label
                scanner.nextLine();
                scanner.nextLine();
                scanner.nextLine();
                scanner.nextLine();
                String tvStatus = scanner.nextLine();
                Log.d("TvMapSophia", tvStatus);
                return !tvStatus.contains("<span id='MLG_STATUS_UNAVAILIABLE_TV'></span>");
            }
        }
        throw new RuntimeException("Television status could not be found");
    }

}
