package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.polls.model.TmgPoll

/**
 * The poll running in a broadcast.
 */
data class TmgSnsPollsFeature(
    val polls: TmgPoll,
    @SerializedName("incompatibleAction")
    override val incompatibleAction: String
) : TmgSnsBroadcastFeature
