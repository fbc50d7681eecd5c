/*
 * Fills the injected fields of a LeaderboardFragment from two components kept since construction:
 * an app-wide component that supplies repositories, providers and the app module, and a parent
 * fragment component whose source fragment drives the leaderboard-specific providers. inject first
 * builds a source from the leaderboard type and six data repositories, then wraps it in a model
 * for a new presenter. After that it copies shared services straight onto the fragment.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ContestsRepository;
import io.wondrous.sns.data.LeaderboardRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.leaderboard.LeaderboardType;
import io.wondrous.sns.leaderboard.fragment.Leaderboard;
import io.wondrous.sns.leaderboard.fragment.LeaderboardComponent;
import io.wondrous.sns.leaderboard.fragment.LeaderboardFragment;
import io.wondrous.sns.leaderboard.fragment.LeaderboardFragmentProviders;
import io.wondrous.sns.leaderboard.fragment.LeaderboardModel;
import io.wondrous.sns.leaderboard.fragment.LeaderboardPresenter;
import io.wondrous.sns.leaderboard.fragment.LeaderboardProperties;
import io.wondrous.sns.leaderboard.fragment.source.LeaderboardSource;
import io.wondrous.sns.leaderboard.tracking.LeaderboardsTracker;
import com.meetme.util.time.SnsClock;
import dagger.internal.Preconditions;
import io.wondrous.sns.util.navigation.NavigationController;

/**
 * Implementing both component interfaces lets one instance serve callers of either type.
 */
public final class LeaderboardComponentImpl implements LeaderboardComponent, Leaderboard.Component {
    public final SnsDiComponent appComponent;
    public final SnsFragmentComponentImpl parent;

    public LeaderboardComponentImpl(SnsDiComponent snsDiComponent, SnsFragmentComponentImpl snsFragmentComponentImpl) {
        this.appComponent = snsDiComponent;
        this.parent = snsFragmentComponentImpl;
    }

    @Override
    public final void inject(LeaderboardFragment leaderboardFragment) {
        SnsFragmentComponentImpl snsFragmentComponentImpl = this.parent;
        // The view given to the presenter comes from the parent's source fragment, not from the
        // argument being injected.
        LeaderboardFragment provideLeaderboardFragment = LeaderboardFragmentProviders.provideLeaderboardFragment(
                (Fragment) snsFragmentComponentImpl.source);
        // The type is resolved from a second provideLeaderboardFragment call on the same source,
        // and it selects which leaderboard source is built below.
        LeaderboardType leaderboardType = LeaderboardFragmentProviders.provideLeaderboardType(
                LeaderboardFragmentProviders.provideLeaderboardFragment((Fragment) snsFragmentComponentImpl.source));
        SnsDiComponent snsDiComponent = this.appComponent;
        LeaderboardRepository leaderboardRepository = snsDiComponent.dataComponent.leaderboard();
        // checkNotNullFromComponent throws if the data component returned null, so a missing
        // repository stops injection here, before any fragment field is written.
        Preconditions.checkNotNullFromComponent(leaderboardRepository);
        SnsDataComponent dataComponent = snsDiComponent.dataComponent;
        ContestsRepository contestsRepository = dataComponent.contests();
        Preconditions.checkNotNullFromComponent(contestsRepository);
        VideoRepository videoRepository = dataComponent.video();
        Preconditions.checkNotNullFromComponent(videoRepository);
        SnsProfileRepository sourceProfileRepository = dataComponent.profile();
        Preconditions.checkNotNullFromComponent(sourceProfileRepository);
        ConfigRepository sourceConfigRepository = dataComponent.config();
        Preconditions.checkNotNullFromComponent(sourceConfigRepository);
        BattlesRepository battlesRepository = dataComponent.battles();
        Preconditions.checkNotNullFromComponent(battlesRepository);
        // The clock is taken from the app component's provider on each injection, together with
        // the leaderboard type and the six repositories above.
        LeaderboardSource provideLeaderboardSource = LeaderboardFragmentProviders.provideLeaderboardSource(leaderboardType,
                leaderboardRepository, contestsRepository, videoRepository, sourceProfileRepository,
                sourceConfigRepository, battlesRepository, (SnsClock) snsDiComponent.clockProvider.get());
        // Profile and config are requested again for the model, apart from the ones passed to the
        // source. Whether they are the same instances depends on the data component.
        SnsProfileRepository modelProfileRepository = dataComponent.profile();
        Preconditions.checkNotNullFromComponent(modelProfileRepository);
        ConfigRepository modelConfigRepository = dataComponent.config();
        Preconditions.checkNotNullFromComponent(modelConfigRepository);
        LeaderboardProperties leaderboardProperties = LeaderboardFragmentProviders.provideLeaderboardProperties(
                (Fragment) snsFragmentComponentImpl.source);
        // The presenter is assigned before the remaining null checks, so a later failure leaves it
        // set while the fields below stay unassigned.
        leaderboardFragment.presenter = new LeaderboardPresenter(provideLeaderboardFragment, new LeaderboardModel(provideLeaderboardSource,
                modelProfileRepository, modelConfigRepository, leaderboardProperties));
        // The cast assumes the app module is an SnsAppModule; any other type throws
        // ClassCastException here.
        SnsAppModule appModule = (SnsAppModule) snsDiComponent.appModule;
        ImageLoader imageLoader = appModule.imageLoader;
        Preconditions.checkNotNullFromComponent(imageLoader);
        leaderboardFragment.imageLoader = imageLoader;
        SnsAppSpecifics appSpecifics = appModule.appSpecifics;
        Preconditions.checkNotNullFromComponent(appSpecifics);
        leaderboardFragment.appSpecifics = appSpecifics;
        leaderboardFragment.leaderboardsTracker = (LeaderboardsTracker) snsDiComponent.leaderboardsTrackerProvider.get();
        // parseProfile yields a ProfileRepository, a different type from the SnsProfileRepository
        // given to the source and model.
        ProfileRepository profileRepository = dataComponent.parseProfile();
        Preconditions.checkNotNullFromComponent(profileRepository);
        leaderboardFragment.profileRepository = profileRepository;
        ConfigRepository configRepository = dataComponent.config();
        Preconditions.checkNotNullFromComponent(configRepository);
        leaderboardFragment.configRepository = configRepository;
        // Unlike the repositories, the streamer profile manager and the live broadcast navigator
        // are assigned with no null check.
        leaderboardFragment.streamerProfileManager = snsDiComponent.getStreamerProfileManager();
        leaderboardFragment.navFactory = (NavigationController.Factory) snsDiComponent.navFactoryProvider.get();
        // The shared view model is resolved from the parent's source fragment.
        leaderboardFragment.mainViewModel = LeaderboardFragmentProviders.provideSharedViewModel((Fragment) snsFragmentComponentImpl.source);
        leaderboardFragment.liveBroadcastNavigator = snsDiComponent.getLiveBroadcastNavigator();
    }
}
