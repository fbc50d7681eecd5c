package io.wondrous.sns.data.model

/**
 * A purchase the user made on this device, at [timestamp] (epoch millis).
 */
data class PurchaseInfo(
    val timestamp: Long
)
