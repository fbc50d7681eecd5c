package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.appnexus.pricecheck.core.TargetingParams;
import com.obbevio.R;
import com.obbevio.TaggedApplication;
import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.ads.interstitial.AdInterstitial;
import com.obbevio.di.Dagger2;
import com.obbevio.di.graph.DaggerApplicationComponentRelease;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.user.UserAdInterstitialLastShowMsPref;
import com.obbevio.provider.contract.TaggedContract;
import com.obbevio.util.RunUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The interstitial holdouts from the program's start: once home reads the user's profile, the
 * interstitial (new experience, on the backend's AdMob unit) is set up unless the female or the
 * time holdout holds the user out; with the server's price check on, its request goes through PriceCheck.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class InterstitialHoldoutsStartTest {

    private static final String INTERSTITIALS = "\"prime_android_ad_interstitial\":\"2\","
            + "\"prime_android_ad_unit_control_tagged_admob\":\"{\\\"ids\\\":{\\\"interstitial\\\":\\\"home-interstitial\\\"}}\"";

    private final MockWebServer server = new MockWebServer();

    /** Signs user 1234 in with the server's experiments, the profile's gender and the last interstitial's time. */
    private void signIn(String experiments, String gender, long lastInterstitialHoursAgo) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
        new UserAdInterstitialLastShowMsPref(new SharedPreferencesFactory(app).getUserSharedPreferences("1234"))
                .set(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(lastInterstitialHoursAgo));
        ContentValues user = new ContentValues();
        user.put("_id", "1234");
        user.put("gender", gender);
        app.getContentResolver().insert(TaggedContract.baseUri.buildUpon().appendPath("users").build(), user);
        user.remove("gender");
        app.getContentResolver().insert(TaggedContract.baseUri.buildUpon().appendPath("profile").build(), user);

        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/experiments/getExperiments?type=user")) {
                    return new MockResponse().setBody("{" + experiments + "}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        DaggerApplicationComponentRelease component = (DaggerApplicationComponentRelease) TaggedApplication.appComponent();
        component.experimentsSourceManagerProvider.get().sync();
        ConversationsScreenTest.waitFor(() -> "2".equals(component.experimentsManagerProvider.get().getValue(UserAdExperiments.interstitialAds)));
    }

    @After
    public void stopServer() throws IOException {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    /** Opens home and waits until it has read the profile and chosen whether to set up the interstitial. */
    private static AdInterstitial homeReadTheProfile() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // The profile's handler asks the consent prompt once per switches, right after the interstitial.
        Object switches = ((DaggerApplicationComponentRelease.UserComponentReleaseImpl)
                Dagger2.fromContext(home).currentUserComponent()).adSwitchesIntProvider.get();
        ConversationsScreenTest.waitFor(() -> RunUtils.runOnceTokens.stream().anyMatch(t -> t.get() == switches));
        return main.contentFragment.interstitialAd;
    }

    /** A woman gets no interstitial while the server doesn't show them to women. */
    @Test
    public void aWomanIsHeldOutOfInterstitials() throws Exception {
        signIn(INTERSTITIALS, "F", 48);
        assertNull(homeReadTheProfile().interstitial);
    }

    /** Shown to women by the server, a woman whose last interstitial is older than the period gets one. */
    @Test
    public void aWomanGetsAnInterstitialOnceTheServerShowsThemToWomen() throws Exception {
        signIn(INTERSTITIALS + ",\"prime_android_ad_show_female_interstitial\":\"1\","
                + "\"prime_android_meetme_int_period_hours\":\"2\"", "F", 3);
        AdInterstitial interstitial = homeReadTheProfile();
        ConversationsScreenTest.waitFor(() -> interstitial.interstitial != null && interstitial.interstitial.isLoaded());
        assertEquals("home-interstitial", interstitial.interstitial.getAdUnitId());
    }

    /**
     * With the server's price check on, the interstitial's request waits out PriceCheck's auction (300 ms; no bidder
     * is registered) and then loads, and PriceCheck targets the user's profile.
     */
    @Test
    public void withThePriceCheckOnTheInterstitialLoadsThroughPriceCheck() throws Exception {
        signIn(INTERSTITIALS + ",\"prime_android_ad_price_check\":\"1\"", "M", 48);
        AdInterstitial interstitial = homeReadTheProfile();
        Thread.sleep(300); // the auction's time, on either clock PriceCheck may read
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ConversationsScreenTest.waitFor(() -> interstitial.interstitial.isLoaded()
                && TargetingParams.gender == TargetingParams.GENDER.MALE);
        assertEquals("home-interstitial", interstitial.interstitial.getAdUnitId());
    }

    /** An interstitial shown within the period (24 hours unless the server says otherwise) holds the next out. */
    @Test
    public void anInterstitialWithinThePeriodHoldsTheNextOut() throws Exception {
        signIn(INTERSTITIALS, "M", 1);
        assertNull(homeReadTheProfile().interstitial);
    }
}
