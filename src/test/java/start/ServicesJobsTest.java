/*
 * Runs end-to-end flows of the app under Robolectric against two local MockWebServers: `server`
 * answers the REST, Giphy and payment paths and logs every request into `requests`, while the
 * static `push` server accepts the socket.io web socket and keeps it in `pushed` so a test can
 * send events down it. startPush and stopPush run once per class and set the realtime property
 * before any test starts the app; signIn then points three API properties at `server`, starts the
 * app, stores user 1234 and takes the Dagger graph, whose providers the tests use to sync
 * experiments and reach services. Helpers walk from home to a screen (home, cardPayment,
 * openConversation), lay lists out so they bind rows, and wrap waitFor so that a timeout reports
 * the request log. Each test drives one flow, then waits for the expected request strings, stored
 * rows or view states.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import com.obbevio.R;
import com.obbevio.TaggedApplication;
import com.obbevio.activity.MediaBucketActivity;
import com.obbevio.browse.BrowseGridFragment;
import com.obbevio.browse.boost.browse.BrowseBoostController;
import com.obbevio.browse.boost.browse.BrowseBoostItemAdapter;
import com.obbevio.browse.boost.join.dialog.BoostJoinDialogFragment;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.conversations.recycler.ConversationViewHolder;
import com.obbevio.di.graph.DaggerApplicationComponentRelease;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.di.graph.module.SocketIoModuleRelease;
import com.obbevio.experiments.Experiments;
import com.obbevio.giphy.GiphyApiLibraryModule;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.messaging.MessagesMainFragment;
import com.obbevio.messaging.SocketIoLifeCycle;
import com.obbevio.messaging.v2.sendbar.giphy.SendBarGiphyView;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.model.mapper.ConversationCursorMapper;
import com.obbevio.payment.creditcard.CreditCardPaymentActivity;
import com.obbevio.payment.creditcard.CreditCardPaymentFragment;
import com.obbevio.payment.creditcard.cvv.CreditCardCvvHelpDialog;
import com.obbevio.payment.creditcard.stored.CreditCardCvvConfirmationDialog;
import com.obbevio.payment.creditcard.stored.CreditCardStoredFragment;
import com.obbevio.payment.select.PaymentSelectionDialogFragment;
import com.obbevio.photos.PhotoGridActivity;
import com.obbevio.profile.photos.PhotosFragment;
import com.obbevio.profile.profile_simple.ProfilePrimarySimpleFragment;
import com.obbevio.provider.contract.TaggedContract;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;
import com.obbevio.store.gold.GoldProductsFragment;
import com.obbevio.store.gold.StoreGoldActivity;
import com.obbevio.vip.join.VipJoinActivity;
import com.obbevio.vip.join.VipJoinFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.IntSupplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Home's start-up services, the gold store's products, the VIP service and the card payment's
 * stored cards and CVV help, the own profile's primary photo and browse's boost card, from home,
 * against a local server; caspr services run in place. The realtime server is a second local
 * server, named before the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class ServicesJobsTest {

    /**
     * A new test instance, and so a new server with its own port, for each test; the `push` server
     * below is shared by the whole class instead.
     */
    private final MockWebServer server = new MockWebServer();

    /** The requests the server took, as "METHOD path body". */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * Taken in signIn from TaggedApplication.appComponent(); the cast to the release component
     * exposes the providers the tests use for experiments, VIP sync and the socket.io lifecycle.
     */
    private DaggerApplicationComponentRelease graph;

    /** Whether the server's experiments turn socket.io conversations on. */
    private volatile boolean realtime;

    /** The realtime server: it takes the socket.io client's web socket (engine.io 3) and keeps it. */
    private static final MockWebServer push = new MockWebServer();
    /**
     * Set on the push server's thread when a socket opens and read on the test thread; it is
     * static, like `push`, because that server lives for the whole class, and a later connection
     * replaces the socket kept here.
     */
    private static final AtomicReference<WebSocket> pushed = new AtomicReference<>();

    /**
     * Runs once before any test, so the realtime URL property is set before any signIn starts the
     * app.
     */
    @BeforeClass
    public static void startPush() throws IOException {
        push.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request to the push server, whatever its path, is upgraded to a web
                // socket.
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket socket, Response response) {
                        // engine.io's open packet, then socket.io's connect of the "/" namespace
                        socket.send("0{\"sid\":\"s-1\",\"upgrades\":[],\"pingInterval\":60000,\"pingTimeout\":60000}");
                        socket.send("40");
                        // The socket is published only after both packets are sent, so a test that
                        // sees it non-null is talking to a socket that has already connected the
                        // namespace.
                        pushed.set(socket);
                    }

                    @Override
                    public void onClosing(WebSocket socket, int code, String reason) {
                        // the server's answer to the client's close, so the server can shut down
                        socket.close(code, null);
                    }
                });
            }
        });
        push.start();
        // The push server's root URL, set the same way as the API URLs in signIn.
        System.setProperty(SocketIoModuleRelease.SERVER_PROPERTY, push.url("/").toString());
    }

    /**
     * Runs once after all tests; the realtime manager is stopped in the socket test so its socket
     * closes before this shutdown.
     */
    @AfterClass
    public static void stopPush() throws IOException {
        System.clearProperty(SocketIoModuleRelease.SERVER_PROPERTY);
        push.shutdown();
    }

    @Before
    public void signIn() throws IOException {
        // The dispatcher runs on the server's threads, so the state it reads and writes
        // (`realtime`, `requests`) is volatile or thread-safe.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // readUtf8 drains the body buffer while logging it; an entry is "METHOD path
                // body", so a request with no body ends in a single space, which is how the VIP
                // test tells "GET /vip/isVip " from /vip/isVipCanceled.
                requests.add(request.getMethod() + " " + path + " " + request.getBody().readUtf8());
                // The experiments answer turns saved cards, typing notifications and browse boost
                // on for every test, and socket.io conversations only while `realtime` is set.
                if (path.startsWith("/experiments/getExperiments?type=user")) {
                    return new MockResponse().setBody("{\"prime_android_enable_saved_credit_cards\":\"1\","
                            + (realtime ? "\"prime_android_use_socketio_conversation_v2\":\"1\"," : "")
                            + "\"prime_android_typing_notification_send\":\"1\",\"prime_android_browse_boost_enabled\":\"1\"}");
                }
                // One VIP product, vip-1, also the selected SKU; the stored-card branch below and
                // the purchase assertion both expect this id.
                if (path.startsWith("/vip/getProducts")) {
                    return new MockResponse().setBody("{\"products\":[{\"id\":\"vip-1\",\"googleProductId\":\"g-vip-1\","
                            + "\"price\":9.99,\"formattedMonthlyPrice\":\"$9.99\",\"billingPeriod\":1,\"originalTotal\":9.99,"
                            + "\"percentSaved\":0,\"chaseEnabled\":true,\"googleEnabled\":true}],\"selectedSku\":\"vip-1\"}");
                }
                // The prefix covers both /vip/isVip and /vip/isVipCanceled: the canceled check
                // answers false and the status check true, so the graph's VIP flag ends up true.
                if (path.startsWith("/vip/isVip")) {
                    return new MockResponse().setBody(path.startsWith("/vip/isVipCanceled") ? "false" : "true");
                }
                // Stored cards are answered only for product vip-1: one Visa card with profile
                // p-7, the profile the purchase must carry.
                if (path.startsWith("/pci/getStoredProfiles?product_id=vip-1")) {
                    return new MockResponse().setBody(
                            "{\"cards\":[{\"profileId\":\"p-7\",\"cardBrand\":\"Visa\",\"lastFourDigits\":\"4242\"}]}");
                }
                // The GIF's image url points back at this server's /g1.gif, which falls through to
                // the 404 below; a "cats" search returns the one GIF in a list, a fetch of g1
                // returns it alone, and any other gifs path an empty object.
                if (path.startsWith("/v1/gifs/")) {
                    String gif = "{\"id\":\"g1\",\"url\":\"https://giphy.com/gifs/cat-g1\",\"images\":{\"fixed_width\":"
                            + "{\"url\":\"" + server.url("/g1.gif") + "\",\"width\":\"200\",\"size\":\"1000\"}}}";
                    return new MockResponse().setBody(path.startsWith("/v1/gifs/search?q=cats&") ? "{\"data\":[" + gif + "]}"
                            : path.startsWith("/v1/gifs/g1?") ? "{\"data\":" + gif + "}" : "{}");
                }
                // Text and GIF sends get message m-9.
                if (path.equals("/messages/send")) {
                    return new MockResponse().setBody("{\"messageId\":\"m-9\",\"timestamp\":1700000000600}");
                }
                // Photo sends get message p-1, the id the gallery test reads back from the
                // conversation.
                if (path.equals("/messages/sendPhoto")) {
                    return new MockResponse().setBody("{\"messageId\":\"p-1\",\"timestamp\":1700000000500}");
                }
                // Prefix match, so any query that follows user_id=1234 still gets the profile of
                // Tom, 31.
                if (path.startsWith("/profile/getProfile?user_id=1234")) {
                    return new MockResponse().setBody("{\"userId\":\"1234\",\"displayName\":\"Tom\",\"age\":31}");
                }
                // Exact path with the dashboard category; bonusPercent 20 is what the home test
                // reads back as the drawer announcement's gold bonus.
                if (path.equals("/announcements/getAnnouncements?category=dashboard")) {
                    return new MockResponse().setBody("{\"announcementId\":\"a-1\",\"type\":\"gold\",\"bonusPercent\":20}");
                }
                // Three products, not in price order and with one CREDITS item among them; the
                // gold tab is expected to show just gold-100 and gold-250, as "$ 4.99" then "$
                // 9.99".
                if (path.equals("/store/getGoldProducts")) {
                    return new MockResponse().setBody("[{\"id\":\"gold-250\",\"type\":\"GOLD\",\"googleProductId\":\"g-250\","
                            + "\"price\":9.99,\"quantity\":250},{\"id\":\"credits-50\",\"type\":\"CREDITS\",\"googleProductId\":\"c-50\","
                            + "\"price\":0.99,\"quantity\":50},{\"id\":\"gold-100\",\"type\":\"GOLD\",\"googleProductId\":\"g-100\","
                            + "\"price\":4.99,\"quantity\":100}]");
                }
                // Photo p-1 at 800x600; the primary photo test expects "width=800&height=600" in
                // its request.
                if (path.startsWith("/photos/getPhotos?user_id=1234")) {
                    return new MockResponse().setBody("{\"items\":[{\"photoId\":\"p-1\","
                            + "\"templateUrl\":\"http://localhost/p-1.jpg\",\"width\":800,\"height\":600}]}");
                }
                // Boost id 7 at 30 gold; the boost test expects exactly "boostId=7&price=30" in
                // the buy request.
                if (path.equals("/browse/getBoostCatalog")) {
                    return new MockResponse().setBody("{\"defaultBoost\":{\"id\":7,\"duration\":3600,\"goldPrice\":30}}");
                }
                // Answers the buy as boosted.
                if (path.equals("/browse/buyBoost")) {
                    return new MockResponse().setBody("{\"isBoosted\":true}");
                }
                // These three calls only need a successful empty answer; the tests check what was
                // sent, not what came back.
                if (path.equals("/pci/purchaseWithStoredProfile") || path.equals("/messages/userStateChange")
                        || path.equals("/photos/setPrimaryAndThumb")) {
                    return new MockResponse().setBody("{}");
                }
                // Any other path gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The three API clients share the one server; all three properties are set before
        // StartupProvider.create() and cleared in stop.
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        System.setProperty(GiphyApiLibraryModule.SERVER_PROPERTY, server.url("/").toString());
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        // Gives the device a fixed ANDROID_ID in Robolectric's settings before the app starts.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
        // Taken after the app has started, so the component exists.
        graph = (DaggerApplicationComponentRelease) TaggedApplication.appComponent();
    }

    @After
    public void stop() throws IOException {
        // Clears the per-test API properties; the realtime property stays until stopPush.
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        System.clearProperty(GiphyApiLibraryModule.SERVER_PROPERTY);
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    /** Waits for the condition; a timeout names the requests the server took. */
    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls through ConversationsScreenTest.waitFor and rethrows its timeout with the full
        // request log in the message and the original error as the cause.
        try {
            ConversationsScreenTest.waitFor(done);
        } catch (AssertionError e) {
            throw new AssertionError("server took " + requests, e);
        }
    }

    /**
     * Builds HomeActivity through its full lifecycle and, if it started another activity at once,
     * answers that with RESULT_OK; callers idle the main looper themselves once they act on the
     * returned fragment.
     */
    private static HomeMainFragment home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        return (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
    }

    /** Home's VIP item, the package's submit and the card choice open the card payment (as VipJoinPaymentTest). */
    private CreditCardPaymentFragment cardPayment() throws Exception {
        // Each hop between activities is done by hand: the intent a screen starts is read from its
        // shadow and built with Robolectric.
        HomeMainFragment main = home();
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_VIP);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(main.requireActivity()).getNextStartedActivity();
        VipJoinActivity join = Robolectric.buildActivity(VipJoinActivity.class, next).setup().get();
        VipJoinFragment packages = (VipJoinFragment) join.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // The submit is pressed only once the package screen has payment types from the server's
        // VIP products.
        await(() -> packages.allowedPaymentTypes != null && !packages.allowedPaymentTypes.isEmpty());
        packages.requireView().findViewById(R.id.vipJoinSubmit).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PaymentSelectionDialogFragment methods = (PaymentSelectionDialogFragment) packages.getChildFragmentManager()
                .findFragmentByTag(PaymentSelectionDialogFragment.TAG);
        ((ListView) ((MaterialDialog) methods.getDialog()).getCustomView()).performItemClick(null, 0, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent payment = Shadows.shadowOf(join).getNextStartedActivity();
        CreditCardPaymentActivity screen = Robolectric.buildActivity(CreditCardPaymentActivity.class, payment).setup().get();
        return (CreditCardPaymentFragment) screen.getSupportFragmentManager().findFragmentById(R.id.screen_content);
    }

    /** Lays the list out on a 480x800 screen, so that it binds the rows it shows. */
    private static boolean laidOut(RecyclerView list) {
        // Exact 480x800 specs followed by layout make the RecyclerView bind and attach the rows
        // that fit; it returns true so it can lead an && chain inside await.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return true;
    }

    /** Whether the two views are drawn clear of each other. */
    private static boolean apart(View one, View other) {
        Rect a = new Rect();
        Rect b = new Rect();
        // Both views need a visible on-screen rectangle, otherwise the answer is false; rectangles
        // that only share an edge do not intersect and so count as apart.
        return one.getGlobalVisibleRect(a) && other.getGlobalVisibleRect(b) && !Rect.intersects(a, b);
    }

    /**
     * Returns the first child fragment of the given type, or null when there is none; callers
     * dereference the result directly.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Home's start runs the user's warm-up (StartupService: the friends sync, the profile, the
     * privacy settings) and its fetches: the gold balance (StoreService) and the dashboard's
     * announcement, which AnnouncementsService stores and the drawer reads.
     */
    @Test
    public void homeStartWarmsUpAndFetchesTheDashboardAnnouncement() throws Exception {
        // Waits, by prefix, for the four warm-up and balance requests, and for the drawer's
        // announcement with the 20 gold bonus from the dashboard answer.
        HomeMainFragment main = home();
        await(() -> Stream.of("GET /friends/getFriendsSync", "GET /profile/getProfile", "GET /account/getPrivacySettings",
                "GET /store/getGoldBalance?user_id=1234").allMatch(p -> requests.stream().anyMatch(r -> r.startsWith(p)))
                && main.drawerFragment.announcement != null && main.drawerFragment.announcement.getGoldBonus() == 20);
    }

    /**
     * Home's drawer opens the gold store; its gold tab asks the billing service for the products,
     * which stores them, and lists the server's gold ones (not its credits), cheapest first.
     */
    @Test
    public void theGoldStoreListsTheServersGoldProducts() throws Exception {
        HomeMainFragment main = home();
        // Selecting the store item only records the started intent, from which the store activity
        // is built.
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_STORE);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(main.requireActivity()).getNextStartedActivity();
        StoreGoldActivity store = Robolectric.buildActivity(StoreGoldActivity.class, next).setup().get();
        // The gold products fragment's root view is the RecyclerView itself.
        RecyclerView list = (RecyclerView) store.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoldProductsFragment).findFirst().get().requireView();
        // Reads the buy button text of each attached row, skipping rows without one; the expected
        // list is the two gold products in ascending price, with the credits product left out.
        await(() -> IntStream.range(0, list.getChildCount()).mapToObj(i -> list.getChildAt(i).findViewById(R.id.currencyProductBuy))
                .filter(b -> b != null).map(b -> ((Button) b).getText().toString()).collect(Collectors.toList())
                .equals(Arrays.asList("$ 4.99", "$ 9.99")));
    }

    /** Opening settings from home's drawer asks the VIP service for the user's status, which the device keeps. */
    @Test
    public void settingsRefreshTheVipStatus() throws Exception {
        HomeMainFragment main = home();
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_SETTINGS);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Waits for the canceled check and the graph's VIP flag; then the plain status request,
        // with no query and no body, must be in the log as well.
        await(() -> requests.stream().anyMatch(r -> r.startsWith("GET /vip/isVipCanceled")) && graph.vipSyncProvider.get().isVip());
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("GET /vip/isVip ")));
    }

    /**
     * With saved cards on, the card payment lists the user's stored card; paying with it asks for
     * its CVV and sends the card's profile and the CVV to the purchase path.
     */
    @Test
    public void aStoredCardPaysWithItsCvv() throws Exception {
        // Experiments are synced and confirmed before the screens are built, so the card payment
        // opens with saved cards turned on.
        graph.experimentsSourceManagerProvider.get().sync();
        await(() -> Experiments.ENABLE_SAVED_CREDIT_CARDS.isOn(graph.experimentsManagerProvider.get()));
        CreditCardPaymentFragment payment = cardPayment();
        // The stored cards list is a child fragment of the payment fragment.
        CreditCardStoredFragment stored = child(payment, CreditCardStoredFragment.class);
        RadioGroup cards = stored.savedCardsList;
        // One radio row for the server's one stored card, and the stored card container shown.
        await(() -> cards.getChildCount() == 1 && payment.storedCardContainer.getVisibility() == View.VISIBLE);

        payment.requireView().findViewById(R.id.vipPaymentStoredCreditCardSubmit).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The CVV dialog is a child of the stored cards fragment; "321" is typed and confirmed.
        MaterialDialog cvv = (MaterialDialog) child(stored, CreditCardCvvConfirmationDialog.class).getDialog();
        cvv.getInputEditText().setText("321");
        cvv.getActionButton(DialogAction.POSITIVE).performClick();
        Activity screen = payment.requireActivity();
        // The payment screen finishing marks the purchase done; its result must be RESULT_OK and
        // the purchase request must carry product vip-1, profile p-7 and CVV 321.
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("POST /pci/purchaseWithStoredProfile")
                && r.contains("product_id=vip-1") && r.contains("profile_id=p-7") && r.contains("cvv=321")));
    }

    /** The card form's CVV info opens the CVV help. */
    @Test
    public void theCardFormExplainsTheCvv() throws Exception {
        CreditCardPaymentFragment payment = cardPayment();
        payment.requireView().findViewById(R.id.cardCvvInfo).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The CVV help dialog belongs to the card form fragment held in vipJoinPaymentCreditCard,
        // not to the payment fragment itself.
        Fragment form = payment.getChildFragmentManager().findFragmentById(R.id.vipJoinPaymentCreditCard);
        MaterialDialog help = (MaterialDialog) child(form, CreditCardCvvHelpDialog.class).getDialog();
        assertTrue(help.isShowing());
        assertEquals(payment.getString(R.string.what_is_cvv), help.getTitleView().getText().toString());
    }

    /** Home's inbox opens the stored conversation with user 77. */
    private MessagesMainFragment openConversation() throws Exception {
        // Stores a conversation with 77 and a profile row, holding only its _id, for both the user
        // and 77, then opens that conversation from the inbox tab.
        ConversationsScreenTest.storeConversation("77", "Ann", "hello there");
        Application app = RuntimeEnvironment.getApplication();
        for (String id : new String[]{"1234", "77"}) {
            ContentValues user = new ContentValues();
            user.put("_id", id);
            app.getContentResolver().insert(Uri.withAppendedPath(TaggedContract.baseUri, "profile"), user);
        }
        ConversationsFragment tab = ConversationsScreenTest.conversationsTab();
        await(() -> tab.adapter != null && tab.adapter.getCursor() != null && tab.adapter.getCursor().getCount() == 1);
        tab.adapter.getCursor().moveToFirst();
        // The click gets the conversation mapped from the adapter's cursor at its first row, as a
        // tap on that row would.
        tab.onConversationClick(ConversationCursorMapper.fromCursor(tab.adapter.getCursor()), 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        MessagesMainFragment messages = (MessagesMainFragment) tab.getParentFragmentManager()
                .findFragmentById(R.id.app_main_content_container);
        // Returned only once the other user is loaded and the send bar reports the primary profile
        // as loaded.
        await(() -> messages.user != null && messages.sendBar.model.isPrimaryProfileLoaded());
        return messages;
    }

    /**
     * A conversation's gallery button opens the device picker screen (MediaBucketActivity); the
     * photo picked there comes back through home to the send bar, which sends it to the other user.
     */
    @Test
    public void aPhotoPickedFromTheGalleryIsSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MessagesMainFragment messages = openConversation();
        // Child 1 of the add-photo view is the gallery button; home, not the fragment, records the
        // started picker screen.
        messages.sendBar.mediaBar.addPhotoView.getChildAt(1).performClick();
        Activity home = messages.requireActivity();
        Intent gallery = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MediaBucketActivity.class.getName(), gallery.getComponent().getClassName());
        MediaBucketActivity bucket = Robolectric.buildActivity(MediaBucketActivity.class, gallery).setup().get();
        Intent picker = Shadows.shadowOf(bucket).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A small file in the cache directory serves as the picked photo, handed back as a file
        // Uri.
        File photo = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // The bucket screen takes the picker's result and finishes; its result code and intent are
        // then delivered to home by hand, which passes them on to the send bar.
        Shadows.shadowOf(bucket).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(bucket.isFinishing());
        Shadows.shadowOf(home).receiveResult(gallery, Shadows.shadowOf(bucket).getResultCode(),
                Shadows.shadowOf(bucket).getResultIntent());

        // Success means the sendPhoto POST, one message in the conversation, and that message
        // carrying id p-1 from the server's answer.
        await(() -> requests.stream().anyMatch(r -> r.startsWith("POST /messages/sendPhoto"))
                && messages.adapter.getItemCount() == 1 && "p-1".equals(ConversationsScreenTest.messageId(messages)));
    }

    /**
     * The send bar's GIF button opens its GIF search, which asks Giphy (the local server) for the
     * text typed and shows the GIFs found; the one picked is sent as a GIF message (type 9, its
     * id), whose row in the conversation asks Giphy for that GIF.
     */
    @Test
    public void aGifFoundInTheSendBarIsSent() throws Exception {
        MessagesMainFragment messages = openConversation();
        // Opens the send bar's GIF search, whose input and grid are used below.
        messages.sendBar.mediaBar.findViewById(R.id.send_bar_media_gif_button).performClick();
        SendBarGiphyView gifs = messages.sendBar.giphyBar;
        gifs.searchInput.setText("cats");
        // Typing "cats" starts the search; each poll lays the grid out until its first row is
        // bound and tagged with the GIF's page url.
        await(() -> laidOut(gifs.gifGrid) && gifs.gifGrid.findViewHolderForAdapterPosition(0) != null
                && "https://giphy.com/gifs/cat-g1".equals(gifs.gifGrid.getChildAt(0).getTag(R.id.tag_giphy_url)));
        gifs.gifGrid.getChildAt(0).performClick();
        // The send must go as type=9 with the GIF id g1 as content; the conversation is then laid
        // out so the new row binds and fetches g1 from Giphy.
        await(() -> requests.stream().anyMatch(r -> r.equals("POST /messages/send to_user_id=77&type=9&content=g1&promiscuous=true"))
                && laidOut(messages.messagesView) && requests.stream().anyMatch(r -> r.startsWith("GET /v1/gifs/g1?api_key=")));
    }

    /** With typing notifications on (the server's experiments), typing in the send bar tells the server "composing" to user 77. */
    @Test
    public void typingInAConversationSendsTheTypingState() throws Exception {
        // Typing notifications must be on before the conversation opens.
        graph.experimentsSourceManagerProvider.get().sync();
        await(() -> Experiments.TYPING_NOTIFICATION_SEND.isOn(graph.experimentsManagerProvider.get()));
        MessagesMainFragment messages = openConversation();
        messages.sendBar.textBar.messageInput.setText("hi");
        // The exact body expected: the other user 77 and the "composing" filter.
        await(() -> requests.stream().anyMatch(r -> r.equals("POST /messages/userStateChange other_user_id=77&filter=composing")));
    }

    /**
     * With socket.io conversations on, home connects to the realtime server; a message the server
     * pushes for the user is stored as a chat message from its sender, and the sender's typing
     * state shows the typing indicator in the sender's row of home's inbox.
     */
    @Test
    public void aMessageTheRealtimeServerPushesIsStored() throws Exception {
        // Set before the sync so the next experiments answer includes the socket.io switch.
        realtime = true;
        graph.experimentsSourceManagerProvider.get().sync();
        await(() -> Experiments.USE_SOCKETIO_CONVERSATION_V2.isOn(graph.experimentsManagerProvider.get()));
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("password", "s1").commit();
        ConversationsScreenTest.storeConversation("77", "Ann", "hello there");
        ConversationsFragment tab = ConversationsScreenTest.conversationsTab();
        // the typing indicator's visibility in the inbox's row (with 77), -1 while no row shows
        IntSupplier typing = () -> tab.recyclerView == null ? -1 : IntStream.range(0, tab.recyclerView.getChildCount())
                .mapToObj(i -> tab.recyclerView.getChildViewHolder(tab.recyclerView.getChildAt(i)))
                .filter(h -> h instanceof ConversationViewHolder)
                .mapToInt(h -> ((ConversationViewHolder) h).typingIndicatorView.getVisibility()).findFirst().orElse(-1);
        // Waits until the socket.io client is connected with a "message" listener, the push server
        // holds its socket, and the inbox row shows its typing indicator as INVISIBLE, so nothing
        // is pushed before the app listens.
        SocketIoLifeCycle lifeCycle = graph.socketIoLifeCycleProvider.get();
        await(() -> lifeCycle.realtimeManager != null && lifeCycle.realtimeManager.transport.socket != null
                && lifeCycle.realtimeManager.transport.socket.connected()
                && lifeCycle.realtimeManager.transport.socket.hasListeners("message") && pushed.get() != null
                && typing.getAsInt() == View.INVISIBLE);
        // A message_push event, id 3, carrying a type 1 message from 77 to 1234.
        String payload = "{\"success\":true,\"data\":{\"nextEventId\":3,\"eventsData\":[{\"eventType\":\"message_push\","
                + "\"eventId\":3,\"eventData\":{\"senderUid\":77,\"targetUid\":1234,\"type\":1,\"message\":\"hi from Ann\"}}]}}";
        // Sent as an engine.io message (4) holding a socket.io event (2): a JSON array of the
        // event name and the payload, which arrives as a string argument, not as an object.
        pushed.get().send("42" + new Gson().toJson(Arrays.asList("message", payload)));
        // The pushed message must be stored exactly once with sender 77 and its text.
        await(() -> {
            try (Cursor row = app.getContentResolver().query(Uri.withAppendedPath(TaggedContract.baseUri, "message"), null,
                    "from_user_id = ? AND content = ?", new String[]{"77", "hi from Ann"}, null)) {
                return row != null && row.getCount() == 1;
            }
        });
        // A message_user_state event, id 4, telling 1234 that user 77 is composing.
        String state = "{\"success\":true,\"data\":{\"nextEventId\":4,\"eventsData\":[{\"eventType\":\"message_user_state\","
                + "\"eventId\":4,\"eventData\":{\"senderUid\":77,\"targetUid\":1234,\"userId\":\"77\",\"state\":\"composing\"}}]}}";
        pushed.get().send("42" + new Gson().toJson(Arrays.asList("message", state)));
        // The state shows up as the indicator in 77's inbox row turning VISIBLE.
        await(() -> typing.getAsInt() == View.VISIBLE);
        // Stops the realtime manager so the socket closes before the test ends; the push server
        // answers that close in onClosing.
        lifeCycle.realtimeManager.stop();
    }

    /**
     * The own profile's photo sheet picks one of the user's photos (the server's) in the photo
     * grid; the pick comes back through home to the profile, which makes it the primary photo.
     */
    @Test
    public void aPhotoPickedFromTheAccountBecomesThePrimaryOne() throws Exception {
        HomeMainFragment main = home();
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_PROFILE);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ProfilePrimarySimpleFragment profile = (ProfilePrimarySimpleFragment) main.contentFragment.getChildFragmentManager()
                .findFragmentById(R.id.app_main_content_container);
        // Option 1 of the profile's photo sheet opens the photo grid of the user's own photos.
        Intent pick = DrawerAndSettingsScreensTest.choosePhotoOption(profile, 1);
        PhotoGridActivity grid = Robolectric.buildActivity(PhotoGridActivity.class, pick).setup().get();
        RecyclerView photos = (RecyclerView) ((PhotosFragment) grid.getSupportFragmentManager()
                .findFragmentById(R.id.screen_content)).listView;
        // Lays the grid out until the server's photo p-1 is bound at position 0.
        await(() -> laidOut(photos) && photos.findViewHolderForAdapterPosition(0) != null);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The grid's result is delivered to home for the pick intent, and home passes it on to the
        // profile.
        Shadows.shadowOf(main.requireActivity()).receiveResult(pick, Shadows.shadowOf(grid).getResultCode(),
                Shadows.shadowOf(grid).getResultIntent());
        // The primary photo request must name p-1 and carry its 800x600 size from getPhotos.
        await(() -> requests.stream().anyMatch(r -> r.startsWith("POST /photos/setPrimaryAndThumb photo_id=p-1&")
                && r.contains("width=800&height=600")));
    }

    /**
     * With boost on and no stored boost, browse's boost card uses none: it offers the server's
     * boost, its title clear of its buttons, whose buy goes to the server's purchase.
     */
    @Test
    public void theBoostCardWithNoStoredBoostOffersOneToBuy() throws Exception {
        // Boost must be on before browse is built, or its boost card may not appear.
        graph.experimentsSourceManagerProvider.get().sync();
        await(() -> Experiments.BROWSE_BOOST_ENABLED.isOn(graph.experimentsManagerProvider.get()));
        HomeMainFragment main = home();
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_BROWSE);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        BrowseGridFragment browse = (BrowseGridFragment) main.contentFragment.getChildFragmentManager()
                .findFragmentById(R.id.app_main_content_container);
        // The boost card's adapter is reached through the browse fragment's controller; its
        // viewHolder appears once the grid is laid out.
        BrowseBoostItemAdapter card = ((BrowseBoostController) browse.boostAdapter).boostItemAdapter;
        await(() -> laidOut((RecyclerView) browse.listView) && card.viewHolder != null);
        card.viewHolder.itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = child(browse, BoostJoinDialogFragment.class).getDialog();
        View buy = dialog.findViewById(R.id.boost_join_buy);
        // The buy button gets its click listener once the offer has loaded; only then are
        // positions checked.
        await(buy::hasOnClickListeners);
        // the offer's title lies clear of its buttons, and Buy is drawn
        View title = dialog.findViewById(R.id.boost_join_title);
        View cancel = dialog.findViewById(R.id.boost_join_cancel);
        // All three views must be drawn and apart from one another in each pair.
        await(() -> LiveTabAndViewerScreensTest.drawn(buy) && LiveTabAndViewerScreensTest.drawn(title) && apart(title, buy) && apart(title, cancel) && apart(buy, cancel));
        buy.performClick();
        // Buying sends the catalog's boost id 7 at price 30, and no activateBoost call may appear,
        // since there is no stored boost to use.
        await(() -> requests.stream().anyMatch(r -> r.equals("POST /browse/buyBoost boostId=7&price=30")));
        assertTrue(requests.toString(), requests.stream().noneMatch(r -> r.contains("/store/activateBoost")));
    }
}
