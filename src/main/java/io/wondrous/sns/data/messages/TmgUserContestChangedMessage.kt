package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType

/**
 * Tells a user that a contest they take part in changed.
 */
data class TmgUserContestChangedMessage(

    @SerializedName("application")
    override val application: String = ApplicationType.CONTESTS,

    @SerializedName("type")
    override val type: MessageType = MessageType.UNKNOWN,

    @SerializedName("incompatibleAction")
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE

) : TmgRealtimeMessage
