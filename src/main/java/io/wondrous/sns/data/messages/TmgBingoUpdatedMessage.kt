package io.wondrous.sns.data.messages

import io.wondrous.sns.api.tmg.gift.bingo.response.TmgBingoGame
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType

/**
 * A broadcaster's bingo game as it changed (a gift marked on the card, a new card started), sent
 * on the broadcaster's user topic; `TmgBingoRepository` stores the game it carries.
 */
data class TmgBingoUpdatedMessage(
    val game: TmgBingoGame,
    override val application: String = ApplicationType.GIFT,
    override val type: MessageType = MessageType.BINGO_UPDATED,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
