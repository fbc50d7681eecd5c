package io.wondrous.sns.data.model.pushnotifications

/**
 * The screen a settings change was made on, by the name the api knows it by.
 */
enum class PushNotificationsUpdateSource(val sourceName: String) {
    MINI_PROFILE("miniProfile")
}
