package com.renledex.android.fing.engine.text;

/** Tells real host names from empty ones and bare IP or MAC addresses. */
public class NameFilter {

    public static boolean isValidName(String name) {
        if (name == null || name.trim().isEmpty()) return false;
        String n = name.trim();
        return !n.matches("\\d{1,3}(\\.\\d{1,3}){3}") && !n.matches("(?i)[0-9a-f]{2}([:-][0-9a-f]{2}){5}");
    }
}
