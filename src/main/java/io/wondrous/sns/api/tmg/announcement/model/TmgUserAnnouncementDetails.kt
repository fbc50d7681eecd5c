/*
 * Gson-mapped user announcement holding a user id and a banner URL pattern.
 */
package io.wondrous.sns.api.tmg.announcement.model

import com.google.gson.annotations.SerializedName

data class TmgUserAnnouncementDetails(
    @SerializedName("bannerImageURL")
    private val bannerImageUrlPattern: String,
    @SerializedName("userId")
    val userId: String
) {
    fun getBannerImageUrlForSize(sizeBucket: String) = bannerImageUrlPattern.replace("@size_bucket", sizeBucket)
}
