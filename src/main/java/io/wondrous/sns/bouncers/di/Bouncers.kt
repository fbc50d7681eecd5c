/*
 * Supplies Dagger wiring for the bouncers screen: a module that hands out a
 * BouncersActivityViewModel tied to a FragmentActivity, and a subcomponent that injects
 * BouncersActivity.
 */
package io.wondrous.sns.bouncers.di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel

import io.wondrous.sns.bouncers.BouncersActivity
import io.wondrous.sns.bouncers.BouncersActivityViewModel

import dagger.Provides
import dagger.Subcomponent

interface Bouncers {
    @dagger.Module
    object Module {
        @ViewModel
        @JvmStatic
        @Provides
        fun providesBouncersActivityViewModel(
            activity: FragmentActivity,
            factory: TypedViewModelFactory<BouncersActivityViewModel>
        ): BouncersActivityViewModel {
            // Looks in the activity's ViewModel store first, so the factory builds a new instance
            // only when none is held for this activity yet.
            return ViewModelProviders.of(activity, factory)
                .get(BouncersActivityViewModel::class.java)
        }
    }

    @Subcomponent
    interface Component {
        fun inject(activity: BouncersActivity)
    }
}
