/*
 * Adds withLogging, which hands back its receiver itself, unchanged.
 */
@file:JvmName("InterstitialLoggingListenerKt")

package com.lantabex.ads.mediator.applovin.internal.interstitial

internal fun CompositeInterstitialListener.withLogging(): CompositeInterstitialListener = this
