package com.lantabex.ads.applovin

/**
 * The ad network id that AppLovin's data usage policy and location are looked up by (as
 * [com.lantabex.ads.BIDDER_VENDOR_IDS] does for the bidders).
 */
const val APPLOVIN_VENDOR_ID = 1
