package com.lantabex.ads.utils

/**
 * Hears the device's advertising id once it has been read; the id is empty when it cannot be had.
 */
interface AdvertisingIdListener {
    fun onAdvertisingIdLoaded(advertisingId: String)
}
