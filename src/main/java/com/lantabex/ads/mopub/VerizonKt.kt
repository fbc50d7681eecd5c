/*
 * String constants for logging, the adapter version and Verizon server-extra keys.
 */
@file:JvmName("VerizonKt")

package com.lantabex.ads.mopub

const val ADS_MOPUB_VERIZON_TAG = "com.lantabex.ads.mopub.verizon"
const val ADAPTER_VERSION = ""
const val VERIZON_APP_KEY_KEY = "appKey"
const val VERIZON_AD_UNIT_ID_KEY = "adUnitId"
