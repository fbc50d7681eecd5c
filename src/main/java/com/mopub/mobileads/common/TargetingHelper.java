package com.mopub.mobileads.common;

import android.location.Location;

import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.Map;

/**
 * Reads the user's targeting from the local extras of an ad request, where the app's keywords
 * ("m_age", "m_gender") and the last known "location" are put for the ad network adapters.
 */
public final class TargetingHelper {

    private TargetingHelper() {
    }

    /** The user's age, or -1 when the extras hold none. */
    public static int extractAge(Map<String, ?> extras) {
        Object age = extras.get("m_age");
        if (age instanceof Number) {
            return ((Number) age).intValue();
        }
        if (age instanceof String) {
            try {
                return Integer.parseInt((String) age);
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    /** "m" or "f", or null when the extras hold no gender. */
    @Nullable
    public static String extractGender(Map<String, ?> extras) {
        Object gender = extras.get("m_gender");
        return gender != null ? gender.toString() : null;
    }

    /** The network's value for the user's gender, null when it is not known. */
    @Nullable
    public static <T> T extractGender(Map<String, ?> extras, T male, T female) {
        return extractGender(extras, male, female, null);
    }

    /**
     * The network's value for the user's gender: unknown for a gender other than "m" and "f", null
     * when the extras hold none.
     */
    @Nullable
    public static <T> T extractGender(Map<String, ?> extras, T male, T female, T unknown) {
        String gender = extractGender(extras);
        if (gender == null) {
            return null;
        }
        if ("m".equals(gender)) {
            return male;
        }
        if ("f".equals(gender)) {
            return female;
        }
        return unknown;
    }

    /** The user's last known location, or null. */
    @Nullable
    public static Location extractLocation(Map<String, ?> extras) {
        Object location = extras.get("location");
        return location instanceof Location ? (Location) location : null;
    }

    /** The device language as an ISO 639-2 code, such as "eng". */
    public static String getISO3Language() {
        return Locale.getDefault().getISO3Language();
    }
}
