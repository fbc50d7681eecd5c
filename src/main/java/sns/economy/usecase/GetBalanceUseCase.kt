/*
 * Exposes the default wallet's balance both as raw values and as formatted text, and picks the
 * wallet again each time the economy config emits.
 */
package sns.economy.usecase

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.economy.SnsEconomy
import sns.economy.currency.CurrencyFormatter
import javax.inject.Inject

class GetBalanceUseCase @Inject constructor(
        economy: SnsEconomy,
        currencyFormatter: CurrencyFormatter,
        configRepository: ConfigRepository
) {

    /**
     * switchMap drops the previous wallet's stream when a new config arrives, and subscription
     * happens on the io scheduler.
     */
    private val _balance: Observable<Long> = configRepository.economyConfig
            .switchMap(BalanceFromConfig(economy))
            .subscribeOn(Schedulers.io())

    val balance: Observable<Long> = _balance

    val formattedBalance: Observable<CharSequence> = _balance
            .map { currencyFormatter.format(it) }
}
