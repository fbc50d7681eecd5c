package io.wondrous.sns.data.model.levels.realtime

import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.consumables.boost.ConsumablesBoostType
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * A boost [productSku] of the [categoryType] was activated; a timed boost ends at [boostEndDate]
 * and lasts [duration] (0 when unknown), a flat one adds [boostAmount].
 */
data class LevelsBoostActivatedMessage(
    val productSku: String,
    val categoryType: ConsumablesProductCategoryType,
    val boostType: ConsumablesBoostType,
    val boostAmount: Long,
    val messageType: MessageType,
    val boostEndDate: Long = 0,
    val duration: Long = 0
) : RealtimeMessage {
    override val application = ApplicationType.LEVELS
    override val type = messageType
    override val incompatibleAction = UnsupportedFeatureAction.IGNORE
}
