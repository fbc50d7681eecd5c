/*
 * Static setters that write injected dependencies straight into the matching fields of an
 * AbsLiveFeedUiFragment, with one setter per field. They can run in any order. Each one overwrites
 * whatever the field held and stores the argument without any null check.
 */
package io.wondrous.sns.feed2;

import androidx.lifecycle.ViewModelProvider;

import io.wondrous.sns.SearchHelperStore;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.streamerprofile.StreamerProfileCallback;
import io.wondrous.sns.util.MiniProfileManager;
import io.wondrous.sns.util.navigation.NavigationController;

public abstract class AbsLiveFeedUiFragmentInjector {

    public static void setAppSpecifics(AbsLiveFeedUiFragment instance, SnsAppSpecifics appSpecifics) {
        instance.appSpecifics = appSpecifics;
    }

    /**
     * The liveFlags field holds a SearchHelperStore, so whatever provides it must supply that
     * type.
     */
    public static void setLiveFlags(AbsLiveFeedUiFragment instance, SearchHelperStore liveFlags) {
        instance.liveFlags = liveFlags;
    }

    public static void setMiniProfileManager(AbsLiveFeedUiFragment instance, MiniProfileManager miniProfileManager) {
        instance.miniProfileManager = miniProfileManager;
    }

    public static void setNavFactory(AbsLiveFeedUiFragment instance, NavigationController.Factory navFactory) {
        instance.navFactory = navFactory;
    }

    public static void setStreamerProfileManager(AbsLiveFeedUiFragment instance, StreamerProfileCallback streamerProfileManager) {
        instance.streamerProfileManager = streamerProfileManager;
    }

    /**
     * This takes the plain androidx ViewModelProvider.Factory, not the assisted factory used for
     * the takeover view model.
     */
    public static void setViewModelFactory(AbsLiveFeedUiFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
