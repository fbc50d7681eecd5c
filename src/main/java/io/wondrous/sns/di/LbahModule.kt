/*
 * Supplies view models and an animation display to Dagger, all tied to the host FragmentActivity.
 * Each view model provider calls ViewModelProvider with that activity and fetches a class from the
 * activity's ViewModelStore; all but one of them pass the ViewModelAssistedFactory. The first
 * fetch of a class creates it through the factory. Later fetches in the same activity return the
 * stored object, so every injection site shares it. The one binding that is not a view model
 * builds a WindowAnimationDisplay instead.
 */
package io.wondrous.sns.di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import io.wondrous.sns.botw.BotwViewModel
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.battles.BattlesViewModel
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel
import io.wondrous.sns.broadcast.BroadcastViewModel
import io.wondrous.sns.broadcast.OverlayQueueViewModel
import io.wondrous.sns.broadcast.VideoEventsViewModel
import io.wondrous.sns.broadcast.ads.VideoAdsViewModel
import io.wondrous.sns.broadcast.boost.ActiveStreamerBoostViewModel
import io.wondrous.sns.broadcast.guest.GuestViewModel
import io.wondrous.sns.broadcast.guest.navigation.GuestNavigationViewModel
import io.wondrous.sns.challenges.onboarding.ChallengesOnboardingViewModel
import io.wondrous.sns.followers.FollowersViewModel
import io.wondrous.sns.goals.viewmodel.GoalsStartViewModel
import io.wondrous.sns.goals.viewmodel.GoalsViewModel
import io.wondrous.sns.livebonus.LiveBonusViewModel
import io.wondrous.sns.liveonboarding.LiveOnboardingViewModel
import io.wondrous.sns.nextguest.NextGuestLiveViewModel
import io.wondrous.sns.nextguest.NextGuestViewModel
import io.wondrous.sns.nextguest.navigation.LiveNextGuestNavigationViewModel
import io.wondrous.sns.nextguest.navigation.NextGuestNavigationViewModel
import io.wondrous.sns.polls.end.PollsEndViewModel
import io.wondrous.sns.polls.start.PollsStartViewModel
import io.wondrous.sns.polls.votes.PollsVoteViewModel
import io.wondrous.sns.profile.roadblock.ProfileRoadblockTriggerViewModel
import io.wondrous.sns.rewards.RewardsMenuViewModel
import io.wondrous.sns.rewards.RewardsViewModel
import io.wondrous.sns.spotlights.SpotlightsViewModel
import io.wondrous.sns.ui.views.lottie.AnimationDisplay
import io.wondrous.sns.ui.views.lottie.WindowAnimationDisplay
import io.wondrous.sns.videofeatures.VideoFeaturesViewModel
import sns.rewards.RewardsProviderViewModel

/**
 * Holds no state: every result comes from the arguments and the activity's ViewModelStore, so the
 * providers can be called in any order.
 */
@Module
internal object LbahModule {

    /**
     * The store is keyed by the class passed to get, here BroadcastViewModel, and the factory runs
     * only when that key has no entry yet.
     */
    @ViewModel
    @JvmStatic
    @Provides
    fun providesViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): BroadcastViewModel {
        return ViewModelProvider(activity, factory).get(BroadcastViewModel::class.java)
    }

    /**
     * The stored instance survives configuration changes such as rotation and is cleared only when
     * the activity finishes for good.
     */
    @ViewModel
    @JvmStatic
    @Provides
    fun providesVideoAdsViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): VideoAdsViewModel {
        return ViewModelProvider(activity, factory).get(VideoAdsViewModel::class.java)
    }

    /**
     * Keyed by RewardsViewModel, so it is a separate object from the RewardsMenuViewModel and
     * RewardsProviderViewModel held in the same store.
     */
    @ViewModel
    @JvmStatic
    @Provides
    fun providesRewardsViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): RewardsViewModel {
        return ViewModelProvider(activity, factory).get(RewardsViewModel::class.java)
    }


    /**
     * Omits the injected factory, so the activity's default factory creates
     * RewardsProviderViewModel on first use, not ViewModelAssistedFactory.
     */
    @ViewModel
    @JvmStatic
    @Provides
    fun providesRewardsProviderViewModel(activity: FragmentActivity): RewardsProviderViewModel {
        return ViewModelProvider(activity).get(RewardsProviderViewModel::class.java)
    }


    /**
     * Dagger binds by return type, so the method name does not matter: injection sites ask for
     * RewardsMenuViewModel.
     */
    @ViewModel
    @JvmStatic
    @Provides
    fun providesRewardViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): RewardsMenuViewModel {
        return ViewModelProvider(activity, factory).get(RewardsMenuViewModel::class.java)
    }


    /**
     * Because the activity owns the store, every fragment in that activity that injects
     * BotwViewModel receives the same instance.
     */
    @ViewModel
    @JvmStatic
    @Provides
    fun providesBotwViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): BotwViewModel {
        return ViewModelProvider(activity, factory).get(BotwViewModel::class.java)
    }

    /**
     * ViewModelProvider.get is main-thread only, so this binding and its siblings must be resolved
     * on the main thread.
     */
    @ViewModel
    @JvmStatic
    @Provides
    fun providesLevelsViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): BroadcastLevelsViewModel {
        return ViewModelProvider(activity, factory).get(BroadcastLevelsViewModel::class.java)
    }

    /**
     * Returns a stored BroadcastAnimationsViewModel. The AnimationDisplay further down is a
     * different object and is not kept in the store.
     */
    @ViewModel
    @JvmStatic
    @Provides
    fun providesAnimationsViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): BroadcastAnimationsViewModel {
        return ViewModelProvider(activity, factory).get(BroadcastAnimationsViewModel::class.java)
    }

    /**
     * Return type and stored class match here, so injecting LiveBonusViewModel and fetching
     * LiveBonusViewModel from the store directly give the same object.
     */
    @ViewModel
    @JvmStatic
    @Provides
    fun providesLiveBonusViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): LiveBonusViewModel {
        return ViewModelProvider(activity, factory).get(LiveBonusViewModel::class.java)
    }

    @ViewModel
    @JvmStatic
    @Provides
    fun providesLiveOnboardingViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): LiveOnboardingViewModel {
        return ViewModelProvider(activity, factory).get(LiveOnboardingViewModel::class.java)
    }

    @ViewModel
    @JvmStatic
    @Provides
    fun providesFollowersViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): FollowersViewModel {
        return ViewModelProvider(activity, factory).get(FollowersViewModel::class.java)
    }

    /**
     * Binds NextGuestViewModel but stores and creates NextGuestLiveViewModel, so the entry is
     * keyed by NextGuestLiveViewModel. Code asking the store for NextGuestViewModel itself would
     * not get this instance.
     */
    @ViewModel
    @JvmStatic
    @Provides
    fun providesNextGuestViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): NextGuestViewModel {
        return ViewModelProvider(activity, factory).get(NextGuestLiveViewModel::class.java)
    }

    /**
     * Same pattern: the binding is the NextGuestNavigationViewModel type, while the stored and
     * created class is LiveNextGuestNavigationViewModel.
     */
    @ViewModel
    @JvmStatic
    @Provides
    fun providesNextGuestNavigationViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): NextGuestNavigationViewModel {
        return ViewModelProvider(activity, factory).get(LiveNextGuestNavigationViewModel::class.java)
    }

    /**
     * The provide versus provides prefix carries no meaning for Dagger; only the annotations and
     * the return type count.
     */
    @ViewModel
    @JvmStatic
    @Provides
    fun provideChallengesOnboardingViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): ChallengesOnboardingViewModel {
        return ViewModelProvider(activity, factory).get(ChallengesOnboardingViewModel::class.java)
    }

    /**
     * Despite the Challenges name, this binds GoalsViewModel. GoalsStartViewModel below has its
     * own key and instance.
     */
    @ViewModel
    @JvmStatic
    @Provides
    fun providesChallengesViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): GoalsViewModel {
        return ViewModelProvider(activity, factory).get(GoalsViewModel::class.java)
    }

    @ViewModel
    @JvmStatic
    @Provides
    fun providesChallengesStartViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): GoalsStartViewModel {
        return ViewModelProvider(activity, factory).get(GoalsStartViewModel::class.java)
    }

    /**
     * The start, vote and end polls view models each use their own class key, so the three are
     * separate instances within one activity.
     */
    @ViewModel
    @JvmStatic
    @Provides
    fun providesPollsStartViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): PollsStartViewModel {
        return ViewModelProvider(activity, factory).get(PollsStartViewModel::class.java)
    }

    @ViewModel
    @JvmStatic
    @Provides
    fun providesPollsVoteViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): PollsVoteViewModel {
        return ViewModelProvider(activity, factory).get(PollsVoteViewModel::class.java)
    }

    @ViewModel
    @JvmStatic
    @Provides
    fun providesPollsEndViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): PollsEndViewModel {
        return ViewModelProvider(activity, factory).get(PollsEndViewModel::class.java)
    }

    @ViewModel
    @JvmStatic
    @Provides
    fun providesSpotlightViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): SpotlightsViewModel {
        return ViewModelProvider(activity, factory).get(SpotlightsViewModel::class.java)
    }

    @ViewModel
    @JvmStatic
    @Provides
    fun providesVideoEventsViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): VideoEventsViewModel {
        return ViewModelProvider(activity, factory).get(VideoEventsViewModel::class.java)
    }

    @ViewModel
    @JvmStatic
    @Provides
    fun providesBattlesViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): BattlesViewModel {
        return ViewModelProvider(activity, factory).get(BattlesViewModel::class.java)
    }

    @ViewModel
    @JvmStatic
    @Provides
    fun providesVideoFeaturesViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): VideoFeaturesViewModel {
        return ViewModelProvider(activity, factory).get(VideoFeaturesViewModel::class.java)
    }

    /**
     * GuestViewModel and GuestNavigationViewModel below are stored under separate keys, so state
     * in one is not visible through the other.
     */
    @ViewModel
    @JvmStatic
    @Provides
    fun providesGuestViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): GuestViewModel {
        return ViewModelProvider(activity, factory).get(GuestViewModel::class.java)
    }

    @ViewModel
    @JvmStatic
    @Provides
    fun providesGuestNavigationViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): GuestNavigationViewModel {
        return ViewModelProvider(activity, factory).get(GuestNavigationViewModel::class.java)
    }

    @ViewModel
    @Provides
    fun providesActiveStreamerBoostViewModel(
        activity: FragmentActivity,
        factory: ViewModelAssistedFactory
    ): ActiveStreamerBoostViewModel {
        return ViewModelProvider(activity, factory).get(ActiveStreamerBoostViewModel::class.java)
    }

    @ViewModel
    @Provides
    fun providesOverlayQueueViewModel(
        activity: FragmentActivity,
        factory: ViewModelAssistedFactory
    ): OverlayQueueViewModel {
        return ViewModelProvider(activity, factory).get(OverlayQueueViewModel::class.java)
    }

    /**
     * Unscoped and outside the ViewModelStore, so each request builds a new WindowAnimationDisplay
     * from the activity.
     */
    @Provides
    @JvmStatic
    fun providesAnimationsManager(activity: FragmentActivity): AnimationDisplay =
        WindowAnimationDisplay(activity)


    /**
     * Keyed by ProfileRoadblockTriggerViewModel, so repeated injections in one activity share the
     * object created on the first.
     */
    @ViewModel
    @Provides
    @JvmStatic
    fun provideRoadblockTriggerViewModel(
        activity: FragmentActivity,
        factory: ViewModelAssistedFactory
    ): ProfileRoadblockTriggerViewModel =
        ViewModelProvider(activity, factory).get(ProfileRoadblockTriggerViewModel::class.java)
}
