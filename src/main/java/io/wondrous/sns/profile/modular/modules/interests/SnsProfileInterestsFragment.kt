/*
 * The interests module fragment: when the base class runs its injector in onAttach, the interests
 * component fills the view model, the interest formatter and the inherited theme, so none may be
 * read before attach.
 */
package io.wondrous.sns.profile.modular.modules.interests

import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.di.Injector
import io.wondrous.sns.profile.modular.di.component
import io.wondrous.sns.profile.modular.modules.common.SnsProfileBaseFragment
import sns.profile.view.formatter.SnsInterestFormatter
import javax.inject.Inject

class SnsProfileInterestsFragment : SnsProfileBaseFragment<SnsProfileInterestsFragment>() {

    @Inject
    @ViewModel
    lateinit var viewModel: SnsProfileInterestsViewModel

    @Inject
    lateinit var interestsFormatter: SnsInterestFormatter

    override fun createInjector() = Injector<SnsProfileInterestsFragment> {
        injectMembers(this, it)
    }

    companion object {

        /**
         * Injects [instance] through the profile module component that [fragment] reaches.
         */
        @JvmStatic
        fun injectMembers(fragment: SnsProfileInterestsFragment, instance: SnsProfileInterestsFragment) {
            fragment.component().interests().inject(instance)
        }
    }
}
