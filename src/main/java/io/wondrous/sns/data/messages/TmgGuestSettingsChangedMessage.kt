package io.wondrous.sns.data.messages

import io.wondrous.sns.api.tmg.guest.TmgGuestSettings
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * The broadcast's guest settings changed; [settings] may be missing.
 */
data class TmgGuestSettingsChangedMessage(
    val settings: TmgGuestSettings?,
    override val application: String = ApplicationType.GUEST,
    override val type: MessageType = MessageType.GUEST_SETTINGS_CHANGED,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
