/*
 * Copies a profile's age, country, birth date, postal code and gender into Millennial Media user
 * data, sending any gender other than male or female as UNKNOWN.
 */
package com.obbevio.ads.helper;

import com.millennialmedia.MMException;
import com.millennialmedia.MMSDK;
import com.millennialmedia.UserData;
import com.obbevio.api.v1.model.Profile;

public class MillennialMediaHelper {

    public void updateUserData(Profile profile) {
        UserData userData = new com.millennialmedia.UserData()
                .setAge(profile.age())
                .setCountry(profile.countryCode())
                .setDob(profile.birthdayDate())
                .setGender(AdsProfileHelper.selectByGender(profile
                        , UserData.Gender.MALE, UserData.Gender.FEMALE, UserData.Gender.UNKNOWN))
                .setPostalCode(profile.zipCode());
        // An MMException from the SDK is swallowed, so the caller never learns that the update
        // failed.
        try {
            MMSDK.setUserData(userData);
        } catch (MMException ignore) {
        }
    }
}
