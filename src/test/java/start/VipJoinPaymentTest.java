/*
 * Runs the VIP join flow end to end under Robolectric, with one MockWebServer serving both API
 * hosts. signIn starts the server, points both server properties at its root, sets the Android ID,
 * runs startup and stores a user id; stop clears the properties and shuts the server down. The
 * dispatcher records every request and answers three path prefixes: the product list, an
 * experiments flag and a 400 for stored profiles; every other path gets a 404. The test goes from
 * the home drawer's VIP item to VipJoinActivity, picks the first entry of the payment dialog, and
 * waits for the card payment screen's toast to show the server's refusal message.
 */
package start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.os.Looper;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;

import com.obbevio.R;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.home.drawer.ShelfDrawerFragment;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.payment.creditcard.CreditCardPaymentActivity;
import com.obbevio.payment.select.PaymentSelectionDialogFragment;
import com.obbevio.vip.join.VipJoinActivity;
import com.obbevio.vip.join.VipJoinFragment;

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
 * Jobs of the app's services, from the program's start, against a local server (the app's
 * API and the live API on one server).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class VipJoinPaymentTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, started
     * in signIn and shut down in stop.
     */
    private final MockWebServer server = new MockWebServer();

    /** The requests the server took, as "METHOD path". */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * The dispatcher is set before start() so no request arrives without it, and both properties
     * are set before StartupProvider.create(), so anything startup reads from them already sees
     * the mock's URL.
     */
    @Before
    public void signIn() throws IOException {
        // dispatch runs on the server's own threads while await reads requests on the test thread,
        // which is why requests is a CopyOnWriteArrayList.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The request is recorded before any matching, so paths answered with 404 also
                // appear in a timeout message.
                requests.add(request.getMethod() + " " + path);
                // A single package, vip-1, with chaseEnabled and googleEnabled both true; the test
                // later expects two payment methods for it.
                if (path.startsWith("/vip/getProducts")) {
                    return new MockResponse().setBody("{\"products\":[{\"id\":\"vip-1\",\"googleProductId\":\"g-vip-1\","
                            + "\"price\":9.99,\"formattedMonthlyPrice\":\"$9.99\",\"billingPeriod\":1,\"originalTotal\":9.99,"
                            + "\"percentSaved\":0,\"chaseEnabled\":true,\"googleEnabled\":true}],\"selectedSku\":\"vip-1\"}");
                }
                // getPath includes the query string, so this prefix matches only when type=user
                // comes first in the query; any other query order falls through to the 404.
                if (path.startsWith("/experiments/getExperiments?type=user")) {
                    // Saved cards are on: the card payment asks for the stored cards.
                    return new MockResponse().setBody("{\"prime_android_enable_saved_credit_cards\":\"1\"}");
                }
                // The message in this 400 body is the exact toast text the test waits for at its
                // end.
                if (path.startsWith("/pci/getStoredProfiles")) {
                    return new MockResponse().setResponseCode(400).setBody("{\"code\":7,\"message\":\"Cards are not taken now\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Both hosts get the same root URL, so one dispatcher answers the paths of both APIs.
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        // Set before StartupProvider.create() so that startup reads this fixed ID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        // commit() writes at once rather than in the background, as apply() would, so user_id is
        // stored before the test builds HomeActivity.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit()
                .putString("user_id", "1234").commit();
    }

    @After
    public void stop() throws IOException {
        // Clearing both properties keeps later tests in the same JVM from reaching this server's
        // URL after it has shut down.
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    /** Waits for the condition; a timeout names the requests the server took. */
    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        try {
            ConversationsScreenTest.waitFor(done);
        } catch (AssertionError e) {
            // The failure is rethrown with the recorded "METHOD path" list and the original error
            // as its cause, so a timeout shows how far the flow got.
            throw new AssertionError("server took " + requests, e);
        }
    }

    private static ShelfDrawerFragment drawer() {
        // setup() takes HomeActivity through create, start and resume, so any activity it launches
        // on the way is already recorded.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        // getNextStartedActivity gives null when nothing was started; otherwise that activity is
        // answered with RESULT_OK and no data before the fragments are read.
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        return main.drawerFragment;
    }

    /**
     * Home's VIP item opens the VIP join screen with the packages the server offers; its submit
     * button asks for the payment method the package allows, and the card opens the card payment,
     * which tells the server's refusal of the stored cards.
     */
    @Test
    public void vipJoinOffersThePackagesPaymentMethodsAndOpensTheCardPayment() throws Exception {
        ShelfDrawerFragment drawer = drawer();
        drawer.onItemSelected(HomeItemType.ITEM_VIP);
        // Idling the main looper runs the work the drawer posted, so the start of VipJoinActivity
        // is recorded before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(drawer.requireActivity()).getNextStartedActivity();
        assertEquals(VipJoinActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records started intents, so the screen is built from that same intent
        // to keep its extras.
        VipJoinActivity screen = Robolectric.buildActivity(VipJoinActivity.class, next).setup().get();
        VipJoinFragment join = (VipJoinFragment) screen.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // Submit is clicked only once allowedPaymentTypes is non-null and non-empty; on a timeout,
        // await names the requests the server received.
        await(() -> join.allowedPaymentTypes != null && !join.allowedPaymentTypes.isEmpty());

        join.requireView().findViewById(R.id.vipJoinSubmit).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The selection dialog is a child fragment of the join fragment, found by its TAG after
        // the looper has run the click.
        PaymentSelectionDialogFragment methods = (PaymentSelectionDialogFragment) join.getChildFragmentManager()
                .findFragmentByTag(PaymentSelectionDialogFragment.TAG);
        ListView list = (ListView) ((MaterialDialog) methods.getDialog()).getCustomView();
        // Two methods are expected for the single vip-1 package the server offers.
        assertEquals(2, list.getAdapter().getCount());
        // Position 0 is the entry expected to open the card payment; a null view and id 0 are
        // passed because the assertions that follow do not depend on them.
        list.performItemClick(null, 0, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The card payment is started from the activity, so it is read from the screen's shadow
        // rather than from the fragment's.
        Intent payment = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(CreditCardPaymentActivity.class.getName(), payment.getComponent().getClassName());
        // setup() runs the card screen's startup; with saved cards on, it asks for the stored
        // profiles, which the server refuses with the 400.
        Robolectric.buildActivity(CreditCardPaymentActivity.class, payment).setup();
        // String.valueOf turns a missing toast into the text "null", so polling does not fail on
        // null before any toast has shown.
        await(() -> "Cards are not taken now".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
