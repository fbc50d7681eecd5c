package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateContestantData
import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateGameData

/**
 * The next-date game running in a broadcast, the user in its box if any, and how many wait.
 */
data class TmgSnsNextDateFeature(
    val payload: Payload,
    @SerializedName("incompatibleAction")
    override val incompatibleAction: String
) : TmgSnsBroadcastFeature {

    data class Payload(
        val nextDateGame: TmgNextDateGameData,
        val participantInfo: TmgNextDateContestantData?,
        val queueCount: Int
    )
}
