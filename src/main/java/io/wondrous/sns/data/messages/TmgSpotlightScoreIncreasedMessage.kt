/*
 * A spotlights-application realtime message telling how much the streamer's spotlight score rose,
 * the rank that followed and which user caused it; clients that don't support it ignore it by
 * default.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * The streamer's spotlight score grew by [scoreIncrement] through the user [requester].
 */
data class TmgSpotlightScoreIncreasedMessage(
    val scoreIncrement: Long,
    val rank: Int,
    val requester: Requester,
    override val application: String = ApplicationType.SPOTLIGHTS,
    override val type: MessageType = MessageType.SPOTLIGHTS_SCORE_INCREASED,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage {

    /**
     * The requesting user is identified by networkUserId; their first name, last name and photo
     * may each be missing.
     */
    data class Requester(
        val networkUserId: String,
        val firstName: String?,
        val lastName: String?,
        val image: TmgProfilePhoto?
    )
}
