/*
 * Checks that PetsUtil.addPeriodStandings fills a missing month in place when given a newest-first
 * list of standings. The list holds two standings two months apart, and the gap should be filled
 * with one unranked monthly standing. Timestamps are UTC noon in epoch seconds, and the assertions
 * read the inserted entry at index 1, between the two originals.
 */
package com.obbevio.pets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obbevio.api.v1.model.pet.PetsStanding;
import com.obbevio.api.v1.model.pet.PetsStandingMonthly;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PetsUtilTest {

    /**
     * Turns a calendar day at 12:00 UTC into epoch seconds, the unit the standings use. Dividing
     * Joda's milliseconds by 1000 loses nothing, because noon has no sub-second part.
     */
    private static long seconds(int year, int month, int day) {
        return new DateTime(year, month, day, 12, 0, DateTimeZone.UTC).getMillis() / 1000;
    }

    @Test
    public void monthlyGapGetsAnUnrankedStandingForTheMissingMonth() {
        // Wrapped in an ArrayList because addPeriodStandings inserts into the list it is given,
        // and a bare Arrays.asList view has a fixed size and cannot grow.
        List<PetsStanding> standings = new ArrayList<>(Arrays.asList(
                new PetsStanding(seconds(2020, 3, 5), "US"),
                new PetsStanding(seconds(2020, 1, 20), "US")));

        PetsUtil.addPeriodStandings(standings, "monthly");

        assertEquals(3, standings.size());
        PetsStanding inserted = standings.get(1);
        assertTrue(inserted instanceof PetsStandingMonthly);
        assertTrue(inserted.isUnranked());
        assertEquals("US", inserted.getCountryCode());
        // The filler keeps the newer entry's day of month and steps back one month from it, rather
        // than counting forward from the older entry's day.
        assertEquals(seconds(2020, 2, 5), inserted.getTimestamp());
    }
}
