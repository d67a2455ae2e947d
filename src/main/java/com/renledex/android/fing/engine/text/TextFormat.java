package com.renledex.android.fing.engine.text;

/** Tidies vendor and model names for display. */
public class TextFormat {

    /** Trims and collapses runs of white space to one space. */
    public static String normalize(String text) {
        return text.trim().replaceAll("\\s+", " ");
    }

    /** True when the text has letters and none of them is lower case. */
    public static boolean isAllCaps(String text) {
        return text.chars().anyMatch(Character::isLetter) && text.chars().noneMatch(Character::isLowerCase);
    }

    /** "ACME NETWORKS" becomes "Acme Networks". */
    public static String toTitleCase(String text) {
        StringBuilder b = new StringBuilder();
        boolean start = true;
        for (char c : normalize(text).toCharArray()) {
            b.append(start ? Character.toUpperCase(c) : Character.toLowerCase(c));
            start = c == ' ';
        }
        return b.toString();
    }
}
