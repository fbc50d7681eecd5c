package sns.payments.purchase.flow.google

/**
 * Handles the steps of a Google purchase. The host may wrap the default one through its [Factory].
 */
interface GooglePurchaseFlowHandler {

    fun interface Factory {
        fun create(defaultHandler: GooglePurchaseFlowHandler): GooglePurchaseFlowHandler
    }
}
