/*
 * Models a realtime upsell message that carries only a badge tier.
 */
package io.wondrous.sns.data.model.vip

import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import sns.experimental.SnsInternal

@SnsInternal
data class VipUpsellMessage(
    val tier: SnsBadgeTier
) : RealtimeMessage {
    /**
     * These constant body properties stay out of equals, hashCode and copy, which compare only
     * tier.
     */
    override val application = "vip"
    override val type = MessageType.VIP
    override val incompatibleAction = UnsupportedFeatureAction.IGNORE
}
