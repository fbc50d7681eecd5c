/*
 * A goal's target in JSON: its type string and the amount to reach.
 */
package io.wondrous.sns.api.tmg.goals.model

import com.google.gson.annotations.SerializedName

data class TmgGoalTarget(
        @SerializedName("type") val type: String,
        @SerializedName("amount") val amount: Int
)
