package io.wondrous.sns.data.messages

import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreamer
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.MessageType

/**
 * A new battle: [tag] is the tag's name as the server sends it; durations are in seconds.
 */
data class TmgBattleCreatedMessage(
    val battleId: String,
    val tag: String,
    val roundDurationSeconds: Long,
    val timeRemainingPillDurationSeconds: Long,
    val cooldownSeconds: Long,
    val streamers: List<TmgBattleStreamer>,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE,
    override val type: MessageType = MessageType.BATTLE_CREATED
) : TmgBattlesMessage
