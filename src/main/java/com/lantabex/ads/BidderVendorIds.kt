package com.lantabex.ads

/**
 * The IAB vendor ids of the networks that bid before a MoPub request: Amazon, Criteo, InMobi,
 * Smaato and Verizon (which also serves Millennial).
 */
val BIDDER_VENDOR_IDS = intArrayOf(793, 91, 333, 82, 25)
