package sns.economy.di

import com.selvetor.config.TmgConfigLibrary
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.api.tmg.TmgApiLibrary
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi
import io.wondrous.sns.data.economy.CurrencyBalance
import io.wondrous.sns.economy.SnsWallet

/**
 * The economy data over the TMG API library: its wallets read their balances from the economy API.
 */
class TmgEconomyDataComponent private constructor(private val economyApi: TmgEconomyApi) {

    /** Makes the wallet of a currency over the economy API. */
    fun tmgWalletFactory(): SnsWallet.Factory = object : SnsWallet.Factory {
        override fun create(currencyCode: String): SnsWallet = TmgWallet(currencyCode, economyApi)
    }

    class Builder {
        private var apiLibrary: TmgApiLibrary? = null
        private var configLibrary: TmgConfigLibrary? = null

        fun apiLibrary(apiLibrary: TmgApiLibrary) = apply { this.apiLibrary = apiLibrary }

        fun configLibrary(configLibrary: TmgConfigLibrary) = apply { this.configLibrary = configLibrary }

        fun build(): TmgEconomyDataComponent =
            TmgEconomyDataComponent(checkNotNull(apiLibrary) { "TmgApiLibrary must be set" }.tmgEconomyApi())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

/**
 * The balance of one currency: set from the server's answers and moved by local transactions.
 */
class TmgWallet(private val currencyCode: String, private val economyApi: TmgEconomyApi) : SnsWallet {

    private val balanceSubject = BehaviorSubject.create<CurrencyBalance>()

    override val balance: Observable<CurrencyBalance> get() = balanceSubject

    override fun updateBalance(balance: CurrencyBalance): Boolean {
        if (balance.currencyCode != currencyCode) return false
        balanceSubject.onNext(balance)
        return true
    }

    override fun onTransaction(amount: Long) {
        val current = balanceSubject.value?.balance ?: return
        balanceSubject.onNext(CurrencyBalance(currencyCode, current + amount))
    }

    /** Reloads the balance from the server; a failed load keeps the last balance. */
    fun refresh() {
        economyApi.getBalance(currencyCode)
            .subscribe({ updateBalance(CurrencyBalance(it.currency ?: currencyCode, it.balance)) }, { })
    }
}
