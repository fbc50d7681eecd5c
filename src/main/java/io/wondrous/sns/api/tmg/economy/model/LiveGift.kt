package io.wondrous.sns.api.tmg.economy.model

import io.wondrous.sns.api.tmg.payments.model.TmgProductCost

/**
 * A gift as the gifts and battles apis answer it: what it costs ([purchase]) and what the
 * recipient gets ([exchange]); its image, animation and sound are named under the products' url.
 */
data class LiveGift(
    val productId: String,
    val productSku: String,
    val name: String?,
    val value: Int = 0,
    val categories: List<String> = emptyList(),
    val requirements: TmgRequirements? = null,
    val purchase: TmgProductCost,
    val exchange: TmgProductCost,
    val imageName: String?,
    val pillImageName: String?,
    val animationNames: List<String> = emptyList(),
    val soundName: String?,
    val upsellText: String?,
    val premium: Boolean = false,
    val customizable: Boolean = false,
    val freeOffer: Boolean = false,
    val dismissGiftMenu: Boolean? = null
)
