/*
 * Dagger wiring for BroadcastContestPreviewFragment: the module provides a fragment-scoped view
 * model plus two named values read from the fragment's arguments bundle. The fragment must
 * therefore be created with those arguments before injection.
 */
package io.wondrous.sns.broadcast.contest

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import javax.inject.Named
import dagger.Provides
import dagger.Subcomponent

interface BroadcastContestPreview {

    @Subcomponent
    interface Component {
        fun inject(fragment: BroadcastContestPreviewFragment)
    }

    @dagger.Module
    object ComponentModule {
        @ViewModel
        @Provides
        @JvmStatic
        fun providesViewModel(fragment: Fragment, factory: TypedViewModelFactory<BroadcastContestPreviewViewModel>): BroadcastContestPreviewViewModel {
            return ViewModelProviders.of(fragment, factory)
                .get(BroadcastContestPreviewViewModel::class.java)
        }

        @Named("userId")
        @Provides
        @JvmStatic
        fun providesUserId(fragment: Fragment): String {
            // Fails with an exception if the fragment has no arguments or the bundle holds no
            // userId string.
            return fragment.requireArguments().getString("args:userId")!!
        }

        @Named("isBannerClickEnabled")
        @Provides
        @JvmStatic
        fun providesIsBannerClickEnabled(fragment: Fragment): Boolean {
            // A missing key reads as false, disabling banner clicks.
            return fragment.requireArguments().getBoolean("args:isBannerClickEnabled")
        }
    }
}
