/*
 * Challenge goal read by Gson as a type string and an integer amount.
 */
package io.wondrous.sns.api.tmg.challenges.model

import com.google.gson.annotations.SerializedName

data class TmgGoal(
        @SerializedName("type") val type: String,
        @SerializedName("amount") val amount: Int
)
