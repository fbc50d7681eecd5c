/*
 * Dagger wiring for the levels info fragment. The subcomponent injects the fragment. The module
 * supplies a view model scoped to that fragment and a named boolean flag read from the fragment's
 * arguments.
 */
package io.wondrous.sns.levels.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import javax.inject.Named
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

interface LevelsInfo {

    @Subcomponent
    interface Component {
        fun inject(fragment: LevelsInfoFragment)
    }

    @Module
    object LevelsInfoModule {
        @JvmStatic
        @ViewModel
        @Provides
        fun providesLevelsInfoViewModel(
            fragment: Fragment,
            factory: TypedViewModelFactory<LevelsInfoViewModel>
        ): LevelsInfoViewModel {
            // The view model is kept in the fragment's store keyed by its class, so repeated
            // lookups return the same instance while that store lives.
            return ViewModelProviders.of(fragment, factory).get(LevelsInfoViewModel::class.java)
        }

        @JvmStatic
        @Provides
        @Named("levels-info-show-to-streamer")
        fun providesShowToStreamer(fragment: Fragment): Boolean {
            // requireArguments throws if the fragment has no arguments bundle, while a missing key
            // yields false.
            return fragment.requireArguments().getBoolean("levelsInfoShowToStreamer")
        }
    }
}
