/*
 * Robolectric tests that check the home screen's ad placements, using the ad experiments the
 * server assigns. Before each test, the user is signed in and a local server is started that
 * answers only the user experiments path and gives 404 for everything else. The app's own
 * experiments sync is then run and awaited until the banner partner experiment reads "2". Each
 * test builds home through home(), waits for an ad to load, and checks it against EXPERIMENTS: the
 * ad unit id, where the ad view sits, and what a tap on it does.
 */
package start;

import static start.Idle.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mopub.mobileads.MoPubView;
import com.obbevio.R;
import com.obbevio.TaggedApplication;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.TaggedAdListener;
import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.ads.interstitial.AdInterstitial;
import com.obbevio.di.graph.DaggerApplicationComponentRelease;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.provider.contract.TaggedContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Ad placements from the program's start, with the experiments the server assigns (the banner
 * partner is off by default): each loads its placeholder ad on the MoPub stand-ins and tells the
 * listeners the program registers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class AdPlacementsStartTest {

    /**
     * JUnit makes a new test instance per test, so each test starts its own server.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * The user experiments the server assigns: MoPub banners on the backend's MoPub ad units, and
     * interstitials (new experience) on its AdMob unit.
     */
    private static final String EXPERIMENTS = "{\"prime_android_banner_ad_partner\":\"2\","
            + "\"prime_android_ad_unit_control_tagged_mopub\":\"{\\\"ids\\\":{\\\"singleBanner\\\":\\\"home-banner\\\",\\\"inboxInline\\\":\\\"inline-unit\\\",\\\"galleryHardblock\\\":\\\"gallery-unit\\\"}}\","
            + "\"prime_android_ad_interstitial\":\"2\","
            + "\"prime_android_ad_unit_control_tagged_admob\":\"{\\\"ids\\\":{\\\"interstitial\\\":\\\"home-interstitial\\\"}}\"}";

    @Before
    public void signInAndTakeTheServersExperiments() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        // The stored user id makes home open as the signed-in user 1234, whose experiments the
        // server answers.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();

        // A dispatcher answers by path, so it does not matter how many requests the app makes or
        // in what order.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/experiments/getExperiments?type=user")) {
                    return new MockResponse().setBody(EXPERIMENTS);
                }
                // Every path other than the experiments fetch gets 404, so the experiments are the
                // only data the server gives.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        // The component is cast to the release class to reach its generated providers directly.
        DaggerApplicationComponentRelease component = (DaggerApplicationComponentRelease) TaggedApplication.appComponent();

        // The user's experiments come from the server through the program's own sync.
        component.experimentsSourceManagerProvider.get().sync();
        // Waits until the experiments manager returns "2", the banner partner value in
        // EXPERIMENTS, which shows the synced answer has been stored.
        idleUntil(() -> "2".equals(component.experimentsManagerProvider.get().getValue(UserAdExperiments.bannerAdPartner)));
    }

    @After
    public void stopServer() throws IOException {
        // The property is cleared so that later tests in the same JVM do not point at a stopped
        // server.
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }


    /**
     * Builds home and, if it started a validation activity, answers it with RESULT_OK. It then
     * runs the main looper so the fragments are attached, and returns the fragment in
     * screen_content.
     */
    private static HomeMainFragment home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        // This is null when home started no activity, so there is nothing to answer.
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
    }

    /** Home's bottom banner: a MoPub banner on the backend's unit shows its "Ad"; a tap reaches the listeners. */
    @Test
    public void homeShowsTheMoPubBottomBanner() throws Exception {
        HomeMainFragment main = home();
        // The banner is reached through the content fragment's ad observer and the ad fragment it
        // holds.
        AdBanner banner = main.contentFragment.adObserver.adFragment.adBanner;
        List<String> heard = new ArrayList<>();
        // Only onAdOpened is overridden, so the list records a tap on the ad.
        banner.addListener(new TaggedAdListener() {
            @Override
            public void onAdOpened() {
                heard.add("opened");
            }
        });

        idleUntil(banner::isLoaded);
        MoPubView view = (MoPubView) banner.getView();
        // home-banner is the singleBanner id in the MoPub ad unit experiment in EXPERIMENTS.
        assertEquals("home-banner", view.getAdUnitId());
        // Consent stays as the user left it (not given): the request says so.
        assertTrue(view.getKeywords(), view.getKeywords().contains("consent_status:unknown"));
        ViewGroup container = main.contentFragment.getView().findViewById(R.id.banner_ad_singleton_container);
        // The MoPub view can be nested at any depth inside the container, so the check walks up
        // its parents.
        assertTrue(isDescendant(container, view));
        // The loaded ad shows as a TextView that is the MoPub view's first child.
        TextView ad = (TextView) view.getChildAt(0);
        assertEquals("Ad", ad.getText().toString());
        // A tap on the ad text should reach the registered listener as onAdOpened, and the test
        // checks for "opened".
        ad.performClick();
        assertEquals("opened", heard.get(0));
        assertFalse(banner.isFailedToLoad());
    }

    /** An interstitial loads once the user's profile is read, and shows when the user opens Browse. */
    @Test
    public void openingBrowseShowsTheInterstitial() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentValues profile = new ContentValues();
        // The row's _id is the signed-in user id 1234, so the interstitial finds the user's
        // profile.
        profile.put("_id", "1234");
        app.getContentResolver().insert(TaggedContract.baseUri.buildUpon().appendPath("profile").build(), profile);

        HomeMainFragment main = home();
        AdInterstitial interstitial = main.contentFragment.interstitialAd;
        // The inner interstitial is null until it is created, so it is checked for null before its
        // load state.
        idleUntil(() -> interstitial.interstitial != null && interstitial.interstitial.isLoaded());
        // home-interstitial is the interstitial id in the AdMob ad unit experiment in EXPERIMENTS.
        assertEquals("home-interstitial", interstitial.interstitial.getAdUnitId());

        // Picking Browse shows the loaded interstitial at once, over the screen it opens.
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_BROWSE);
        ViewGroup content = main.requireActivity().findViewById(android.R.id.content);
        // The shown interstitial is the last child added to the activity's content view.
        TextView ad = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("Ad", ad.getText().toString());
        // Showing the interstitial stores a show time greater than zero.
        assertTrue(interstitial.lastShowMsPref.get() > 0);
        ad.performClick();
        // Tapping the ad closes it, which takes its view out of the content view.
        assertFalse(isDescendant(content, ad));
    }

    /**
     * Walks up from the child's parent to the root. The child does not count as its own
     * descendant, and a detached child gives false.
     */
    private static boolean isDescendant(ViewGroup parent, android.view.View child) {
        for (android.view.ViewParent p = child.getParent(); p != null; p = p.getParent()) {
            if (p == parent) {
                return true;
            }
        }
        return false;
    }
}
