/*
 * Answers every vendor id immediately with NoOpKeywordProvider, ignoring which vendor asked.
 */
package com.lantabex.ads.data

import io.reactivex.Single

internal object NoOpVendorKeywordProvider : VendorKeywordProvider {

    override fun getKeywordProvider(vendorId: Int): Single<KeywordProvider> {
        return Single.just(NoOpKeywordProvider)
    }
}
