package com.dalbevo.app.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /**
     * Rewrites a date string from one pattern to another, e.g. "2024-03-05 09:30" with
     * "yyyy-MM-dd HH:mm" to "yyyy-MM-dd E"; a value that does not parse is returned as it is.
     */
    public static String formatDate(String value, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(
                    new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(value));
        } catch (ParseException e) {
            return value;
        }
    }
}
