package io.wondrous.sns.api.tmg.economy.model

/**
 * One option a product can award: how it shows ([metadata]), its [weight] among the other
 * options, and the currency [items] it pays out.
 */
data class TmgProductAwardOption(
    val metadata: Metadata,
    val weight: Int,
    val items: List<Item> = emptyList()
) {

    data class Metadata(
        val name: String,
        val thumbnailUrlPattern: String?,
        val animations: List<Animation>?
    )

    /**
     * The asset names of one animation: the lottie file, its hi-fi version and its sound.
     */
    data class Animation(
        val animation: String,
        val hiFiAnimation: String?,
        val audio: String?
    )

    data class Item(
        val amount: Int,
        val currency: String
    )
}
