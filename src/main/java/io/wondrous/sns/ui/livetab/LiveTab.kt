/*
 * Dagger wiring for the live tab. A subcomponent injects LiveTabFragment, and a module gets
 * LiveTabViewModel through ViewModelProviders for the fragment with the typed factory, so the
 * instance is kept per fragment.
 */
package io.wondrous.sns.ui.livetab

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

interface LiveTab {

    @Subcomponent
    interface Component {
        fun inject(fragment: LiveTabFragment)
    }

    @Module
    object LiveTabMobule {
        @ViewModel @JvmStatic @Provides fun providesLiveTabViewModel(fragment: Fragment, factory: TypedViewModelFactory<LiveTabViewModel>): LiveTabViewModel {
            return ViewModelProviders.of(fragment, factory).get(LiveTabViewModel::class.java)
        }
    }
}
