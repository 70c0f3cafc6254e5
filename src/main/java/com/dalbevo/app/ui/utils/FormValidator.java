/*
 * Checks form input by format alone: every method returns false for null or empty text, then tests
 * only length, digits or an email pattern.
 */
package com.dalbevo.app.ui.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormValidator {

    /**
     * Only the length is checked, so any 18 characters pass, letters included.
     */
    public static boolean isIdCard(String idno) {
        if (TextUtils.isEmpty(idno)) {
            return false;
        }
        if (idno.length() != 18) {
            return false;
        }
        return true;
    }

    public static boolean isPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (!TextUtils.isDigitsOnly(phone)) {
            return false;
        }
        if (phone.length() != 11) {
            return false;
        }
        return true;

    }

    public static boolean isBankCard(String bankId) {
        if (TextUtils.isEmpty(bankId)) {
            return false;
        }
        // Bounds are inclusive: 12 and 19 characters pass, 11 and 20 fail, whatever the characters
        // are.
        if (bankId.length() < 12 || bankId.length() > 19) {
            return false;
        }
        return true;
    }

    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        Pattern pattern = Pattern.compile("^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}$");
        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }
}
