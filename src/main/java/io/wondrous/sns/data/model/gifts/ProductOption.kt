package io.wondrous.sns.data.model.gifts

/**
 * One option of a product: what it is called and shows, its [weight] among the other options, and
 * the [awards] it pays out.
 */
data class ProductOption(
    val name: String,
    val thumbnail: String?,
    val weight: Int,
    val exchangePrice: Int,
    val animations: List<ProductAnimation> = emptyList(),
    val awards: List<ProductAward> = emptyList()
)
