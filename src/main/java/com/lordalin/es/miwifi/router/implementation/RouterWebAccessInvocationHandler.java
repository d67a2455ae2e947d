/*
 * Builds the router access object that fits a manufacturer model and the Flavor checks, and serves
 * as a java.lang.reflect InvocationHandler that forwards each proxied call to that object while
 * managing the login session. The constructors pick a concrete access class. For several models
 * they first build a web access, ask it through checkIsCliFw whether the firmware is CLI-based,
 * and if so replace it with a CLI access built from the value read by getSecond5gBssid. invoke
 * then routes each call by its name and by the NoLoginRequired, Ssh and LoginRequired annotations.
 * A call either goes straight through, or runs after a login has succeeded and is retried once
 * when the router reports an expired login. The logged flag is the only state kept across calls,
 * and the login-checked path clears it whenever the target throws.
 */
package com.lordalin.es.miwifi.router.implementation;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.anotations.LoginRequired;
import com.lordalin.es.miwifi.router.implementation.anotations.NoLoginRequired;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.implementation.ports.askey.cli.AskeyBasePortV2SshCli;
import com.lordalin.es.miwifi.router.implementation.ports.mitrastar.cli.MitraStarBasePortV1SshCli;
import com.lordalin.es.miwifi.router.implementation.ports.mitrastar.cli.MitraStarBasePortV2SshCli;
import com.lordalin.es.miwifi.router.implementation.ports.mitrastar.web.MitraStarPortWebAccess;
import com.lordalin.es.miwifi.router.implementation.ports.mitrastar.web.mitrastarB24.MitraStarB24PortWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguEconetArgentinaBrasilCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguEconetArgentinaBrasilWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguEconetCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguEconetWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.brasil.AskeyHguBrasilCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.brasil.AskeyHguBrasilN23WebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.brasil.AskeyHguBrasilWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.hfc.AskeyHfcNewWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.hfc.AskeyHfcWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.vdsl.AskeyVdslWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.base.NoRouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.hitron.hfc.HitronHfcWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.MitraStarHguCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.MitraStarHguWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.MitrastarWifiSixHguCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.brasil.HguMitraStarFakeVdslCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.brasil.HguMitrastarFakeVdsl;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.brasil.MitrastarHguBrasilWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewColombiaV2WebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.brasil.MitraStarVdslHguHpnaBrasilWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.colombia.MitraStarVdslHguColombiaCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.colombia.MitraStarVdslHguColombiaWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.econet.MitraStarVdslHguEconetCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.econet.MitraStarVdslHguEconetWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.econet.MitrastarVdslHguEconetPeruWebAccess;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RouterWebAccessInvocationHandler implements InvocationHandler {

    private static final String LOG_TAG = "RouterHandler";
    /**
     * True once a login has succeeded, and read by invoke to decide whether the login loop must
     * run. It stays true across calls until the target throws on the login-checked path, so
     * consecutive calls reuse one session.
     */
    private boolean logged = false;
    /**
     * The single access object that every proxied call is forwarded to. It is set only in the
     * constructors and stays null if the manufacturer matches no case of the constructor's switch.
     */
    private RouterWebAccess routerWebAccess = null;

    /**
     * Chooses the access class for a directly connected router. routerPass must be non-null
     * because it is trimmed first, so surrounding whitespace never reaches the access classes. The
     * declared login exceptions are not caught here, so any raised by the calls below reach the
     * caller of this constructor.
     */
    public RouterWebAccessInvocationHandler(RouterManufacturer routerManufacturer, String routerLogin, String routerPass, RouterIntegration integration)
            throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException {

        routerPass=routerPass.trim();
        switch (routerManufacturer) {
            case HGU_MITRASTAR:
                if(Flavor.isBrasil()) {
                    this.routerWebAccess = new MitrastarHguBrasilWebAccess(routerLogin, routerPass, integration);
                    if (((MitrastarHguBrasilWebAccess) routerWebAccess).checkIsCliFw()){
                        String second5gBssid = ((MitrastarHguBrasilWebAccess) routerWebAccess).getSecond5gBssid();
                    }
                }
                else if (Flavor.isColombia()){
                    // This probe pattern repeats below. The new web access reports through
                    // checkIsCliFw whether the firmware is CLI-based. If it is, getSecond5gBssid
                    // is read before the web object is dropped, because the CLI access takes that
                    // value at construction. Otherwise the web access is kept.
                    this.routerWebAccess = new MitraStarVdslHguColombiaWebAccess(routerLogin, routerPass, integration);
                    if (((MitraStarVdslHguColombiaWebAccess) routerWebAccess).checkIsCliFw()){
                        String second5gBssid = ((MitraStarVdslHguColombiaWebAccess) routerWebAccess).getSecond5gBssid();
                        this.routerWebAccess =new MitraStarVdslHguColombiaCliAccess(routerLogin, routerPass, second5gBssid, integration);
                    }
                }
                else {
                    this.routerWebAccess = new MitraStarHguWebAccess(routerLogin, routerPass, integration);
                    if (((MitraStarHguWebAccess) routerWebAccess).checkIsCliFw()) {
                        String second5gBssid = ((MitraStarHguWebAccess) routerWebAccess).getSecond5gBssid();
                        this.routerWebAccess = new MitraStarHguCliAccess(routerLogin, routerPass, second5gBssid, integration);
                    }
                }
                break;
            case HGU_ASKEY:
                if(Flavor.isBrasil())
                {
                    this.routerWebAccess = new AskeyHguBrasilWebAccess(routerLogin, routerPass, integration);
                    if (((AskeyHguBrasilWebAccess) routerWebAccess).checkIsCliFw()){
                        String second5gBssid  = ((AskeyHguBrasilWebAccess) routerWebAccess).getSecond5gBssid();
                        this.routerWebAccess = new AskeyHguBrasilCliAccess(routerLogin, routerPass, second5gBssid, integration);
                    }
                } else {
                    this.routerWebAccess = new AskeyHguWebAccess(routerLogin, routerPass, integration);
                    if (((AskeyHguWebAccess) routerWebAccess).checkIsCliFw()) {
                        String second5gBssid= ((AskeyHguWebAccess) routerWebAccess).getSecond5gBssid();
                        this.routerWebAccess = new AskeyHguCliAccess(routerLogin, routerPass, second5gBssid, integration);
                    }
                }
                break;
            case HGU_ASKEY_ECONET:
                // Argentina and Brasil share one Econet web and CLI pair of classes, and every
                // other flavor uses the generic Econet pair.
                if (Flavor.isArgentina() || Flavor.isBrasil()) {
                    this.routerWebAccess = new AskeyHguEconetArgentinaBrasilWebAccess(routerLogin, routerPass, integration);
                    if (((AskeyHguEconetArgentinaBrasilWebAccess) routerWebAccess).checkIsCliFw()){
                    String second5gBssid = ((AskeyHguEconetArgentinaBrasilWebAccess) routerWebAccess).getSecond5gBssid();
                        this.routerWebAccess = new AskeyHguEconetArgentinaBrasilCliAccess(routerLogin, routerPass, second5gBssid, integration);                    }

                }
                else {
                    this.routerWebAccess = new AskeyHguEconetWebAccess(routerLogin, routerPass, integration);
                    if (((AskeyHguEconetWebAccess) routerWebAccess).checkIsCliFw()) {
                        String second5gBssid = ((AskeyHguEconetWebAccess) routerWebAccess).getSecond5gBssid();
                        this.routerWebAccess = new AskeyHguEconetCliAccess(routerLogin, routerPass, second5gBssid, integration);
                    }
                }
                break;
            // The N23 model is never probed for CLI firmware and always keeps its web access.
            case HGU_ASKEY_N23:
                this.routerWebAccess = new AskeyHguBrasilN23WebAccess(routerLogin, routerPass, integration);
                break;
            case NO_ROUTER:
                // NO_ROUTER ignores the login and password and builds the access from the
                // integration alone.
                this.routerWebAccess = new NoRouterWebAccess(integration);
                break;
            case MITRASTAR_HPNA:
                this.routerWebAccess = new MitraStarVdslHguHpnaBrasilWebAccess(routerLogin, routerPass, integration);
                break;
            case VDSL_MITRASTAR:
                this.routerWebAccess = new MitraStarVdslWebAccess(routerLogin, routerPass, integration);
                break;
            case VDSL_ASKEY:
                this.routerWebAccess = new AskeyVdslWebAccess(routerLogin, routerPass, integration);
                break;
            case HFC_ASKEY:
                this.routerWebAccess = new AskeyHfcWebAccess(routerLogin, routerPass, integration);
                break;
            // NEW and NEW_PLUS fall through to the same construction, as do the two Hitron models
            // below.
            case HFC_ASKEY_NEW:
            case HFC_ASKEY_NEW_PLUS:
                this.routerWebAccess = new AskeyHfcNewWebAccess(routerLogin, routerPass, 443, true, integration);
                break;
            case HFC_HITRON:
            case HFC_HITRON_V22:
                this.routerWebAccess = new HitronHfcWebAccess(routerLogin, routerPass, integration);
                break;
            case VDSL_MITRASTAR_NEW:
            case VDSL_MITRASTAR_NEW_PLUS:
            case VDSL_MITRASTAR_E1C:
                // Only the Colombia flavor probes these VDSL models for CLI firmware, and other
                // flavors keep the web access without a probe.
                if(Flavor.isColombia()){
                    this.routerWebAccess = new MitraStarVdslNewWebAccess(routerLogin, routerPass, integration);
                    if (((MitraStarVdslNewWebAccess) routerWebAccess).checkIsCliFw()) {
                        String second5gBssid = ((MitraStarVdslNewWebAccess)routerWebAccess).getSecond5gBssid();
                        this.routerWebAccess = new MitraStarVdslNewCliAccess(routerLogin, routerPass, second5gBssid, integration);
                    }
                }
                else{
                    this.routerWebAccess = new MitraStarVdslNewWebAccess(routerLogin, routerPass, integration);
                }
                break;
            case VDSL_MITRASTAR_CO_V2:
                this.routerWebAccess = new MitraStarVdslNewColombiaV2WebAccess(routerLogin, routerPass, integration);
                break;
            case HGU_MITRA_ECONET:
                // Brasil reuses the HPNA Brasil web class of the MITRASTAR_HPNA case, and Peru
                // gets its own web class, with no CLI probe in either. Chile, Argentina and
                // Colombia probe for CLI firmware, while any other flavor keeps the Econet web
                // access unprobed.
                if(Flavor.isBrasil()){
                    this.routerWebAccess = new MitraStarVdslHguHpnaBrasilWebAccess(routerLogin, routerPass, integration);
                } else if (Flavor.isPeru()) {
                    this.routerWebAccess = new MitrastarVdslHguEconetPeruWebAccess(routerLogin, routerPass, integration);
                } else if (Flavor.isChile() || Flavor.isArgentina() || Flavor.isColombia()) {
                    this.routerWebAccess = new MitraStarVdslHguEconetWebAccess(routerLogin, routerPass, integration);
                    if (((MitraStarVdslHguEconetWebAccess) routerWebAccess).checkIsCliFw()) {
                        String second5gBssid = ((MitraStarVdslHguEconetWebAccess) routerWebAccess).getSecond5gBssid();
                        this.routerWebAccess = new MitraStarVdslHguEconetCliAccess(routerLogin, routerPass, second5gBssid, integration);
                    }
                } else {
                    this.routerWebAccess = new MitraStarVdslHguEconetWebAccess(routerLogin, routerPass, integration);
                }
                break;
            case HGU_MITRA_FAKE_VDSL:
                this.routerWebAccess = new HguMitrastarFakeVdsl(routerLogin, routerPass, integration);
                if (((HguMitrastarFakeVdsl) routerWebAccess).checkIsCliFw()) {
                    String second5gBssid = ((HguMitrastarFakeVdsl) routerWebAccess).getSecond5gBssid();
                    this.routerWebAccess = new HguMitraStarFakeVdslCliAccess(routerLogin, routerPass, second5gBssid, integration);
                }
                break;
            case HGU_MITRASTAR_WIFI6:
                this.routerWebAccess = new MitraStarVdslHguEconetWebAccess(routerLogin, routerPass, integration);
                // Here checkLoginOk, not checkIsCliFw, decides the switch to CLI access, and no
                // value is read from the router for the CLI constructor. If the check is false,
                // the Econet web access is kept.
                if (((MitraStarVdslHguEconetWebAccess)routerWebAccess).checkLoginOk()) {
                    String second5gBssid = "00:00:00:00:00:00"; //Dummy
                    this.routerWebAccess =new MitrastarWifiSixHguCliAccess(routerLogin, routerPass, second5gBssid, integration);
                }
                break;
        }

    }

    /**
     * Chooses the access class for a port device addressed through encodedPort. Only the five
     * AMPLI_ cases below are handled, and any other manufacturer leaves routerWebAccess null.
     * Unlike the other constructor it declares no login exceptions, and routerPass must again be
     * non-null.
     */
    public RouterWebAccessInvocationHandler(RouterManufacturer routerManufacturer, String routerLogin, String routerPass, BasePort encodedPort, RouterIntegration integration) {

        routerPass=routerPass.trim();
        switch(routerManufacturer){
            case AMPLI_MITRASTAR:
                this.routerWebAccess = new MitraStarPortWebAccess(routerLogin, routerPass, encodedPort, integration);
                break;
            case AMPLI_MITRASTAR_B24:
                this.routerWebAccess = new MitraStarB24PortWebAccess(routerLogin, routerPass, encodedPort, integration);
                break;
            case AMPLI_MITRASTAR_CLI:
                this.routerWebAccess = new MitraStarBasePortV1SshCli(routerLogin, routerPass, encodedPort, integration);
                break;
            case AMPLI_MITRASTAR_V2:
                this.routerWebAccess = new MitraStarBasePortV2SshCli(routerLogin, routerPass, encodedPort, integration);
                break;
            case AMPLI_ASKEY_V2:
                this.routerWebAccess = new AskeyBasePortV2SshCli(routerLogin, routerPass, encodedPort, integration);
                break;
        }
    }

    /**
     * Returns the chosen access object itself, so calls made on it bypass the login handling in
     * invoke. It may be null as described for routerWebAccess.
     */
    public RouterWebAccess getRouterClass() {
        return this.routerWebAccess;
    }

    /**
     * Reads the LOG_TAG field when the access object extends one of the two base classes. For
     * example, a null routerWebAccess or a class extending neither base yields an empty string,
     * and an exception while reading the tag is swallowed so the empty string is returned.
     */
    public String getRouterClassName() {
        String tag = "";
        try {
            if (this.routerWebAccess != null) {
                if (this.routerWebAccess instanceof AbstractRouterWebAccess) {
                    tag = ((AbstractRouterWebAccess) this.routerWebAccess).LOG_TAG;
                } else if (this.routerWebAccess instanceof AbstractRouterCliAccess) {
                    tag = ((AbstractRouterCliAccess) this.routerWebAccess).LOG_TAG;
                }
            }
        } catch (Exception ex) {
        }
        return tag;
    }

    /**
     * Forwards a proxied call to routerWebAccess and returns its result. Each reflective call
     * below unwraps InvocationTargetException, so the caller receives the exception the access
     * object threw rather than the reflection wrapper.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result = null;
        // Taken before any login, so the Performance logs below include login time and any retry.
        long timePerformance = System.currentTimeMillis();
        Log.d(LOG_TAG + " - METHOD", method.getName());

        // Only the runtime class names of non-null arguments are logged, so argument contents are
        // not written to the log.
        if (args != null) {
            for (Object aux : args) {
                if (aux != null)
                    Log.d(LOG_TAG + " - PARAM: ", aux.getClass().getSimpleName());
            }
        }

        // Any method named login, whatever its parameters, skips the annotation checks and is
        // forwarded as is. logged becomes true only when it returns normally, so a throwing login
        // leaves the previous state unchanged.
        if (method.getName().equals("login")) {
            Log.d(LOG_TAG, "Login");

            try {
                result = method.invoke(routerWebAccess, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            logged = true;

        } else {

            // The checks look at both the proxied interface method and the concrete class's public
            // method with the same signature. getMethod throws NoSuchMethodException if no such
            // public method exists, and only annotations retained at runtime are seen. This branch
            // runs when neither side has NoLoginRequired and the concrete method is not marked
            // Ssh.
            if (!method.isAnnotationPresent(NoLoginRequired.class) &&
                    !routerWebAccess.getClass().getMethod(method.getName(), method.getParameterTypes()).isAnnotationPresent(Ssh.class) &&
                    !routerWebAccess.getClass().getMethod(method.getName(), method.getParameterTypes()).isAnnotationPresent(NoLoginRequired.class)) {
                // The method-level Ssh test repeats the one above, so what decides here is whether
                // the concrete class itself is annotated Ssh. Such classes skip login and go to
                // the else branch.
                if (!routerWebAccess.getClass().isAnnotationPresent(Ssh.class) && !routerWebAccess.getClass().getMethod(method.getName(), method.getParameterTypes()).isAnnotationPresent(Ssh.class)) {

                    // These two port web access classes log in again before every login-checked
                    // call, ahead of the usual logged check. An exception from this direct call
                    // propagates unwrapped and is not logged.
                    if (routerWebAccess instanceof MitraStarPortWebAccess || routerWebAccess instanceof MitraStarB24PortWebAccess) {
                        routerWebAccess.login();
                    }

                    // A LoginRequired method on either side forces one login attempt on every
                    // call, even when logged is already true. A failed attempt is swallowed by
                    // tryLogin, and the method is still invoked.
                    if (method.isAnnotationPresent(LoginRequired.class) ||
                            routerWebAccess.getClass().getMethod(method.getName(), method.getParameterTypes()).isAnnotationPresent(LoginRequired.class)) {
                        tryLogin(1);
                    } else {
                        // Otherwise login runs only while logged is false. With trial counting 1,
                        // 2, 3, 4, the first three LoginFailedException are swallowed and the
                        // fourth is rethrown wrapped in a RuntimeException, so at most four
                        // attempts are made.
                        int trial = 1;
                        while (!logged) {
                            tryLogin(trial);
                            trial += 1;
                        }
                    }
                    try {

                        result = method.invoke(routerWebAccess, args);

                        Log.d(LOG_TAG + " - RESULT", result != null ? result.getClass().getSimpleName() : "NULL");

                    } catch (InvocationTargetException ite) {
                        Log.e(LOG_TAG, " - Exception: " + ite.toString());
                        // Clearing logged on any target failure makes the next call without
                        // LoginRequired log in again before it runs.
                        logged = false;
                        // On LoginExpiredException the call is retried exactly once after a fresh
                        // login. An exception from that retry is unwrapped and rethrown.
                        if (ite.getTargetException() instanceof LoginExpiredException) {
                            Log.w("LoginExpired", "Login again");
                            // This re-login is called directly, outside tryLogin, so a failure
                            // propagates as thrown and logged stays false.
                            routerWebAccess.login();
                            logged = true;
                            try {
                                result = method.invoke(routerWebAccess, args);
                            } catch (InvocationTargetException retryIte) {
                                throw retryIte.getTargetException();
                            }

                            Log.d(LOG_TAG + " - RESULT", result != null ? result.getClass().getSimpleName() : "NULL");

                        } else {
                            // Any other target exception is rethrown unwrapped, with logged
                            // already cleared above.
                            throw ite.getTargetException();
                        }
                    }
                    Log.d("Performance", "Time: " + (System.currentTimeMillis() - timePerformance));
                } else {
                    // Calls on an Ssh-annotated class are forwarded without calling login or
                    // touching logged.
                    Log.d(LOG_TAG + " - SSH", "Do not login");

                    try {
                        result = method.invoke(routerWebAccess, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    Log.d(LOG_TAG + " - RETURN", result != null ? result.getClass().getSimpleName() : "null");

                    Log.d("Performance", "Time: " + (System.currentTimeMillis() - timePerformance));
                }
            }else{
                // Methods marked NoLoginRequired on either side, or Ssh on the concrete method,
                // are forwarded without any login and without the timing log.
                Log.d(LOG_TAG + " - SSH ", "Do not login");

                try {
                    result = method.invoke(routerWebAccess, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        }
        // Null when the target method is void or returned null.
        return result;
    }

    /**
     * Makes one login attempt and sets logged on success. A LoginFailedException, or a subtype, on
     * trials 1 to 3 is swallowed and leaves logged false for the caller to retry. From trial 4 on
     * it is wrapped in an unchecked RuntimeException. Other exceptions from login propagate
     * unchanged.
     */
    private void tryLogin(int trial) throws LoginFailedPasswordErrorException, TooManyFailsException {
        try {
            routerWebAccess.login();
            logged = true;
        } catch (LoginFailedException e) {
            if (trial > 3) {
                throw new RuntimeException(e);
            }
        }
    }

}
