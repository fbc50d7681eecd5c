/*
 * Helpers that set up the Millennial Media SDK from MoPub state. A static initializer looks up the
 * private EnvironmentUtils.hasVibratePermission field by reflection, and revokeVibrationPermission
 * uses it to force the flag to false. setTargeting moves age, gender and a location flag from the
 * extras into Millennial user data. updateGdpr keeps the last GDPR-applies and consent values in
 * two static Booleans, so it calls the Millennial SDK only when a value changes.
 */
package com.mopub.mobileads;

import androidx.annotation.NonNull;

import com.millennialmedia.MMException;
import com.millennialmedia.MMLog;
import com.millennialmedia.MMSDK;
import com.millennialmedia.UserData;
import com.millennialmedia.internal.utils.EnvironmentUtils;
import com.mopub.common.MoPub;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.common.LogHelper;
import com.mopub.mobileads.common.TargetingHelper;
import com.lantabex.ads.AdsLogging;

import java.lang.reflect.Field;
import java.util.Map;

public class MillennialUtils {

    private static final String MILLENNIAL_MEDIA_AUXILIARY_CLASS =
        "com.millennialmedia.UserData";

    /**
     * Null when the reflective lookup failed. revokeVibrationPermission then skips the write and
     * only logs.
     */
    public static final Field vibratePermissionField;

    static {
        Field field = null;
        try {
            field = EnvironmentUtils.class.getDeclaredField("hasVibratePermission");
            // setAccessible allows the write below even though the field isn't public.
            field.setAccessible(true);
        } catch (Exception e) {
            MoPubLog.e("Unable to access EnvironmentUtils.hasVibratePermission", e);
        }
        vibratePermissionField = field;
    }

    public static void revokeVibrationPermission() {
        // We do this to prevent sdk layer from vibrating the phone.
        if (EnvironmentUtils.hasVibratePermission) {
            if (LogHelper.isLogging()) {
                MoPubLog.w("MillennialMedia currently has vibrate permission! Disabling...");
            }
            if (vibratePermissionField != null) {
                try {
                    // The null target works because hasVibratePermission is read as a static
                    // field.
                    vibratePermissionField.setBoolean(null, false);
                } catch (Exception e) {
                    MoPubLog.e("Unable to disable EnvironmentUtils.hasVibratePermission");
                }
            }
            // Reads the flag again to confirm the reflective write took effect before logging
            // success.
            if (!EnvironmentUtils.hasVibratePermission) {
                if (LogHelper.isLogging()) {
                    MoPubLog.v("MillennialMedia" + " hasVibratePermission was successfully disabled");
                }
            }
        }
    }

    public static void setTargeting(@NonNull Map<String, Object> serverExtras) {

        final UserData userData = new UserData();

        final int age = TargetingHelper.extractAge(serverExtras);
        // Inclusive range. Values such as -1 or 200 leave the age unset and only log.
        if (age >= 0 && age <= 150) {
            userData.setAge(age);
        } else {
            MMLog.e(MILLENNIAL_MEDIA_AUXILIARY_CLASS,
                "Age must be at least 0 and no greater than 150");
        }

        // The third argument is the fallback value passed to TargetingHelper. A null result leaves
        // the gender unset.
        final UserData.Gender gender = TargetingHelper.extractGender(serverExtras,
                UserData.Gender.MALE, UserData.Gender.FEMALE, UserData.Gender.UNKNOWN);
        if (gender != null) {
            userData.setGender(gender);
        }

        // An MMException here is only logged, so the location step below still runs.
        try {
            MMSDK.setUserData(userData);
        } catch (MMException e) {
            AdsLogging.logd("failed to set user data for millennial sdk.",
                    "com.lantabex.ads.mopub.millennial", null);
        }

        // Only the presence of the "location" key matters, not its value. Any non-null entry turns
        // location on.
        final boolean locationEnabled = serverExtras.get("location") != null;
        try {
            MMSDK.setLocationEnabled(locationEnabled);
        } catch (MMException e) {
            AdsLogging.logd("failed to enable location for millennial sdk.",
                    "com.lantabex.ads.mopub.millennial", null);
        }
    }

    /**
     * Both caches start as null, so the first updateGdpr call always notifies the Millennial SDK.
     */
    public static Boolean personalInfoConsent;
    public static Boolean gdprApplies;

    // Passes gdpr applicability and iab consent data to the millennial sdk whenever they change.
    public static void updateGdpr() {
        final PersonalInfoManager manager = MoPub.getPersonalInformationManager();
        // GDPR is treated as required unless the manager exists and explicitly reports false. For
        // example, a null manager or a null gdprApplies() result both give true.
        final Boolean gdprRequired = manager == null || !Boolean.FALSE.equals(manager.gdprApplies());
        final String logTag = "com.lantabex.ads.mopub.millennial.gdpr";

        // Comparing against the cached value avoids repeating setConsentRequired when nothing has
        // changed.
        if (!gdprRequired.equals(gdprApplies)) {
            gdprApplies = gdprRequired;
            if (manager == null) {
                AdsLogging.logd("it could not be determined whether gdpr consent is required because" +
                        " the mopub personal information manager is null, assuming" +
                        " consent is required and the user has not consented.", logTag, null);
            } else {
                AdsLogging.logd("gdpr consent data is " + (gdprApplies ? "required" : "not required") +
                        ", notifying millennial sdk.", logTag, null);
            }
            MMSDK.setConsentRequired(gdprRequired);
        }

        // This return leaves personalInfoConsent as it was. If GDPR applies again later, consent
        // is sent only if it differs from that older cached value.
        if (!gdprRequired) {
            // don't do anything since gdpr does not apply in this case.
            return;
        }


        // Consent is false whenever the manager is null, so the manager.getConsentData() call
        // below is reached only with a non-null manager.
        final Boolean collectPersonalInformation = manager != null && MoPub.canCollectPersonalInformation();
        if (!collectPersonalInformation.equals(personalInfoConsent)) {
            personalInfoConsent = collectPersonalInformation;

            String iabString = null;
            if (personalInfoConsent) {
                AdsLogging.logd("user has consented to personal information collection through" +
                        " mopub, passing iab consent data to millennial.", logTag, null);
                iabString = manager.getConsentData().getConsentedVendorListIabFormat();
                MMSDK.setConsentData("iab", iabString);
            } else {
                if (manager == null) {
                    AdsLogging.logd("gdpr consent is unknown because personalInfoManager is null, " +
                            "assuming consent is false and clearing iab consent data from millennial.", logTag, null);
                } else {
                    AdsLogging.logd("user has not consented to personal information collection through" +
                            " mopub, clearing iab consent data from millennial.", logTag, null);
                }
                // Without consent MMSDK.clearConsentData() is called instead of sending an IAB string.
                MMSDK.clearConsentData();
            }
        }
    }
}
