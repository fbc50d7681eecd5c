/*
 * Gson-mapped paging metadata holding a nullable nextCursor and an Int limit.
 */
package io.wondrous.sns.api.tmg.relations.model

import com.google.gson.annotations.SerializedName

data class TmgBlockedUsersMetadata(
        @SerializedName("nextCursor")
        val nextCursor: String?,

        @SerializedName("limit")
        val limit: Int = 0
)
