package com.lantabex.ads.privacy

import io.reactivex.Single

/** Tells whether a statute applies to the user. */
interface DataUsageApplicabilityRepository {
    fun isGdprApplicable(): Single<Boolean>
}

/** Applicability read from a single answer given by the host. */
internal class SingleApplicabilityRepository(
    private val applicabilityProvider: Single<Boolean>
) : DataUsageApplicabilityRepository {
    override fun isGdprApplicable(): Single<Boolean> = applicabilityProvider
}
