/*
 * Abbreviates counts for display. Values under 1000 print as they are, and larger ones are divided
 * by a thousand, a million or a billion and get K, M or B appended, formatted with the default
 * locale's number format.
 */
package com.meetme.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class TextHelper {

    public static String formatCount(long numberToFormat) {
        // Keeps one fraction digit and rounds down, so 1999 gives 1.999 and then 1.9K.
        return formatNumber(numberToFormat, 1, RoundingMode.DOWN);
    }

    public static String formatNumber(int numberToFormat, int digits) {
        return abbreviateToDigits(numberToFormat, digits);
    }

    public static String abbreviateToDigits(long numberToFormat, int digits) {
        return formatNumber(numberToFormat, digits, RoundingMode.DOWN);
    }

    public static String formatNumber(long numberToFormat, int digits, RoundingMode roundingMode) {
        NumberFormat numberFormat = DecimalFormat.getInstance();
        numberFormat.setMaximumFractionDigits(digits);
        numberFormat.setRoundingMode(roundingMode);

        if (numberToFormat < 1000) {
            return String.valueOf(numberToFormat);
        } else {
            double div = 1;
            String abbreviation = null;

            if (numberToFormat < 1000000) {
                div = 1000;
                abbreviation = "K";
            } else if (numberToFormat < 1000000000) {
                div = 1000000;
                abbreviation = "M";
            } else {
                div = 1000000000;
                abbreviation = "B";
            }

            // div is a double, so the fraction survives the division: 2500000 / 1000000 = 2.5
            // gives 2.5M.
            return numberFormat.format(numberToFormat / div) + abbreviation;
        }
    }
}
