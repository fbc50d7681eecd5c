/*
 * Realtime message wrapping a special offer read from the JSON "callouts" field.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.offers.TmgSpecialOffer

data class TmgSpecialOfferMessage(
    @SerializedName("callouts")
    val specialOffer: TmgSpecialOffer,
    override val application: String = "offers",
    override val type: MessageType = MessageType.SPECIAL_OFFER,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgRealtimeMessage
