package com.lantabex.ads.data

import android.location.Location

/**
 * Gives no location, for where none may be shared.
 */
object NoOpLocationProvider : LocationProvider {
    override val lastKnownLocation: Location? = null
}
