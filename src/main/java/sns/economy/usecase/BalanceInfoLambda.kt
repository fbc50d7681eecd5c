/*
 * Combines a wallet's balance with the latest mapped economy config through balanceCombiner;
 * because combineLatest waits, nothing is emitted until both sources have emitted once.
 */
package sns.economy.usecase

import io.reactivex.Observable
import io.wondrous.sns.economy.SnsWallet
import io.wondrous.sns.EconomyManager

internal class BalanceInfoLambda(
        private val useCase: GetBalanceInfoUseCase,
        private val economyManager: EconomyManager
) {

    operator fun invoke(wallet: SnsWallet) = Observable.combineLatest(
            wallet.balance,
            useCase.economyConfig.map(customizationMapper),
            balanceCombiner(wallet, economyManager)
    )
}
