/*
 * Gson-mapped web link holding a page URL and a size-templated banner URL.
 */
package io.wondrous.sns.api.tmg.announcement.model

import com.google.gson.annotations.SerializedName

data class TmgWebLinkDetails(
        @SerializedName("bannerImageURL")
        private val bannerImageUrlPattern: String,
        @SerializedName("webPageURL")
        val webPageUrl: String
) {
    fun getBannerImageUrlForSize(sizeBucket: String) = bannerImageUrlPattern.replace("@size_bucket", sizeBucket)
}
