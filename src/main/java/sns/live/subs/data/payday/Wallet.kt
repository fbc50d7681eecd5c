package sns.live.subs.data.payday

/**
 * A streamer's balance in one currency.
 */
data class Wallet(
    val currencyCode: String,
    val balance: Long
)
