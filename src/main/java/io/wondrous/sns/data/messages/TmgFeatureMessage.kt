package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.MessageType

/**
 * A video feature was enabled or disabled; a client that lacks it acts by
 * [incompatibleActionByNetwork] for its network, else by [incompatibleAction].
 */
data class TmgFeatureMessage(
    override val application: String,
    override val type: MessageType,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE,
    val incompatibleActionByNetwork: Map<String, UnsupportedFeatureAction>? = null
) : TmgRealtimeMessage {

    override fun getIncompatibleActionByNetwork(network: String): UnsupportedFeatureAction =
        incompatibleActionByNetwork?.get(network) ?: incompatibleAction
}
