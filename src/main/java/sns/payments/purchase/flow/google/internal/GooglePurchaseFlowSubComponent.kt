/*
 * A caller builds the purchase flow graph for a given fragment with Factory.create, then fills a
 * purchase flow fragment's fields with inject.
 */
package sns.payments.purchase.flow.google.internal

import androidx.fragment.app.Fragment
import sns.payments.purchase.flow.google.GooglePurchaseFlowFragment

/**
 * The component of one purchase flow fragment.
 */
abstract class GooglePurchaseFlowSubComponent {

    abstract fun inject(purchaseFlowFragment: GooglePurchaseFlowFragment)

    fun interface Factory {
        fun create(fragment: Fragment): GooglePurchaseFlowSubComponent
    }
}
