package sns.payments.google.billing

/**
 * A Google billing implementation, which hands out its client.
 */
interface SnsGoogleBilling {
    fun client(): SnsGoogleBillingClient
}
