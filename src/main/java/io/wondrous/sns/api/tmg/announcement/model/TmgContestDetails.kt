/*
 * Gson-mapped contest details whose banner URL is a pattern filled in per size.
 */
package io.wondrous.sns.api.tmg.announcement.model

import com.google.gson.annotations.SerializedName

data class TmgContestDetails(
        @SerializedName("bannerImageURL")
        private val bannerImageUrlPattern: String,
        @SerializedName("contestId")
        val contestId: String,
        @SerializedName("webPageURL")
        val webPageUrl: String
) {
    fun getBannerImageUrlForSize(sizeBucket: String) = bannerImageUrlPattern.replace("@size_bucket", sizeBucket)
}
