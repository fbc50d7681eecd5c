package com.fyber.user;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Fyber SDK's user privacy settings: the GDPR consent and the IAB US privacy
 * string are kept in the SDK's privacy preferences and in the values a request would carry. No
 * request leaves the device.
 */
public final class User {

    /** The privacy values a request would carry. */
    public static final Map<String, String> privacyParameters = new HashMap<>();

    private User() {
    }

    /** Records whether the user consented to data use. */
    public static void setGdprConsent(boolean consent, Context context) {
        int value = consent ? 1 : 0;
        privacyParameters.put("gdpr_privacy_consent", Integer.toString(value));
        context.getSharedPreferences("fyber.privacy", 0).edit().putInt("gdpr_consent", value).apply();
    }

    /** Records the IAB US privacy string; null removes it. */
    public static void setIabUsPrivacyString(String privacyString, Context context) {
        context.getSharedPreferences("fyber.privacy", 0).edit()
                .putString("iab_us_privacy_string", privacyString).apply();
        if (privacyString == null) {
            privacyParameters.remove("iab_us_privacy_string");
        } else {
            privacyParameters.put("iab_us_privacy_string", privacyString);
        }
    }
}
