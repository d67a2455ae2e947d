/*
 * Identifies which router model answers at the configured address by fetching its home page and
 * matching fixed HTML fragments, and otherwise acts as a router access object whose operations
 * mostly do nothing or throw UnsupportedOperationException. guessManufacturer fetches the page
 * through getHomeResponse and hands the body to one matcher per country, chosen by
 * Flavor.currentFlavor(). Some matchers fetch a second page, built by appending a relative path to
 * the inherited routerUrl, to tell close models apart or to detect a login lockout.
 * getHomeResponse can rewrite routerUrl for Peru, so every later probe made by the same object
 * uses the rewritten address. Pages that show a lockout throw TooManyFailsException, and a body
 * that matches nothing yields RouterManufacturer.NO_ROUTER.
 */
package com.lordalin.es.miwifi.router.implementation.routers;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.HttpClientImpl;
import com.lordalin.es.miwifi.router.clients.HttpClientOldImpl;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.parsers.CliParser;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Set;

/**
 * Access object used before the router model is known; only the guessing methods do real work.
 * Once a RouterManufacturer is returned, that value is what callers have to go on, because most
 * data and settings methods below throw UnsupportedOperationException.
 */
public class UnknownRouterWebAccess extends AbstractRouterWebAccess {

    /**
     * Relative path for the Brasil follow-up probe. Like every other probe path here, it is
     * appended directly to routerUrl with no separator, so the probes rely on routerUrl already
     * ending in a slash.
     */
    private static final String BRASIL_URL_GUESS = "cgi-bin/login.html";

    /**
     * The port and the HTTP client depend on the build flavor: port 8000 for Colombia and 80 for
     * every other flavor, and HttpClientOldImpl only for Peru. The Colombia boolean is also passed
     * through unchanged to the base class.
     */
    public UnknownRouterWebAccess(String ipMaybePort, String loginPassword, RouterIntegration uxIntegration) {
        super(ipMaybePort, loginPassword, Flavor.isColombia() ? 8000 : 80, Flavor.isColombia(), Flavor.isPeru() ? new HttpClientOldImpl() : new HttpClientImpl(), uxIntegration);
    }

    /**
     * Fetches the home page once and runs exactly one country matcher on it. Exceptions from the
     * fetch and from any follow-up probe inside a matcher propagate to the caller.
     * TooManyFailsException means the page reports a login lockout, and NO_ROUTER means no known
     * fragment matched.
     */
    public RouterManufacturer guessManufacturer() throws TooManyFailsException, Exception {

        String body = getHomeResponse().body();
        // Logs the whole raw body, so the body of each page that could not be classified can be
        // read in the debug log.
        Log.d("UNKWNOWN_ROUTER", body);

        RouterManufacturer routerManufacturer;

        switch (Flavor.currentFlavor()) {
            case SPAIN:
                routerManufacturer = guessManufacturerEs(body);
                Log.d("SpainManufacturer", routerManufacturer.name());
                return routerManufacturer;
            case BRASIL:
                routerManufacturer = guessManufacturerBr(body);
                Log.d("BrasilManufacturer", routerManufacturer.name());
                return routerManufacturer;
            case PERU:
                routerManufacturer = getRouterManufacturerPe(body);
                Log.d("PeruManufacturer", routerManufacturer.name());
                return routerManufacturer;
            case COLOMBIA:
                routerManufacturer = getRouterManufacturerCo(body);
                Log.d("ColombiaManufacturer", routerManufacturer.name());
                return routerManufacturer;
            case CHILE:
                routerManufacturer = getRouterManufacturerCl(body);
                Log.d("ChileManufacturer", routerManufacturer.name());
                return routerManufacturer;
            case ARGENTINA:
                routerManufacturer = getRouterManufacturerAr(body);
                Log.d("ArgentinaManufacturer", routerManufacturer.name());
                return routerManufacturer;
            // The switch covers six flavors. Any other flavor value stops the guess with a
            // RuntimeException instead of returning NO_ROUTER.
            default:
                throw new RuntimeException("Flavor not defined");
        }
    }

    /**
     * Picks a sendGet overload by flavor. Chile, Colombia and Argentina pass an extra true flag.
     * Peru also passes 5 and retries once over HTTPS after a timeout. Spain and Brasil use the
     * plain single-argument call.
     */
    public Response getHomeResponse() throws Exception {

        Response response;
        if (Flavor.isChile() || Flavor.isColombia() || Flavor.isArgentina() || Flavor.isPeru()) {
            if (Flavor.isPeru()) {
                try {
                    response = sendGet(routerUrl, 5, true);
                } catch (SocketTimeoutException ste) {
                    routerUrl = routerUrl.replace("http:", "https:").replace(":80", ":443");
                    response = sendGet(routerUrl, 5, true);
                }
            } else {
                response = sendGet(routerUrl, true);
            }
        } else {
            response = sendGet(routerUrl);
        }
        return response;
    }

    /**
     * Argentina matcher. Branches are tested in order and the first matching fragment wins, so a
     * page carrying markers from two branches is classified by the earlier one. Each fragment is
     * an exact substring, including quotes and spacing, so a change of even one character in the
     * router's HTML stops the match.
     */
    private RouterManufacturer getRouterManufacturerAr(String body) throws Exception {

        if (body.contains("<a href=\"http://www.lordalin.com.ar\"><img src=\"wizard_agt/images/Telefonica.png\" border=\"0\" alt=\"\"></a>")) {
            return RouterManufacturer.VDSL_MITRASTAR;
        } else if (body.contains("<html><head><meta HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\"><script language='javascript'>parent.location=\"/wizard01.htm\"</script></head><body></body></html>")) {
            return RouterManufacturer.VDSL_ASKEY;
        } else if (body.contains("<script language=\"javascript\" src=\"te_jquery.min.js\"></script>") && body.contains("document.writeln(\"   <frame id='footerfrm' src='te_footer.html'")) {
            return RouterManufacturer.HGU_ASKEY;
        } else if (body.contains("<meta http-equiv=\"refresh\" content=\"0; url=cgi-bin/\">")) {
            // A refresh redirect into cgi-bin/ is shared by more than one model, so the login page
            // behind it is fetched to check the menu type. If neither the menu marker nor the
            // failure text appears, the branch ends without returning and the method falls through
            // to NO_ROUTER.
            Response response = sendGet(routerUrl + "cgi-bin/logIn_mhs.cgi");
            String responseBody = response.body();
            if (responseBody.contains("var menuType = 'ARGENTINA';")) {
                return RouterManufacturer.HGU_MITRA_ECONET;
            } else if (responseBody.contains("<b>Authentication Failure!!</b>")) {
                throw new TooManyFailsException();
            }
        } else if (body.contains("<div class=\"top_LBox logoBox_in\"><img src=\"/mhs/img/logo.png\"/></div>")) {
            return RouterManufacturer.HGU_MITRASTAR;
        } else if (body.contains("Bienvenido al configurador de tu Adaptador WiFi Plus")) {
            return RouterManufacturer.AMPLI_MITRASTAR_B24;
        } else if (body.contains("javascript:LoadMain('adv_wifi5g.html')")) {
            return RouterManufacturer.AMPLI_ASKEY_V2;
        } else if (body.contains("Bienvenido al configurador de tu Base Port².") || body.contains("Bienvenido al configurador de tu Amplificador Smart WiFi.") || body.contains("Bienvenido al configurador de tu Repetidor Smart Wi-Fi.")) {
            return RouterManufacturer.AMPLI_MITRASTAR_V2;
        } else if (body.contains("document.writeln(\"   <frame id='mainFrame' src='te_info.asp'")) {
            // This home page alone does not confirm the model. The access page is fetched, and
            // only the exact text "var bruteTime = '0';" accepts it. Any other content, including
            // a page that lacks the variable entirely, is treated as a lockout and throws.
            Response response = sendGet(routerUrl + "te_acceso_router.asp");
            String responseBody = response.body();
            if (responseBody.contains("var bruteTime = '0';")) {
                return RouterManufacturer.HGU_ASKEY_ECONET;
            } else {
                throw new TooManyFailsException();
            }
        } else if (body.contains("top.location='/timerlock.html';")) {
            throw new TooManyFailsException();
        }

        return RouterManufacturer.NO_ROUTER;
    }

    /**
     * Peru matcher. Order matters here: the lockout text is checked before the newer cable-modem
     * pages, and the welcome span with block_time_sec must be tested before the welcome span
     * alone. The bare span also occurs in the richer page, so swapping the two branches would
     * never return the PLUS variant.
     */
    private RouterManufacturer getRouterManufacturerPe(String body) throws Exception {

        if (body.contains("jumpUrl = \"/cgi-bin/login.html\";")) {
            return RouterManufacturer.VDSL_MITRASTAR;
        } else if (body.contains("<html><head><meta HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\"><script language='javascript'>parent.location=\"/login.htm\"</script></head><body></body></html>")) {
            return RouterManufacturer.VDSL_ASKEY;
        } else if (body.contains("<span>Welcome to Askey Cable Modem</span>")) {
            return RouterManufacturer.HFC_ASKEY;
        } else if (body.contains("</span> 300 <span title='d1143'>seconds.</span>")) {
            throw new TooManyFailsException();
        } else if (body.contains("<span title=\"d1185\">Welcome to Askey Cable Modem</span>") && body.contains("var block_time_sec")) {
            return RouterManufacturer.HFC_ASKEY_NEW_PLUS;
        } else if (body.contains("<span title=\"d1185\">Welcome to Askey Cable Modem</span>")) {
            return RouterManufacturer.HFC_ASKEY_NEW;
        } else if (body.contains("<center><a href=\"config.asp\" id=\"configlink\"  style=\"display:none\"><span class=\"LANGS\" id=\"SetFrequency\">Set Frequency</span></a></center>")) {
            // The Set Frequency link does not identify the device, so login.asp is fetched and
            // searched for either of two model codes. Both codes map to the same constant. A page
            // with neither code falls through to NO_ROUTER.
            String fullResponse = sendGet(routerUrl + "login.asp").body();
            if (fullResponse.contains("CGNV21")) {
                return RouterManufacturer.HFC_HITRON;
            } else if (fullResponse.contains("CGNV22")) {
                return RouterManufacturer.HFC_HITRON;
            }
        } else if (body.contains("Bienvenido al configurador de tu Adaptador Wifi+.")) {
            return RouterManufacturer.AMPLI_MITRASTAR;
        } else if (body.contains("Bienvenido al configurador de tu Adaptador WiFi Plus")) {
            return RouterManufacturer.AMPLI_MITRASTAR_CLI;
        } else if (body.contains("<div class=\"top_LBox logoBox_in\"><img src=\"/mhs/img/logo.png\"/></div>")) {
            return RouterManufacturer.HGU_MITRASTAR;
        } else if (body.contains("document.writeln(\"   <frame id='footerfrm' src='te_footer.html'")) {
            return RouterManufacturer.HGU_ASKEY;
        } else if (body.contains("window.parent.location.href=\"/cgi-bin/login_advance.cgi\"")) {
            // Only one model string on the advanced login page selects the PLUS variant. Every
            // other page behind this redirect, including an error page, is classified as the
            // non-PLUS variant.
            String response = sendGet(routerUrl + "cgi-bin/login_advance.cgi").body();
            if (response.contains("DSL-2401HNA-T1CC")) {
                return RouterManufacturer.VDSL_MITRASTAR_NEW_PLUS;
            }
            return RouterManufacturer.VDSL_MITRASTAR_NEW;
        } else if (body.contains("<meta http-equiv=\"refresh\" content=\"0; url=cgi-bin/\">")) {
            // Unlike the Argentina and Chile matchers, this branch does not look for a menu type.
            // Any login page without the authentication-failure block is accepted as the model.
            String fullResponse = sendGet(routerUrl + "cgi-bin/logIn_mhs.cgi").body();
            if (fullResponse.contains("<blockquote><b>Authentication Failure!!</b><br><br>")) {
                throw new TooManyFailsException();
            }
            return RouterManufacturer.HGU_MITRA_ECONET;
        } else if (body.contains("document.writeln(\"   <frame id='mainFrame' src='te_info.asp'")) {
            return RouterManufacturer.HGU_ASKEY_ECONET;
        }
        return RouterManufacturer.NO_ROUTER;
    }

    /**
     * Colombia matcher. Fragment tests run in order and the first hit wins, and the two lockout
     * markers are checked last. The logo fragment maps to a different constant here than in the
     * other matchers, and the cgi-bin redirect is resolved by fetching "cgi-bin/" itself, not a
     * named login script.
     */
    private RouterManufacturer getRouterManufacturerCo(String body) throws TooManyFailsException, Exception {
        if (body.contains("<script language=\"javascript\" src=\"te_jquery.min.js\"></script>") && body.contains("document.writeln(\"   <frame id='footerfrm' src='te_footer.html'")) {
            return RouterManufacturer.HGU_ASKEY;
        } else if (body.contains("<div class=\"top_LBox logoBox_in\"><img src=\"/mhs/img/logo.png\"/></div>")) {
            return RouterManufacturer.HGU_MITRA_ECONET;
        } else if (body.contains("<meta http-equiv=\"refresh\" content=\"0; url=cgi-bin/\">")) {
            Response response = sendGet(routerUrl + "cgi-bin/");
            if (response.body().contains("<b>Authentication Failure!!</b>")) {
                throw new TooManyFailsException();
            } else {
                return RouterManufacturer.HGU_MITRASTAR;
            }
        } else if (body.contains("document.writeln(\"   <frame id='mainFrame' src='te_wifi.asp'")) {
            Response response = sendGet(routerUrl + "te_acceso_router.asp");
            String responseBody = response.body();
            if (responseBody.contains("var bruteTime = '0';")) {
                return RouterManufacturer.HGU_ASKEY_ECONET;
            } else {
                throw new TooManyFailsException();
            }
        } else if (body.contains("<input name=\"syspasswd_1\" id=\"syspasswd_1\" type=\"password\"")) {
            if (body.contains("var menuType = 'COLOMBIA_E1C';")) {
                return RouterManufacturer.VDSL_MITRASTAR_CO_V2;
            } else {
                return RouterManufacturer.VDSL_MITRASTAR_NEW_PLUS;
            }
        } else if (body.contains("Bienvenido al configurador de tu Adaptador Wifi+")) {
            return RouterManufacturer.AMPLI_MITRASTAR;
        } else if (body.contains("Bienvenido al configurador de tu Adaptador WiFi Plus")) {
            return RouterManufacturer.AMPLI_MITRASTAR_CLI;
        } else if (body.contains("Bienvenido al configurador de tu Base Port Pro.")) {
            return RouterManufacturer.AMPLI_MITRASTAR_V2;
        } else if (body.contains("javascript:LoadMain('adv_wifi5g.html')")) {
            return RouterManufacturer.AMPLI_ASKEY_V2;
        } else if (body.contains("mhs_auth_error.cgi")) {
            throw new TooManyFailsException();
        } else if (body.contains("var authFailRemain = ")) {
            throw new TooManyFailsException();
        }

        return RouterManufacturer.NO_ROUTER;
    }

    /**
     * Chile matcher. Every fragment test is an exact substring check, and the lockout pages at the
     * end throw. Several branches probe a second page, and if that page matches none of its inner
     * tests the branch falls out to NO_ROUTER.
     */
    private RouterManufacturer getRouterManufacturerCl(String body) throws TooManyFailsException, Exception {
        if (body.contains("<html><head><meta HTTP-EQUIV=\"Pragma\" CONTENT=\"no-cache\"><script language='javascript'>parent.location=\"/login.htm\"</script></head><body></body></html>")) {
            return RouterManufacturer.VDSL_ASKEY;
        } else if (body.contains("jumpUrl = \"/cgi-bin/login.html\";")) {
            return RouterManufacturer.VDSL_MITRASTAR;
        } else if (body.contains("document.writeln(\"   <frame id='mainFrame' src='\" + curWebPage + \"' name='mainFrame'")) {
            return RouterManufacturer.HGU_ASKEY;
        } else if (body.contains("<div class=\"top_LBox logoBox_in\"><img src=\"/mhs/img/logo.png\"/></div>")) {
            return RouterManufacturer.HGU_MITRASTAR;
        } else if (body.contains("<div class=\"top_LBox logoBox_in\"><img src=\"/html/mhs/img/logo.png\"/></div>") && body.contains("Router Smart WiFi 6")) {
            return RouterManufacturer.HGU_MITRASTAR_WIFI6;
        } else if (body.contains("document.writeln(\"   <frame id='mainFrame' src='te_wifi.asp'")) {
            Response response = sendGet(routerUrl + "te_acceso_router.asp");
            String responseBody = response.body();
            // This is stricter than the Argentina and Colombia checks. It throws only when a
            // bruteTime value is present and is not zero. A page with no bruteTime at all is still
            // accepted. For example, "var bruteTime = '0';" returns the model, "var bruteTime =
            // '45';" throws, and a page without the variable returns the model.
            if (responseBody.contains("var bruteTime = '") && !responseBody.contains("var bruteTime = '0';")) {
                throw new TooManyFailsException();
            }
            return RouterManufacturer.HGU_ASKEY_ECONET;
        } else if (body.contains("window.parent.location.href=\"/cgi-bin/login_advance.cgi\";")) {
            String responseBody = sendGet(routerUrl + "cgi-bin/login_advance.cgi").body();
            // A countdown timer on the advanced login page means logins are blocked, so the
            // lockout is checked before any model string. The three model strings are tried in
            // turn, and a page with none of them falls through to NO_ROUTER.
            if (responseBody.contains("Timer = setInterval")) {
                throw new TooManyFailsException();
            }
            if (responseBody.contains("DSL-2401HNA-T1CC")) {
                return RouterManufacturer.VDSL_MITRASTAR_NEW_PLUS;
            } else if (responseBody.contains("DSL-2401HN-T1C")) {
                return RouterManufacturer.VDSL_MITRASTAR_NEW;
            } else if (responseBody.contains("DSL-2401HN2-E1C")) {
                return RouterManufacturer.VDSL_MITRASTAR_E1C;
            }
        } else if (body.contains("<meta http-equiv=\"refresh\" content=\"0; url=cgi-bin/\">")) {
            Response response = sendGet(routerUrl + "cgi-bin/logIn_mhs.cgi");
            String responseBody = response.body();
            if (responseBody.contains("var menuType = 'CHILE';")) {
                return RouterManufacturer.HGU_MITRA_ECONET;
            } else if (responseBody.contains("Authentication Failure!!")) {
                throw new TooManyFailsException();
            }
        } else if (body.contains("You have inputed wrong username or password more than 3 times")) {
            throw new TooManyFailsException();
        } else if (body.contains("top.location='/timerlock.html';")) {
            throw new TooManyFailsException();
        } else if (body.contains("var remainTime = blockedTime - (currTime - lockedTime);")) {
            throw new TooManyFailsException();
        }

        return RouterManufacturer.NO_ROUTER;
    }

    /**
     * Brasil matcher. Several branches identify the model only from a second page, and any of
     * these branches can end with no return if the expected model string is missing, which results
     * in NO_ROUTER. The cgi-bin refresh branch is tested near the end, after the frame and
     * welcome-text branches.
     */
    private RouterManufacturer guessManufacturerBr(String body) throws Exception {
        if (body.contains("jumpUrl = \"/cgi-bin/html_sophia/sophia_main.html\";")) {
            // Three model strings on the login page map to three different constants. The last
            // test accepts either of two strings for the same constant.
            Response response = sendGet(routerUrl + BRASIL_URL_GUESS);
            String responseBody = response.body();
            if (responseBody.contains("DSL-2401HNA-T1CC")) {
                return RouterManufacturer.VDSL_MITRASTAR;
            } else if (responseBody.contains("GPT-2731GN2A4P")) {
                return RouterManufacturer.MITRASTAR_HPNA;
            } else if (responseBody.contains("GPT-2741GNAC-N2") || responseBody.contains("GPT-2741GNAC-N1")) {
                return RouterManufacturer.HGU_MITRA_ECONET;
            }
        } else if (body.contains("<frame src='/cgi-bin/sophia_header.cgi'") || body.contains("window.parent.location.href=\"/cgi-bin/login_advance.cgi\";")) {
            Response response = sendGet(routerUrl + "cgi-bin/login_advance.cgi");
            if (response.body().contains("DSL-2401HNA-T1CC")) {
                return RouterManufacturer.VDSL_MITRASTAR_NEW;
            }
        } else if (body.contains("<frame id='mainFrame' src='webClient/\"+ curWebPage")) {
            return RouterManufacturer.HGU_ASKEY;
        } else if (body.contains("<frame id='mainFrame' src='\" + curWebPage + \"' name='mainFrame'")) {
            return RouterManufacturer.HGU_ASKEY_N23;
        } else if (body.contains("var pageinfo = getUrlParameter('pageinfo');")) {
            return RouterManufacturer.HGU_MITRASTAR;
        } else if (body.equals("")) {
            Response response = sendGet(routerUrl + "about-power-box.asp");
            String responseBody = response.body();
            if (responseBody.contains("<strong>Modelo:</strong></td><td>RTF8115VW</td>") || responseBody.contains("<strong>Modelo:</strong></td><td>RTF8117VW</td>")) {
                responseBody = sendGet(routerUrl + "me_configuracao_avancada.asp").body();
                if (responseBody.contains("var bruteTime = '") && !responseBody.contains("var bruteTime = '0';")) {
                    throw new TooManyFailsException();
                }
                return RouterManufacturer.HGU_ASKEY_ECONET;
            }
        } else if (body.contains("self.location='/timerlock.html';") || body.contains("Por favor, espere \", authFailRemain,\" segundos para tentar novamente.</br>\"")) {
            throw new TooManyFailsException();
        } else if (body.contains("Bem-vindo ao configurador de seu Base Port") || body.contains("Bem-vindo ao configurador de seu Amplificador Smart WiFi") || body.contains("Bem-vindo ao configurador de seu Repetidor VIVO Smart Wi-Fi.")) {
            return RouterManufacturer.AMPLI_MITRASTAR_V2;
        } else if (body.contains("javascript:LoadMain('adv_wifi5g.html')")) {
            return RouterManufacturer.AMPLI_ASKEY_V2;
        } else if (body.contains("<meta http-equiv=\"refresh\" content=\"0; url=cgi-bin/\">")) {
            // The cgi-bin redirect is resolved through the advanced login page. Any of three model
            // strings selects the same constant, and anything else falls through to NO_ROUTER.
            Response response = sendGet(routerUrl + "cgi-bin/login_advance.cgi");
            String responseBody = response.body();
            if (responseBody.contains("GPT-2731GN2A4P") || responseBody.contains("GPT-2741GNAC-N2") || responseBody.contains("GPT-2741GNAC-N1")) {
                return RouterManufacturer.HGU_MITRA_FAKE_VDSL;
            }
        }

        return RouterManufacturer.NO_ROUTER;
    }

    /**
     * Spain matcher. It uses the fewest probes of all the matchers: only the WiFi Plus branch
     * contacts the device again, through checkIsCliFw. The timer-lock page is the only lockout it
     * detects.
     */
    private RouterManufacturer guessManufacturerEs(String body) throws Exception {

        if (body.contains("<script language=\"javascript\" src=\"te_jquery.min.js\"></script>") && body.contains("document.writeln(\"   <frame id='footerfrm' src='te_footer.html'")) {
            return RouterManufacturer.HGU_ASKEY;
        } else if ((body.contains("<div class=\"top_LBox logoBox_in\"><img src=\"/mhs/img/logo.png\"/></div>") && body.contains("<form name=\"passWarning\"  method=\"post\" id=\"login\" action=\"login-login.cgi\"")) || body.contains("(top.location='/mhs.html'")) {
            return RouterManufacturer.HGU_MITRASTAR;
        } else if (body.contains("Bienvenido al configurador de tu Adaptador Wifi+")) {
            return RouterManufacturer.AMPLI_MITRASTAR;
        } else if (body.contains("Bienvenido al configurador de tu Adaptador WiFi Plus")) {
            // Both WiFi Plus variants share this welcome text, so the firmware query on port 16667
            // decides between them. A failure of that query surfaces as LoginExpiredException, not
            // as a NO_ROUTER result.
            if (checkIsCliFw()) {
                return RouterManufacturer.AMPLI_MITRASTAR_CLI;
            } else {
                return RouterManufacturer.AMPLI_MITRASTAR_B24;
            }
        } else if (body.contains("Bienvenido al configurador de tu Base Port")) {
            return RouterManufacturer.AMPLI_MITRASTAR_V2;
        } else if (body.contains("javascript:LoadMain('adv_wifi5g.html')")) {
            return RouterManufacturer.AMPLI_ASKEY_V2;
        } else if (body.contains("document.writeln(\"   <frame id='mainFrame' src='te_wifi.asp'")) {
            return RouterManufacturer.HGU_ASKEY_ECONET;
        } else if (body.contains("top.location='/timerlock.html';")) {
            throw new TooManyFailsException();
        }

        return RouterManufacturer.NO_ROUTER;
    }

    /**
     * Guesses an extender or base-port device, not the main router. It fetches routerUrl with
     * sendGet's two-argument overload and matches the Spanish and Portuguese welcome texts, so one
     * method serves several flavors. The body is logged under its own tag.
     */
    public RouterManufacturer guessManufacturerBasePort() throws Exception {

        Response response;
        if (Flavor.isColombia()) {
            // For Colombia, the constructor's port 8000 inside routerUrl is swapped for 443 before
            // the request. The rewrite is local and routerUrl itself is not changed. Every other
            // flavor queries routerUrl unchanged.
            response = sendGet(routerUrl.replace(":8000", ":443"), 3);
        } else {
            response = sendGet(routerUrl, 3);
        }


        String body = response.body();
        Log.d("UNKWNOWN_PORT", body);

        if (body.contains("Bienvenido al configurador de tu Adaptador Wifi+")) {
            return RouterManufacturer.AMPLI_MITRASTAR;
        } else if (body.contains("Bienvenido al configurador de tu Adaptador WiFi Plus")) {
            if (checkIsCliFw()) {
                return RouterManufacturer.AMPLI_MITRASTAR_CLI;
            } else {
                return RouterManufacturer.AMPLI_MITRASTAR_B24;
            }
        } else if (body.contains("Bienvenido al configurador de tu Base Port") || body.contains("Bienvenido al configurador de tu Amplificador Smart WiFi.") || body.contains("Bienvenido al configurador de tu Repetidor Smart Wi-Fi.")) {
            return RouterManufacturer.AMPLI_MITRASTAR_V2;
        } else if (body.contains("javascript:LoadMain('adv_wifi5g.html')")) {
            return RouterManufacturer.AMPLI_ASKEY_V2;
        } else if (body.contains("Bem-vindo ao configurador de seu Base Port") || body.contains("Bem-vindo ao configurador de seu Amplificador Smart WiFi") || body.contains("Bem-vindo ao configurador de seu Repetidor VIVO Smart Wi-Fi.")) {
            return RouterManufacturer.AMPLI_MITRASTAR_V2;
        }

        return RouterManufacturer.NO_ROUTER;
    }

    /**
     * Queries a fixed info endpoint on port 16667 of the bare host. It builds the URL from
     * ipMaybePort, not routerUrl, so the base port and scheme play no part. Only a 200 response
     * can yield true. CliParser.mapFirmwareVersion turns the body into a version string, and any
     * exception in the request or the parsing is rethrown as LoginExpiredException.
     */
    public boolean checkIsCliFw() throws Exception {
        try {
            Response responseCheckFw = sendGet("http://" + ipMaybePort + ":16667/cpe?action=getInfo");

            if (responseCheckFw.code() == 200) {
                String firmwareVersion = CliParser.mapFirmwareVersion(responseCheckFw.body());
                // True only when the parsed version is found and lacks "b24". For example, a
                // version containing "b24" gives false, and the parser's "NOT FOUND" result also
                // gives false.
                return !firmwareVersion.contains("b24") && !firmwareVersion.equals("NOT FOUND");
            } else {
                return false;
            }
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }
    }

    //region Not from guessing
    @Override
    public void login() throws LoginFailedException {
    }

    /**
     * The SSH session methods do nothing: no session is ever opened for an unidentified device,
     * and closing one has nothing to release.
     */
    @Override
    public void openSshSession() throws Exception {

    }

    @Override
    public void closeSshSession() throws Exception {

    }

    /**
     * Returns null instead of throwing, so callers that read the WAN MAC must handle a null value.
     */
    @Override
    public String getBrasilWanMac() {
        return null;
    }

    /**
     * Each operation below that needs a known model throws UnsupportedOperationException. Callers
     * have to switch to a model-specific access object before reading data or changing settings.
     */
    public List<DHCPEntry> getDhcpLeases() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns placeholder settings with every text field set to an empty string, so display code
     * gets a non-null object. The same BaseWifi instance is stored for both bands, so a change
     * made through one band's getter also shows through the other.
     */
    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BothBaseWifi bothBaseWifi = new BothBaseWifi();
        BaseWifi baseWifi = new BaseWifi();
        baseWifi.setWifiGuestPassword("");
        baseWifi.setWifiGuestSsid("");
        baseWifi.setWifiPassword("");
        baseWifi.setWifiSsid("");
        baseWifi.setBssid("");
        bothBaseWifi.setBaseWifi(baseWifi);
        bothBaseWifi.setBaseWifi5G(baseWifi);
        return bothBaseWifi;
    }

    @Override
    public void setNormalWifiGuestEnabled(boolean enabled, String newPassword) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiGuestSsid(String ssidToSet) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiGuestPassword(String passwordToSet) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiPassword(String passwordToSet) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiSsid(String ssidToSet) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestEnabled(boolean enabled, String newPassword) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestSsid(String ssidToSet) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestPassword(String passwordToSet) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiPasword(String passwordToSet) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiSsid(String ssidToSet) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isInternetOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTvOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTelephoneOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public FiberStatus isFiberOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean[] isCableOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getWifiPlusChannel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getNormalWifiChannel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean blockDeviceByMac(String macToBlock) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean unblockDeviceByMac(String macToUnblock) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns null instead of throwing, like getBrasilWanMac, so callers must expect no public
     * address.
     */
    @Override
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }

    @Override
    public String getFirmwareVersion() {
        throw new UnsupportedOperationException();
    }

    /**
     * Reports false instead of throwing, so feature checks can run on this object. canBlockMac and
     * canManageWifiGuest follow the same pattern, which hides those features while the model is
     * unknown.
     */
    @Override
    public boolean isCliRouter() {
        return false;
    }

    @Override
    public void restartRouter() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void logout() {
    }

    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void changeWifiChannel(int channel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasWifiPlus() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getModel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean canBlockMac() {
        return false;
    }

    @Override
    public boolean canManageWifiGuest() {
        return false;
    }
    //endregion
}
