package io.wondrous.sns.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Day arithmetic for the "minutes / hours / yesterday / days ago" labels, in the device's time
 * zone.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Reads a date the service writes in UTC (ISO 8601 with a trailing 'Z', with or without
     * milliseconds); null or an unreadable text gives null.
     */
    @Nullable
    public static Date mapToUTCDate(@Nullable String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(date.contains(".")
            ? "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" : "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static boolean isToday(@NonNull Date date) {
        return daysBetween(new Date(), date) == 0;
    }

    /**
     * True when {@code date} falls on the calendar day before {@code now}.
     */
    public static boolean isYesterday(@NonNull Date date, @NonNull Date now) {
        return daysBetween(now, date) == 1;
    }

    /**
     * True when {@code start} falls on the calendar day before {@code end}.
     */
    public static boolean isPreviousDay(@NonNull Date start, @NonNull Date end) {
        return isYesterday(start, end);
    }

    /**
     * True when both dates fall on the same calendar day.
     */
    public static boolean isSameDay(@NonNull Date first, @NonNull Date second) {
        return daysBetween(first, second) == 0;
    }

    /**
     * Whole 24-hour periods from {@code to} to {@code from}; negative when {@code from} is earlier.
     */
    public static int getDaysDifference(@NonNull Date from, @NonNull Date to) {
        return (int) TimeUnit.MILLISECONDS.toDays(from.getTime() - to.getTime());
    }

    /**
     * Midnights passed from {@code date} to {@code now}: 0 on the same day, 1 from yesterday, and
     * negative for a date after {@code now}.
     */
    public static int daysBetween(@NonNull Date now, @NonNull Date date) {
        Calendar day = startOfDay(date);
        Calendar today = startOfDay(now);
        int days = 0;
        if (day.before(today)) {
            while (day.before(today)) {
                day.add(Calendar.DAY_OF_MONTH, 1);
                days++;
            }
        } else {
            while (day.after(today)) {
                day.add(Calendar.DAY_OF_MONTH, -1);
                days--;
            }
        }
        return days;
    }

    /**
     * The first moment of the month after the one {@code calendar} is in; the calendar is left as
     * it was.
     */
    public static long getNextMonthStartInMillis(@NonNull Calendar calendar) {
        Calendar next = (Calendar) calendar.clone();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.set(Calendar.HOUR_OF_DAY, 0);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        next.add(Calendar.MONTH, 1);
        return next.getTimeInMillis();
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
