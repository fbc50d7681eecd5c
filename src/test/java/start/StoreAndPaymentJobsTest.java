/*
 * Robolectric tests of the store, payment and boost flows reached from home, run against a local
 * MockWebServer. Before each test the server is started with a dispatcher that records every
 * request into requests. It answers first from the per-test answers map and otherwise from a fixed
 * table of paths. The server's URL then goes into the API property, the device id is set, the
 * startup initializers run and user 1234 is stored as signed in. home() and open() build
 * HomeActivity and follow its drawer to a screen. await waits through
 * ConversationsScreenTest.waitFor and adds the recorded requests and the latest toast to a
 * timeout's message.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.braintreepayments.api.BraintreeBrowserSwitchActivity;

import com.obbevio.R;
import com.obbevio.TaggedApplication;
import com.obbevio.browse.BrowseGridFragment;
import com.obbevio.browse.boost.browse.BrowseBoostController;
import com.obbevio.browse.boost.browse.BrowseBoostItemAdapter;
import com.obbevio.browse.boost.join.dialog.BoostJoinDialogFragment;
import com.obbevio.di.graph.DaggerApplicationComponentRelease;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.experiments.Experiments;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.payment.select.PaymentSelectionDialogFragment;
import com.obbevio.store.gold.GoldProductsFragment;
import com.obbevio.store.gold.StoreGoldActivity;
import com.obbevio.vip.cancel.VipCancelActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The store, payment and boost jobs from home, against a local server: VIP's PayPal payment
 * through the browser, a boost bought from browse, the gold store's balance, titles and a failed
 * purchase (billing answers unpaid), and the VIP cancel screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class StoreAndPaymentJobsTest {

    /**
     * JUnit makes a new instance for each test, so each test has its own server, request list and
     * answers map.
     */
    private final MockWebServer server = new MockWebServer();

    /** The requests the server took, as "METHOD path body". */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /** Answers a test sets for a path in place of the usual ones. */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();

    /**
     * The Robolectric application built for the current test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws IOException {
        // The dispatcher runs on the server's threads while the test reads requests and answers,
        // hence the concurrent collections.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Reading the body consumes it, so it is read once here. A boost purchase is
                // recorded as, for example, "POST /browse/buyBoost boostId=7&price=30".
                requests.add(request.getMethod() + " " + path + " " + request.getBody().readUtf8());
                // Overrides match the exact path, query included, and take precedence over the
                // table below.
                if (answers.containsKey(path)) {
                    return answers.get(path);
                }
                // Turns the browse boost experiment on for the user.
                if (path.startsWith("/experiments/getExperiments?type=user")) {
                    return new MockResponse().setBody("{\"prime_android_browse_boost_enabled\":\"1\"}");
                }
                // One monthly VIP product, vip-1, with PayPal allowed; it is also the selected
                // SKU.
                if (path.startsWith("/vip/getProducts")) {
                    return new MockResponse().setBody("{\"products\":[{\"id\":\"vip-1\",\"googleProductId\":\"g-vip-1\","
                            + "\"price\":9.99,\"formattedMonthlyPrice\":\"$9.99\",\"billingPeriod\":1,\"originalTotal\":9.99,"
                            + "\"percentSaved\":0,\"paypalEnabled\":true}],\"selectedSku\":\"vip-1\"}");
                }
                // The Braintree client token is Base64 of a JSON object without line breaks, sent
                // as a quoted JSON string.
                if (path.startsWith("/vip/getBraintreeToken")) {
                    // a client token whose configuration is on this server
                    String token = "{\"configUrl\":\"" + server.url("/bt/config") + "\",\"authorizationFingerprint\":\"fp-1\"}";
                    return new MockResponse().setBody("\"" + Base64.encodeToString(token.getBytes(), Base64.NO_WRAP) + "\"");
                }
                // The configuration's clientApiUrl also points at this server, so the later PayPal
                // calls land on the /bt/client_api paths below.
                if (path.startsWith("/bt/config")) {
                    return new MockResponse().setBody("{\"clientApiUrl\":\"" + server.url("/bt/client_api") + "\","
                            + "\"environment\":\"sandbox\",\"merchantId\":\"m-1\",\"paypalEnabled\":true,\"paypal\":"
                            + "{\"displayName\":\"Obbevio\",\"clientId\":\"c-1\",\"privacyUrl\":\"http://localhost/privacy\","
                            + "\"userAgreementUrl\":\"http://localhost/tos\",\"environment\":\"offline\","
                            + "\"billingAgreementsEnabled\":true,\"currencyIsoCode\":\"USD\"}}");
                }
                // The approval URL, with ba_token BA-1, is the page the app hands to the browser.
                if (path.startsWith("/bt/client_api/v1/paypal_hermes/setup_billing_agreement")) {
                    return new MockResponse().setBody("{\"agreementSetup\":{\"approvalUrl\":"
                            + "\"https://checkout.paypal.com/?ba_token=BA-1\"}}");
                }
                // Tokenizing the returned PayPal account yields nonce n-1, which the purchase
                // request must carry.
                if (path.startsWith("/bt/client_api/v1/payment_methods/paypal_accounts")) {
                    return new MockResponse().setBody("{\"paypalAccounts\":[{\"type\":\"PayPalAccount\",\"nonce\":\"n-1\","
                            + "\"description\":\"PayPal\",\"details\":{\"email\":\"tom@example.com\"}}]}");
                }
                // Both the purchase and the VIP check answer true.
                if (path.equals("/vip/purchaseWithBraintree") || path.equals("/vip/isVip")) {
                    return new MockResponse().setBody("true");
                }
                if (path.equals("/vip/cancelSubscription")) {
                    return new MockResponse().setBody("{\"status\":\"ok\"}");
                }
                if (path.startsWith("/profile/getProfile?user_id=1234")) {
                    return new MockResponse().setBody("{\"userId\":\"1234\",\"displayName\":\"Tom\",\"age\":31}");
                }
                // A balance of 1250, which the gold store shows formatted as "1,250".
                if (path.startsWith("/store/getGoldBalance")) {
                    return new MockResponse().setBody("1250");
                }
                // One product of 250 gold, whose title is expected to contain "250".
                if (path.equals("/store/getGoldProducts")) {
                    return new MockResponse().setBody("[{\"id\":\"gold-250\",\"type\":\"GOLD\",\"googleProductId\":\"g-250\","
                            + "\"price\":9.99,\"quantity\":250}]");
                }
                // Boost id 7 costing 30 gold; these two numbers form the buyBoost body
                // boostId=7&price=30.
                if (path.equals("/browse/getBoostCatalog")) {
                    return new MockResponse().setBody("{\"defaultBoost\":{\"id\":7,\"duration\":3600,\"goldPrice\":30}}");
                }
                if (path.equals("/browse/buyBoost")) {
                    return new MockResponse().setBody("{\"isBoosted\":true,\"expiringInSec\":3600}");
                }
                // Any other path gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Started before url() is called, and published before any screen is built.
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        // The signed-in user id that the profile path and the app's requests use.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stop() throws IOException {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    /**
     * On timeout, the rethrown error lists every request the server took and the latest toast
     * text.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        try {
            ConversationsScreenTest.waitFor(done);
        } catch (AssertionError e) {
            throw new AssertionError("server took " + requests + ", toast " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /**
     * Builds home and, if it started a validation screen, answers it with RESULT_OK so home goes
     * on; returns the fragment in screen_content.
     */
    private static HomeMainFragment home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        return (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
    }

    /** Opens the drawer's item and returns the activity it starts, set up. */
    private static <T extends Activity> ActivityController<T> open(HomeItemType item, Class<T> screen) {
        // Selecting the drawer item and idling the looper runs its navigation. The started intent
        // must name the expected screen, which is returned as a set-up controller so a test can
        // drive its lifecycle.
        HomeMainFragment main = home();
        main.drawerFragment.onItemSelected(item);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(main.requireActivity()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /**
     * VIP join's PayPal choice sets up the billing agreement on the client token's server and
     * opens PayPal in the browser; the browser's answer, back through the app's return scheme,
     * is tokenized and its nonce goes to vip/purchaseWithBraintree, which makes the user VIP.
     */
    @Test
    public void aPayPalPaymentReachesThePurchaseWithBraintree() throws Exception {
        // Registers a browser activity for https VIEW intents with the DEFAULT and BROWSABLE
        // categories, so the PayPal browser switch finds an activity to open.
        ShadowPackageManager packages = Shadows.shadowOf(app.getPackageManager());
        ComponentName browser = new ComponentName("com.android.chrome", "com.android.chrome.Main");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);

        ActivityController<VipJoinActivity> join = open(HomeItemType.ITEM_VIP, VipJoinActivity.class);
        VipJoinFragment offer = (VipJoinFragment) join.get().getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // The payment types are known only after the VIP products are loaded from the server.
        await(() -> offer.allowedPaymentTypes != null && !offer.allowedPaymentTypes.isEmpty());
        // Submitting opens the payment selection dialog as a child of the offer fragment.
        offer.requireView().findViewById(R.id.vipJoinSubmit).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PaymentSelectionDialogFragment methods = (PaymentSelectionDialogFragment) offer.getChildFragmentManager()
                .findFragmentByTag(PaymentSelectionDialogFragment.TAG);
        ((ListView) ((MaterialDialog) methods.getDialog()).getCustomView()).performItemClick(null, 0, 0);
        // The browser page is started through the application context, so it is looked for on the
        // application's shadow.
        await(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent page = Shadows.shadowOf(app).getNextStartedActivity();
        assertTrue(page.toString(), page.getDataString().startsWith("https://checkout.paypal.com/?ba_token=BA-1"));

        // The join screen is paused and stopped as if the browser had come to the front.
        join.pause().stop();
        // The return URI, with success and the same ba_token BA-1, reaches the Braintree activity
        // as the browser's redirect would.
        Robolectric.buildActivity(BraintreeBrowserSwitchActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("com.obbevio.braintree://onetouch/v1/success?ba_token=BA-1"))).setup();
        // Bringing the join screen back lets it receive the browser switch result, tokenize it and
        // send the purchase.
        join.restart().resume();
        // Passes only once the purchase POST carries both vip-1 and nonce n-1 and the join screen
        // is finishing.
        await(() -> requests.stream().anyMatch(r -> r.startsWith("POST /vip/purchaseWithBraintree")
                && r.contains("product_id=vip-1") && r.contains("nonce=n-1")) && join.get().isFinishing());
    }

    /** A boost bought from browse's boost card is stored and the user is told it worked. */
    @Test
    public void aBoostBoughtFromBrowseIsConfirmed() throws Exception {
        buyBoostFromBrowse();
        await(() -> app.getString(R.string.boost_purchase_success).equals(ShadowToast.getTextOfLatestToast()));
        // The exact body shows the catalog's default boost id and gold price were sent.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.equals("POST /browse/buyBoost boostId=7&price=30")));
    }

    /** A boost the server refuses for too little gold (its error 103) opens the gold store and says why. */
    @Test
    public void aBoostRefusedForTooLittleGoldOpensTheStore() throws Exception {
        // A 400 with error code 103 in place of the usual boost answer.
        answers.put("/browse/buyBoost", new MockResponse().setResponseCode(400)
                .setBody("{\"code\":103,\"message\":\"not enough gold\"}"));
        HomeMainFragment main = buyBoostFromBrowse();
        await(() -> app.getString(R.string.boost_purchase_error_not_enough_gold).equals(ShadowToast.getTextOfLatestToast()));
        // The refusal starts the gold store from home's activity.
        Intent store = Shadows.shadowOf(main.requireActivity()).getNextStartedActivity();
        assertEquals(StoreGoldActivity.class.getName(), store.getComponent().getClassName());
    }

    /** With browse's boost on, opens browse from home and taps its boost card's buy; returns home's fragment. */
    private HomeMainFragment buyBoostFromBrowse() throws Exception {
        // The release component's providers give the experiments' source manager, whose sync
        // fetches the server's "1" flag; the wait ends when the flag reads on.
        DaggerApplicationComponentRelease graph = (DaggerApplicationComponentRelease) TaggedApplication.appComponent();
        graph.experimentsSourceManagerProvider.get().sync();
        await(() -> Experiments.BROWSE_BOOST_ENABLED.isOn(graph.experimentsManagerProvider.get()));
        HomeMainFragment main = home();
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_BROWSE);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        BrowseGridFragment browse = (BrowseGridFragment) main.contentFragment.getChildFragmentManager()
                .findFragmentById(R.id.app_main_content_container);
        // The boost card adapter lives inside browse's boost controller.
        BrowseBoostItemAdapter card = ((BrowseBoostController) browse.boostAdapter).boostItemAdapter;
        // Each poll lays the list out again, so the RecyclerView binds the card and its viewHolder
        // gets set.
        await(() -> laidOut((RecyclerView) browse.listView) && card.viewHolder != null);
        card.viewHolder.itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        BoostJoinDialogFragment offer = null;
        // The boost offer dialog is found among browse's child fragments by type; if more than one
        // is there, the last is used.
        for (Fragment f : browse.getChildFragmentManager().getFragments()) {
            if (f instanceof BoostJoinDialogFragment) {
                offer = (BoostJoinDialogFragment) f;
            }
        }
        View buy = offer.getDialog().findViewById(R.id.boost_join_buy);
        // The buy button is only clickable once its click listener has been set.
        await(buy::hasOnClickListeners);
        buy.performClick();
        return main;
    }

    /** Lays the list out on a 480x800 screen, so that it binds the rows it shows. */
    static boolean laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return true;
    }

    /**
     * The gold store shows the server's balance under its title and each product's amount in its
     * title; buying one with billing unavailable (the device's billing answers unpaid) tells the
     * user it failed.
     */
    @Test
    public void theGoldStoreShowsTheBalanceAndAFailedPurchase() throws Exception {
        // The drawer's store item opens StoreGoldActivity.
        StoreGoldActivity store = open(HomeItemType.ITEM_STORE, StoreGoldActivity.class).get();
        RecyclerView list = (RecyclerView) store.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoldProductsFragment).findFirst().get().requireView();
        // The expected subtitle is the gold format string filled with the server's 1250, grouped
        // as "1,250".
        String balance = store.getString(R.string.gold_format, "1,250");
        await(() -> store.getSupportActionBar().getSubtitle() != null
                && balance.equals(store.getSupportActionBar().getSubtitle().toString()));
        // Product rows are bound only once the list is laid out.
        await(() -> laidOut(list) && list.findViewById(R.id.currencyProductTitle) != null);
        String title = ((TextView) list.findViewById(R.id.currencyProductTitle)).getText().toString();
        assertTrue(title, title.contains("250"));

        // Billing on the test device never completes a payment, so the purchase fails with the
        // still-processing message.
        list.findViewById(R.id.currencyProductBuy).performClick();
        await(() -> store.getString(R.string.store_error_still_processing).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The VIP cancel screen lists what VIP gives, one feature a row; confirming the cancel sends
     * it to the server, and the server's OK closes the screen with OK.
     */
    @Test
    public void theVipCancelScreenListsTheFeaturesAndSendsTheCancel() throws Exception {
        // The cancel screen is built directly from an explicit intent, not reached through home.
        VipCancelActivity screen = Robolectric.buildActivity(VipCancelActivity.class,
                new Intent(app, VipCancelActivity.class)).setup().get();
        ListView features = screen.findViewById(R.id.features_list);
        // Row 1 of the features list is the likes-you feature.
        assertEquals(screen.getString(R.string.vip_feature_likes_you),
                ((TextView) features.getAdapter().getView(1, null, features)).getText().toString());

        // The cancel button opens a confirmation dialog; in it, the negative button is the one
        // that confirms the cancel.
        screen.findViewById(R.id.cancel_vip).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // The screen closes only after the server's OK to the cancel request.
        await(() -> requests.stream().anyMatch(r -> r.startsWith("POST /vip/cancelSubscription")));
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
    }
}
