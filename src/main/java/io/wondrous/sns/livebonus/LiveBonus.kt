/*
 * Dagger wiring for the live bonus available dialog. The subcomponent injects the dialog, and the
 * nested module provides its view model from the typed factory, scoped to the fragment supplied by
 * Dagger.
 */
package io.wondrous.sns.livebonus

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import dagger.Provides
import dagger.Subcomponent

interface LiveBonus {

    @Subcomponent
    interface Component {
        fun inject(fragment: LiveBonusAvailableDialog)
    }

    @dagger.Module
    object Module {
        @JvmStatic
        @ViewModel
        @Provides
        fun providesLiveBonusAvailableViewModel(
            fragment: Fragment,
            factory: TypedViewModelFactory<LiveBonusAvailableViewModel>
        ): LiveBonusAvailableViewModel {
            // Lookup in the fragment's store by class means later calls get the stored instance
            // rather than a new one.
            return ViewModelProviders.of(fragment, factory)
                .get(LiveBonusAvailableViewModel::class.java)
        }
    }
}
