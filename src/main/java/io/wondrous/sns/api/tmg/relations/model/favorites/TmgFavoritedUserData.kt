/*
 * Gson-mapped model holding the network user ID of one favorited user.
 */
package io.wondrous.sns.api.tmg.relations.model.favorites

import com.google.gson.annotations.SerializedName

data class TmgFavoritedUserData(
        @SerializedName("networkUserId")
        val networkUserId: String)
