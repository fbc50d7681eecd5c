/*
 * The criminal check module fragment declares no fields of its own; the injector the base class
 * runs in onAttach fills the inherited theme through the criminal check component.
 */
package io.wondrous.sns.profile.modular.modules.criminalcheck

import io.wondrous.sns.di.Injector
import io.wondrous.sns.profile.modular.di.component
import io.wondrous.sns.profile.modular.modules.common.SnsProfileBaseFragment

class SnsProfileCriminalCheckFragment : SnsProfileBaseFragment<SnsProfileCriminalCheckFragment>() {

    override fun createInjector() = Injector<SnsProfileCriminalCheckFragment> {
        // Here this is the fragment and it is the instance being injected.
        injectMembers(this, it)
    }

    companion object {

        /**
         * Injects [instance] through the profile module component that [fragment] reaches.
         */
        @JvmStatic
        fun injectMembers(fragment: SnsProfileCriminalCheckFragment, instance: SnsProfileCriminalCheckFragment) {
            fragment.component().criminalCheck().inject(instance)
        }
    }
}
