package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

/**
 * Whether push notifications are "on" or "off" for the user.
 */
data class SnsPushNotificationsStateEvent(
    @SerializedName("state")
    val state: String
) : TmgEventBody(schema) {

    private companion object {
        private val schema = TmgEventSchema("s_tmg_mobile_push_notifications_state", 1)
    }
}
