/*
 * Constants: the key strings "appKey" and "adUnitId", plus two log tags for DraraTix logging.
 */
package com.lantabex.ads.mopub

const val DRARATIX_APP_KEY_KEY = "appKey"
const val DRARATIX_AD_UNIT_ID_KEY = "adUnitId"
/**
 * Log tag for DraratixAdsInitializer debug output.
 */
const val ADS_MOPUB_DRARATIX_LOG_TAG = "com.lantabex.ads.mopub.draratix"
const val ADS_MOPUB_REWARDEDVIDEO_DRARATIX_LOG_TAG = "com.lantabex.ads.mopub.rewardedvideo.draratix"
