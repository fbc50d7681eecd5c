package io.wondrous.sns.api.tmg.relations.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.relations.model.TmgBlockedUserData
import io.wondrous.sns.api.tmg.relations.model.TmgBlockedUsersMetadata

/**
 * A page of blocked users, with the cursor of the next page in its metadata.
 */
data class TmgRelationsResponse(
        @SerializedName("data")
        val data: List<TmgBlockedUserData>,

        @SerializedName("metadata")
        val metadata: TmgBlockedUsersMetadata
)
