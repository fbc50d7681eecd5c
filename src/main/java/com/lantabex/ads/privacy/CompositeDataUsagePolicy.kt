package com.lantabex.ads.privacy

import io.reactivex.Maybe
import io.reactivex.Single

class CompositeDataUsagePolicy internal constructor(
    internal val policies: List<DataUsagePolicy>
) : DataUsagePolicy {
    // Allowed only when every policy allows it; no policies means not allowed
    override val personalizedAdsAllowed: Single<Boolean>
        get() = Single.merge(policies.map { it.personalizedAdsAllowed })
            .defaultIfEmpty(false)
            .all { it }

    /**
     * Whichever policy emits first wins. That matches list order only when the sources emit
     * synchronously. The result is empty when no policy emits.
     */
    override val usConsentData: Maybe<UsConsentData>
        get() = Maybe.merge(policies.map { it.usConsentData })
            .firstElement() // Just take the first value
}
