/*
 * Static helpers used across the library: reading the app version and the library's shared
 * preferences, building the model download URL, formatting times and numbers, hashing values, and
 * copying assets into the private models directory. The quiet-hours helpers form a chain:
 * timeoutConsideringQuietHours asks timeoutInsideQuietHours whether the moment the timeout ends is
 * quiet, and that method builds a Calendar for the moment and asks inQuietHours. Asset copying
 * goes through getDirectory and copyStream.
 */
package com.lordalin.snlibcommons;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class Util {
    /**
     * Both formatters are shared static instances and SimpleDateFormat is not thread-safe, so each
     * use below locks on the formatter it calls.
     */
    private static final SimpleDateFormat mySqlTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Returns the host app's versionCode, or 0 when the PackageManager is null or the lookup
     * throws.
     */
    public static int getApplicationVersion(Context context){
        int versionCode = 0;
        try {
            final PackageManager pm = context.getPackageManager();
            if (pm != null) {
                final PackageInfo appInfo = pm.getPackageInfo(
                        context.getPackageName(),
                        PackageManager.GET_META_DATA);
                versionCode = appInfo.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getSdkBuildDate() {
        final Date buildTime = BuildConfig.buildTime;
        synchronized (dateFormat) {
            return dateFormat.format(buildTime);
        }
    }

    /**
     * Returns the SharedPreferences for the library
     * @param ctxt in which to get the shared preferences
     * @return the shared preferences
     */
    public static SharedPreferences getLibSharedPreferences(Context ctxt) {
        return ctxt.getSharedPreferences(SmartNotifPrefs.SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * The name is appended without URL-encoding to the stored URL, or to a built-in one when none
     * is stored, so a name of defaultModel yields the base URL followed by
     * ?model_name=defaultModel.
     */
    public static String getModelDownloadUrl(Context context,
                                      String modelName) {

        final SharedPreferences prefs = getLibSharedPreferences(
                context);

        String baseUrl = prefs.getString(
                SmartNotifPrefs.PREF_MODEL_DOWNLOAD_URL, "https://models.example/model");
        return baseUrl + "?model_name=" + modelName;
    }

    /**
     * Both quiet-hour getters default to 0, and equal bounds switch quiet hours off in
     * inQuietHours, so an unset pair means no quiet hours.
     */
    public static int getQuietHoursStart(SharedPreferences prefs) {
        return prefs.getInt(SmartNotifPrefs.PREF_QUIET_HOUR_START, 0);
    }

    public static int getQuietHoursEnd(SharedPreferences prefs) {
        return prefs.getInt(SmartNotifPrefs.PREF_QUIET_HOUR_END, 0);
    }

    public static boolean getForceSDKToWorkAlways(SharedPreferences prefs) {
        return prefs.getBoolean(SmartNotifPrefs.PREF_WORK_DURING_QUIET_HOURS, false);
    }

    public static String getTimeStringMySql(long time) {
        final Date date = new Date(time);
        synchronized (mySqlTimeFormat) {
            return mySqlTimeFormat.format(date);
        }
    }

    /**
     * Formats a number, rounding it to three decimals
     * @param number to format
     * @return String
     */
    public static String format(double number) {
        // Adding 0.5 and truncating rounds half up for positive numbers: 1.2345 gives 1234.5 + 0.5
        // = 1235, printed as 1.235. Truncation goes toward zero, so -1.2345 prints -1.234, and 2
        // prints as 2.0.
        int val = (int) (number * 1000 + 0.5);
        return String.valueOf(val / 1000.0);
    }

    /**
     * Stores the Base64 SHA-256 digest of the value's Java-serialized bytes instead of the value,
     * so values that serialize identically give the same field. Any failure is thrown before the
     * JSON is changed.
     */
    public static void includeHashedFieldInJsonObject(JSONObject json, String key,
                                                      Serializable value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream objOUt = new ObjectOutputStream(bytes);
        objOUt.writeObject(value);
        objOUt.flush();
        byte[] b = bytes.toByteArray();

        MessageDigest digester = MessageDigest.getInstance("SHA256");
        digester.update(b);
        byte[] digest = digester.digest();
        // Base64.DEFAULT ends the output with a newline. trim drops it, leaving 44 characters for
        // the 32-byte digest.
        String digestString = Base64.encodeToString(digest, Base64.DEFAULT).trim();
        json.put(key, digestString);
        SNLog.v("Util", "includeHashedFieldInJsonObject(\"" + key + "\") digest string: "
                + digestString);
    }

    /**
     * Check if the passed calendar is inside the quiet hours
     * @param cal to check if we are inside quiet hours
     * @param quietHourStart the starting quiet hour
     * @param quietHourEnd the ending quiet hour
     * @return true if inside quiet hours, for all other cases returns false
     */
    public static boolean inQuietHours(
            Calendar cal, int quietHourStart, int quietHourEnd) {
        // 0/0 is the stored default, so only a nonzero equal pair logs a warning.
        if (quietHourStart == quietHourEnd) {
            if (quietHourStart != 0) {
                SNLog.w("Util","Quiet hours start is equal to quiet hours end. Ignoring quiet hours");
            }
            return false;
        } else {
            int h = cal.get(Calendar.HOUR_OF_DAY);
            // Only the hour of day is compared, start inclusive and end exclusive: for 9 to 17,
            // hour 9 is quiet and hour 17 is not.
            if (quietHourStart < quietHourEnd) {
                if (h >= quietHourStart && h < quietHourEnd) {
                    return true;
                }
            } else { // quietHourStart > quietHourEnd
                // A start above the end wraps past midnight, so the hour is quiet unless it lies
                // in [end, start): for 22 to 6, hours 23 and 3 are quiet, while 6 and 21 are not.
                if (!(h >= quietHourEnd  && h < quietHourStart)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean timeoutInsideQuietHours(
            long timeoutMinutes, int quietHourStart, int quietHourEnd) {
        SNLog.d("Util","timeoutInsideQuietHours(" + timeoutMinutes + ")");

        if (quietHourStart == quietHourEnd) {
            if (quietHourStart != 0) {
                SNLog.w("Util","Quiet hours start is equal to quiet hours end. Ignoring quiet hours");
            }
            return false;
        } else {
            // timeoutMinutes is multiplied by 60,000, so it is taken as minutes from now. A value of
            // 15 checks the time 15 minutes ahead.
            long millis = System.currentTimeMillis() + (60l * timeoutMinutes * 1000l);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(millis);
            return inQuietHours(cal, quietHourStart, quietHourEnd);
        }
    }

    /**
     * Lengthens the timeout by the quiet window's full length, not the time left in it, when the
     * timeout would end inside the window. For 22 to 6 the window is (24 - 22 + 6) * 60 = 480
     * minutes, so a 60-minute timeout ending at 23:00 becomes 540. Zero or negative timeouts come
     * back unchanged.
     */
    public static long timeoutConsideringQuietHours(
            long timeoutMinutes, int quietHourStart, int quietHourEnd) {

        if (timeoutMinutes <= 0) {
            return timeoutMinutes;
        }

        if (timeoutInsideQuietHours(timeoutMinutes, quietHourStart, quietHourEnd)) {
            if (quietHourStart < quietHourEnd) {
                return timeoutMinutes + (quietHourEnd - quietHourStart) * 60;
            } else { // quietHourStart > quietHourEnd
                return timeoutMinutes + (24 - quietHourStart + quietHourEnd) * 60;
            }
        }
        return timeoutMinutes;
    }

    /**
     * Returns the last 8 hex digits of the MD5 of the input with HTTPGETSALT appended, "" for
     * empty input, or null if MD5 is unavailable. getBytes uses the platform default charset.
     */
    public static String getHashSum(String clearString) {
        if (clearString.length() == 0) {
            return "";
        }

        String ret = null;
        String string = clearString + SmartNotifPrefs.HTTPGETSALT;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            byte[] md5hash;
            md5hash = messageDigest.digest(string.getBytes());

            String digest = "";
            for (byte b : md5hash) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, so
                // each byte gives two digits with a leading zero: 0x0A becomes 10a, then 0a. The
                // 16 bytes give 32 characters.
                digest += Integer.toString((b & 0xFF) + 0x100, 16).substring(1);
            }

            // Truncate
            ret = digest.substring(digest.length() - 8, digest.length());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            ret = null;
        }

        return ret;
    }

    /**
     * getDir creates the directory when missing, and mkdirs is a second attempt; on failure the
     * error is only logged and the File is still returned.
     */
    public static File getDirectory(Context context, String dirName) {
        File dir = context.getDir(dirName, Context.MODE_PRIVATE);
        if (!dir.isDirectory()) {
            if (!dir.mkdirs()) {
                SNLog.e("Util", "directory " + dirName
                        + " could not be created in Util.getDirectory()");
            }
        }
        return dir;
    }

    /**
     * Copies an asset, saving it in the models directory.
     * @param context to get the assets and modelsDir
     * @param assetName is both the asset's name and the file name in models dir
     * @return the file in the models directory
     * @throws IOException
     */
    public static File copyFromAssetsToModelsDir(final Context context,
                                                 final String assetName) throws IOException {
        // Read the asset
        AssetManager am = context.getAssets();
        File dir = getDirectory(context, SmartNotifPrefs.modelDirName);
        File destFile = new File(dir, assetName);

        SNLog.d("Util", "\t" + assetName + " --> " + destFile.getAbsolutePath());

        // The destination carries the asset's name, so an existing file there is overwritten. The
        // output is opened inside the try over the input, so the asset stream is closed even if
        // the file cannot be opened.
        InputStream is = am.open(assetName);
        try {
            OutputStream os = new FileOutputStream(destFile);
            try {
                copyStream(is, os);

                os.flush();
            } finally {
                os.close();
            }
        } finally {
            is.close();
        }

        return destFile;
    }

    /**
     * The caller must close the returned reader, which also closes the asset stream.
     */
    public static BufferedReader readFromAssets(Context context,
                                                String assetName) throws IOException {
        AssetManager am = context.getAssets();
        InputStream is = am.open(assetName);
        return new BufferedReader(new InputStreamReader(is));
    }

    /**
     * Copies in 64 KiB chunks until read returns -1 and leaves closing both streams to the caller.
     */
    private static void copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[64 * 1024];

        int bytesRead;
        while ((bytesRead = is.read(buffer)) != -1) {
            os.write(buffer, 0, bytesRead);
        }
    }

    public static String getAndSaveAdvertisingId(Context context) {
        return null;
    }

}
