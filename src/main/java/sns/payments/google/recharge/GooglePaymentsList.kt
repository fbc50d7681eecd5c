package sns.payments.google.recharge

import androidx.fragment.app.Fragment

/**
 * The component of one payments list fragment.
 */
abstract class GooglePaymentsList {

    abstract fun inject(instance: GooglePaymentsFragment)

    fun interface Factory {
        fun create(fragment: Fragment): GooglePaymentsList
    }
}
