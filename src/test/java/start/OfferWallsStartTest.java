/*
 * Checks that the gold store's earn tab offers and opens an offer wall when the server's rewards
 * config enables one for the "me_credits" placement, once for each of two providers. Setup points
 * the app at a MockWebServer that logs every request as "METHOD path", serves whatever config the
 * test stored in rewardConfig, and answers any call under the placement's path.
 * storeWithOffersLink walks home's drawer into the store, waits for the offers link and clicks it.
 * Each test then checks where its provider's placeholder appears and how a tap closes it, and uses
 * shownToServer to confirm the PUT that reports the provider as shown.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fyber.ads.OfferWallActivity;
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

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The gold store's earn tab, from home's drawer, with the rewards config the server gives: the
 * offer wall the config turns on for the tab's placement ("me_credits") is offered, and opening it
 * shows the network stand-in's placeholder wall and tells the server the provider was shown.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferWallsStartTest {

    private final MockWebServer server = new MockWebServer();

    /**
     * Entries are added on MockWebServer's dispatcher thread and streamed on the test thread,
     * hence a copy-on-write list.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();

    /**
     * Each test writes this on the test thread before the store opens, and the dispatcher thread
     * reads it, so volatile makes the write visible there.
     */
    private volatile String rewardConfig;

    /** The rewards config with one offer wall provider, on for the earn tab's placement. */
    private static String offerWall(String provider) {
        // Builds one provider entry with a unit id, an app key and a single enabled placement
        // named "me_credits" in the offerwall category. For example, passing "p" gives
        // config.offers.p with that placement and an empty experiments list.
        return "{\"config\":{\"offers\":{\"" + provider + "\":{\"adUnitId\":\"unit-1\",\"appKey\":\"key-1\","
                + "\"placements\":[{\"name\":\"me_credits\",\"category\":\"offerwall\",\"enabled\":true}]}}},"
                + "\"experiments\":[]}";
    }

    @Before
    public void signIn() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Logging happens before routing, so requests that end in a 404 are recorded too.
                asked.add(request.getMethod() + " " + path);
                if (path.equals("/incentivized-videos/rewardconfig/")) {
                    return new MockResponse().setBody(rewardConfig);
                } else if (path.startsWith("/incentivized-videos/me_credits/")) {
                    // Any call under the placement path, including the PUT that shownToServer
                    // looks for, gets an empty 200.
                    return new MockResponse();
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        // The offer wall SDKs need the system WebView, which a device has.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        // This registers the package only with Robolectric's package manager, so the system
        // reports a WebView package as installed.
        Shadows.shadowOf(app.getPackageManager()).installPackage(webView);
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stop() throws IOException {
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /** Home's drawer opens the gold store; its earn tab shows the offers link once the config is in. */
    private StoreGoldActivity storeWithOffersLink() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home may start a validation screen first. If it did, returning RESULT_OK to home lets it
        // continue; if it did not, this step is skipped.
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // This picks the store as the drawer would. The store starts as a separate activity, whose
        // intent is taken after idling.
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_STORE);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        // Robolectric only records started activities, so the store is built here from the
        // captured intent.
        StoreGoldActivity store = Robolectric.buildActivity(StoreGoldActivity.class, next).setup().get();
        // get() throws NoSuchElementException if no EarnGoldFragment is among the store's
        // fragments.
        EarnGoldFragment earn = (EarnGoldFragment) store.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EarnGoldFragment).findFirst().get();
        // The link counts only once the earn tab has set its reward provider from the config and
        // made the link visible.
        ConversationsScreenTest.waitFor(() -> earn.rewardProvider != null
                && earn.offersLinkText.getVisibility() == View.VISIBLE);
        earn.offersLinkText.performClick();
        return store;
    }

    private boolean shownToServer(String provider) {
        // Matches the PUT path prefix for the placement, the offerwall category and the given
        // provider. For provider p, that is "PUT /incentivized-videos/me_credits/offerwall/p/"
        // followed by anything.
        return asked.stream().anyMatch(r -> r.startsWith("PUT /incentivized-videos/me_credits/offerwall/" + provider + "/"));
    }

    /** Fyber: the wall's request finds the placeholder wall, which opens as a screen; a tap closes it. */
    @Test
    public void fyberOfferWallOpensItsPlaceholderWall() throws Exception {
        rewardConfig = offerWall("fyber");
        StoreGoldActivity store = storeWithOffersLink();

        // peek leaves the intent queued, so the get on the next line still returns it.
        ConversationsScreenTest.waitFor(() -> Shadows.shadowOf(store).peekNextStartedActivity() != null);
        Intent wall = Shadows.shadowOf(store).getNextStartedActivity();
        assertEquals(OfferWallActivity.class.getName(), wall.getComponent().getClassName());
        ConversationsScreenTest.waitFor(() -> shownToServer("fyber"));

        // The wall activity is built by hand from the captured intent, because Robolectric does
        // not launch it.
        Activity shown = Robolectric.buildActivity(OfferWallActivity.class, wall).setup().get();
        // The wall's only view of interest is the first child of the activity's content root.
        TextView ad = (TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Ad", ad.getText().toString());
        ad.performClick();
        assertTrue(shown.isFinishing());
    }

    /** ironSource: the offerwall shows over the store; a tap closes it. */
    @Test
    public void ironSourceOfferwallShowsItsPlaceholderOverTheStore() throws Exception {
        rewardConfig = offerWall("ironsource");
        StoreGoldActivity store = storeWithOffersLink();
        ViewGroup content = store.findViewById(android.R.id.content);

        // Two children means the placeholder was added beside the store's own content rather than
        // in a new activity.
        ConversationsScreenTest.waitFor(() -> content.getChildCount() == 2);
        TextView ad = (TextView) content.getChildAt(1);
        assertEquals("Ad", ad.getText().toString());
        ConversationsScreenTest.waitFor(() -> shownToServer("ironsource"));

        ad.performClick();
        // After the tap, only the store's own content view remains.
        assertEquals(1, content.getChildCount());
    }
}
