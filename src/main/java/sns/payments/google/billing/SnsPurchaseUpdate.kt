package sns.payments.google.billing

/**
 * The purchases a purchase flow reported, or the error that ended it.
 */
data class SnsPurchaseUpdate(
    val purchases: List<SnsPurchase>?,
    val error: SnsBillingException? = null
)
