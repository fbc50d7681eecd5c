/*
 * The basic info module fragment: when the base class runs its injector in onAttach, the basic
 * info component fills the view model, the tag converter and the inherited theme, so none of them
 * may be read before attach.
 */
package io.wondrous.sns.profile.modular.modules.info

import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.di.Injector
import io.wondrous.sns.profile.modular.di.component
import io.wondrous.sns.profile.modular.modules.common.SnsProfileBaseFragment
import io.wondrous.sns.profile.view.tag.SnsProfileToTagConverter
import javax.inject.Inject

class SnsProfileBasicInfoFragment : SnsProfileBaseFragment<SnsProfileBasicInfoFragment>() {

    @Inject
    @ViewModel
    lateinit var viewModel: SnsProfileBasicInfoViewModel

    @Inject
    lateinit var tagConverter: SnsProfileToTagConverter

    override fun createInjector() = Injector<SnsProfileBasicInfoFragment> {
        injectMembers(this, it)
    }

    companion object {

        /**
         * Injects [instance] through the profile module component that [fragment] reaches.
         */
        @JvmStatic
        fun injectMembers(fragment: SnsProfileBasicInfoFragment, instance: SnsProfileBasicInfoFragment) {
            fragment.component().basicInfo().inject(instance)
        }
    }
}
