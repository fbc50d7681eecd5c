package io.wondrous.sns.push.token

/**
 * Told of each new token that the push service gives this device.
 */
fun interface SnsPushTokenUpdater {

    fun updateToken(token: String)
}
