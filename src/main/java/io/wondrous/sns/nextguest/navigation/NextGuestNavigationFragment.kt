/*
 * Gets the app specifics and the Next Guest view model by injection. createInjector supplies the
 * injector, and injectMembers fills the fields through the fragment component.
 */
package io.wondrous.sns.nextguest.navigation

import com.selvetor.safety.SafetyFragmentInjector
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.di.Injector
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.nextguest.NextGuestViewModel
import javax.inject.Inject

/**
 * The Next Guest game's navigation, hosted without a view.
 */
class NextGuestNavigationFragment : SnsDaggerFragment<NextGuestNavigationFragment>() {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var viewModel: NextGuestViewModel

    @Suppress("UNCHECKED_CAST")
    override fun createInjector(): Injector<NextGuestNavigationFragment> =
        SafetyFragmentInjector(this, 20) as Injector<NextGuestNavigationFragment>

    /**
     * The cast throws a ClassCastException when the fragment component does not implement
     * NextGuestNavigationComponent.
     */
    companion object {
        /**
         * Injects [instance] through [fragment]'s fragment component.
         */
        @JvmStatic
        fun injectMembers(fragment: NextGuestNavigationFragment, instance: NextGuestNavigationFragment) {
            (fragment.fragmentComponent() as NextGuestNavigationComponent).inject(instance)
        }
    }
}
