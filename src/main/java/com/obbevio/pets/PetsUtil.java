/*
 * Holds stateless static helpers for the pets screens. The span builders turn a string resource
 * label, a colon and a value into styled text. addPeriodStandings walks a list of standings that
 * runs from newer to older and inserts monthly or weekly placeholder entries wherever two entries
 * of the same scope are more than one period apart. The other helpers convert text, time, rank and
 * ownership data. No method keeps state between calls, and only addPeriodStandings changes its
 * argument.
 */
package com.obbevio.pets;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.model.pet.Pet;
import com.obbevio.api.v1.model.pet.PetsStanding;
import com.obbevio.api.v1.model.pet.PetsStandingMonthly;
import com.obbevio.api.v1.model.pet.PetsStandingWeekly;
import com.obbevio.model.pets.IntervalSettingsItem;
import com.obbevio.text.TaggedSpanBuilder;
import com.obbevio.util.DateUtils;
import com.obbevio.util.FontType;
import com.obbevio.util.TaggedUtility;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

public final class PetsUtil {

    /**
     * Matches a count followed by " pets cash" in any letter case, with group 1 capturing the
     * digits, so "300 Pets Cash" yields "300".
     */
    public static final Pattern PETS_PATTERN =
            Pattern.compile("(\\d+) pets cash", Pattern.CASE_INSENSITIVE);
    /**
     * Built from a string so the value is exactly 0.05 rather than the nearest double.
     */
    public static final BigDecimal DEFAULT_RATE = new BigDecimal("0.05");

    /**
     * Resolves the label resource id to text and then appends ": " and the value, so a label
     * reading Age with text 3 gives "Age: 3".
     */
    public static CharSequence buildLabeledText(Context context, int label, CharSequence text) {
        TaggedSpanBuilder builder = new TaggedSpanBuilder(context);
        builder.append(context.getString(label));
        builder.append(": ");
        builder.append(text);
        return builder.spannable;
    }

    /**
     * Same layout as buildLabeledText, but only the value is drawn in the given color and semibold
     * font; the label and the separator keep the default style.
     */
    public static CharSequence buildSemiboldLabeledText(Context context, int label, CharSequence text,
                                                        int color) {
        TaggedSpanBuilder builder = new TaggedSpanBuilder(context);
        builder.append(context.getString(label));
        builder.append(": ");
        builder.appendWithFont(text, color, FontType.SEMIBOLD);
        return builder.spannable;
    }

    /**
     * Returns the same list it receives, changed in place. Any key other than "monthly" or
     * "weekly", including null, leaves the list untouched, and an empty list comes back as is.
     * Elements must be PetsStanding, and the list must support add once a gap is found.
     */
    public static List addPeriodStandings(List standings, String intervalKey) {
        boolean isMonthly = TextUtils.equals(intervalKey, "monthly");
        boolean isWeekly = TextUtils.equals(intervalKey, "weekly");
        if (!isMonthly && !isWeekly) {
            return standings;
        }

        int size = standings.size();
        // Last standing seen in each scope, so tagged and untagged entries are gap-checked only
        // against their own kind.
        PetsStanding taggedStanding = null;
        PetsStanding untaggedStanding = null;

        for (int i = 0; i < size; i++) {
            PetsStanding standing = (PetsStanding) standings.get(i);
            PetsStanding lastStanding = standing.isTaggedScope() ? taggedStanding : untaggedStanding;
            if (lastStanding != null) {
                // monthsAgo holds the previous entry's time and weeksAgo the current one's; the
                // current timestamp is in seconds, hence the conversion to millis.
                DateTime monthsAgo = DateUtils.toDateTime(lastStanding.getTimestamp());
                DateTime weeksAgo = new DateTime(TimeUnit.SECONDS.toMillis(standing.getTimestamp()));

                // A gap exists when the previous time minus one period is still after the current
                // time: weekly, with the previous entry at day 70 and the current one at day 10,
                // day 63 is after day 10, so a placeholder stamped day 63 is made.
                if ((isMonthly ? monthsAgo.minusMonths(1) : monthsAgo.minusWeeks(1)).isAfter(weeksAgo)) {
                    long timestamp = TimeUnit.MILLISECONDS.toSeconds(
                            (isMonthly ? monthsAgo.minusMonths(1) : monthsAgo.minusWeeks(1)).getMillis());
                    if (isMonthly) {
                        standing = new PetsStandingMonthly(timestamp, standing.getCountryCode());
                    } else {
                        standing = new PetsStandingWeekly(timestamp, standing.getCountryCode());
                    }
                    // Inserting at i puts the placeholder in the current slot and pushes the
                    // original to i+1, and raising size lets the loop reach it again. If the
                    // placeholder reports the same scope, the original is then compared with it,
                    // so the example above fills days 63, 56, 49 and so on down to 14, where day 7
                    // is no longer after day 10.
                    standings.add(i, standing);
                    size++;
                }
            }
            // The tracker takes whatever now sits at i, the placeholder if one was inserted, so
            // the next comparison measures from it.
            if (standing.isTaggedScope()) {
                taggedStanding = standing;
            } else {
                untaggedStanding = standing;
            }
        }
        return standings;
    }

    public static String stripNonNumeric(@NonNull String text) {
        // Removes every run of characters other than digits and dots, so "$1,234.50" becomes
        // "1234.50"; if there are several dots, all of them survive.
        return text.replaceAll("[^\\d.]+", "");
    }

    public static long nowInSeconds() {
        // Integer division drops any remainder below 1000.
        return DateUtils.nowWithZoneOffset() / 1000;
    }

    /**
     * Scope picks the rank family (friends, country, or APP mapped to the tagged ranks), and
     * measure picks the value rank or the asset rank. A scope without its own case returns 0, and
     * a null enum reaching a switch throws NullPointerException.
     */
    public static int getRankForInterval(Pet pet, IntervalSettingsItem scope, IntervalSettingsItem measure) {
        switch (scope) {
            case FRIENDS:
                switch (measure) {
                    case VALUE:
                        return pet.friendsValueRank();
                    case ASSETS:
                        return pet.friendsAssetRank();
                }
            case COUNTRY:
                switch (measure) {
                    case VALUE:
                        return pet.countryValueRank();
                    case ASSETS:
                        return pet.countryAssetRank();
                }
            case APP:
                switch (measure) {
                    case VALUE:
                        return pet.taggedValueRank();
                    case ASSETS:
                        return pet.taggedAssetRank();
                }
            default:
                break;
        }
        return 0;
    }

    public static boolean isSameOwner(Pet pet1, Pet pet2) {
        // Compares the first pet's userId with the second pet's getOwnerId, so the argument order
        // matters; either pet being null gives false.
        return pet1 != null
                && pet2 != null
                && TaggedUtility.equalsNullSafe(pet1.userId(), pet2.getOwnerId());
    }
}
