package io.wondrous.sns.data.model.pushnotifications

/**
 * A kind of notification the user can switch, by the name the api knows it by.
 */
enum class PushNotificationsSenderControl(val senderName: String) {
    FOLLOWING("following")
}
