package sns.economy.currency

/**
 * Shows an amount of the economy's currency as text.
 */
interface CurrencyFormatter {

    fun format(amount: Long): CharSequence
}
