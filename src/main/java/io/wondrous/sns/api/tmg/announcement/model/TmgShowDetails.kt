/*
 * Gson-mapped show details: a banner URL pattern, a page link, a user id and the next show's start
 * and end times.
 */
package io.wondrous.sns.api.tmg.announcement.model

import com.google.gson.annotations.SerializedName

data class TmgShowDetails(
        @SerializedName("bannerImageURL")
        private val bannerImageUrlPattern: String,
        @SerializedName("webPageURL")
        val webPageUrl: String,
        @SerializedName("userId")
        val userId: String,
        @SerializedName("nextShowStartTime")
        val showStartTime: Long,
        @SerializedName("nextShowEndTime")
        val showEndTime: Long
) {
    fun getBannerImageUrlForSize(sizeBucket: String) = bannerImageUrlPattern.replace("@size_bucket", sizeBucket)
}
