/*
 * Declares the contract for a banner ad: a listener, a placement name and a size are set, then one
 * loadAd variant is called, with destroy for teardown.
 */
package com.draratix.android.sdk.banner

import androidx.annotation.Keep

import com.draratix.android.sdk.placement.DraraTixLoadAdListener

@Keep
interface DraraTixBannerAd {
    var listener: DraraTixBannerListener?
    var placementName: String?
    var adSize: DraraTixBannerSize

    /**
     * Each loading style comes in two forms, with and without a bid response string, and reports
     * through a listener, a Boolean callback or a suspend return.
     */
    fun loadAd(listener: DraraTixLoadAdListener)
    fun loadAd(bidResponse: String, listener: DraraTixLoadAdListener)

    fun loadAd(onResult: (Boolean) -> Unit)

    fun loadAd(bidResponse: String, onResult: (Boolean) -> Unit)

    suspend fun loadAd(): Boolean

    suspend fun loadAd(bidResponse: String): Boolean

    fun destroy()
}
