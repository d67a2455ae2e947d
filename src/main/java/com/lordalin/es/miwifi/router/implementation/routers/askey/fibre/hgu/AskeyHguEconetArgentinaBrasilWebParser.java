/*
 * Scans an HTML page line by line for the table row holding the software version and returns that
 * row's text with the label cell and closing tags stripped. It returns UNDEFINED when no line
 * matches, and if several lines match, the last one wins.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu;

import java.util.Scanner;

class AskeyHguEconetArgentinaBrasilWebParser {

    static String mapBrasilAskeyEconetFirmware(String mapBrasilCookieAndFirmwareWebResponseBody) {
        Scanner sc = new Scanner(mapBrasilCookieAndFirmwareWebResponseBody);
        String line;
        String firmware = "UNDEFINED";

        while (sc.hasNextLine()) {
            line = sc.nextLine();
            if (line.contains("<td class=\"firstChild\"><strong>Versão do Software:</strong>")) {
                line = line.replace("<td class=\"firstChild\"><strong>Versão do Software:</strong></td><td>", "").replace("</td>", "");
                firmware = line.trim();
            }
        }
        return firmware;
    }

}
