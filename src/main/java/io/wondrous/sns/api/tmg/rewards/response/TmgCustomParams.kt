/*
 * Gson-mapped value object for the customParams block of a rewards response, with each JSON key
 * bound to its property by SerializedName.
 */
package io.wondrous.sns.api.tmg.rewards.response

import com.google.gson.annotations.SerializedName

data class TmgCustomParams(
    @SerializedName("softDismissTooltipAfterSeconds")
    val softDismissTooltipAfterSeconds: Int,
    @SerializedName("hardDismissTooltipAfterSeconds")
    val hardDismissTooltipAfterSeconds: Int,
    @SerializedName("iconOfferAmount")
    val iconOfferAmount: Int,
    @SerializedName("iconPaths")
    val iconPaths: List<String>,
    @SerializedName("secondsToNextCheck")
    val secondsToNextCheck: Int
)
