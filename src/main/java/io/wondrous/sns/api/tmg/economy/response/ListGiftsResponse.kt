package io.wondrous.sns.api.tmg.economy.response

import io.wondrous.sns.api.tmg.economy.model.LiveGift

/**
 * One page of the gifts of a catalog as the gifts and battles apis answer them; [nextCursor] loads
 * the next page and is null on the last.
 */
data class ListGiftsResponse(
    val items: List<LiveGift> = emptyList(),
    val nextCursor: String? = null
)
