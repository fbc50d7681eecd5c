package io.wondrous.sns.data.model.spotlight

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * The [requester] raised the streamer's spotlight score by [scoreIncrement]; [rank] is the rank
 * after it.
 */
data class SpotlightScoreIncreasedMessage(
    val scoreIncrement: Long,
    val rank: Int,
    val requester: SpotlightRequester,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : RealtimeMessage {
    override val application = ApplicationType.SPOTLIGHTS
    override val type = MessageType.SPOTLIGHTS_SCORE_INCREASED
}

/**
 * Who raised a spotlight score: the user's id, picture and name.
 */
data class SpotlightRequester(
    val id: String,
    val profilePicUrl: String?,
    val name: String?
)
