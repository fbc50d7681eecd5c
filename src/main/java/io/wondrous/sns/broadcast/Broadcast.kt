/*
 * Dagger wiring for BroadcastFragment: a subcomponent that injects the fragment, and a module that
 * provides its BroadcastFragmentViewModel. The view model comes from the ViewModelProviders store
 * of the bound Fragment, so repeated lookups for the same fragment return the instance already
 * stored there.
 */
package io.wondrous.sns.broadcast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.BroadcastFragment
import dagger.Provides
import dagger.Subcomponent

class Broadcast {

    @Subcomponent
    interface Component {
        fun inject(fragment: BroadcastFragment)
    }

    @dagger.Module
    object Module {
        @ViewModel
        @Provides
        @JvmStatic
        fun providesViewModel(fragment: Fragment, factory: TypedViewModelFactory<BroadcastFragmentViewModel>): BroadcastFragmentViewModel {
            return ViewModelProviders.of(fragment, factory)
                .get(BroadcastFragmentViewModel::class.java)
        }
    }
}
