/*
 * Holds the single-photo profile module's dependencies as injected fields. The injector from
 * createInjector fills them through the photo-single subcomponent that the profile module
 * component exposes.
 */
package io.wondrous.sns.profile.modular.modules.photo.single

import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.di.Injector
import io.wondrous.sns.profile.modular.di.component
import io.wondrous.sns.profile.modular.modules.common.SnsProfileBaseFragment
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.photo.SnsPhotoNavigator
import javax.inject.Inject

class SnsProfilePhotoSingleFragment : SnsProfileBaseFragment<SnsProfilePhotoSingleFragment>() {

    @Inject
    @ViewModel
    lateinit var viewModel: SnsProfilePhotoSingleViewModel

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var args: SnsProfilePhotoSingleArgs

    @Inject
    lateinit var photoNavigator: SnsPhotoNavigator

    override fun createInjector() = Injector<SnsProfilePhotoSingleFragment> {
        // The fragment both finds the component and receives the injection.
        injectMembers(this, it)
    }

    companion object {

        /**
         * Injects [instance] through the profile module component that [fragment] reaches.
         */
        @JvmStatic
        fun injectMembers(fragment: SnsProfilePhotoSingleFragment, instance: SnsProfilePhotoSingleFragment) {
            fragment.component().photoSingle().inject(instance)
        }
    }
}
