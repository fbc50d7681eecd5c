/*
 * Dagger wiring for injecting a LeaderboardFragment. Module derives everything from the bound
 * Fragment: it casts it, reads its leaderboardType to pick a data source, reads display properties
 * from its arguments, and takes a view model from its parent fragment. Configuration then binds
 * the MVP view, presenter and model interfaces to concrete classes. Injection therefore expects a
 * LeaderboardFragment that has arguments and is attached to a parent fragment.
 */
package io.wondrous.sns.leaderboard.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.Bundles
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.ContestsRepository
import io.wondrous.sns.data.LeaderboardRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.leaderboard.LeaderboardType
import io.wondrous.sns.leaderboard.fragment.source.LeaderboardContestSource
import io.wondrous.sns.leaderboard.fragment.source.LeaderboardGlobalSource
import io.wondrous.sns.leaderboard.fragment.source.LeaderboardSource
import io.wondrous.sns.leaderboard.main.LeaderboardMainViewModel
import dagger.Binds
import dagger.Provides
import dagger.Subcomponent

internal interface Leaderboard {

    @Subcomponent(
        modules = [
            Module::class,
            Configuration::class
        ]
    )
    interface Component {
        fun inject(fragment: LeaderboardFragment)
    }

    @dagger.Module
    object Module {
        @JvmStatic
        @Provides
        fun providesFragment(fragment: Fragment) = fragment as LeaderboardFragment

        @JvmStatic
        @Provides
        fun providesLeaderboardType(fragment: LeaderboardFragment) = fragment.leaderboardType

        @JvmStatic
        @Provides
        fun providesLeaderboardSource(
            leaderboardType: LeaderboardType,
            leaderboardRepository: LeaderboardRepository,
            contestsRepository: ContestsRepository,
            videoRepository: VideoRepository,
            profileRepository: SnsProfileRepository
        ): LeaderboardSource = when (leaderboardType) {
            is LeaderboardType.Global -> LeaderboardGlobalSource(leaderboardType, leaderboardRepository, videoRepository, profileRepository)
            is LeaderboardType.Contest -> LeaderboardContestSource(leaderboardType, contestsRepository, profileRepository)
        }

        @JvmStatic
        @Provides
        fun providesProperties(fragment: Fragment) = Bundles.get(fragment.requireArguments(), "fragment:arg:props")
                as LeaderboardProperties?
                ?: LeaderboardProperties()

        @JvmStatic
        @Provides
        @ViewModel
        fun providesSharedViewModel(fragment: Fragment): LeaderboardMainViewModel {
            // The view model is scoped to the parent fragment, so child fragments of the same
            // parent share one instance. requireParentFragment throws when there is no parent.
            return ViewModelProvider(fragment.requireParentFragment()).get(LeaderboardMainViewModel::class.java)
        }
    }

    @dagger.Module
    interface Configuration {
        @Binds
        fun bindsView(fragment: LeaderboardFragment): LeaderboardMvp.View

        @Binds
        fun bindsPresenter(presenter: LeaderboardPresenter): LeaderboardMvp.Presenter

        @Binds
        fun bindsModel(model: LeaderboardModel): LeaderboardMvp.Model
    }
}
