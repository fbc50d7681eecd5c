/*
 * Dagger module that supplies a CurrencyFormatter, which hands every amount to the injected
 * Economy's formatCurrencyAmount. With no scope annotation, each injection builds a new instance.
 */
package sns.bingo

import dagger.Module
import dagger.Provides
import sns.economy.Economy
import sns.economy.currency.CurrencyFormatter

@Module
internal object SnsBingoProvideModule {
    @Provides
    fun providesCurrencyFormatter(economy: Economy) = object : CurrencyFormatter {
        override fun format(amount: Long): CharSequence =
            economy.formatCurrencyAmount(amount)
    }
}
