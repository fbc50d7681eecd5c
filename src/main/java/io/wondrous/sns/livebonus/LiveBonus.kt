package io.wondrous.sns.livebonus

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import sns.dagger.Provides
import sns.dagger.Subcomponent

interface LiveBonus {

    @Subcomponent
    interface Component {
        fun inject(fragment: LiveBonusAvailableDialog)
    }

    @sns.dagger.Module
    object Module {
        @JvmStatic
        @ViewModel
        @Provides
        fun providesLiveBonusAvailableViewModel(
            fragment: Fragment,
            factory: TypedViewModelFactory<LiveBonusAvailableViewModel>
        ): LiveBonusAvailableViewModel {
            // Scoped to the fragment's ViewModelStore, so repeated injection and configuration
            // changes reuse one instance; the factory runs only when none exists.
            return ViewModelProviders.of(fragment, factory)
                .get(LiveBonusAvailableViewModel::class.java)
        }
    }
}
