/*
 * Same shape as the background video feature: an incompatible action and a per-network map of
 * actions.
 */
package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName

data class TmgSnsFaceMaskVideoFeature(
    @SerializedName("incompatibleAction")
    override val incompatibleAction: String,
    val incompatibleActionByNetwork: Map<String, String>
) : TmgSnsBroadcastFeature
