package com.meetme.mopub;

import android.location.Location;

import com.google.android.gms.ads.AdRequest;
import com.mopub.mobileads.common.TargetingHelper;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Helps apply mopub targeting information to several of the Google ads sdk ad providers.
 */
public final class GoogleTargetingHelper {

    /**
     * @param localExtras local extras provided by the mopub ad request. This local extras must
     *                    include targeting information provided by mopub in order to be utilized.
     * @param requestBuilder ad request builder of the Google ads sdk.
     */
    public static void applyTargeting(final Map<String, Object> localExtras,
                                      final AdRequest.Builder requestBuilder) {

        final int age = TargetingHelper.extractAge(localExtras);
        final Location location = TargetingHelper.extractLocation(localExtras);
        // A null result leaves gender unset on the request.
        final Integer gender = TargetingHelper.extractGender(localExtras, 1, 2, 0);

        if (location != null) {
            requestBuilder.setLocation(location);
        }

        // An age of 0 or less counts as unknown and sets no birthday.
        if (age > 0) {
            // The birthday is now minus age years in GMT. For example, age 30 gives this day and
            // time 30 years back, so only the year follows from the age.
            Calendar birthDay = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.US);
            birthDay.add(Calendar.YEAR, -age);
            requestBuilder.setBirthday(birthDay.getTime());
        }

        if (gender != null) {
            requestBuilder.setGender(gender);
        }
    }
}
