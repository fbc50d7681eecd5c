/*
 * Gson model of the challenges broadcast feature, holding a challenges response read from the JSON
 * "payload" key.
 */
package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.challenges.response.TmgChallengesResponse

class TmgSnsChallengesFeature(
    @SerializedName("payload")
    val challenge: TmgChallengesResponse,

    @SerializedName("incompatibleAction")
    override var incompatibleAction: String = INCOMPATIBLE_ACTION
): TmgSnsBroadcastFeature {
    companion object {
        /**
         * Value incompatibleAction takes when a Kotlin caller omits it.
         */
        const val INCOMPATIBLE_ACTION = "ignore"
        const val TYPE = "challenges"
    }
}
