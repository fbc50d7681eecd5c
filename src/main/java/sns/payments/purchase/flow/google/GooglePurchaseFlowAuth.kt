package sns.payments.purchase.flow.google

/**
 * Authorizes a Google purchase before it is confirmed. The host may wrap the default one through
 * its [Factory].
 */
interface GooglePurchaseFlowAuth {

    fun interface Factory {
        fun create(defaultAuth: GooglePurchaseFlowAuth): GooglePurchaseFlowAuth
    }
}
