/*
 * Writes each dependency straight into the matching field of LiveFeedFragment, one static setter
 * per field, so an injector can fill a fragment it did not construct. Each call overwrites the
 * field without a null check, and nothing here orders the calls, so all of them must run before
 * the fragment reads those fields.
 */
package io.wondrous.sns.feed2;

import androidx.lifecycle.ViewModelProvider;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.streamerprofile.StreamerProfileCallback;

import io.wondrous.sns.util.navigation.NavigationController;

import io.wondrous.sns.tracker.SnsTracker;

public abstract class FeedFragmentMembersInjector {

    public static void setAppSpecifics(LiveFeedFragment fragment, SnsAppSpecifics appSpecifics) {
        fragment.appSpecifics = appSpecifics;
    }

    public static void setConfigRepository(LiveFeedFragment fragment, ConfigRepository configRepository) {
        fragment.configRepository = configRepository;
    }

    /**
     * The factory lands in navFactory, not in a field named after the navigator.
     */
    public static void setFeedNavigator(LiveFeedFragment fragment, NavigationController.Factory navFactory) {
        fragment.navFactory = navFactory;
    }

    public static void setProfileRepository(LiveFeedFragment fragment, ProfileRepository profileRepository) {
        fragment.profileRepository = profileRepository;
    }

    public static void setFeatures(LiveFeedFragment fragment, SnsFeatures features) {
        fragment.features = features;
    }

    /**
     * The launcher argument is stored as streamerProfileCallback.
     */
    public static void setStreamerProfileLauncher(LiveFeedFragment fragment, StreamerProfileCallback callback) {
        fragment.streamerProfileCallback = callback;
    }

    public static void setVisibilityTracker(LiveFeedFragment fragment, SnsTracker visibilityTracker) {
        fragment.visibilityTracker = visibilityTracker;
    }

    public static void setViewModelFactory(LiveFeedFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
