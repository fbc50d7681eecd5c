package io.wondrous.sns.data.model.claimcode

import io.wondrous.sns.data.economy.CurrencyBalance

/**
 * What claiming a code gave: the [awards] and the user's [balance] after it.
 */
data class ClaimCodeInfo(
    val awards: List<ClaimCodeAward>,
    val balance: List<CurrencyBalance>?
)
