package sns.economy.currency

import android.content.Context

/**
 * Gives the name of the economy's currency as text to show.
 */
fun interface CurrencyNameProvider {

    fun currencyName(context: Context): CharSequence
}
