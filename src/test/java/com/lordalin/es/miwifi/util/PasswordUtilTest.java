package com.lordalin.es.miwifi.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Password rating and display rules shared by the network screens. */
public class PasswordUtilTest {

    @Test
    public void strengthCountsDigitsLettersAndSpecialCharacters() {
        assertEquals(PasswordUtil.Strength.Weak, PasswordUtil.getStrength("abcdefgh"));
        assertEquals(PasswordUtil.Strength.Good, PasswordUtil.getStrength("abcd1234"));
        assertEquals(PasswordUtil.Strength.Strong, PasswordUtil.getStrength("abcd1234!"));
    }

    @Test
    public void longPasswordsAreEllipsizedAfterSixteenCharacters() {
        assertEquals("12345678901234567", PasswordUtil.ellipsizePassword("12345678901234567"));
        assertEquals("1234567890123456…", PasswordUtil.ellipsizePassword("12345678901234567890"));
    }
}
