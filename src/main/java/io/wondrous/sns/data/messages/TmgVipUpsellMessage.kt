/*
 * Gson-mapped realtime message that carries one inventory item, with fixed application "vip", type
 * VIP and IGNORE as its incompatible action.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.inventory.model.TmgInventoryResponseItem
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import sns.experimental.SnsInternal

@SnsInternal
data class TmgVipUpsellMessage(
    @SerializedName("reference")
    internal val reference: String? = null,

    @SerializedName("data")
    val data: TmgInventoryResponseItem
) : TmgGenericRealTimeMessage {
    /**
     * These are declared in the body rather than the constructor, so equals, hashCode, copy and
     * toString leave them out.
     */
    override val application: String = "vip"
    override val type: MessageType = MessageType.VIP
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
}
