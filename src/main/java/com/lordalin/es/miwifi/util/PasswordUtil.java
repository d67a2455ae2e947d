package com.lordalin.es.miwifi.util;

import com.lordalin.es.miwifi.activities.MyNewNetwork;

/**
 * Password rating and display helpers shared by the network screens and the base port lists.
 */
public class PasswordUtil {

    public enum Strength {
        Weak, Good, Strong
    }

    /**
     * Rates the password by character classes, as the base port lists do: a digit, a letter and a
     * full-string match of MyNewNetwork.specialChar give Strong, any two of the three Good, and
     * anything else Weak.
     */
    public static Strength getStrength(String password) {
        boolean digit = password.matches(".*[0-9].*");
        boolean letter = password.matches(".*[a-zA-Z].*");
        boolean special = MyNewNetwork.specialChar.matcher(password).matches();
        if (digit && letter && special) {
            return Strength.Strong;
        } else if ((digit && letter) || (letter && special) || (digit && special)) {
            return Strength.Good;
        }
        return Strength.Weak;
    }

    /**
     * Passwords of 18 or more characters show their first 16 plus an ellipsis; shorter ones are
     * shown whole.
     */
    public static String ellipsizePassword(String password) {
        if (password.length() >= 18) {
            return password.substring(0, 16) + "…";
        }
        return password;
    }
}
