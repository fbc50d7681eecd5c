package com.selvetor.safety

import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsFragmentComponent
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.fragment.SnsDialogDaggerFragment

/**
 * The safety pledge dialog shown over the home screen when the safety pledge interstitial is due.
 */
class SafetyPledgeFragment : SnsDialogDaggerFragment<SafetyPledgeFragment>() {

    @Suppress("UNCHECKED_CAST")
    override fun createInjector(): Injector<SafetyPledgeFragment> =
        SafetyFragmentInjector(this, 0) as Injector<SafetyPledgeFragment>

    companion object {
        @JvmStatic
        fun newInstance(): SafetyPledgeFragment = SafetyPledgeFragment()

        /**
         * Injects [instance] through the pledge component of [fragment]'s live library session.
         */
        @JvmStatic
        fun injectMembers(fragment: SafetyPledgeFragment, instance: SafetyPledgeFragment) {
            (fragment.snsFragmentComponent() as SnsFragmentComponent).safetyPledgeComponent().inject(instance)
        }
    }
}
