/*
 * Checks two providers of UserSnsModule, using components built by reflection. The data component
 * must take its video, video guest and leaderboards repositories from the TMG component and its
 * follow repository from the Parse component. The SnsLive it builds must inject an upcoming shows
 * list that loads the shows. The component helper answers each interface-typed method with a
 * nested component cached per method, so repeated calls return the same object and assertSame can
 * compare them. The second test swaps the io scheduler for trampoline and idles the main looper,
 * and the After method resets the Rx plugins.
 */
package com.obbevio.di.graph.user.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.obbevio.sns.SnsAppSpecificsTagged;
import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.SnsLive;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.UpcomingShowsRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.di.TmgDataComponent;
import io.wondrous.sns.data.model.UpcomingShow;
import io.wondrous.sns.data.parse.di.ParseDataComponent;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.VerificationComponent;
import io.wondrous.sns.tracker.NoopSnsTracker;
import io.wondrous.sns.upcoming_shows.UpcomingShowsFragment;
import io.wondrous.sns.upcoming_shows.UpcomingShowsModel;
import io.wondrous.sns.upcoming_shows.UpcomingShowsMvp;
import io.wondrous.sns.upcoming_shows.UpcomingShowsPresenter;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The signed-in user's live library as the app's graph builds it: its data component from the
 * Parse and TMG components, and its upcoming shows list from the Parse one.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSnsModuleTest {

    /**
     * Two shows, so a loaded list is recorded as "shows 2".
     */
    private static final List<UpcomingShow> SHOWS = Arrays.asList(new UpcomingShow("banner"), new UpcomingShow("second"));

    /** A component whose every repository is its own stand-in, the same on each call. */
    private static <T> T component(Class<T> type) {
        // Holds the object returned by each interface method of this proxy: computeIfAbsent builds
        // it on the first call and hands back the same one afterwards.
        Map<Method, Object> made = new HashMap<>();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // Object's own methods are answered directly: hashCode by identity, equals by
            // reference and toString with the interface's simple name, so these proxies behave as
            // plain objects in maps and comparisons.
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("hashCode") ? System.identityHashCode(p) : m.getName().equals("equals") ? p == a[0] : type.getSimpleName();
            }
            // Any method returning UpcomingShowsRepository gets a repository whose single method
            // emits SHOWS.
            if (m.getReturnType() == UpcomingShowsRepository.class) {
                return (UpcomingShowsRepository) () -> Single.just(SHOWS);
            }
            // Other interface return types recurse into a nested component, and non-interface
            // return types get null.
            return m.getReturnType().isInterface() ? made.computeIfAbsent(m, k -> component(k.getReturnType())) : null;
        }));
    }

    @After
    public void resetRx() {
        // Removes the trampoline io handler so later tests run with the default schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void theLiveVideoAndItsGuestsComeFromTmgAsInTheLibrarysOwnBuilder() {
        TmgDataComponent tmg = component(TmgDataComponent.class);
        ParseDataComponent parse = component(ParseDataComponent.class);

        // A component proxy built for MediaRepository is the third argument.
        SnsDataComponent data = UserSnsModule.providesDataComponent(tmg, parse, component(MediaRepository.class));

        // The same instance, because each proxy caches the object it returns per method.
        assertSame(tmg.videoRepo(), data.video());
        assertSame(tmg.videoGuestRepo(), data.videoGuest());
        assertSame(tmg.snsLeaderboardsRepo(), data.snsLeaderboards());
        assertSame(parse.followRepo(), data.follow());
    }

    @Test
    public void theUpcomingShowsListLoadsTheParseComponentsShows() {
        // Trampoline runs io work on the calling thread, so the load finishes inside
        // loadUpcomingShows.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application application = RuntimeEnvironment.getApplication();
        // Only the application is given, and every other constructor argument is null.
        SnsAppSpecificsTagged appSpecifics = new SnsAppSpecificsTagged(application, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null);
        SnsLive live = UserSnsModule.providesSnsLive(application, new NoopSnsTracker(), appSpecifics,
                component(SnsImageLoader.class), component(SnsDataComponent.class), SnsFeatures.defaults(),
                component(VerificationComponent.class), component(ParseDataComponent.class));

        // The fragment serves only as an injection target and is never attached to an activity.
        UpcomingShowsFragment fragment = new UpcomingShowsFragment();
        ((SnsDiComponent) live.component).upcomingShowsComponent().inject(fragment);
        List<String> shown = new ArrayList<>();
        UpcomingShowsMvp.View view = new UpcomingShowsMvp.View() {
            @Override public void showLoadingState() { shown.add("loading"); }
            @Override public void setUpcomingShows(List<UpcomingShow> shows) { shown.add("shows " + shows.size()); }
            @Override public void showEmptyState() { shown.add("empty"); }
            @Override public void showErrorState(String message) { shown.add("error " + message); }
            @Override public void updateUserFollowedState(UpcomingShow show) { }
            @Override public void showMiniProfile(String userId) { }
            @Override public void navigateToBroadcast(String broadcastId) { }
        };
        // As the fragment's onCreate makes them, over its injected repositories.
        new UpcomingShowsPresenter(view, new UpcomingShowsModel(fragment.upcomingShowsRepository,
                fragment.videoRepository, fragment.followRepository)).loadUpcomingShows();
        // Runs any work posted to the main looper before the recorded calls are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Loading is shown first, then both shows, and neither the empty nor the error state
        // occurs.
        assertEquals(Arrays.asList("loading", "shows 2"), shown);
    }
}
