package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.subscriptions.TmgSubsCurrentUserSettings
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * The current user's subscriber settings changed; sent on the user's private channel.
 */
data class TmgSubsCurrentUserSettingsChanged(
    @SerializedName("payload")
    val settings: TmgSubsCurrentUserSettings,
    override val application: String = ApplicationType.SUBSCRIPTIONS,
    override val type: MessageType = MessageType.SUBSCRIPTIONS_STREAMER_SETTINGS_CHANGED,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
