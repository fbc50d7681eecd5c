/*
 * Maps country codes to flag drawables and display names, and checks codes against fixed lists.
 */
package com.obbevio.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.model.Country;

import java.util.Locale;

public final class CountryUtils {

    /**
     * Looks up the drawable ic_flag_ plus the trimmed lower-case code, e.g. " US" gives
     * ic_flag_us; a null code returns 0, as getIdentifier does when no drawable matches.
     */
    public static int getFlagResourceId(Context context, String countryCode) {
        return countryCode == null
            ? 0
            : context.getResources().getIdentifier(
                new StringBuilder("ic_flag_").append(countryCode.trim().toLowerCase(Locale.US)).toString(),
                "drawable", context.getPackageName()
            );
    }

    /**
     * Empty or UNKNOWN codes give the unknown-location string, ALL gives the all-countries string,
     * and any other code is named by the platform in the default locale.
     */
    public static String getCountryName(Context context, String countryCode) {
        if (TextUtils.isEmpty(countryCode) || Country.UNKNOWN.code().equals(countryCode)) {
            return context.getString(R.string.location_unknown);

        } else if (Country.ALL.code().equals(countryCode)) {
            return context.getString(R.string.all_countries);
        }
        return new Locale("", countryCode).getDisplayCountry();
    }

    public static boolean isRestrictedCountry(String countryCode) {
        // Exact, case-sensitive match unlike isUs; a null code throws NullPointerException inside
        // equalsAny.
        return equalsAny(countryCode, "US", "GB", "MM", "LR");
    }

    public static boolean equalsAny(@NonNull String value, @NonNull String... list) {
        for (String comparable : list) {
            if (value.equals(comparable)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isUs(String countryCode) {
        // Case-insensitive, and a null code gives false.
        return "US".equalsIgnoreCase(countryCode);
    }
}
