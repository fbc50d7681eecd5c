package com.lantabex.ads.data

import io.reactivex.h0_2

/**
 * Fallback vendor provider: every vendor id gets NoOpKeywordProvider.
 */
internal object NoOpVendorKeywordProvider : VendorKeywordProvider {

    override fun getKeywordProvider(vendorId: Int): h0_2<KeywordProvider> {
        return h0_2.just(NoOpKeywordProvider)
    }
}
