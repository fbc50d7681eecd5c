package io.wondrous.sns.data.messages

import io.wondrous.sns.api.tmg.polls.model.TmgOption
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * A poll as it stands after it was created, voted on or ended; [type] tells which.
 */
data class TmgPollUpdateMessage(
    val id: String,
    val title: String,
    val diamondsPerVote: Int,
    val options: List<TmgOption>,
    val canVote: Boolean?,
    val userVoteLimit: Int?,
    val pollEnd: Long?,
    override val type: MessageType = MessageType.UNKNOWN,
    override val application: String = ApplicationType.POLLS,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
