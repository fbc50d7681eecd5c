/*
 * Formats a stream start time, given in epoch seconds, as a semibold date part followed by a plain
 * clock time. Times from today use the time_today string. Other dates show an abbreviated month,
 * and the year only when it differs from the current one. The clock time follows the device's 12-
 * or 24-hour setting.
 */
package com.obbevio.live.text.formater;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.obbevio.R;
import com.obbevio.text.CustomTypefaceSpan;
import com.obbevio.util.FontType;
import com.obbevio.util.Truss;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class StreamTimeFormatter implements NumberFormatter {

    public final Context context;
    public final CustomTypefaceSpan semiboldSpan;

    public StreamTimeFormatter(Context context) {
        this.context = context;
        this.semiboldSpan = new CustomTypefaceSpan(this.context, FontType.SEMIBOLD);
    }

    @Override
    public CharSequence format(Number value) {
        // The input is in seconds; the DateUtils and Date calls below take milliseconds.
        long time = TimeUnit.SECONDS.toMillis(value.longValue());

        Truss truss = new Truss();
        truss.pushSpan(semiboldSpan);
        String date;
        if (DateUtils.isToday(time)) {
            date = context.getString(R.string.time_today);
        } else {
            Calendar now = Calendar.getInstance();
            // Read before setTimeInMillis reuses the same Calendar for the stream time; swapping
            // the order would compare the stream's year with itself.
            int currentYear = now.get(Calendar.YEAR);
            now.setTimeInMillis(time);
            int dateFormat = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH;
            if (currentYear == now.get(Calendar.YEAR)) {
                dateFormat |= DateUtils.FORMAT_NO_YEAR;
            }
            date = DateUtils.formatDateTime(context, time, dateFormat);
        }
        truss.builder.append(date);
        truss.builder.append(", ");
        // Popped after the comma, so the separator stays semibold with the date and only the clock
        // time is plain.
        truss.popSpan();
        truss.builder.append(DateFormat.getTimeFormat(context).format(new Date(time)));

        return truss.build();
    }
}
