/*
 * Passes MoPub's GDPR state on to the Flurry SDK, sending a FlurryConsent only when the consent
 * result changes between calls. updateGdpr reads the personal information manager and decides
 * whether GDPR applies. It keeps that decision and the consent result in two companion fields,
 * logs each change, and stops early when GDPR does not apply. Both fields start as null, so the
 * first call always logs, and if GDPR applies it always sends consent to Flurry.
 */
package com.mopub.mobileads

import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryConsent
import com.mopub.common.MoPub
import com.lantabex.ads.AdsLogging

class FlurryUtils {
    companion object {
        /**
         * Null until the first updateGdpr call; it holds the last applicability seen, so the log
         * line is written only when that changes.
         */
        var gdprConsentRequired : Boolean? = null
        /**
         * Last consent flag sent to Flurry; null means nothing has been sent yet.
         */
        var gdprConsentGiven : Boolean? = null

        @JvmStatic
        fun updateGdpr() {
            val personalInfoManager = MoPub.getPersonalInformationManager()
            // A null manager, or a null answer from it, counts as GDPR applying, which is the
            // stricter case.
            val currGdprConsentRequired = personalInfoManager?.gdprApplies() ?: true

            if (currGdprConsentRequired != gdprConsentRequired) {
                gdprConsentRequired = currGdprConsentRequired
                if (personalInfoManager == null) {
                    AdsLogging.log("it could not be determined whether gdpr consent is required" +
                            " because the mopub personal information manager is null, assuming consent is required" +
                                " and the user has not consented.", "com.lantabex.ads.mopub.flurry.gdpr", null)
                } else {
                    AdsLogging.log("gdpr consent data is " +
                            (if(gdprConsentRequired == true) "required" else "not required") + ".",
                            "com.lantabex.ads.mopub.flurry.gdpr", null)
                }
            }

            // Returning here leaves gdprConsentGiven at its previous value, because consent is
            // only tracked while GDPR applies.
            if (!currGdprConsentRequired) {
                return // only need to set flags for Flurry SDK if gdpr is applicable
            }

            // Without a manager, consent counts as not given whatever MoPub would report.
            val currGdprConsentGiven = (personalInfoManager != null && MoPub.canCollectPersonalInformation())
            if (currGdprConsentGiven != gdprConsentGiven) {
                gdprConsentGiven = currGdprConsentGiven
                // This can be null, and then the "IAB" entry of the map holds null.
                val currentVendorListIabFormat = personalInfoManager?.consentData?.currentVendorListIabFormat
                val flurryConsent: FlurryConsent
                if (currGdprConsentGiven) {
                    AdsLogging.log("user has consented to personal information collection through" +
                            " mopub, passing iab consent data to flurry.", "com.lantabex.ads.mopub.flurry.gdpr", null)
                    flurryConsent = FlurryConsent(true, mapOf("IAB" to currentVendorListIabFormat))
                } else {
                    if (personalInfoManager == null) {
                        AdsLogging.log("gdpr consent is unknown because personalInfoManager is null," +
                                " assuming consent is false and passing null consent data to flurry.",
                                "com.lantabex.ads.mopub.flurry.gdpr", null)
                    } else {
                        AdsLogging.log("user has not consented to personal information collection through" +
                                " mopub, passing null consent data to flurry", "com.lantabex.ads.mopub.flurry.gdpr", null)
                    }
                    flurryConsent = FlurryConsent(false, mapOf("IAB" to currentVendorListIabFormat))
                }
                // This runs only when the consent result differs from the last one sent, so
                // calling again with the same state does not call Flurry.
                FlurryAgent.updateFlurryConsent(flurryConsent)
            }
        }
    }
}
