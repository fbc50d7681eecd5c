/*
 * Checks DateUtils' day arithmetic on fixed GregorianCalendar instants in the default time zone:
 * two instants half an hour apart across midnight, two a week apart, and the start of the month
 * after a mid-December calendar.
 */
package io.wondrous.sns.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void daysAreCountedByCalendarDay() {
        // The three instants are built so that calendar days and elapsed time give different
        // answers.
        Calendar now = new GregorianCalendar(2024, Calendar.MARCH, 10, 0, 10);
        Calendar lateYesterday = new GregorianCalendar(2024, Calendar.MARCH, 9, 23, 40);
        Calendar lastWeek = new GregorianCalendar(2024, Calendar.MARCH, 3, 12, 0);

        assertTrue(DateUtils.isYesterday(lateYesterday.getTime(), now.getTime()));
        // 00:10 on the 10th minus 23:40 on the 9th is 30 minutes, and getDaysDifference returns 0
        // for that gap, while isYesterday above still holds by calendar day.
        assertEquals(0, DateUtils.getDaysDifference(now.getTime(), lateYesterday.getTime()));
        // From March 3 12:00 to March 10 00:10 is 6 days 12 hours 10 minutes of elapsed time, yet
        // daysBetween gives 7.
        assertEquals(7, DateUtils.daysBetween(now.getTime(), lastWeek.getTime()));
        assertFalse(DateUtils.isPreviousDay(lastWeek.getTime(), now.getTime()));

        Calendar midMonth = new GregorianCalendar(2024, Calendar.DECEMBER, 15, 13, 5);
        // December rolls over into the next year, so the result is midnight on 1 January 2025.
        assertEquals(new GregorianCalendar(2025, Calendar.JANUARY, 1).getTimeInMillis(),
                DateUtils.getNextMonthStartInMillis(midMonth));
        // The calendar passed in still reads the 15th, so getNextMonthStartInMillis leaves its
        // argument unchanged.
        assertEquals(15, midMonth.get(Calendar.DAY_OF_MONTH));
    }
}
