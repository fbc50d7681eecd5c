/*
 * Exposes the credit balance from the economy manager as an observable that reads the balance
 * again whenever an economy-changed local broadcast arrives. forceUpdate resets the manager rather
 * than setting a value.
 */
package io.wondrous.sns.data.economy

import android.content.Context
import android.content.IntentFilter

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.SnsEconomyManager
import io.wondrous.sns.android.content.LocalReceiver
import io.wondrous.sns.economy.GiftsListenerReceiver
import io.wondrous.sns.economy.GiftsUpdateListener

import javax.inject.Inject

@Deprecated(message = "To be replaced by TmgHostEconomy implementation")
internal class LegacyHostEconomy @Inject constructor(
        private val economyManager: SnsEconomyManager,
        context: Context
) : SnsHostEconomy {

    private val balanceSubject = BehaviorSubject.create<Long>()

    private val economyBalance = Observable.create<Long> {
        val listener = object : GiftsUpdateListener() {
            override fun onCurrencyUpdated() {
                if (!it.isDisposed()) {
                    it.onNext(economyManager.getCreditsBalance())
                }
            }
        }
        val receiver = LocalReceiver(context, IntentFilter("io.wondrous.sns.economy_changed"), GiftsListenerReceiver(listener))
        // Unregistering on dispose ties the receiver to one subscription, so each subscriber
        // registers its own receiver.
        it.setCancellable { receiver.unregister() }
        receiver.register()
        // Emitting once right away gives a new subscriber the current balance without waiting for
        // a broadcast.
        listener.onCurrencyUpdated()
    }

    /**
     * Repeated values are dropped, so two broadcasts that both read 500 produce one emission.
     */
    override val balance: Observable<Long> = Observable.merge(balanceSubject, economyBalance)
            .distinctUntilChanged()

    override fun forceUpdate() {
        economyManager.reset()
    }

    override fun updateBalance(balance: CurrencyBalance) = false
}
