/*
 * Assigns each injected dependency of MarqueeFragment directly to its field. The fields are
 * package-private, so these setters must live in the same package.
 */
package io.wondrous.sns.marquee;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.service.BroadcastJoinViewModel;
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator;

import io.wondrous.sns.util.navigation.AndroidNavigationController;

/**
 * Holds only static methods and is never instantiated. Each setter overwrites its field
 * unconditionally, null included.
 */
public abstract class MarqueeFragmentInjector {

    public static void setSessionProvider(MarqueeFragment fragment, SnsImageLoader sessionProvider) {
        fragment.sessionProvider = sessionProvider;
    }

    public static void setBroadcastJoinViewModel(MarqueeFragment fragment, BroadcastJoinViewModel broadcastJoinViewModel) {
        fragment.broadcastJoinViewModel = broadcastJoinViewModel;
    }

    public static void setNavigator(MarqueeFragment fragment, LiveBroadcastNavigator navigator) {
        fragment.navigator = navigator;
    }

    public static void setViewModel(MarqueeFragment fragment, MarqueeViewModel2 viewModel) {
        fragment.viewModel = viewModel;
    }

    public static void setAnalytics(MarqueeFragment fragment, AndroidNavigationController analytics) {
        fragment.analytics = analytics;
    }
}
