/*
 * Reports which apps from a country-specific list are installed on the device, as a compact
 * positional string. Five nested enums each hold one country's list: a display name, an Android
 * package name and a one-character code. getInstalledApps picks the enum that matches
 * Flavor.currentFlavor() and asks the PackageManager about each package in declaration order. For
 * each entry it emits that entry's code if the package is found and "0" if not, so the string's
 * length equals the number of constants and each position always refers to the same app.
 */
package com.lordalin.es.miwifi.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.lordalin.es.miwifi.Flavor;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, so callers use GetInstalledApps.getInstalledApps(context) without
 * creating an instance.
 */
public class GetInstalledApps {

    /**
     * The Argentina table has 13 constants with codes "1" to "9" and then "A" to "D", one
     * character per entry. values() returns constants in declaration order, which is the order of
     * characters in the result. Inserting or reordering constants therefore shifts every later
     * position.
     */
    public enum MOVISTAR_APP_AR {

        MI_MOVISTAR("Mi Movistar","com.services.movistar.ar","1"),
        MOVISTAR_PLAY("Movistar Play","ar.onvideo","2"),
        FING("Fing","com.renledex.android.fing","3"),
        MOVISTAR_CLOUD("Movistar Cloud","ar.com.terabox.androidsync","4"),
        GOOGLE_HOME("Google Home","com.google.android.apps.chromecast.app","5"),
        CLEAN_MASTER("Clean Master","com.cleanmaster.mguard","6"),
        AVG_ANTIVIRUS("AVG AntiVirus Gratis 2018","com.antivirus","7"),
        AVAST_ANTIVIRUS("Avast Antivirus","com.avast.android.mobilesecurity","8"),
        DROPBOX("Dropbox","com.dropbox.android","9"),
        Netflix("Netflix","com.netflix.mediaclient","A"),
        APUS_SECURITY("APUS Security","com.guardian.security.pri","B"),
        FREE_ANTIVIRUS("Free Antivirus 2019","com.rocket.tools.clean.antivirus.master","C"),
        PSAFE("Psafe ","com.psafe.msuite","D");

        /**
         * The display name is stored and exposed through getName but is not used to build the
         * result string.
         */
        private final String name;
        /**
         * This is the package name passed to PackageManager.getPackageInfo. It must match the
         * installed app's applicationId exactly, or the app reads as missing.
         */
        private final String packageName;
        /**
         * This single character is written into the result when the package is installed. Shared
         * apps such as Fing ("3") and Netflix ("A") keep the same code and position in every
         * country table.
         */
        private final String packageId;

        MOVISTAR_APP_AR(String name,String packageName, String packageId) {

            this.name = name;
            this.packageName = packageName;
            this.packageId = packageId;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPackageId() {
            return packageId;
        }
    }

    /**
     * The Brasil table has 15 constants. It follows the same first 13 slots as Argentina, except
     * that slots 1, 2 and 4 hold local apps, and it adds "E" and "F" at the end.
     */
    public enum  MOVISTAR_APP_BR{

        MEU_VIVO_FIXO("MeuVivoFixo","com.gvt.minhagvt.enterprise","1"),
        VIVO_PLAY("Vivo Play","com.tid.enjoy","2"),
        FING("Fing","com.renledex.android.fing","3"),
        VIVO_SYNC("Vivo Sync","com.vivo.androidsync","4"),
        GOOGLE_HOME("Google Home","com.google.android.apps.chromecast.app","5"),
        CLEAN_MASTER("Clean Master","com.cleanmaster.mguard","6"),
        AVG_ANTIVIRUS("AVG AntiVirus Gratis 2018","com.antivirus","7"),
        AVAST_ANTIVIRUS("Avast Antivirus","com.avast.android.mobilesecurity","8"),
        DROPBOX("Dropbox","com.dropbox.android","9"),
        Netflix("Netflix","com.netflix.mediaclient","A"),
        APUS_SECURITY("APUS Security","com.guardian.security.pri","B"),
        FREE_ANTIVIRUS("Free Antivirus 2019","com.rocket.tools.clean.antivirus.master","C"),
        PSAFE("Psafe ","com.psafe.msuite","D"),
        VIVO_PROTEGE("Vivo Protege","br.com.fs.vivoprotege","E"),
        MEU_VIVO_MOVEL("Meu Vivo Movel","br.com.vivo","F");

        private final String name;
        private final String packageName;
        private final String packageId;

        MOVISTAR_APP_BR(String name,String packageName, String packageId) {

            this.name = name;
            this.packageName = packageName;
            this.packageId = packageId;

        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPackageId() {
            return packageId;
        }
    }

    /**
     * The Chile table is the longest, with 17 constants whose codes run up to "H", so its result
     * string is 17 characters long.
     */
    public enum MOVISTAR_APP_CL{

        MI_MOVISTAR("MiMovistar","cl.movistar.android","1"),
        MOVISTAR_PLUS("MovistarPlay","cl.movistarplay","2"),
        FING("Fing","com.renledex.android.fing","3"),
        /**
         * This package name also appears in the Colombia table, so one installed app sets position
         * 4 in both the Chile and Colombia strings.
         */
        MOVISTAR_CLOUD("Movistar Cloud","co.movistar.cloud","4"),
        GOOGLE_HOME("Google Home","com.google.android.apps.chromecast.app","5"),
        CLEAN_MASTER("Clean Master","com.cleanmaster.mguard","6"),
        AVG_ANTIVIRUS("AVG AntiVirus Gratis 2018","com.antivirus","7"),
        AVAST_ANTIVIRUS("Avast Antivirus","com.avast.android.mobilesecurity","8"),
        DROPBOX("Dropbox","com.dropbox.android","9"),
        Netflix("Netflix","com.netflix.mediaclient","A"),
        APUS_SECURITY("APUS Security","com.guardian.security.pri","B"),
        FREE_ANTIVIRUS("Free Antivirus 2019","com.rocket.tools.clean.antivirus.master","C"),
        PSAFE("Psafe ","com.psafe.msuite","D"),
        CLUB_MOVISTAR("Club Movistar","cl.jbravo.ams","E"),
        MODO_FUTBOL("Modo F\u00fatbol","com.smartboxtv.copamovistarchile","F"),
        MODO_GAMING("Modo Gaming","com.smartboxtv.android.modogaming","G"),
        SPEEDTEST("Speedtest.net","org.zwanoo.android.speedtest","H");

        private final String name;
        private final String packageName;
        private final String packageId;

        MOVISTAR_APP_CL(String name,String packageName, String packageId) {

            this.name = name;
            this.packageName = packageName;
            this.packageId = packageId;

        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPackageId() {
            return packageId;
        }
    }

    /**
     * The Colombia table has 13 constants, the same length as Argentina, so a consumer must know
     * the flavor to interpret each position.
     */
    public enum  MOVISTAR_APP_CO{

        MI_MOVISTAR("Mi Movistar","movistar.android.app","1"),
        MOVISTAR_PLAY("Movistar Play","co.movistar.go","2"),
        FING("Fing","com.renledex.android.fing","3"),
        MOVISTAR_CLOUD("Movistar Cloud","co.movistar.cloud","4"),
        GOOGLE_HOME("Google Home","com.google.android.apps.chromecast.app","5"),
        CLEAN_MASTER("Clean Master","com.cleanmaster.mguard","6"),
        AVG_ANTIVIRUS("AVG AntiVirus Gratis 2018","com.antivirus","7"),
        AVAST_ANTIVIRUS("Avast Antivirus","com.avast.android.mobilesecurity","8"),
        DROPBOX("Dropbox","com.dropbox.android","9"),
        Netflix("Netflix","com.netflix.mediaclient","A"),
        APUS_SECURITY("APUS Security","com.guardian.security.pri","B"),
        FREE_ANTIVIRUS("Free Antivirus 2019","com.rocket.tools.clean.antivirus.master","C"),
        PSAFE("Psafe ","com.psafe.msuite","D");

        private final String name;
        private final String packageName;
        private final String packageId;

        MOVISTAR_APP_CO(String name,String packageName, String packageId) {

            this.name = name;
            this.packageName = packageName;
            this.packageId = packageId;

        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPackageId() {
            return packageId;
        }
    }

    /**
     * The Peru table has 15 constants and adds "E" and "F" after the shared block that ends with
     * "D".
     */
    public enum  MOVISTAR_APP_PE{

        MI_MOVISTAR_HOGAR("Mi Movistar Hogar","com.movistarapphogar","1"),
        MOVISTAR_PLAY("Movistar Play","pe.movistar.go","2"),
        FING("Fing","com.renledex.android.fing","3"),
        MOVISTAR_PRIX("Movistar Prix","pe.beyond.movistar.prioritymoments","4"),
        GOOGLE_HOME("Google Home","com.google.android.apps.chromecast.app","5"),
        CLEAN_MASTER("Clean Master","com.cleanmaster.mguard","6"),
        AVG_ANTIVIRUS("AVG AntiVirus Gratis 2018","com.antivirus","7"),
        AVAST_ANTIVIRUS("Avast Antivirus","com.avast.android.mobilesecurity","8"),
        DROPBOX("Dropbox","com.dropbox.android","9"),
        Netflix("Netflix","com.netflix.mediaclient","A"),
        APUS_SECURITY("APUS Security","com.guardian.security.pri","B"),
        FREE_ANTIVIRUS("Free Antivirus 2019","com.rocket.tools.clean.antivirus.master","C"),
        PSAFE("Psafe ","com.psafe.msuite","D"),
        AMERICA_TV("America TV","com.orbemnetworks.americatv","E"),
        MI_MOVISTAR_MOVIL("Mi Movistar Movil","tdp.app.col","F");

        private final String name;
        private final String packageName;
        private final String packageId;

        MOVISTAR_APP_PE(String name,String packageName, String packageId) {

            this.name = name;
            this.packageName = packageName;
            this.packageId = packageId;

        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPackageId() {
            return packageId;
        }
    }

    /**
     * Builds a code with one entry per known app of the current flavor:
     * the app's id if it is installed, "0" otherwise.
     */
    public static String getInstalledApps(Context context){
        if(context!=null) {
            PackageManager pm = context.getPackageManager();
            List<String> apps = new ArrayList<>();
            // The flavor decides which table is walked. The five country cases repeat the same
            // probe loop and differ only in the enum and the log tag.
            switch (Flavor.currentFlavor()) {
                case ARGENTINA:
                    // For example, on Argentina with only Fing and Netflix installed, the loop
                    // yields "00300000A0000": 13 characters with "3" in position 3 and "A" in
                    // position 10.
                    MOVISTAR_APP_AR[] apps_ar = MOVISTAR_APP_AR.values();

                    // When the package manager is null, no entries are added. The list stays empty
                    // and the returned string has no characters instead of a string of zeros.
                    if (pm != null) {
                        for (MOVISTAR_APP_AR app : apps_ar) {
                            try {
                                // The returned PackageInfo is discarded. The call serves only as
                                // an existence test, because it throws NameNotFoundException for a
                                // package that is not installed, and flags 0 requests no extra
                                // data.
                                pm.getPackageInfo(app.getPackageName(),0);
                                apps.add(app.getPackageId());
                            } catch (PackageManager.NameNotFoundException e) {
                                // A "0" placeholder keeps every later entry at its fixed index.
                                // Skipping missing apps would collapse the positional layout.
                                apps.add("0");
                            }
                        }
                    }

                    // Logs the same joined string that is returned, under a per-country tag.
                    Log.d("InstalledAppsAR", TextUtils.join("",apps));
                    break;
                case BRASIL:
                    MOVISTAR_APP_BR[] apps_br = MOVISTAR_APP_BR.values();

                    if (pm != null) {
                        // Same probe as Argentina, but over 15 entries, so the result has 15
                        // characters.
                        for (MOVISTAR_APP_BR app : apps_br) {
                            try {
                                pm.getPackageInfo(app.getPackageName(),0);
                                apps.add(app.getPackageId());
                            } catch (PackageManager.NameNotFoundException e) {
                                apps.add("0");
                            }
                        }
                    }
                    Log.d("InstalledAppsBR", TextUtils.join("",apps));
                    break;
                case CHILE:
                    MOVISTAR_APP_CL[] apps_cl = MOVISTAR_APP_CL.values();

                    if (pm != null) {
                        // Same probe over 17 entries, so the result has 17 characters.
                        for (MOVISTAR_APP_CL app : apps_cl) {
                            try {
                                pm.getPackageInfo(app.getPackageName(),0);
                                apps.add(app.getPackageId());
                            } catch (PackageManager.NameNotFoundException e) {
                                apps.add("0");
                            }
                        }
                    }
                    Log.d("InstalledAppsCL", TextUtils.join("",apps));
                    break;
                case COLOMBIA:
                    MOVISTAR_APP_CO[] apps_co = MOVISTAR_APP_CO.values();

                    if (pm != null) {
                        // Same probe over 13 entries, so the result has 13 characters.
                        for (MOVISTAR_APP_CO app : apps_co) {
                            try {
                                pm.getPackageInfo(app.getPackageName(),0);
                                apps.add(app.getPackageId());
                            } catch (PackageManager.NameNotFoundException e) {
                                apps.add("0");
                            }
                        }
                    }
                    Log.d("InstalledAppsCO", TextUtils.join("",apps));
                    break;
                case PERU:
                    MOVISTAR_APP_PE[] apps_pe = MOVISTAR_APP_PE.values();

                    if (pm != null) {
                        // Same probe over 15 entries, so the result has 15 characters.
                        for (MOVISTAR_APP_PE app : apps_pe) {
                            try {
                                pm.getPackageInfo(app.getPackageName(),0);
                                apps.add(app.getPackageId());
                            } catch (PackageManager.NameNotFoundException e) {
                                apps.add("0");
                            }
                        }
                    }
                    Log.d("InstalledAppsPE", TextUtils.join("",apps));
                    break;
                // Any flavor without a table falls through to here. The list then holds one
                // element, and the method returns "UNDEFINED", the same value returned for a null
                // context.
                default:
                    apps.add("UNDEFINED");
                    Log.d("InstalledApps", TextUtils.join("",apps));
                    break;
            }

            // Joins with an empty separator, so entries are concatenated without delimiters. This
            // only stays unambiguous because every code is one character long.
            return TextUtils.join("",apps);
        }else return "UNDEFINED";
    }
}
