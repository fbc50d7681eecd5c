package com.lantabex.ads.data.privacy

import com.lantabex.ads.api.TmgAdsApiClient
import com.lantabex.ads.privacy.DataUsageApplicabilityRepository
import io.reactivex.Single

/** Asks the ads API, on each subscription, whether GDPR applies. */
class TmgApplicabilityRepository(private val api: TmgAdsApiClient) : DataUsageApplicabilityRepository {

    override fun isGdprApplicable(): Single<Boolean> = api.isGdprApplicable()
}
