package io.wondrous.sns.api.tmg.inventory.model

/**
 * The public inventory of the user [userId], one item of a batch request.
 */
data class TmgPublicInventoryBatchItem(
    val userId: String,
    val inventory: List<TmgInventoryResponseItem> = emptyList()
)
