/*
 * Builds the SnsEconomy handed out to the app from a wallet factory. Wallets are made on first
 * request, one per currency code, and cached for the component's life. forceUpdate asks each
 * cached TmgWallet to reload its balance from the server. The builder needs a context and a
 * factory before build.
 */
package sns.economy.di

import android.content.Context
import io.wondrous.sns.economy.SnsEconomy
import io.wondrous.sns.economy.SnsWallet
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the user's economy: one wallet per currency code, made by the default wallet factory.
 */
class SnsEconomyComponent private constructor(private val walletFactory: SnsWallet.Factory) {

    /**
     * The cache lives in this one object, so every caller of snsEconomy shares the same wallets.
     */
    private val economy: SnsEconomy = object : SnsEconomy {
        private val wallets = ConcurrentHashMap<String, SnsWallet>()

        // On a ConcurrentMap, Kotlin's getOrPut uses putIfAbsent, so two threads asking for a new
        // code at once may both call the factory while the map keeps one wallet.
        override fun getWallet(currencyCode: String): SnsWallet? =
            wallets.getOrPut(currencyCode) { walletFactory.create(currencyCode) }

        override fun forceUpdate() {
            // Wallets of other types are skipped.
            wallets.values.forEach { (it as? TmgWallet)?.refresh() }
        }
    }

    fun snsEconomy(): SnsEconomy = economy

    class Builder {
        private var context: Context? = null
        private var defaultWalletFactory: SnsWallet.Factory? = null

        fun context(context: Context) = apply { this.context = context }

        fun defaultWalletFactory(factory: SnsWallet.Factory) = apply { this.defaultWalletFactory = factory }

        fun build(): SnsEconomyComponent {
            // The context is only checked for presence. build throws IllegalStateException if it
            // or the factory is missing.
            checkNotNull(context) { "Context must be set" }
            return SnsEconomyComponent(checkNotNull(defaultWalletFactory) { "SnsWallet.Factory must be set" })
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
