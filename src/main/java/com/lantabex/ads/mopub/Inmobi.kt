/*
 * Log tag for the InMobi initialization messages written through AdsLogging.
 */
package com.lantabex.ads.mopub

const val ADS_MOPUB_INMOBI_LOG_TAG = "com.lantabex.ads.mopub.inmobi"
