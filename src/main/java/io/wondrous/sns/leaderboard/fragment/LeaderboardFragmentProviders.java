/*
 * Static wrappers that let dependency-injection code get leaderboard objects from a fragment. The
 * methods chain through their types: provideLeaderboardFragment turns a Fragment into a
 * LeaderboardFragment, provideLeaderboardType reads the type from that LeaderboardFragment, and
 * provideLeaderboardSource needs that type plus the repositories. A source can therefore be built
 * only after the first two have run. None of the methods keeps state.
 */
package io.wondrous.sns.leaderboard.fragment;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ContestsRepository;
import io.wondrous.sns.data.LeaderboardRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.leaderboard.LeaderboardType;
import io.wondrous.sns.leaderboard.fragment.source.LeaderboardSource;
import io.wondrous.sns.leaderboard.main.LeaderboardMainViewModel;

import com.meetme.util.time.SnsClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static providers that delegate to LeaderboardModule and pass each result through
 * Preconditions.checkNotNullFromProvides before returning it.
 */
public abstract class LeaderboardFragmentProviders implements Factory {

    /**
     * Produces the LeaderboardFragment that provideLeaderboardType consumes;
     * checkNotNullFromProvides throws if the module yields null.
     */
    public static LeaderboardFragment provideLeaderboardFragment(Fragment fragment) {
        LeaderboardFragment leaderboardFragment = Leaderboard.Module.providesFragment(fragment);
        Preconditions.checkNotNullFromProvides(leaderboardFragment);
        return leaderboardFragment;
    }

    /**
     * Takes eight parameters but forwards five, so the other three still have to be available to
     * callers even though they do not affect the result.
     */
    public static LeaderboardSource provideLeaderboardSource(
            LeaderboardType leaderboardType,
            LeaderboardRepository leaderboardRepository,
            ContestsRepository contestsRepository,
            VideoRepository videoRepository,
            SnsProfileRepository snsProfileRepository,
            ConfigRepository configRepository,
            BattlesRepository battlesRepository,
            SnsClock clock) {

        // The module's source needs no config, battles or clock: those are not passed on.
        LeaderboardSource source = Leaderboard.Module.providesLeaderboardSource(
                leaderboardType,
                leaderboardRepository,
                contestsRepository,
                videoRepository,
                snsProfileRepository);
        Preconditions.checkNotNullFromProvides(source);
        return source;
    }

    /**
     * Unlike its neighbours, this takes the LeaderboardFragment produced above rather than a plain
     * Fragment.
     */
    public static LeaderboardType provideLeaderboardType(LeaderboardFragment leaderboardFragment) {
        LeaderboardType type = Leaderboard.Module.providesLeaderboardType(leaderboardFragment);
        Preconditions.checkNotNullFromProvides(type);
        return type;
    }

    /**
     * The properties, like the shared view model below, are read from a plain Fragment and do not
     * depend on the type and source chain.
     */
    public static LeaderboardProperties provideLeaderboardProperties(Fragment leaderboardFragment) {
        LeaderboardProperties properties = Leaderboard.Module.providesProperties(leaderboardFragment);
        Preconditions.checkNotNullFromProvides(properties);
        return properties;
    }

    public static LeaderboardMainViewModel provideSharedViewModel(Fragment fragment) {
        LeaderboardMainViewModel model = Leaderboard.Module.providesSharedViewModel(fragment);
        Preconditions.checkNotNullFromProvides(model);
        return model;
    }
}
