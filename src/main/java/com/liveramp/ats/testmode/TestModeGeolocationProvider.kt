/*
 * Gives Test Mode a fixed geolocation, returned from memory instead of being looked up.
 */
package com.liveramp.ats.testmode

import com.liveramp.ats.communication.RetrofitClient
import com.liveramp.ats.geolocation.GeolocationProvider
import com.liveramp.ats.model.Geolocation

internal class TestModeGeolocationProvider(retrofitClient: RetrofitClient) : GeolocationProvider(retrofitClient) {
    /**
     * Country code US with an empty second value. getGeolocation returns whatever was last
     * assigned.
     */
    override var lastKnownGeoLocation: Geolocation? = Geolocation(countryCode = "US", "")

    override suspend fun getGeolocation(): Geolocation? {
        return lastKnownGeoLocation
    }
}
