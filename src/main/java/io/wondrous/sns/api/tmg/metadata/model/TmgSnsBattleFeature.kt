package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.battles.model.TmgSnsBattle

/**
 * The battle a broadcast is in.
 */
data class TmgSnsBattleFeature(
    val battle: TmgSnsBattle,
    @SerializedName("incompatibleAction")
    override val incompatibleAction: String
) : TmgSnsBroadcastFeature
