package com.lantabex.ads.mopub

/**
 * Carries the failure message and the SDK's cause so they can be passed to
 * FabricWrapper.logException.
 */
class VungleAdsInitializationError(message: String, throwable: Throwable? = null) : RuntimeException(message, throwable)
