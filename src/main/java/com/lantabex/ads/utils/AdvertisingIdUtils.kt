package com.lantabex.ads.utils

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lantabex.ads.TmgAds

@Volatile
private var lastAdvertisingId: String = ""

/**
 * Reads the advertising id from Play services; blocks, so call it off the main thread. Throws
 * when Play services cannot give one.
 */
fun getGoogleAdvertisingIdSync(): String {
    val id = AdvertisingIdClient.getAdvertisingIdInfo(TmgAds.appContext).id.orEmpty()
    lastAdvertisingId = id
    return id
}

/**
 * Hands the advertising id last read to the listener.
 */
fun onAdvertisingIdLoaded(listener: AdvertisingIdListener) {
    listener.onAdvertisingIdLoaded(lastAdvertisingId)
}
