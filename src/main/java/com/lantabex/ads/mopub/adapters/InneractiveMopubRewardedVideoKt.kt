/*
 * Holds the log tag used by the Inneractive rewarded video adapter.
 */
@file:JvmName("InneractiveMopubRewardedVideoKt")

package com.lantabex.ads.mopub.adapters

const val TAG = "com.lantabex.ads.mopub.rewardedvideo.inneractive"
