/*
 * Tracks the host's balance in the configured gift currency as one shared stream. Values come from
 * two merged sources: balances pushed in through updateBalance, and balances fetched from the
 * economy API, which is fetched again when forceUpdate fires. The merged stream drops repeated
 * values and replays the latest one to new subscribers while anyone is subscribed.
 */
package io.wondrous.sns.data.tmg.economy

import androidx.annotation.RestrictTo

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.economy.CurrencyBalance
import io.wondrous.sns.data.economy.SnsHostEconomy

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class TmgHostEconomy @Inject constructor(
    economyApi: TmgEconomyApi,
    config: LegacyHostAppConfig
) : SnsHostEconomy {

    private val hostCurrency: String = config.giftCurrency()

    private val balanceSubject: BehaviorSubject<Long> = BehaviorSubject.create<Long>()
    private val triggerBalanceRefresh: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /**
     * A failed fetch completes empty, so repeatWhen can still resubscribe on the next refresh;
     * triggers sent while nobody is subscribed are lost, because a PublishSubject does not buffer.
     */
    private val remoteBalance: Observable<Long> =
        economyApi.getBalance(hostCurrency)
            .toObservable()
            //Return empty observable instead of sending error
            .onErrorResumeNext(Observable.empty())
            .repeatWhen { triggerBalanceRefresh.observeOn(Schedulers.computation()) }
            .map { t -> t.balance }
    private val lastKnownBalance: Observable<Long> =
        Observable.merge(
            balanceSubject.subscribeOn(Schedulers.computation()),
            remoteBalance
        )
            .distinctUntilChanged()
            .replay(1)
            .refCount()
            .subscribeOn(Schedulers.computation())

    override val balance: Observable<Long> = lastKnownBalance

    override fun forceUpdate() {
        triggerBalanceRefresh.onNext(true)
    }

    override fun updateBalance(balance: CurrencyBalance): Boolean {
        // A balance in any other currency is ignored, and false is returned.
        if (balance.currencyCode == hostCurrency) {
            balanceSubject.onNext(balance.balance)
            return true
        }
        return false
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override fun updateBalances(list: List<CurrencyBalance>?) {
        super.updateBalances(list)
    }
}
