package com.lantabex.ads.mediator.nimbus.internal

/**
 * A placement's overrides of how a Nimbus video ad is requested.
 */
data class VideoAdConfigurableFeatures(
    val adSize: List<String>,
    val isInterstitial: Boolean,
    val positionName: String?,
    val placementCode: Int,
    val positionCode: Int,
    val companionAd: Boolean,
    val playbackMethod: List<String>
)
