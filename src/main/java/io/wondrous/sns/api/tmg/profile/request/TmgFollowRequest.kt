package io.wondrous.sns.api.tmg.profile.request

import com.google.gson.annotations.SerializedName

/**
 * Where a follow was made. Serializes as {"source":…, "sourceItemId":…}; a null one is left out.
 */
data class TmgFollowRequest(
    @SerializedName("source") val source: String?,
    @SerializedName("sourceItemId") val sourceItemId: String?
)
