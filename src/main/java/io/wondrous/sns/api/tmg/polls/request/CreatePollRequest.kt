/*
 * Body of createPoll: the title, the option names in order, and an optional duration.
 */
package io.wondrous.sns.api.tmg.polls.request

import com.google.gson.annotations.SerializedName

data class CreatePollRequest(
    @SerializedName("title") val title: String,
    @SerializedName("options") val options: List<String>,
    @SerializedName("duration") val duration: Int?
)
