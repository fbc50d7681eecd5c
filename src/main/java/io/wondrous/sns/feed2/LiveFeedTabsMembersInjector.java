/*
 * Static setters that write dependencies into LiveFeedTabsFragment's fields one at a time. Each is
 * a plain assignment with no checks, so a null argument leaves the field null. The class holds
 * only these static methods.
 */
package io.wondrous.sns.feed2;

import io.wondrous.sns.tracker.SnsTracker;

import androidx.lifecycle.ViewModelProvider;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.tracking.SnsPermissionStateEventsTracker;

import io.wondrous.sns.util.navigation.NavigationController;

public abstract class LiveFeedTabsMembersInjector {
    public static void injectAppSpecifics(LiveFeedTabsFragment liveFeedTabsFragment, SnsAppSpecifics snsAppSpecifics) {
        liveFeedTabsFragment.appSpecifics = snsAppSpecifics;
    }

    public static void injectFeatures(LiveFeedTabsFragment liveFeedTabsFragment, SnsFeatures snsFeatures) {
        liveFeedTabsFragment.features = snsFeatures;
    }

    /**
     * Stores the ImageLoader in imageLoader, whatever the method name suggests.
     */
    public static void injectSnsDependency(LiveFeedTabsFragment liveFeedTabsFragment, ImageLoader imageLoader) {
        liveFeedTabsFragment.imageLoader = imageLoader;
    }

    /**
     * Despite the name, this stores the NavigationController.Factory into navFactory.
     */
    public static void injectSessionManager(LiveFeedTabsFragment liveFeedTabsFragment, NavigationController.Factory navFactory) {
        liveFeedTabsFragment.navFactory = navFactory;
    }

    /**
     * Fills tracker, which TabActionConsumer reads to record calendar and offline-streamer clicks.
     */
    public static void injectTracker(LiveFeedTabsFragment liveFeedTabsFragment, SnsTracker feedVisibilityTracker) {
        liveFeedTabsFragment.tracker = feedVisibilityTracker;
    }

    public static void injectViewModelFactory(LiveFeedTabsFragment liveFeedTabsFragment, ViewModelProvider.Factory factory) {
        liveFeedTabsFragment.viewModelFactory = factory;
    }

    public static void injectPermissionTracker(LiveFeedTabsFragment liveFeedTabsFragment, SnsPermissionStateEventsTracker snsPermissionStateEventsTracker) {
        liveFeedTabsFragment.permissionTracker = snsPermissionStateEventsTracker;
    }
}
