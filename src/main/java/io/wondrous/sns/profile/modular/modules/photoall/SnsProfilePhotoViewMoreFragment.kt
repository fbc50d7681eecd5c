/*
 * Holds the view-more photos module's view model and photo navigator as injected fields. The
 * injector from createInjector fills them through the photo-view-more subcomponent of the profile
 * module component.
 */
package io.wondrous.sns.profile.modular.modules.photoall

import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.di.Injector
import io.wondrous.sns.profile.modular.di.component
import io.wondrous.sns.profile.modular.modules.common.SnsProfileBaseFragment
import io.wondrous.sns.photo.SnsPhotoNavigator
import javax.inject.Inject

class SnsProfilePhotoViewMoreFragment : SnsProfileBaseFragment<SnsProfilePhotoViewMoreFragment>() {

    @Inject
    @ViewModel
    lateinit var viewModel: SnsProfilePhotoViewMoreViewModel

    @Inject
    lateinit var photosNavigator: SnsPhotoNavigator

    override fun createInjector() = Injector<SnsProfilePhotoViewMoreFragment> {
        injectMembers(this, it)
    }

    companion object {

        /**
         * Injects [instance] through the profile module component that [fragment] reaches.
         */
        @JvmStatic
        fun injectMembers(fragment: SnsProfilePhotoViewMoreFragment, instance: SnsProfilePhotoViewMoreFragment) {
            fragment.component().photoViewMore().inject(instance)
        }
    }
}
