package io.wondrous.sns.data.model.videofeatures

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * A video feature was enabled or disabled; a client that lacks it acts by
 * [incompatibleActionByNetwork] for its network, else by [incompatibleAction].
 */
data class VideoFeatureMessage(
    override val application: String,
    override val type: MessageType,
    override val incompatibleAction: UnsupportedFeatureAction,
    val incompatibleActionByNetwork: Map<String, UnsupportedFeatureAction>?
) : RealtimeMessage {

    override fun getIncompatibleActionByNetwork(network: String): UnsupportedFeatureAction =
        incompatibleActionByNetwork?.get(network) ?: incompatibleAction
}
