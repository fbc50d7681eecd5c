package sns.economy.usecase

import io.reactivex.functions.Function
import io.wondrous.sns.data.economy.CurrencyBalance

/**
 * Reads the amount out of a wallet's balance.
 */
internal val balanceMapper = Function<CurrencyBalance, Long> { it.balance }
