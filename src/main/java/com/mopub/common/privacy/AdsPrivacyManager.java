package com.mopub.common.privacy;

import androidx.annotation.NonNull;

import com.mopub.common.MoPub;

/**
 * What the ads may do with the user's data: GDPR consent comes from MoPub's personal information
 * manager, the CCPA answers from the settings service ({@link #updateCCPA}).
 */
public final class AdsPrivacyManager {

    /** CCPA doesn't apply until the settings service says it does. */
    @NonNull
    public static volatile ConsentCcpa consentCcpa = new ConsentCcpa(false, false, false);

    private AdsPrivacyManager() {
    }

    @NonNull
    public static ConsentCcpa getConsentCcpa() {
        return consentCcpa;
    }

    public static void updateCCPA(boolean isRequired, boolean noticeGiven, boolean optedOut) {
        consentCcpa = new ConsentCcpa(isRequired, noticeGiven, optedOut);
    }

    /**
     * True unless MoPub says GDPR doesn't apply; an unknown answer counts as applying.
     */
    public static boolean isGdprConsentRequired() {
        PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
        return personalInfoManager == null || !Boolean.FALSE.equals(personalInfoManager.gdprApplies());
    }

    /**
     * Whether user data may go to the ad networks (the given vendors, when named): not where the
     * user opted out under CCPA, and where GDPR applies only with the consent MoPub collected,
     * which covers all of its partners.
     */
    public static boolean canShareUserData(int... vendorIds) {
        ConsentCcpa ccpa = consentCcpa;
        if (ccpa.isRequired() && ccpa.isOptedOut()) {
            return false;
        }
        return !isGdprConsentRequired() || MoPub.canCollectPersonalInformation();
    }
}
