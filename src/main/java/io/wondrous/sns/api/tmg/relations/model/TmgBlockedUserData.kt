/*
 * Gson-mapped record of one blocked user, where only networkUserId and blockedAt lack Kotlin
 * defaults.
 */
package io.wondrous.sns.api.tmg.relations.model

import com.google.gson.annotations.SerializedName

data class TmgBlockedUserData(
        @SerializedName("networkUserId")
        val networkUserId: String,

        @SerializedName("blockedAt")
        val blockedAt: Long,

        @SerializedName("createdBy")
        val createdByUserId: String? = null,

        @SerializedName("blockType")
        val blockType: String? = null,

        @SerializedName("expiresAt")
        val expiresAt: Long? = null
)
