package com.lantabex.ads.interstitial

/**
 * Hears the display events of a returned interstitial.
 */
interface TmgInterstitialListener {

    fun onShown(adapter: TmgInterstitialAdapter)

    fun onClicked(adapter: TmgInterstitialAdapter)

    fun onDismissed(adapter: TmgInterstitialAdapter)

    fun onError(adapter: TmgInterstitialAdapter)
}
