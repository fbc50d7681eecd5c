package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.subscriptions.response.TmgSubsAbout
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * Another user's subscription page changed; sent on that user's public channel.
 */
data class TmgSubsOtherUserSettingsChanged(
    @SerializedName("payload")
    val about: TmgSubsAbout,
    override val application: String = ApplicationType.SUBSCRIPTIONS,
    override val type: MessageType = MessageType.SUBSCRIPTIONS_STREAMER_ABOUT_CHANGED,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
