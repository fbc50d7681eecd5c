/*
 * Dagger subcomponent created through its factory with a Fragment bound, used to inject a
 * PurchaseSessionTrackingFragment.
 */
package io.wondrous.sns.recharge

import androidx.fragment.app.Fragment
import dagger.BindsInstance
import dagger.Subcomponent
import sns.payments.tracking.PurchaseSessionTrackingFragment

@Subcomponent
abstract class PurchaseSessionTrackingComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: Fragment): PurchaseSessionTrackingComponent
    }

    internal abstract fun inject(fragment: PurchaseSessionTrackingFragment)
}
