/*
 * Models billing failures as a closed set of subclasses, one per outcome, so callers can branch
 * with an exhaustive when on the type. Each subclass only passes its message and the optional
 * purchase params to the base class, so params can be read on every case. No subclass adds fields
 * or behaviour.
 */
package sns.payments.google.billing

/**
 * A billing failure, with the params of the purchase flow it belongs to, if any.
 */
sealed class SnsBillingException(
    message: String?,
    val params: SnsStartPurchaseParams?
) : Exception(message) {
    class UserCancelled(message: String?, params: SnsStartPurchaseParams?) : SnsBillingException(message, params)

    class Error(message: String?, params: SnsStartPurchaseParams?) : SnsBillingException(message, params)

    class BillingUnavailable(message: String?, params: SnsStartPurchaseParams?) : SnsBillingException(message, params)

    class ItemAlreadyOwned(message: String?, params: SnsStartPurchaseParams?) : SnsBillingException(message, params)

    class ItemUnavailable(message: String?, params: SnsStartPurchaseParams?) : SnsBillingException(message, params)

    class NetworkError(message: String?, params: SnsStartPurchaseParams?) : SnsBillingException(message, params)

    class Unknown(message: String?, params: SnsStartPurchaseParams?) : SnsBillingException(message, params)
}
