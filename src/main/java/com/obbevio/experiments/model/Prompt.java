package com.obbevio.experiments.model;

import android.content.Context;
import android.text.TextUtils;

import com.obbevio.R;

import org.joda.time.Duration;

import java.util.Locale;

/**
 * A prompt the experiments can turn on: its texts and its timing. The timing is given in
 * durations such as "1s" or "120d".
 */
public class Prompt {

    public final String title;
    public final String message;
    public final String yesText;
    public final String noText;
    /** Wait after the prompt was cancelled. */
    public final Duration backoff;
    /** Wait on the screen before the prompt shows. */
    public final Duration delay;
    /** Wait after the app was first seen before the prompt may show. */
    public final Duration min;
    /** Wait between two showings. */
    public final Duration show;
    /** Wait after the prompt was declined. */
    public final Duration ignore;

    public Prompt(String title, String message, String yesText, String noText, Duration backoff,
                  Duration delay, Duration min, Duration show, Duration ignore) {
        this.title = title;
        this.message = message;
        this.yesText = yesText;
        this.noText = noText;
        this.backoff = backoff;
        this.delay = delay;
        this.min = min;
        this.show = show;
        this.ignore = ignore;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getYesText(Context context) {
        return TextUtils.isEmpty(yesText) ? context.getString(R.string.yes) : yesText;
    }

    public String getNoText(Context context) {
        return TextUtils.isEmpty(noText) ? context.getString(R.string.no) : noText;
    }

    public long getScreenDelay() {
        return delay == null ? 0 : delay.getMillis();
    }

    /**
     * A number followed by one unit: s (seconds), m (minutes), h (hours) or d (days).
     */
    public static Duration from(String text) {
        String value = text.trim().toLowerCase(Locale.US);
        long amount = Long.parseLong(value.substring(0, value.length() - 1));
        switch (value.charAt(value.length() - 1)) {
            case 's':
                return Duration.standardSeconds(amount);
            case 'm':
                return Duration.standardMinutes(amount);
            case 'h':
                return Duration.standardHours(amount);
            case 'd':
                return Duration.standardDays(amount);
            default:
                throw new IllegalArgumentException("Unknown duration: " + text);
        }
    }
}
