/*
 * Picks one of three caller-given values by a profile's gender: female and male match exactly, and
 * any other gender, null included, gets the third.
 */
package com.obbevio.ads.helper;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.model.Gender;
import com.obbevio.api.v1.model.Profile;

public class AdsProfileHelper {
    @NonNull
    public static <T> T selectByGender(Profile profile, T male, T female, T other) {
        if (profile.gender() == Gender.FEMALE) {
            return female;
        } else if (profile.gender() == Gender.MALE) {
            return male;
        } else {
            return other;
        }
    }
}
