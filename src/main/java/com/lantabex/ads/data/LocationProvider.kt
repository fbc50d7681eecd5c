package com.lantabex.ads.data

import android.location.Location

/**
 * The user's location for ad requests, where it may be shared.
 */
interface LocationProvider {
    val lastKnownLocation: Location?

    /** The location to share now: the last one known. */
    val location: Location?
        get() = lastKnownLocation
}
