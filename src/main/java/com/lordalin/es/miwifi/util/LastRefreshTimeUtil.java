/*
 * Turns a last-refresh timestamp into a label. Refreshes within five minutes read as "now"; older
 * ones show today, yesterday or a date, each followed by the local time. The offline variant
 * differs only in inserting " a las " and using a numeric day/month for older dates.
 */
package com.lordalin.es.miwifi.util;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Interval;

public class LastRefreshTimeUtil {

    public static String getLastRefreshString(long lastRefreshTs) {
        // 1000 * 60 * 5 is 300000 ms. Any timestamp at or after five minutes ago, including one in
        // the future, gets the "now" label.
        if (lastRefreshTs >= System.currentTimeMillis() - (1000 * 60 * 5))
            return MyWifiApplication.getAppContext().getString(R.string.landing_update_now);
        // Each interval starts at a local midnight and lasts one day, start included and end
        // excluded, so a refresh at exactly midnight belongs to the new day.
        Interval todayInterval = new Interval(DateTime.now().withTimeAtStartOfDay(), Days.ONE);
        Interval yesterdayInterval = new Interval(DateTime.now().withTimeAtStartOfDay().minusDays(1), Days.ONE);
        DateTime lastRefreshDt = new DateTime(lastRefreshTs);
        if (todayInterval.contains(lastRefreshDt)) {
            return MyWifiApplication.getAppContext().getString(R.string.landing_update_today) + " "
                    + lastRefreshDt.toString("HH:mm");
        } else if (yesterdayInterval.contains(lastRefreshDt)) {
            return MyWifiApplication.getAppContext().getString(R.string.landing_update_yesterday) + " "
                    + lastRefreshDt.toString("HH:mm");
        } else {
            // Older refreshes print the day of month and the full month name in the default
            // locale. For 3 March at 14:05 this gives the at_1 text, "3", the at_2 text, then
            // "March, 14:05".
            return MyWifiApplication.getAppContext().getString(R.string.landing_update_at_1) + " "
                    + lastRefreshDt.getDayOfMonth() + " "
                    + MyWifiApplication.getAppContext().getString(R.string.landing_update_at_2) + " "
                    + lastRefreshDt.toString("MMMM") + ", "
                    + lastRefreshDt.toString("HH:mm");
        }
    }

    public static String getLastRefreshStringOfflineMode(long lastRefreshTs) {
        if (lastRefreshTs >= System.currentTimeMillis() - (1000 * 60 * 5))
            return MyWifiApplication.getAppContext().getString(R.string.landing_update_now);
        Interval todayInterval = new Interval(DateTime.now().withTimeAtStartOfDay(), Days.ONE);
        Interval yesterdayInterval = new Interval(DateTime.now().withTimeAtStartOfDay().minusDays(1), Days.ONE);
        DateTime lastRefreshDt = new DateTime(lastRefreshTs);
        if (todayInterval.contains(lastRefreshDt)) {
            return MyWifiApplication.getAppContext().getString(R.string.landing_update_today) + " a las "
                    + lastRefreshDt.toString("HH:mm");
        } else if (yesterdayInterval.contains(lastRefreshDt)) {
            return MyWifiApplication.getAppContext().getString(R.string.landing_update_yesterday) + " a las "
                    + lastRefreshDt.toString("HH:mm");
        } else {
            // Older dates use dd/MM, so 3 March at 14:05 gives the at_1 text followed by "03/03 a
            // las 14:05".
            return MyWifiApplication.getAppContext().getString(R.string.landing_update_at_1) + " " + lastRefreshDt.toString("dd/MM") + " a las "
                    + lastRefreshDt.toString("HH:mm");
        }
    }

}
