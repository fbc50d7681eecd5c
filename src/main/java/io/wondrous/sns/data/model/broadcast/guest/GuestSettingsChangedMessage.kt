/*
 * Carries new guest display settings as a guest-application realtime message. A client that can't
 * handle it ignores it, unless the sender passes another action. The application and the type are
 * fixed for every instance.
 */
package io.wondrous.sns.data.model.broadcast.guest

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * The streamer changed the guest [settings] of the broadcast.
 */
data class GuestSettingsChangedMessage(
    val settings: GuestSettings,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : RealtimeMessage {
    override val application = ApplicationType.GUEST
    override val type = MessageType.GUEST_SETTINGS_CHANGED
}
