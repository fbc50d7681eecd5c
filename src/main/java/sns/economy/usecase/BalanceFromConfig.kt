/*
 * Turns each economy config into the balance stream of its default-currency wallet, and forces an
 * economy update first when the config asks for it.
 */
package sns.economy.usecase

import io.reactivex.ObservableSource
import io.wondrous.sns.data.config.EconomyConfig
import io.wondrous.sns.economy.SnsEconomy

internal class BalanceFromConfig(private val economy: SnsEconomy) : (EconomyConfig) -> ObservableSource<Long> {

    override fun invoke(config: EconomyConfig): ObservableSource<Long> {
        if (config.invalidateBalanceOnDisplay) {
            economy.forceUpdate()
        }

        // If no wallet is registered for the currency, this throws; when called from
        // GetBalanceUseCase's switchMap, that becomes an error on the balance stream.
        return economy.getWallet(config.defaultCurrencyCode)?.balance?.map<Long>(balanceMapper)
                ?: throw IllegalArgumentException(
                        "Wallet with currency code = ${config.defaultCurrencyCode} is not registered."
                )
    }
}
