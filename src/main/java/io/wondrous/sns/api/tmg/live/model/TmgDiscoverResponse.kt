/*
 * The discover feed as the server gives it: a list of categories, each holding its own page of
 * broadcasts, plus paging metadata.
 */
package io.wondrous.sns.api.tmg.live.model

import io.wondrous.sns.api.tmg.TmgMetadata
import io.wondrous.sns.api.tmg.search.response.TmgLiveBroadcastSearchResponse

/**
 * The discover feed's categories, each with its first page of broadcasts.
 */
data class TmgDiscoverResponse(
    val categories: List<Category> = emptyList(),
    val metadata: TmgMetadata = TmgMetadata()
) {
    /**
     * Only source and broadcasts have no Kotlin default. The other fields say how the category's
     * title, cards and view-all entries are shown.
     */
    data class Category(
        val source: String,
        val title: String = "",
        val showTitle: Boolean = true,
        val cardType: String? = null,
        val fullscreenCardType: String? = null,
        val layoutType: String? = null,
        val viewAllHeader: Boolean = false,
        val viewAllCard: Boolean = false,
        val broadcasts: TmgLiveBroadcastSearchResponse
    )
}
