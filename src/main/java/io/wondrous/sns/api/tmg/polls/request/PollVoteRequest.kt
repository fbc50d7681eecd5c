package io.wondrous.sns.api.tmg.polls.request

import com.google.gson.annotations.SerializedName

/**
 * A vote for the option at [option], paid with the vote product [productId].
 */
data class PollVoteRequest(
    @SerializedName("option") val option: Int,
    @SerializedName("productId") val productId: String
)
