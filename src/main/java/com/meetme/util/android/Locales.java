package com.meetme.util.android;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Locale tags and the units of measure a locale uses.
 */
public final class Locales {

    private static final float MILES_PER_KM = 0.621371f;

    private Locales() {
    }

    /** Parses a BCP 47 language tag; "und" or an empty tag gives the root locale. */
    @NonNull
    public static Locale forLanguageTagCompat(@NonNull String languageTag) {
        return Locale.forLanguageTag(languageTag);
    }

    /** The BCP 47 language tag of the locale, the inverse of {@link #forLanguageTagCompat}. */
    @NonNull
    public static String toLanguageTagCompat(@NonNull Locale locale) {
        return locale.toLanguageTag();
    }

    /** Whether the default locale measures distance in kilometres (all but US, Liberia, Myanmar). */
    public static boolean isMetric() {
        String country = Locale.getDefault().getCountry();
        return !"US".equals(country) && !"LR".equals(country) && !"MM".equals(country);
    }

    /** The distance in whole miles, rounded. */
    public static int kmToMiles(float km) {
        return Math.round(km * MILES_PER_KM);
    }
}
