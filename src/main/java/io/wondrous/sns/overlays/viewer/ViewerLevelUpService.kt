/*
 * Sets up Dagger wiring for the viewer level-up service. The subcomponent injects
 * ViewerLevelUpServiceFragment, and the module supplies its ViewModel. The ViewModel is scoped to
 * the host FragmentActivity and built through the typed factory.
 */
package io.wondrous.sns.overlays.viewer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import dagger.Provides
import dagger.Subcomponent

interface ViewerLevelUpService {

    @Subcomponent
    interface Component {
        fun inject(fragment: ViewerLevelUpServiceFragment)
    }

    @dagger.Module
    object Module {

        @ViewModel
        @Provides
        @JvmStatic
        fun providesViewModel(
            activity: FragmentActivity, factory: TypedViewModelFactory<ViewerLevelUpServiceViewModel>
        ): ViewerLevelUpServiceViewModel {
            // Because the ViewModel is scoped to the activity, every caller in the same activity
            // gets one shared instance, and the factory only runs when that instance doesn't exist
            // yet.
            return ViewModelProviders.of(activity, factory).get(ViewerLevelUpServiceViewModel::class.java)
        }
    }
}
