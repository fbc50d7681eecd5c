package io.wondrous.sns.location

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager

/**
 * Reads the system's last known locations and returns the most recent one of the enabled
 * providers.
 */
class AndroidLocationManager(private val locationManager: LocationManager) : SnsLocationManager {

    @SuppressLint("MissingPermission")
    override fun getLastKnownLocation(): Location? =
        try {
            locationManager.getProviders(true)
                .mapNotNull { locationManager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            // Without the location permission nothing is known.
            null
        }
}
