/*
 * Finds the login session id in the padrao_adv page text. It returns the quoted value from the
 * first line holding a sid assignment, or "NO-SID" when the page instead builds plain Base64
 * credentials from the support user. If neither is found, it reports the WAN page through
 * HguWebParser and throws.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.brasil;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;

import java.util.Scanner;

public class MitrastarHguBrasilWebParser {

    public static String mapBrasilLoginSid(String sResponse, String responseContent, RouterIntegration routerIntegration) {
        // var sid = "<sid>";
        Scanner scanner = new Scanner(responseContent);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains(" var sid = \"")) {
                // For example, the line ` var sid = "a1b2";` yields a1b2 once the prefix and the
                // closing quote and semicolon are removed and the rest is trimmed.
                return line.replace(" var sid = \"", "").replace("\";", "").trim();
            }

            // The next two lines must follow in this exact order. Lines read ahead are consumed
            // without the sid check, and a page that ends early makes nextLine throw
            // NoSuchElementException.
            if (line.contains("var username = \"support\";")) {
                line = scanner.nextLine();
                if (line.contains("var string = username + ':' + passwd;")) {
                    line = scanner.nextLine();
                    if (line.contains("var encodedData = base64.encode( string );")) {
                        return "NO-SID";
                    }
                }
            }
        }

        // Before failing, it reports the WAN page with success false and the last flag true.
        HguWebParser.mapHguInfoForFabric(sResponse, false, true, routerIntegration);
        throw new RuntimeException("SID not found");
    }
}
