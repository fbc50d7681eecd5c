/*
 * Holds one Gson-parsed page of inbox items with its limit, total count and an optional nextCursor
 * string.
 */
package io.wondrous.sns.api.tmg.inbox.response

import com.google.gson.annotations.SerializedName

import io.wondrous.sns.api.tmg.inbox.model.TmgInboxItem

data class TmgInboxResponse(
        @SerializedName("limit")
        val limit: Int = 0,
        @SerializedName("total")
        val total: Int,
        @SerializedName("nextCursor")
        val nextCursor: String?,
        @SerializedName("items")
        val items: List<TmgInboxItem>
)
