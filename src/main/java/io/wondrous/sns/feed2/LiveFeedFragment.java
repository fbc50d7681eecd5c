/*
 * A fragment with no view or behavior of its own. It only carries fields filled by injection: the
 * configuration, navigation, profile and feature sources, the streamer profile callback, a tracker
 * and a view model factory, for code that reads them from it. Injection runs through the
 * FragmentInjector that createInjector returns.
 */
package io.wondrous.sns.feed2;

import androidx.lifecycle.ViewModelProvider;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.streamerprofile.StreamerProfileCallback;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.util.navigation.NavigationController;

import javax.inject.Inject;

/**
 * Headless feed fragment that LiveNavigationFragment adds; it holds the feed's injected
 * dependencies.
 */
public class LiveFeedFragment extends SnsDaggerFragment<LiveFeedFragment> {

    @Inject
    SnsAppSpecifics appSpecifics;

    @Inject
    ConfigRepository configRepository;

    @Inject
    NavigationController.Factory navFactory;

    @Inject
    ProfileRepository profileRepository;

    @Inject
    SnsFeatures features;

    @Inject
    StreamerProfileCallback streamerProfileCallback;

    @Inject
    SnsTracker visibilityTracker;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    public final Injector createInjector() {
        return new FragmentInjector(this, 5);
    }
}
