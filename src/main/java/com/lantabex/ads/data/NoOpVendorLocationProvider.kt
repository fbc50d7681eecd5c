/*
 * Answers every vendor id immediately with NoOpLocationProvider, ignoring which vendor asked.
 */
package com.lantabex.ads.data

import io.reactivex.Single

internal object NoOpVendorLocationProvider : VendorLocationProvider {

    override fun getLocationProvider(vendorId: Int): Single<LocationProvider> {
        return Single.just(NoOpLocationProvider)
    }
}
