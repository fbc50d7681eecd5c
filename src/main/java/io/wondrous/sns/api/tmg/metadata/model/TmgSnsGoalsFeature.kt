package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.goals.response.TmgGoalsResponse

/**
 * The goal running in a broadcast.
 */
data class TmgSnsGoalsFeature(
    val goal: TmgGoalsResponse,
    @SerializedName("incompatibleAction")
    override val incompatibleAction: String
) : TmgSnsBroadcastFeature
