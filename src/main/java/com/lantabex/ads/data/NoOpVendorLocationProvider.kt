package com.lantabex.ads.data

import io.reactivex.h0_2

/**
 * Fallback vendor provider: every vendor id gets NoOpLocationProvider.
 */
internal object NoOpVendorLocationProvider : VendorLocationProvider {

    override fun getLocationProvider(vendorId: Int): h0_2<LocationProvider> {
        return h0_2.just(NoOpLocationProvider)
    }
}
