package io.wondrous.sns.push.token

/**
 * The token that the push service gave this device.
 */
data class SnsPushToken(val value: String)
