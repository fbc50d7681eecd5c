package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.battles.SnsTag

/**
 * A battle-created message together with the tag its tag name resolved to.
 */
data class TmgBattleCreatedMessageWithTag(
    val originalMessage: TmgBattleCreatedMessage,
    val convertedTag: SnsTag
) : TmgRealtimeMessage by originalMessage
