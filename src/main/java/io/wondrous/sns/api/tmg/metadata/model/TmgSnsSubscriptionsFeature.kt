package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.subscriptions.response.TmgSubsAbout

data class TmgSnsSubscriptionsFeature(
    val type: String,
    @SerializedName("incompatibleAction")
    override val incompatibleAction: String,
    val payload: Payload
) : TmgSnsBroadcastFeature {

    /**
     * What the broadcast's metadata tells about subscribing to its streamer.
     */
    data class Payload(
        val about: TmgSubsAbout
    )
}
