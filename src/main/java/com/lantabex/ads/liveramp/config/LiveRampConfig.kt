package com.lantabex.ads.liveramp.config

/**
 * What the ATS SDK is initialized with: its configuration id, whether it runs in test mode, and
 * the app's API key.
 */
class LiveRampConfig(
    val configurationId: String?,
    val testMode: Boolean,
    val apiKey: String?
)
