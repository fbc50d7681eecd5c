/*
 * Constants for the Millennial integration: a local-extras key and a log tag.
 */
package com.lantabex.ads.mopub

const val MILLENNIAL_BID_LOCAL_EXTRAS_KEY = "millennialBid"
const val ADS_MOPUB_MILLENNIAL_LOG_TAG = "com.lantabex.ads.mopub.millennial"
