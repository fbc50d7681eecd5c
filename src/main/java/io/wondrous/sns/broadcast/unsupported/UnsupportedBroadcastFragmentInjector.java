/*
 * Static setters that each copy one dependency into the matching public field of an
 * UnsupportedBroadcastFragment. Each setter only assigns, so they may run in any order. All four
 * must run before the fragment reads those fields, or the fields are still null.
 */
package io.wondrous.sns.broadcast.unsupported;

import androidx.lifecycle.ViewModelProvider;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.util.navigation.NavigationController;

/**
 * Abstract and holding only static members, so it is never instantiated and keeps no state of its
 * own.
 */
public abstract class UnsupportedBroadcastFragmentInjector {

    public static void injectAppSpecifics(UnsupportedBroadcastFragment fragment, SnsAppSpecifics appSpecifics) {
        fragment.appSpecifics = appSpecifics;
    }

    public static void injectNavFactory(UnsupportedBroadcastFragment fragment, NavigationController.Factory navFactory) {
        fragment.navFactory = navFactory;
    }

    public static void injectViewModelFactory(UnsupportedBroadcastFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectImageLoader(UnsupportedBroadcastFragment fragment, ImageLoader imageLoader) {
        fragment.imageLoader = imageLoader;
    }
}
