package io.wondrous.sns.streamerprofile

/**
 * Keeps the push-settings update stream subscribed while the profile is shown; the update itself
 * runs inside the stream, so each emission needs nothing further.
 */
internal object UpdatePushNotificationSettingsObserver : (Unit) -> Unit {

    override fun invoke(unit: Unit) = Unit
}
