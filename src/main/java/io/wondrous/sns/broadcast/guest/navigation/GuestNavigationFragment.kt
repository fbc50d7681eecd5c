/*
 * A view-less fragment injected through the guest navigation component: createInjector builds its
 * injector, and injectMembers casts the fragment component to GuestNavigationComponent and injects
 * the given instance.
 */
package io.wondrous.sns.broadcast.guest.navigation

import com.selvetor.safety.SafetyFragmentInjector
import io.wondrous.sns.di.Injector
import io.wondrous.sns.fragment.SnsDaggerFragment

/**
 * The guest broadcast's navigation, hosted without a view.
 */
class GuestNavigationFragment : SnsDaggerFragment<GuestNavigationFragment>() {

    /**
     * The generic cast is unchecked, so only the Injector type itself is checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInjector(): Injector<GuestNavigationFragment> =
        SafetyFragmentInjector(this, 6) as Injector<GuestNavigationFragment>

    companion object {
        /**
         * Injects [instance] through [fragment]'s fragment component.
         */
        @JvmStatic
        fun injectMembers(fragment: GuestNavigationFragment, instance: GuestNavigationFragment) {
            (fragment.fragmentComponent() as GuestNavigationComponent).inject(instance)
        }
    }
}
