/*
 * Formats whole numbers with thousands grouping by truncating to long and applying one shared
 * DecimalFormat.
 */
package com.obbevio.live.text.formater;

import java.text.DecimalFormat;

/**
 * Shows a whole number with grouped digits, e.g. 12345 as "12,345".
 */
public class DecimalFormatter implements NumberFormatter {

    /**
     * Uses the default locale's grouping sign; 0 shows as "0".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#,##0");

    @Override
    public String format(Number value) {
        // longValue drops any fraction toward zero: 12.9 becomes "12".
        return formatLong(value.longValue());
    }

    /**
     * Same result as format, under another name.
     */
    public String formatNumber(Number value) {
        return format(value);
    }

    public String formatLong(long value) {
        return decimalFormat.format(value);
    }
}
