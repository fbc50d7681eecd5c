package io.wondrous.sns.location

import android.location.Location

/**
 * Used where the system has no location service: no location is ever known.
 */
object NoopLocationManager : SnsLocationManager {

    override fun getLastKnownLocation(): Location? = null
}
