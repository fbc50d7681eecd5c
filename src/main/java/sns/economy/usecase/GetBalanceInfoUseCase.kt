/*
 * Turns the economy config into a stream of the balance shown in menus. Each config picks the
 * wallet of its default currency, and that wallet goes to BalanceInfoLambda; a newer config
 * switches to its own wallet.
 */
package sns.economy.usecase

import io.reactivex.Observable
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.EconomyConfig
import io.wondrous.sns.economy.BalanceInfo
import io.wondrous.sns.economy.SnsEconomy
import javax.inject.Inject

class GetBalanceInfoUseCase @Inject constructor(
        private val economy: SnsEconomy,
        economyManager: EconomyManager,
        configRepository: ConfigRepository
) {

    /**
     * replay(1).refCount() shares one config subscription among subscribers and gives a late
     * subscriber the last config. The upstream is dropped when the last subscriber leaves.
     */
    internal val economyConfig: Observable<EconomyConfig> = configRepository.economyConfig
            .replay(1)
            .refCount()

    private val balanceInfoLambda = BalanceInfoLambda(this, economyManager)

    /**
     * The balance of the wallet in the config's default currency; nothing while that currency has
     * no wallet.
     */
    internal fun getBalanceInfo(): Observable<BalanceInfo> = economyConfig
            .switchMap { config ->
                economy.getWallet(config.defaultCurrencyCode)?.let { balanceInfoLambda(it) } ?: Observable.empty()
            }
}
