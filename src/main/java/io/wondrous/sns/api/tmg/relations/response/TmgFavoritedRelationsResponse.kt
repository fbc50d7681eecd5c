package io.wondrous.sns.api.tmg.relations.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.relations.model.favorites.TmgFavoritedUserData
import io.wondrous.sns.api.tmg.relations.model.favorites.TmgFavoritedUsersMetadata

/**
 * A page of fans or favorites, with the cursor of the next page in its metadata.
 */
data class TmgFavoritedRelationsResponse(
        @SerializedName("data")
        val data: List<TmgFavoritedUserData>,

        @SerializedName("metadata")
        val metadata: TmgFavoritedUsersMetadata
)
