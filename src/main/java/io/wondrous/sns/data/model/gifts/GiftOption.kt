/*
 * One gift choice with its price, weight and sort order; animations default to an empty list and
 * order to zero.
 */
package io.wondrous.sns.data.model.gifts

data class GiftOption(
        val name: String,
        val thumbnail: String?,
        val weight: Int,
        val exchangePrice: Int,
        val animations: List<GiftAnimation> = emptyList(),
        val order: Int = 0
)
