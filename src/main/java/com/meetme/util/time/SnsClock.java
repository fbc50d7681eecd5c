package com.meetme.util.time;

import android.os.SystemClock;

import java.util.Calendar;
import java.util.Date;

/**
 * Default implementation of system clocks, wrapping {@link System} and
 * {@link android.os.SystemClock} time calls.
 */
public class SnsClock {
    /**
     * Timestamp (since the Epoch) representing right now
     * @return current, absolute time in unix epoch millis
     * @see System#currentTimeMillis()
     */
    public long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Current date and time according to your system.
     * @return Date representation of the current, absolute time
     */
    public Date now() {
        // Built from currentTime(), so a subclass that overrides it also changes now() and
        // calendar().
        return new Date(currentTime());
    }

    /**
     * Calendar instance set to date representation of current time
     * @return new Calendar instance, with values set to now()
     * @see #now()
     */
    public Calendar calendar() {
        Calendar instance = Calendar.getInstance();
        // getInstance() brings the default time zone and locale; only the instant is replaced.
        instance.setTime(now());
        return instance;
    }

    /**
     * Elapsed realtime since the last boot, including sleep. Not affected
     * by changes to the real-time clock (wall time).
     * @return elapsed realtime since last boot in millis
     * @see android.os.SystemClock#elapsedRealtime()
     */
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Similar to elapsed realtime, but does not count time spent in deep sleep.
     * @return time since last boot, not counting deep sleep, in millis
     * @see android.os.SystemClock#uptimeMillis()
     */
    public long uptimeMillis() {
        // Stops advancing during deep sleep, so intervals measured with it can come out shorter
        // than with elapsedRealtime().
        return SystemClock.uptimeMillis();
    }
}
