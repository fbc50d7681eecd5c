/*
 * Drives the gold store's Earn tab from the home screen under Robolectric, against a local
 * MockWebServer that plays the rewards backend. signIn starts the server with a dispatcher that
 * logs each non-experiments request into `asked` and answers the rewards config and the earnGold
 * reward path, points the app at it through a system property, then starts the app and stores user
 * id 1234; stop clears the property and shuts the server down. The test goes from home's drawer to
 * StoreGoldActivity and its Earn page, waits for the watch button to be ready, plays the
 * placeholder ad, and checks the reward request, the toast and the placeholder's removal.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obbevio.R;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;
import com.obbevio.store.gold.EarnGoldFragment;
import com.obbevio.store.gold.StoreGoldActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Rewarded video and native ads from the program's start, on the MoPub stand-ins: each loads its
 * placeholder and tells the listeners the program registers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class RewardedAndNativeAdsStartTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own server and port.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * Filled on the server's dispatcher thread and read on the test thread inside waitFor, so it
     * is a copy-on-write list; entries read like "GET /incentivized-videos/rewardconfig/".
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();

    /** The rewards config: MoPub's rewarded video on its ad unit, with the gold store's placement. */
    private static final String REWARDS = "{\"config\":{\"timeToLiveSeconds\":600,\"offers\":{\"mopub\":{"
            + "\"adUnitId\":\"reward-unit\",\"amount\":10,\"availableViews\":5,"
            + "\"placements\":[{\"name\":\"earnGold\",\"showCountdown\":false}]}}},\"experiments\":[]}";

    /**
     * The dispatcher is set before start, and the server URL property before
     * StartupProvider.create() and before any screen is built; the checks on `asked` depend on the
     * app's requests reaching this server.
     */
    @Before
    public void signIn() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Experiments requests get a 404 and are not logged, so `asked` holds only the
                // rewards traffic the test looks for.
                if (path.contains("/experiments/")) {
                    return new MockResponse().setResponseCode(404);
                }
                asked.add(request.getMethod() + " " + path);
                // Exact match on the config path; the answer carries ad unit "reward-unit" and the
                // "earnGold" placement.
                if (path.equals("/incentivized-videos/rewardconfig/")) {
                    return new MockResponse().setBody(REWARDS);
                } else if (path.startsWith("/incentivized-videos/earnGold/")) {
                    return new MockResponse().setBody("{}");
                }
                // Every other path, including the placeholder's own traffic if any, gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        // Gives the device a fixed ANDROID_ID in Robolectric's settings before the app starts.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stop() throws IOException {
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /**
     * Builds HomeActivity through its full lifecycle; if home started another activity at once,
     * that activity is answered with RESULT_OK so home carries on.
     */
    private static HomeMainFragment home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        // Drains the main looper so pending fragment transactions commit before the content
        // fragment is looked up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
    }

    /**
     * The gold store's Earn tab loads a MoPub rewarded video on the rewards config's ad unit; its
     * button plays the placeholder, the server hears of the reward for the placement, and watching
     * it to the end shows the reward message.
     */
    @Test
    public void theGoldStoresEarnTabPlaysARewardedVideo() throws Exception {
        HomeMainFragment main = home();
        // Selecting the store item only records a started intent on home's shadow; Robolectric
        // does not launch it, so the store activity is built by hand from that intent.
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_STORE);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(main.requireActivity()).getNextStartedActivity();
        StoreGoldActivity store = Robolectric.buildActivity(StoreGoldActivity.class, next).setup().get();
        ViewPager pager = store.findViewById(R.id.fragment_screen_viewpager);
        // Page 1 is where EarnGoldFragment lives; idling after the switch lets the pager create it
        // so it can be found among the activity's fragments.
        pager.setCurrentItem(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        EarnGoldFragment earn = (EarnGoldFragment) store.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EarnGoldFragment).findFirst().get();

        // Ready means the button is enabled and shown and the loading indicator is not visible;
        // the config request is checked only after that.
        ConversationsScreenTest.waitFor(() -> earn.mWatchVideoButton.isEnabled()
                && earn.mWatchVideoButton.getVisibility() == View.VISIBLE && earn.mVideoLoading.getVisibility() != View.VISIBLE);
        assertTrue(asked.contains("GET /incentivized-videos/rewardconfig/"));

        earn.mWatchVideoButton.performClick();
        ViewGroup content = store.findViewById(android.R.id.content);
        // The placeholder ad is added as the last child of the content root: a TextView reading
        // "Ad".
        View last = content.getChildAt(content.getChildCount() - 1);
        assertTrue(last instanceof TextView);
        assertEquals("Ad", ((TextView) last).getText().toString());
        // The reward report is sent asynchronously, so it is polled for rather than asserted right
        // after the click.
        ConversationsScreenTest.waitFor(() -> asked.stream().anyMatch(a -> a.startsWith("PUT /incentivized-videos/earnGold/rewardedVideo/mopub/")));

        // Clicking the placeholder ends the video: after idling, the latest toast must be the
        // reward message title and the placeholder must be gone from the content view.
        last.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(store.getString(R.string.sns_reward_video_message_title), ShadowToast.getTextOfLatestToast());
        assertFalse(content.indexOfChild(last) >= 0);
    }
}
