package sns.payments.purchase

/**
 * How a purchase started from a purchase flow fragment ended; [message] is the text to show, if any.
 */
sealed class PurchaseState {
    abstract val message: String?

    data class Success(override val message: String? = null) : PurchaseState()

    data class Failed(override val message: String? = null) : PurchaseState()

    data class Cancelled(override val message: String? = null) : PurchaseState()
}
