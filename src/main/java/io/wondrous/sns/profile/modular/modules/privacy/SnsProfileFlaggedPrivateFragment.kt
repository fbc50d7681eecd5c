/*
 * Holds the flagged-private profile module's view model as its one injected field. The injector
 * that createInjector returns fills it through the flagged-private subcomponent of the profile
 * module component.
 */
package io.wondrous.sns.profile.modular.modules.privacy

import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.di.Injector
import io.wondrous.sns.profile.modular.di.component
import io.wondrous.sns.profile.modular.modules.common.SnsProfileBaseFragment
import javax.inject.Inject

class SnsProfileFlaggedPrivateFragment : SnsProfileBaseFragment<SnsProfileFlaggedPrivateFragment>() {

    /**
     * This field is lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    @ViewModel
    lateinit var viewModel: SnsProfileFlaggedPrivateViewModel

    override fun createInjector() = Injector<SnsProfileFlaggedPrivateFragment> {
        injectMembers(this, it)
    }

    companion object {

        /**
         * Injects [instance] through the profile module component that [fragment] reaches.
         */
        @JvmStatic
        fun injectMembers(fragment: SnsProfileFlaggedPrivateFragment, instance: SnsProfileFlaggedPrivateFragment) {
            fragment.component().flaggedPrivate().inject(instance)
        }
    }
}
