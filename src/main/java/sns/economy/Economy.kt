package sns.economy

/**
 * The host's currency, as the SNS modules show it.
 */
interface Economy {

    fun formatCurrencyAmount(amount: Long): CharSequence
}
