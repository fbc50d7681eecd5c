/*
 * A realtime battles message carrying a newly created battle and the action to take when the
 * feature is unsupported.
 */
package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.MessageType

data class BattleCreatedMessage(
    val battle: SnsBattle,
    override val incompatibleAction: UnsupportedFeatureAction
) : BattlesMessage {
    override val type = MessageType.BATTLE_CREATED
}
