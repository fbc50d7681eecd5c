package com.lantabex.ads.privacy

import io.reactivex.Maybe
import io.reactivex.Single

/** What the statute that applies to the user allows the ads code to do with the user's data. */
interface DataUsagePolicy {

    val personalizedAdsAllowed: Single<Boolean>

    /** The US consent answers, empty where the US law doesn't apply. */
    val usConsentData: Maybe<UsConsentData>
        get() = Maybe.empty()
}
