package io.wondrous.sns.api.tmg.inventory.model

/**
 * The user's VIP standing as the server gives it: the [amount] counted toward VIP, the amount
 * each VIP sku takes and the amount at which each is offered, when the period ends, and the VIP
 * [keys] the user holds.
 */
data class TmgVipStatus(
    val amount: Long,
    val thresholds: Map<String, Long> = emptyMap(),
    val upsellThresholds: Map<String, Long> = emptyMap(),
    val endDate: Long?,
    val keys: List<Key> = emptyList()
) {

    /**
     * A held VIP product and when it expires; null when it doesn't.
     */
    data class Key(
        val productSku: String,
        val expiresMillis: Long?
    )
}
