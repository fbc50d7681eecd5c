package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName

data class TmgSnsSubscriptionsFeature(
    val type: String,
    @SerializedName("incompatibleAction")
    override val incompatibleAction: String
) : TmgSnsBroadcastFeature
