/*
 * Static date and time helpers built on Android's DateUtils, whose constants, isToday and
 * formatting methods they inherit. Callers pass epoch seconds or milliseconds and get display
 * strings, calendars or yes/no checks back. Week and month-year labels go through
 * getPacificCalendar, which fixes the time zone and the ISO week rules, and weekYear corrects the
 * year for weeks that cross New Year. The various "ago" formatters subtract the timestamp from the
 * current clock and pick a string or plural resource by age bucket, and each bucket is tried from
 * youngest to oldest.
 */
package com.obbevio.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;

import com.obbevio.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class DateUtils extends android.text.format.DateUtils {
    private static final SimpleDateFormat MDY_DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    /**
     * Truncates toward zero, so 1999 ms past a second boundary still reads as that second.
     */
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public static String formatMonthYear(long seconds) {
        // Formats in the Pacific calendar's zone so the month label agrees with the week labels,
        // with month names in the device locale.
        Calendar calendar = getPacificCalendar(seconds);
        SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    public static String formatClock(long duration) {
        // Hours do not wrap at 24: 3,723,000 ms gives 01:02:03, and 90,000,000 ms gives 25:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(duration) % TimeUnit.MINUTES.toSeconds(1));
    }

    public static String formatDuration(long millis) {
        DecimalFormat format = new DecimalFormat("00");
        StringBuilder builder = new StringBuilder();
        // Splits off days, hours, minutes and seconds by division and remainder, and adds the day
        // part only when it is at least one. For example, 90,061,000 ms gives "01d 01h 01m 01s",
        // while 300,000 ms gives "00h 05m 00s".
        int days = (int) (millis / DAY_IN_MILLIS);
        millis %= DAY_IN_MILLIS;
        int hours = (int) (millis / HOUR_IN_MILLIS);
        millis %= HOUR_IN_MILLIS;
        int minutes = (int) (millis / MINUTE_IN_MILLIS);
        int seconds = (int) ((millis % MINUTE_IN_MILLIS) / SECOND_IN_MILLIS);
        if (days > 0) {
            builder.append(format.format(days));
            builder.append("d ");
        }

        builder.append(format.format(hours)).append("h ");
        builder.append(format.format(minutes)).append("m ");
        builder.append(format.format(seconds)).append("s");

        return builder.toString();
    }

    // Week numbers are computed in the America/Los_Angeles time zone
    public static String formatWeekYear(long seconds) {
        GregorianCalendar calendar = getPacificCalendar(seconds);
        // Prints the week number with its corrected week year, so a week 1 computed in late
        // December carries the following year.
        return String.format(Locale.getDefault(), "%d, %d", calendar.get(Calendar.WEEK_OF_YEAR), weekYear(calendar));
    }

    public static String formatWeekShortYear(long seconds) {
        GregorianCalendar calendar = getPacificCalendar(seconds);
        // Keeps the last two digits of the week year, zero-padded, so a week year ending in 05
        // prints as "05" and not "5".
        return String.format(Locale.getDefault(), "%d, %02d", calendar.get(Calendar.WEEK_OF_YEAR), weekYear(calendar) % 100);
    }

    /**
     * The year that the calendar's week belongs to: the next year for a week 1 that starts in
     * December, the previous year for a week 52 or 53 that ends in January.
     */
    private static int weekYear(Calendar calendar) {
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        int year = calendar.get(Calendar.YEAR);
        // Week 1 can begin in late December because a week belongs to the year that holds at least
        // four of its days. For example, a week running from Monday 30 December to Sunday 5
        // January counts toward the new year.
        if (week == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
            year++;
        } else if (week >= 52 && calendar.get(Calendar.MONTH) == Calendar.JANUARY) {
            year--;
        }
        return year;
    }

    public static GregorianCalendar getPacificCalendar(long seconds) {
        // Minimal days 4 with Monday as the first day gives ISO 8601 week numbering, always in the
        // America/Los_Angeles zone whatever the device zone is. A new calendar is built on each
        // call, so callers may change it freely.
        GregorianCalendar gregorianCalendar = new GregorianCalendar(TimeZone.getTimeZone("America/Los_Angeles"));
        gregorianCalendar.setMinimalDaysInFirstWeek(4);
        gregorianCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        gregorianCalendar.setTimeInMillis(TimeUnit.SECONDS.toMillis(seconds));
        return gregorianCalendar;
    }

    /**
     * Whether at least the period has passed since the time, both in milliseconds.
     */
    public static boolean isPeriodElapsed(long timeMillis, long periodMillis) {
        // A future time gives a negative difference, so it counts as elapsed only when the period
        // is zero or negative.
        return System.currentTimeMillis() - timeMillis >= periodMillis;
    }

    public static long hoursBetween(long from, long to) {
        // Divides before taking the absolute value, so the result is whole hours truncated in
        // either direction: 90 minutes apart gives 1 whichever argument is earlier.
        return Math.abs((to - from) / (HOUR_IN_MILLIS));
    }

    /**
     * Returns a formatted MM/dd/yyyy String
     *
     * @param month 1-12
     * @param day   1-31
     * @param year  yyyy
     */
    public static String formatDateMdy(int month, int day, int year) {
        // Does no range checks and prints the year unpadded, so month 3, day 7 and year 987 give
        // "03/07/987".
        return String.format(Locale.US, "%02d/%02d/%d", month, day, year);
    }

    /**
     * Returns Today, Yesterday, day name, date
     */
    public static CharSequence formatRelativeDate(Context context, long millis) {
        DateTime d = new DateTime(millis);
        // Any time after one week ago, including a future time, takes the short forms; older times
        // fall through to a numeric date.
        if (d.isAfter(DateTime.now().minusWeeks(1))) {
            if (isToday(millis)) {
                return formatDateTime(context, millis, FORMAT_SHOW_TIME);
            } else if (isToday(d.plusDays(1).getMillis())) {
                return getRelativeTimeSpanString(millis, System.currentTimeMillis(), DAY_IN_MILLIS);
            }
            return formatDateTime(context, millis, FORMAT_SHOW_WEEKDAY);
        }
        return formatDateTime(context, millis, FORMAT_NUMERIC_DATE);
    }

    public static CharSequence formatTimeAgo(Context context, long rfcTimestamp) {
        // The input is in epoch seconds and mls is the age in milliseconds; the zero timestamp is
        // checked before any age bucket.
        long mls = System.currentTimeMillis() - rfcTimestamp * 1000L;
        Resources resources = context.getResources();
        if (rfcTimestamp == 0) {
            return resources.getString(R.string.none);
        } else if (mls < 5000) {
            return resources.getString(R.string.moments_ago);
        } else if (mls < 30000) {
            return resources.getString(R.string.half_minute_ago);
        } else if (mls < MINUTE_IN_MILLIS) {
            return resources.getString(R.string.less_than_a_minute_ago);
        } else if (mls < HOUR_IN_MILLIS) {
            int n_minutes = (int) Math.floor(mls / MINUTE_IN_MILLIS);
            // Within an hour the count is whole minutes, so 150,000 ms gives 2.
            return resources.getQuantityString(R.plurals.minutes, n_minutes, n_minutes);
        } else if (mls < DAY_IN_MILLIS) {
            int n_hours = (int) Math.floor(mls / HOUR_IN_MILLIS);
            return resources.getQuantityString(R.plurals.hours, n_hours, n_hours);
        } else if (mls < WEEK_IN_MILLIS) {
            int n_days = (int) Math.floor(mls / DAY_IN_MILLIS);
            return resources.getQuantityString(R.plurals.days, n_days, n_days);
        } else if (mls < 30 * DAY_IN_MILLIS) {
            int n_weeks = (int) Math.floor(mls / WEEK_IN_MILLIS);
            // Ages of 7 to 29 days give 1 to 4 weeks by truncation.
            return resources.getQuantityString(R.plurals.weeks, n_weeks, n_weeks);
        } else if (mls < 90 * DAY_IN_MILLIS) {
            // Only 30 to 89 days reach this line, so n_months is 1 or 2 here.
            int n_months = (int) Math.floor(mls / (30 * DAY_IN_MILLIS));
            return resources.getQuantityString(R.plurals.months, n_months, n_months);
        }
        return resources.getString(R.string.over_3_months_ago);
    }

    public enum DateType {
        MILLIS, SECONDS
    }

    public static CharSequence formatTimeAgoSeconds(Context context, long time) {
        return formatRelativeTime(context, time, DateType.SECONDS);
    }

    public static CharSequence formatRelativeTime(Context context, long time, DateType type) {
        // A zero or negative time returns the literal "N/A", which is not localized.
        if (time > 0) {
            // In SECONDS mode both the current time and the one-minute threshold are scaled to
            // seconds, so the comparison uses the input's unit. For example, an input 45 seconds
            // old gives just_now in either mode.
            long currentTime = System.currentTimeMillis() / (type == DateType.SECONDS ? DateUtils.SECOND_IN_MILLIS : 1);
            long parameter = currentTime - time;
            if (parameter < DateUtils.MINUTE_IN_MILLIS / (type == DateType.SECONDS ? DateUtils.SECOND_IN_MILLIS : 1)) {
                return context.getString(R.string.just_now);
            } else {
                if (type == DateType.SECONDS) {
                    // getRelativeTimeSpanString takes milliseconds, so a seconds input is scaled
                    // up only here, after the threshold check.
                    time *= 1000L;
                }
                long now = System.currentTimeMillis();
                return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
            }
        } else {
            return "N/A";
        }
    }

    public static CharSequence formatTimeAgoShort(Context context, long rfcTimestamp) {
        // The input is in epoch seconds. A zero timestamp gives an empty string, whereas
        // formatTimeAgo returns a "none" label.
        long timeMillis = rfcTimestamp * 1000L;
        long mls = System.currentTimeMillis() - timeMillis;
        if (rfcTimestamp == 0) {
            return "";
        }
        Resources res = context.getResources();
        if (mls < MINUTE_IN_MILLIS) {
            int n_seconds = (int) Math.floor(mls / SECOND_IN_MILLIS);
            return res.getQuantityString(R.plurals.seconds_short, n_seconds, n_seconds);
        } else if (mls < HOUR_IN_MILLIS) {
            int n_minutes = (int) Math.floor(mls / MINUTE_IN_MILLIS);
            return res.getQuantityString(R.plurals.minutes_short, n_minutes, n_minutes);
        } else if (mls < DAY_IN_MILLIS) {
            int n_hours = (int) Math.floor(mls / HOUR_IN_MILLIS);
            return res.getQuantityString(R.plurals.hours_short, n_hours, n_hours);
        } else if (mls < WEEK_IN_MILLIS) {
            int n_days = (int) Math.floor(mls / DAY_IN_MILLIS);
            return res.getQuantityString(R.plurals.days_short, n_days, n_days);
        } else if (mls < 1000L * 60 * 60 * 24 * 364) {
            return DateFormat.format("dd MMM", timeMillis);
        } else {
            return DateFormat.format("dd MMM yy", timeMillis);
        }
    }

    /**
     * Localized datetime
     */
    public static long nowWithZoneOffset() {
        long now = System.currentTimeMillis();
        // getOffset includes daylight saving at this instant, so in a zone at UTC+2 the result is
        // 7,200,000 ms ahead of the true epoch time.
        now += TimeZone.getDefault().getOffset(now);
        return now;
    }

    public static boolean isExpired(long lastDataExpiration, long maxAge) {
        // A zero or negative timestamp always counts as expired. Otherwise the age must be
        // strictly greater than maxAge, so data exactly maxAge old is not expired; both values are
        // in milliseconds.
        return lastDataExpiration <= 0 || (System.currentTimeMillis() - lastDataExpiration) > maxAge;
    }

    public static DateTime toDateTime(long epochSecs) {
        // Converts epoch seconds to a Joda DateTime in the default time zone.
        return new DateTime(TimeUnit.SECONDS.toMillis(epochSecs));
    }
}
