package sns.purchase

import io.wondrous.sns.data.exception.InsufficientBalanceException
import sns.experimental.SnsInternal
import sns.purchase.result.SnsPurchaseResult

/**
 * Purchases made through the user's balance.
 */
@SnsInternal
class SnsPurchaseUseCase {

    companion object {

        /**
         * The result of a purchase that failed with [error]: a balance too low tells the user to
         * recharge, any other error fails the purchase.
         */
        @JvmStatic
        fun onPurchaseError(error: Throwable): SnsPurchaseResult =
            if (error is InsufficientBalanceException) {
                SnsPurchaseResult.InsufficientFundsFailure
            } else {
                SnsPurchaseResult.PurchaseFailure(error)
            }
    }
}
