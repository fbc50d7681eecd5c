package sns.payments.purchase.flow.google.internal

import sns.payments.purchase.flow.google.GooglePurchaseFlowHandler

/**
 * The handler the purchase flow uses when the host gives no [GooglePurchaseFlowHandler.Factory].
 */
class GooglePurchaseFlowDefaultHandler : GooglePurchaseFlowHandler
