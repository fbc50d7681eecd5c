package io.wondrous.sns.api.tmg.search.request

import com.google.gson.annotations.SerializedName

/**
 * The live search's filters as the server takes them; a null filter is left out.
 */
data class TmgLiveBroadcastSearchRequest(
    @SerializedName("gender") val gender: String?,
    @SerializedName("wantsToMeet") val wantsToMeet: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("world") val world: Boolean,
    @SerializedName("languages") val languages: List<String>,
    @SerializedName("nearMyAge") val nearMyAge: Boolean,
    @SerializedName("ethnicities") val ethnicities: List<String>
)
