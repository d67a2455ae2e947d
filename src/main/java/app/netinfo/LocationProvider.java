package app.netinfo;

import java.util.Locale;

/** The user's country and language, from the device's locale. */
public class LocationProvider {

    public static String countryCode() {
        return Locale.getDefault().getCountry();
    }

    public static String languageCode() {
        return Locale.getDefault().getLanguage();
    }
}
