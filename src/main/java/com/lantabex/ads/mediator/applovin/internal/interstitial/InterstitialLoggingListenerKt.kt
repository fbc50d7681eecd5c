@file:JvmName("InterstitialLoggingListenerKt")

package com.lantabex.ads.mediator.applovin.internal.interstitial

/**
 * Returns the receiver itself, so callers keep the same listener instance.
 */
fun CompositeInterstitialListener.withLogging(): CompositeInterstitialListener = this
