package com.lantabex.ads.privacy

/** What the user answered to a vendor's consent request. */
enum class PrivacyConsentState {
    CONSENT,
    NO_CONSENT,
    UNKNOWN
}
