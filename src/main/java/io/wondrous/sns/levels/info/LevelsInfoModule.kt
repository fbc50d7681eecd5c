/*
 * Dagger module that supplies the levels-info screen's dependencies from its hosting fragment: a
 * named boolean flag read from the fragment's arguments, and a LevelsInfoViewModel contributed
 * into a multibound map.
 */
package io.wondrous.sns.levels.info

import androidx.fragment.app.Fragment

import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.TypedViewModelFactory

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import helpers.ViewModelHelper

import javax.inject.Named

import kotlin.jvm.JvmStatic

@Module
internal object LevelsInfoModule {

    @JvmStatic
    @Named("levels-info-show-to-streamer")
    @Provides
    fun providesShowToStreamer(fragment: Fragment): Boolean {
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle;
        // a missing key yields false, the Bundle default.
        return fragment.requireArguments()
                .getBoolean("levelsInfoShowToStreamer")
    }

    @JvmStatic
    @Provides
    @IntoMap
    @ViewModel
    fun providesLevelsInfoViewModel(
            fragment: Fragment,
            factory: TypedViewModelFactory<LevelsInfoViewModel>
    ): LevelsInfoViewModel {
        // The result is cast to LevelsInfoViewModel, so a ClassCastException surfaces here if the
        // helper returns another type.
        return ViewModelHelper.createViewModel(fragment, "fragment", factory, "factory", fragment, factory,
                LevelsInfoViewModel::class.java) as LevelsInfoViewModel
    }
}
