/*
 * Turns a count of seconds into clock text, using only integer division.
 */
package com.obbevio.live.text.formater;

import android.content.Context;

import java.util.Locale;

/**
 * Shows a duration in seconds as "m:ss", or "h:mm:ss" from one hour on.
 */
public class DurationFormatter implements NumberFormatter {

    public DurationFormatter() {
    }

    public DurationFormatter(Context context) {
    }

    @Override
    public CharSequence format(Number value) {
        // Negative input is clamped to zero, so it shows "0:00".
        long seconds = Math.max(0, value.longValue());
        // For example, 3725 splits into 1 hour, 2 minutes and 5 seconds, giving "1:02:05".
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device locale.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        // Under an hour the minutes are not padded: 65 gives "1:05".
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }
}
