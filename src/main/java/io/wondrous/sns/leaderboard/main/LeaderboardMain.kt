/*
 * Dagger wiring for injecting a LeaderboardMainFragment. It supplies the fragment's parcelable
 * arguments and a LeaderboardMainViewModel built by the typed factory and scoped to this fragment.
 */
package io.wondrous.sns.leaderboard.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import dagger.Provides
import dagger.Subcomponent

internal interface LeaderboardMain {
    @Subcomponent(
        modules = [
            Module::class
        ]
    )
    interface Component {
        fun inject(fragment: LeaderboardMainFragment)
    }

    @dagger.Module
    object Module {
        @Provides
        @JvmStatic
        fun provideArguments(fragment: Fragment): LeaderboardMainFragmentArgs =
            fragment.requireArguments().getParcelable<LeaderboardMainFragmentArgs>("fragment:args:data")!!

        @JvmStatic
        @Provides
        @ViewModel
        fun providesViewModel(
            fragment: Fragment,
            factory: TypedViewModelFactory<LeaderboardMainViewModel>
        ): LeaderboardMainViewModel {
            // The view model is stored in this fragment's store, so later lookups on the same
            // fragment return the same instance, and the factory runs only on first creation.
            return ViewModelProviders.of(fragment, factory).get(LeaderboardMainViewModel::class.java)
        }
    }
}
