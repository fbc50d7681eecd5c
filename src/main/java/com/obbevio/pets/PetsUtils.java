/*
 * Static helpers for pet standings and labels: filling gaps between period standings, picking a
 * pet's rank for an interval and sort, and building "label: value" text.
 */
package com.obbevio.pets;

import android.content.Context;
import android.text.TextUtils;

import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.model.pet.PetsStanding;
import com.obbevio.api.v1.model.pet.PetsStandingMonthly;
import com.obbevio.api.v1.model.pet.PetsStandingWeekly;
import com.obbevio.model.pets.IntervalSettingsItem;
import com.obbevio.util.FontType;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import app.sticker.ServiceDispatcher;

public final class PetsUtils {
    public static final BigDecimal MIN_RATE = new BigDecimal("0.05");

    private PetsUtils() {
    }

    /**
     * Works in place, with timestamps in seconds, and the list must allow add. Each standing is
     * checked against the last earlier entry of the same scope, tagged or not. Entries are
     * inserted only where timestamps fall from that entry to this one by more than a period.
     * Weekly example: previous at day 21 and current at day 0 gives a new day-14 entry before the
     * current standing.
     */
    public static List addPeriodBoundaries(String period, List standings) {
        boolean monthly = TextUtils.equals(period, "monthly");
        boolean weekly = TextUtils.equals(period, "weekly");
        // Any other period, null included, returns the list untouched.
        if (!monthly && !weekly) {
            return standings;
        }
        int size = standings.size();
        PetsStanding nontagged = null;
        PetsStanding tagged = null;
        for (int i = 0; i < size; i++) {
            PetsStanding standing = (PetsStanding) standings.get(i);
            PetsStanding current = standing.isTaggedScope() ? tagged : nontagged;

            if (current != null) {
                // Joda DateTime uses the default time zone, so month steps follow that zone's
                // calendar.
                DateTime before = new DateTime(TimeUnit.SECONDS.toMillis(current.getTimestamp()));
                DateTime after = new DateTime(TimeUnit.SECONDS.toMillis(standing.getTimestamp()));

                before = monthly ? before.minusMonths(1) : before.minusWeeks(1);

                // Insert a boundary entry where a whole period lies between two standings
                if (before.isAfter(after)) {
                    standing = monthly ?
                            new PetsStandingMonthly(
                                    TimeUnit.MILLISECONDS.toSeconds(before.getMillis()),
                                    standing.getCountryCode()) :
                            new PetsStandingWeekly(
                                    TimeUnit.MILLISECONDS.toSeconds(before.getMillis()),
                                    standing.getCountryCode());
                    // The new entry takes index i and pushes the current standing to i+1. Because
                    // size grows, the loop reaches that standing again. If the new entry shares
                    // its scope, the next pass measures from it, so a gap of several periods gets
                    // one entry per period.
                    standings.add(i, standing);
                    size++;
                }
            }

            if (standing.isTaggedScope()) {
                tagged = standing;
            } else {
                nontagged = standing;
            }
        }
        return standings;
    }

    /**
     * A null interval throws from the switch. A sort other than VALUE or ASSETS, or an interval
     * outside the three cases, gives 0.
     */
    public static int getRank(Pet pet, IntervalSettingsItem interval, IntervalSettingsItem sort) {
        switch (interval) {
            case APP:
                switch (sort) {
                    case VALUE: return pet.taggedValueRank();
                    case ASSETS: return pet.taggedAssetRank();
                }
                break;
            case COUNTRY:
                switch (sort) {
                    case VALUE: return pet.countryValueRank();
                    case ASSETS: return pet.countryAssetRank();
                }
                break;
            case FRIENDS:
                switch (sort) {
                    case VALUE: return pet.friendsValueRank();
                    case ASSETS: return pet.friendsAssetRank();
                }
                break;
        }
        return 0;
    }

    public static CharSequence formatLabel(Context context, int label, CharSequence value) {
        ServiceDispatcher builder = new ServiceDispatcher(context, 1, 0);
        builder.appendText(context.getString(label));
        builder.appendText(": ");
        builder.appendText(value);
        return (CharSequence) builder.primary;
    }

    public static CharSequence formatLabelValue(int label, int value, Context context, String string) {
        ServiceDispatcher builder = new ServiceDispatcher(context, 1, 0);
        builder.appendText(context.getString(label));
        builder.appendText(": ");
        // The int value goes to appendStyled in the slot where PetValueFormatter passes a unit
        // color, and the text shown is string in semibold.
        builder.appendStyled(string, value, FontType.SEMIBOLD);
        return (CharSequence) builder.primary;
    }
}
