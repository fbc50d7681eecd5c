package com.obbevio.live.text.formater;

import java.text.DecimalFormat;

/**
 * Shows an applause count in short form: 999 as "999", 1500 as "1.5K", 2000000 as "2M".
 */
public class ApplauseFormatter implements NumberFormatter {

    public final DecimalFormat shortFormat = new DecimalFormat("0.#");

    @Override
    public CharSequence format(Number value) {
        long count = value.longValue();
        if (count >= 999_950L) {
            return shortFormat.format(count / 1_000_000d) + "M";
        }
        if (count >= 1_000L) {
            return shortFormat.format(count / 1_000d) + "K";
        }
        return String.valueOf(count);
    }
}
