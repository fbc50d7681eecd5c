package sns.payments.google.recharge

import androidx.fragment.app.Fragment

/**
 * The component of one recharge menu fragment.
 */
abstract class GoogleRechargeMenu {

    abstract fun inject(instance: GoogleRechargeMenuFragment)

    fun interface Factory {
        fun create(fragment: Fragment): GoogleRechargeMenu
    }
}
