/*
 * Declares a named, typed ad placement that loads an ad through a listener, a Boolean callback or
 * a suspend call, optionally from a bid response, reports readiness via isAdAvailable, and then
 * shows the ad.
 */
package com.draratix.android.sdk.placement

import androidx.annotation.Keep

@Keep
interface Placement {
    val name: String
    var type: PlacementType
    val isAdAvailable: Boolean

    fun loadAd(listener: DraraTixLoadAdListener)
    fun loadAd(bidResponse: String, listener: DraraTixLoadAdListener)

    fun loadAd(onResult: (Boolean) -> Unit)
     fun loadAd(bidResponse: String, onResult: (Boolean) -> Unit)

    suspend fun loadAd(): Boolean
     suspend fun loadAd(bidResponse: String): Boolean

    fun showAd(listener: DraraTixShowListener)
    fun setPlacementExpiryListener(listener: DraraTixPlacementExpiryListener)
}
