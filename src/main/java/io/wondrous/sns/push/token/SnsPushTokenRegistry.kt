package io.wondrous.sns.push.token

/**
 * Where this device's push token is registered; the push component hands it to the token updater.
 */
interface SnsPushTokenRegistry
