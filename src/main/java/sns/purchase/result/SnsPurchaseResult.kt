package sns.purchase.result

import sns.experimental.SnsInternal

/**
 * Sealed, so a when over results is exhaustive. Only PurchaseFailure carries data; the other two
 * are singletons.
 */
@SnsInternal
sealed class SnsPurchaseResult {

    /**
     * Indicates a successfully made purchase.
     */
    object Success : SnsPurchaseResult()

    /**
     * Indicates that a purchase couldn't be made because the user doesn't have
     * funds to cover the cost.
     */
    object InsufficientFundsFailure : SnsPurchaseResult()

    /**
     * Indicates that a purchase couldn't be made for a reason other than insufficient
     * funds. Information about the error will be available in [error].
     */
    data class PurchaseFailure(val error: Throwable) : SnsPurchaseResult()
}
