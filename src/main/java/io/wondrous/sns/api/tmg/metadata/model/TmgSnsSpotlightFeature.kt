/*
 * The rank is nested in a Spotlight object to match the JSON shape {"spotlight":{"rank":…}}.
 */
package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName

/**
 * The broadcast's place in the spotlight.
 */
data class TmgSnsSpotlightFeature(
    val spotlight: Spotlight,
    @SerializedName("incompatibleAction")
    override val incompatibleAction: String
) : TmgSnsBroadcastFeature {

    data class Spotlight(
        val rank: Int
    )
}
