/*
 * Gson-mapped question set with a minimum answer count, questions read from key items, and a
 * string-to-string answersMap.
 */
package io.wondrous.sns.api.tmg.toppicks.response

import com.google.gson.annotations.SerializedName

data class TmgTopPicksQuestions(
    @SerializedName("minimumAnswers") val minimumAnswers: Int,
    @SerializedName("items") val items: List<TmgTopPicksQuestion>,
    @SerializedName("answersMap") val answersMap: Map<String, String>
)
