/*
 * Formats parts of the current date and time as strings and classifies today as a weekday or a
 * weekend day. Most getters pass a Constants pattern to getDateWithFormat, which builds a new
 * SimpleDateFormat with the default locale on each call, so the output is localized and no
 * formatter is shared between threads. isNewMonth compares the month stored by PreferencesStorage
 * with the current month number.
 */
package com.lordalin.es.miwifi.util;

import com.lordalin.es.miwifi.preferences.PreferencesStorage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String getCompleteDate() {
        return getDateWithFormat(Constants.DATE_FORMAT_COMPLETE_DATE);
    }

    public static String getCompleteHour() {
        return getDateWithFormat(Constants.DATE_FORMAT_COMPLETE_HOUR);
    }

    public static String getHour() {
        return getDateWithFormat(Constants.DATE_FORMAT_HOUR);
    }

    public static String getWeekDayName() {
        return getDateWithFormat(Constants.DATE_FORMAT_DAY_WEEK_NAME);
    }

    /**
     * Renumbers Calendar's Sunday=1..Saturday=7 scheme to Monday=1..Sunday=7: Sunday gives 7 (the
     * value of Calendar.SATURDAY), Wednesday (4) gives 3, and Saturday (7) gives 6.
     */
    public static String getNumDayName() {
        return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                ? String.valueOf(Calendar.SATURDAY) : String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
    }

    public static String getDayType() {
        return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY && Calendar.getInstance().get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) ? Constants.WEEK : Constants.WEEKEND;
    }

    public static String getMonthDay() {
        return getDateWithFormat(Constants.DATE_FORMAT_MONTH_DAY);
    }

    public static String getMonthNum() {
        return getDateWithFormat(Constants.DATE_FORMAT_MONTH_NUM);
    }

    public static String getMonthName() {
        return getDateWithFormat(Constants.DATE_FORMAT_MONTH_NAME);
    }

    public static String getYear() {
        return getDateWithFormat(Constants.DATE_FORMAT_YEAR);
    }

    public static String getHourAndMinute() {
        return getDateWithFormat(Constants.DATE_FORMAT_HOUR_AND_MINUTE);
    }

    public static boolean isNewMonth() {
        // The two-digit month is parsed, so "03" becomes 3, and any difference from the stored
        // month, in either direction, counts as a new month.
        return PreferencesStorage.getLastMonthRestart() != Integer.valueOf(getMonthNum());
    }

    private static String getDateWithFormat(String dateFormat) {
        return new SimpleDateFormat(dateFormat, Locale.getDefault()).format(new Date());
    }
}
