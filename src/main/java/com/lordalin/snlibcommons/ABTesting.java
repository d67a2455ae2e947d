/*
 * Gives each install one A/B test condition and keeps it. getCondition returns the value saved in
 * the given preferences. On the first call it instead draws a value with assignToCondition and
 * saves it, so later calls and restarts see the same group. The testing flag forces every new draw
 * to the smart notification condition.
 */
package com.lordalin.snlibcommons;

import android.content.SharedPreferences;

import java.util.Random;

public class ABTesting {

    // A/B Testing  conditions
    public final static int CONDITION_CONTROL = 0;
    public final static int CONDITION_SMART_NOTIF = 1;
    public final static int CONDITION_RANDOM = 2;
    public final static int CONDITION_INACTIVE_DEVICE = 3;

    /**
     * Upper bound for the random draw: nextInt(4) yields 0 to 3, one value for each condition
     * constant above.
     */
    public final static int NUM_CONDITIONS = 4;

    public static boolean use_always_smart_notif_condition = false; // for testing





    public static int getCondition(SharedPreferences prefs) {
        int condition;
        if(prefs.contains("experimental_condition")) {
            condition = prefs.getInt("experimental_condition", CONDITION_CONTROL);
            SNLog.v("ABTesting","preferences alreay contains a condition = "+condition+" ( "+conditionName(condition)+" )");



        } else {
            condition = assignToCondition();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("experimental_condition", condition);
            // apply writes to disk asynchronously, but the in-memory preferences already hold the
            // value, so the next getCondition finds it.
            editor.apply();
        }

        SNLog.i("ABTesting","getCondition(...) = "+condition+" ( "+conditionName(condition)+" )");
        return condition;
    }

    /*
    Each device is assigned to a random condition, which getCondition stores
     */
    static int assignToCondition() {
        Random rand = new Random(System.currentTimeMillis());
        int condition = rand.nextInt(NUM_CONDITIONS);

        // The flag overrides the drawn value, so it only affects devices that have no stored
        // condition yet.
        if ( use_always_smart_notif_condition ) {
            // for testing
            SNLog.w("ABTesting", "HACK for testing: always assigning to smart notif condition");
            condition = CONDITION_SMART_NOTIF;
        }

        SNLog.i("ABTesting","assignToCondition(...) = "+condition+" ( "+conditionName(condition)+" )");

        return condition;
    }

    /**
     * Gives the label used in log lines; any value other than CONDITION_CONTROL and
     * CONDITION_SMART_NOTIF falls through to the last return.
     */
    private static String conditionName(int condition) {

        if(condition == CONDITION_CONTROL) {
            return "control condition";
        }
        if(condition == CONDITION_SMART_NOTIF) {
            return "smart notif condition";
        }
        return "invalid condition";
    }

}
