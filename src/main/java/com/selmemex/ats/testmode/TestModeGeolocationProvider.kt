package com.selmemex.ats.testmode

import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.geolocation.GeolocationProvider
import com.selmemex.ats.model.Geolocation

internal class TestModeGeolocationProvider(retrofitClient: RetrofitClient) : GeolocationProvider(retrofitClient) {
    /**
     * Starts as "US" with an empty second value. getGeolocation returns whatever this property
     * currently holds.
     */
    override var lastKnownGeoLocation: Geolocation? = Geolocation(countryCode = "US", "")

    override suspend fun getGeolocation(): Geolocation? {
        return lastKnownGeoLocation
    }
}
