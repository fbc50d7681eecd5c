package io.wondrous.sns.location

import android.location.Location

/**
 * Where the device last was, as far as the app may know.
 */
interface SnsLocationManager {

    /**
     * Null when no location is known or the app may not read it.
     */
    fun getLastKnownLocation(): Location?
}
