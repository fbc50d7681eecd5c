package io.wondrous.sns.feed2;

import androidx.lifecycle.ViewModelProvider;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.streamerprofile.StreamerProfileCallback;

import io.wondrous.sns.util.navigation.NavigationController;

import tracking.FeedVisibilityTracker;

/**
 * Static setters that write each injected dependency straight into a field of LiveFeedFragment.
 * The target fields must stay visible to this class for these assignments to compile. Each call
 * only assigns, so calling one again replaces the earlier value.
 */
public abstract class FeedFragmentMembersInjector {

    public static void injectAppSpecifics(LiveFeedFragment fragment, SnsAppSpecifics appSpecifics) {
        fragment.appSpecifics = appSpecifics;
    }

    public static void injectConfigRepository(LiveFeedFragment fragment, ConfigRepository configRepository) {
        fragment.configRepository = configRepository;
    }

    public static void injectNavFactory(LiveFeedFragment fragment, NavigationController.Factory navFactory) {
        fragment.navFactory = navFactory;
    }

    public static void injectProfileRepository(LiveFeedFragment fragment, ProfileRepository profileRepository) {
        fragment.profileRepository = profileRepository;
    }

    public static void injectFeatures(LiveFeedFragment fragment, SnsFeatures features) {
        fragment.features = features;
    }

    public static void injectStreamerProfileCallback(LiveFeedFragment fragment, StreamerProfileCallback callback) {
        fragment.streamerProfileCallback = callback;
    }

    public static void injectVisibilityTracker(LiveFeedFragment fragment, FeedVisibilityTracker visibilityTracker) {
        fragment.visibilityTracker = visibilityTracker;
    }

    public static void injectViewModelFactory(LiveFeedFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
