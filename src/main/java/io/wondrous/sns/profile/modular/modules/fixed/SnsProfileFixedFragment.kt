/*
 * The fixed module fragment declares no fields of its own; the injector the base class runs in
 * onAttach fills the inherited theme through the fixed component.
 */
package io.wondrous.sns.profile.modular.modules.fixed

import io.wondrous.sns.di.Injector
import io.wondrous.sns.profile.modular.di.component
import io.wondrous.sns.profile.modular.modules.common.SnsProfileBaseFragment

class SnsProfileFixedFragment : SnsProfileBaseFragment<SnsProfileFixedFragment>() {

    override fun createInjector() = Injector<SnsProfileFixedFragment> {
        injectMembers(this, it)
    }

    companion object {

        /**
         * Injects [instance] through the profile module component that [fragment] reaches.
         */
        @JvmStatic
        fun injectMembers(fragment: SnsProfileFixedFragment, instance: SnsProfileFixedFragment) {
            // A new component is built on every call, found through the fragment's attached
            // context.
            fragment.component().fixed().inject(instance)
        }
    }
}
