/*
 * Dagger wiring for the viewer level-up info dialog. The subcomponent injects the dialog, and the
 * module supplies its view model from the typed factory, scoped to the fragment that Dagger
 * provides.
 */
package io.wondrous.sns.levels.info.viewer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

interface ViewerLevelUpInfo {

    @Subcomponent
    interface Component {
        fun inject(fragment: LevelsViewerLevelUpInfoDialog)
    }

    @Module
    object ViewerLevelUpInfoModule {
        @JvmStatic
        @ViewModel
        @Provides
        fun providesViewerGrantedXpViewModel(
            fragment: Fragment,
            factory: TypedViewModelFactory<LevelsViewerLevelUpInfoViewModel>
        ): LevelsViewerLevelUpInfoViewModel {
            // The fragment's view model store is keyed by class, so the factory runs only when no
            // instance is stored yet.
            return ViewModelProviders.of(fragment, factory).get(LevelsViewerLevelUpInfoViewModel::class.java)
        }
    }
}
