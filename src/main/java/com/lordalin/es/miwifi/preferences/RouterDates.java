/*
 * Saves and reads dates as dd/MM/yyyy text in the app's shared preferences. Each key is a
 * caller-given prefix plus the current profile's hashCode, so each profile, identified by its two
 * BSSIDs, keeps one value per prefix.
 */
package com.lordalin.es.miwifi.preferences;

import android.content.SharedPreferences;

import com.lordalin.es.miwifi.MyWifiApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

public class RouterDates {

    /**
     * Writes with apply, which returns before the value reaches disk; the current profile must be
     * non-null or hashCode throws.
     */
    public static void persistDiagnosisDateForCurrentProfile(String sharedPrefsDate, long dateInMilliSeconds){
        String key = sharedPrefsDate + MyWifiApplication.getCurrentProfile().hashCode();
        SharedPreferences strg = PreferencesStorage.getStorage();
        SharedPreferences.Editor editor = strg.edit();
        editor.putString(key, getDate(dateInMilliSeconds)).apply();
    }

    /**
     * Scans every stored key for an exact match and returns "" when this profile has no entry for
     * the prefix.
     */
    public static String getDiagnosisDateForCurrentProfile(String sharedPrefsDate){
        String returnDiagnosis = "";
        SharedPreferences strg = PreferencesStorage.getStorage();
        Map<String,?> keys = strg.getAll();

        for(String key : keys.keySet()){
            if(key.equals(sharedPrefsDate + MyWifiApplication.getCurrentProfile().hashCode())){
                returnDiagnosis = strg.getString(key, "");
            }
        }

        return returnDiagnosis;
    }

    /**
     * Formats in the device's default time zone, so an instant near midnight can land on different
     * days on different phones.
     */
    private static String getDate(long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }
}
