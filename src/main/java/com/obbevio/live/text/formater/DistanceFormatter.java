/*
 * Turns a distance in kilometres into a short localised label. It converts to miles when the
 * default locale's country passes CountryUtils.isRestrictedCountry, and it shows anything that
 * rounds below 2 as "< " plus the unit string for 2.
 */
package com.obbevio.live.text.formater;

import android.content.Context;

import androidx.annotation.StringRes;

import com.obbevio.R;
import com.obbevio.util.CountryUtils;

import java.util.Locale;

public class DistanceFormatter implements NumberFormatter {

    public final Context context;
    /**
     * Fixed at construction from the default locale; a later locale change does not update it.
     */
    public boolean useMiles = false;

    public DistanceFormatter(Context c) {
        context = c;
        final String countryIso = Locale.getDefault().getCountry().toUpperCase();
        useMiles = CountryUtils.isRestrictedCountry(countryIso);
    }

    @Override
    public CharSequence format(Number value) {
        float distance = value.floatValue();
        if(useMiles) {
            // Kilometres to miles: 5 km becomes 3.107 mi, which formatDistance rounds to 3.
            distance *= 0.621371192f;
            return formatDistance(distance, R.string.distance_miles);
        }

        return formatDistance(distance, R.string.distance_km);
    }

    public final CharSequence formatDistance(final float distance, @StringRes int measureStringId) {
        int count = Math.round(distance);
        // Example: 1.4 rounds to 1 and yields "< " plus the unit string for 2, while 1.5 rounds to
        // 2 and is shown as is. Zero and negative values also take this branch.
        if (count < 2) {
            // set minimal distance "< 2"
            return new StringBuilder("< ")
                    .append(context.getString(measureStringId, 2)) // 2 means 2 km/mi
                    .toString();
        } else {
            return context.getString(measureStringId, count);
        }
    }
}
