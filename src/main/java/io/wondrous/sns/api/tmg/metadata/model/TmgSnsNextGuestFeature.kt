package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.nextguest.model.TmgNextGuestContestantData
import io.wondrous.sns.api.tmg.nextguest.model.TmgNextGuestGameData

/**
 * The next-guest game running in a broadcast, the guest on stage if any, and how many wait.
 */
data class TmgSnsNextGuestFeature(
    val payload: Payload,
    @SerializedName("incompatibleAction")
    override val incompatibleAction: String
) : TmgSnsBroadcastFeature {

    data class Payload(
        val gamePreference: TmgNextGuestGameData,
        val participantInfo: TmgNextGuestContestantData?,
        val queueCount: Int
    )
}
