/*
 * Static setters that write each dependency straight into the matching public field of a
 * MarqueeContentFragment. Each setter is one assignment with no dependence on the others, so they
 * may run in any order.
 */
package io.wondrous.sns.marquee;

import androidx.lifecycle.ViewModelProvider;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator;
import io.wondrous.sns.util.navigation.NavigationController;

/**
 * Abstract and holding only static members, so it is never instantiated directly.
 */
public abstract class MarqueeContentFragmentInjector {

    /**
     * Overwrites any earlier value, and a null argument is stored as is.
     */
    public static void injectImageLoader(MarqueeContentFragment fragment, ImageLoader imageLoader) {
        fragment.imageLoader = imageLoader;
    }

    public static void injectViewModelFactory(MarqueeContentFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectAppSpecifics(MarqueeContentFragment fragment, SnsAppSpecifics appSpecifics) {
        fragment.appSpecifics = appSpecifics;
    }

    public static void injectNavFactory(MarqueeContentFragment fragment, NavigationController.Factory navFactory) {
        fragment.navFactory = navFactory;
    }

    public static void injectLiveBroadcastNavigator(MarqueeContentFragment fragment, LiveBroadcastNavigator liveBroadcastNavigator) {
        fragment.liveBroadcastNavigator = liveBroadcastNavigator;
    }
}
