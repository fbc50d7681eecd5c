/*
 * Gson-mapped paging metadata for favorited users: the current cursor, a nullable next cursor, and
 * count and limit, which default to 0 when a Kotlin call leaves them out.
 */
package io.wondrous.sns.api.tmg.relations.model.favorites

import com.google.gson.annotations.SerializedName

data class TmgFavoritedUsersMetadata(
        @SerializedName("nextCursor")
        val nextCursor: String?,
        @SerializedName("cursor")
        val cursor: String,
        @SerializedName("count")
        val count: Int = Integer.valueOf(0),
        @SerializedName("limit")
        val limit: Int = Integer.valueOf(0))
