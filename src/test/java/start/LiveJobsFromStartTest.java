/*
 * Drives a viewer's broadcast screen for b1 in Robolectric against one MockWebServer that answers
 * the live, gift, store and Parse chat calls. It checks that the viewer's chat message, gift and
 * favorite reach the server, that a failed message and a gift beyond the balance end in toasts,
 * and that the screen lays out inside the window. The set-up is the same pattern as signIn and
 * stop elsewhere: server properties, StartupProvider.create() and a stored user id, undone after
 * each test. join binds the broadcast service, opens b1 and fires the engine's first-frame
 * callback until a condition holds; joinAndSend and pickTheRose build on it to type a message or
 * to pick the gift. giftStatus is the one part of the server's answers a test sets before acting.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.meetme.broadcast.BroadcastService;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.sns.SnsBroadcastActivity;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import io.wondrous.sns.BroadcastFragment;
import io.wondrous.sns.LiveBroadcastActivityHelper;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.chat.store.RechargeBottomSheet;
import io.wondrous.sns.economy.GiftMenuDialogFragment;
import io.wondrous.sns.miniprofile.LegacyMiniProfileDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import sns.config.ParseConfig;

/**
 * Live jobs run from the broadcast screen a viewer opens, the live server and the Parse server (the
 * live library's settings) answering on one test server and the video engine's stand-in showing the
 * streamer's video: the viewer's chat message, gift and favorite of the streamer reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsFromStartTest {

    /**
     * Broadcast b1's streamer, user 42; the gift and favorite tests expect this id in their
     * requests.
     */
    private static final String STREAMER = "{\"userId\":\"meetme:user:42\",\"network\":\"meetme\",\"firstName\":\"Ann\"}";

    /**
     * The only product in the gift catalog, priced at 10 diamonds with an exchange of 5 points;
     * pickTheRose finds it by its name.
     */
    private static final String ROSE = "{\"productId\":\"rose\",\"productSku\":\"rose\",\"name\":\"A Rose\","
            + "\"purchase\":{\"price\":10,\"currency\":\"DIAMONDS\"},\"exchange\":{\"price\":5,\"currency\":\"POINTS\"},"
            + "\"imageName\":\"rose.png\",\"categories\":[],\"animationNames\":[]}";

    private final MockWebServer server = new MockWebServer();

    /** The gift server's answer to a sent gift: 402 for a balance too small. */
    private volatile int giftStatus = 200;

    /** The requests the server took, as "METHOD path body". */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The body is read once into a local, because readUtf8 consumes the request's
                // buffer; both the record and the sendText check need it.
                String body = request.getBody().readUtf8();
                requests.add(request.getMethod() + " " + path + " " + body);
                if (path.equals("/sns/getToken")) {
                    return new MockResponse().setBody("\"tok-1\"");
                } else if (path.startsWith("/profiles/me?") || path.equals("/profiles/me")) {
                    return new MockResponse().setBody("{\"userId\":\"meetme:user:1234\",\"network\":\"meetme\",\"firstName\":\"Bo\"}");
                } else if (path.equals("/live/broadcasts/b1")) {
                    return new MockResponse().setBody("{\"broadcastId\":\"b1\",\"active\":true,\"totalViewers\":7,\"user\":" + STREAMER + "}");
                } else if (path.equals("/live/broadcasts/b1/viewers") && request.getMethod().equals("POST")) {
                    return new MockResponse().setBody("{\"viewerId\":\"v1\",\"blocked\":false,\"user\":{\"userId\":\"meetme:user:1234\",\"network\":\"meetme\",\"firstName\":\"Bo\"}}");
                } else if (path.equals("/1/functions/sns-chat:getChat")) {
                    return result("{\"name\":\"b1\",\"isPrivate\":false}");
                } else if (path.equals("/1/functions/sns-chat:sendText") && body.contains("\"text\":\"Hi all\"")) {
                    return result("{\"__type\":\"Object\",\"className\":\"SnsChatMessage\",\"chatName\":\"b1\",\"type\":\"message\",\"text\":\"Hi all\"}");
                } else if (path.startsWith("/gifts/catalogs/live/products")) {
                    return new MockResponse().setBody("{\"items\":[" + ROSE + "]}");
                } else if (path.equals("/gifts/broadcasts/b1")) {
                    // An empty answer with the status the test set: 200 by default, or 402 in the
                    // recharge test.
                    return new MockResponse().setResponseCode(giftStatus);
                } else if (path.startsWith("/1/functions/sns-chat:get") && path.endsWith("Events")) {
                    return result("{\"time\":\"t1\",\"events\":[]}");
                } else if (path.endsWith(":getCurrentUser")) {
                    return result("{\"objectId\":\"u1234\"}");
                } else if (path.endsWith(":getMiniProfile")) {
                    // The streamer's mini profile; isFollowing is false, so the favorite button
                    // has something to do.
                    return result("{\"userDetails\":{\"objectId\":\"meetme:user:42\",\"networkUserId\":\"meetme:user:42\",\"firstName\":\"Ann\","
                            + "\"socialNetwork\":\"MEETME\",\"user\":{\"objectId\":\"u42\"}},\"isFollowing\":false,\"totalFollowers\":3}");
                } else if (path.endsWith(":getLiveAdminConfigs")) {
                    return result("{\"showBlockAndReport\":true}");
                } else if (path.equals("/relations/favorites/meetme:user:42") && request.getMethod().equals("PUT")) {
                    // The favorite is accepted only as a PUT on user 42, and answered with 204 and
                    // no body.
                    return new MockResponse().setResponseCode(204);
                } else if (path.equals("/store/getCreditsProducts")) {
                    // A single credits product at 4.99, which the recharge sheet shows as "$
                    // 4.99".
                    return new MockResponse().setBody("[{\"id\":\"credits-100\",\"type\":\"CREDITS\",\"googleProductId\":\"g-100\","
                            + "\"price\":4.99,\"quantity\":100}]");
                } else if (path.equals("/1/functions/sns-chat:getParticipants")) {
                    return result("{\"participants\":[],\"score\":\"0\"}");
                }
                // Any path not matched above gets a 404 with no body.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        // The Parse base URL carries "/1", so Parse functions arrive as /1/functions/… and match
        // the exact paths above.
        System.setProperty(ParseConfig.SERVER_PROPERTY, server.url("/1").toString());
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stop() throws IOException {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        System.clearProperty(ParseConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /**
     * Wraps the JSON in a "result" object, the shape Parse cloud functions answer with.
     */
    private static MockResponse result(String json) {
        return new MockResponse().setBody("{\"result\":" + json + "}");
    }

    private boolean asked(String prefix) {
        // Callers pass "METHOD path " ending in a space. For example, "POST
        // /live/broadcasts/b1/viewers " matches only that exact path, not a longer path that
        // starts with it.
        return requests.stream().anyMatch(r -> r.startsWith(prefix));
    }

    /** Broadcast b1's screen, once the viewer joined it: the engine decodes the streamer's (uid 1) first frame until done. */
    private LiveBroadcastActivityHelper join(BooleanSupplier done) throws InterruptedException {
        BroadcastService service = LiveChatFromServerTest.bindService();
        SnsBroadcastActivity screen = LiveChatFromServerTest.watch();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        // Same loop as for the other screens: while done is false, the engine's first-frame
        // callback for uid 1 fires again on each poll once the service is on channel b1 and the
        // page's video has data.
        Idle.idleUntil(() -> {
            BroadcastFragment page = helper.findBroadcastFragment();
            if (!done.getAsBoolean() && "b1".equals(service.getStreamer().channelName) && page != null && page.video.isDataAvailable()) {
                service.getListeners().onFirstRemoteVideoDecoded(1, 640, 360, 0);
            }
            return done.getAsBoolean();
        });
        return helper;
    }

    /** The viewer joins, and once the streamer's name shows, types the text and taps send. */
    private ChatInputFragment joinAndSend(String text) throws Exception {
        // The viewer has joined once the POST to b1's viewers has been sent.
        LiveBroadcastActivityHelper helper = join(() -> asked("POST /live/broadcasts/b1/viewers "));
        ChatInputFragment input = helper.chatInputFragment;
        // Typing waits until the title starts with the streamer's first name, which shows that the
        // broadcast loaded.
        Idle.idleUntil(() -> String.valueOf(helper.fullNameView.getText()).startsWith("Ann"));
        input.inputText.setText(text);
        // Send is tapped with the text already in the field.
        input.requireView().findViewById(io.wondrous.sns.core.R.id.sns_chat_input_send).performClick();
        return input;
    }

    /** The viewer joins and types a message: it goes to the broadcast's chat on the Parse server and the field empties. */
    @Test
    public void aViewersTypedMessageIsSentOnceJoined() throws Exception {
        ChatInputFragment input = joinAndSend("Hi all");
        Idle.idleUntil(() -> asked("POST /1/functions/sns-chat:sendText "));
        // The first sendText request is checked for both the text and the chat name b1.
        String sent = requests.stream().filter(r -> r.startsWith("POST /1/functions/sns-chat:sendText ")).findFirst().get();
        assertTrue(sent, sent.contains("\"text\":\"Hi all\"") && sent.contains("\"chatName\":\"b1\""));
        // The field is empty after a send that the server accepted.
        assertEquals("", input.inputText.getText().toString());
    }

    /** A message the chat server fails to take (its 404 here) tells the viewer, the field being emptied already. */
    @Test
    public void aMessageTheServerFailsShowsAnError() throws Exception {
        // "Hi you" does not match the sendText branch, so the server answers 404.
        ChatInputFragment input = joinAndSend("Hi you");
        // The check compares against the generic error string, read from the fragment's resources.
        Idle.idleUntil(() -> input.getString(io.wondrous.sns.core.R.string.error_generic).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The viewer opens the gift menu from the chat input and picks the catalog's gift. */
    private SnsBroadcastActivity pickTheRose() throws Exception {
        LiveBroadcastActivityHelper helper = join(() -> asked("POST /live/broadcasts/b1/viewers "));
        ChatInputFragment input = helper.chatInputFragment;
        Idle.idleUntil(() -> String.valueOf(helper.fullNameView.getText()).startsWith("Ann"));
        // The gifts button opens the gift menu in the chat input's child fragment manager, under
        // GiftMenuDialogFragment.TAG.
        input.inputView.giftsButton.performClick();
        DialogFragment menu = (DialogFragment) input.getChildFragmentManager().findFragmentByTag(GiftMenuDialogFragment.TAG);
        View[] rose = new View[1];
        // The wait runs until the catalog answer has filled the menu and the product's name can be
        // found.
        Idle.idleUntil(() -> (rose[0] = row(menu.requireView(), "A Rose")) != null);
        rose[0].performClick();
        // Returns the activity that hosts the chat input, for tests that go on to look at its
        // fragments.
        return (SnsBroadcastActivity) input.requireActivity();
    }

    /**
     * A depth-first search for the first TextView whose whole text equals the given text; it
     * returns that TextView itself. The loop's instanceof test stops it at views that are not
     * ViewGroups, and it returns null when nothing matches.
     */
    private static View row(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A gift picked from the menu goes to the gift server for the broadcast's streamer. */
    @Test
    public void aPickedGiftIsSentToTheBroadcaster() throws Exception {
        pickTheRose();
        // The gift is sent once the POST to b1's gifts path appears.
        Idle.idleUntil(() -> asked("POST /gifts/broadcasts/b1 "));
        String sent = requests.stream().filter(r -> r.startsWith("POST /gifts/broadcasts/b1 ")).findFirst().get();
        // The request body must name both the product and the streamer's user id.
        assertTrue(sent, sent.contains("\"rose\"") && sent.contains("meetme:user:42"));
    }

    /**
     * With a balance too small for the gift (the server's 402) the screen asks the viewer to
     * recharge: the sheet lists the server's credits product, and buying it with billing
     * unavailable (the device's billing answers unpaid) tells the viewer it failed.
     */
    @Test
    @Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
    public void aGiftBeyondTheBalanceAsksToRecharge() throws Exception {
        // Set before the gift is picked, so the gift POST gets 402; the field is volatile because
        // the dispatcher thread reads it.
        giftStatus = 402;
        SnsBroadcastActivity screen = pickTheRose();
        // The 402 opens the recharge sheet in the screen's own fragment manager.
        Idle.idleUntil(() -> RechargeBottomSheet.isStoreVisible(screen.getSupportFragmentManager()));
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(RechargeBottomSheet.TAG);
        View[] buy = new View[1];
        // The buy row is searched for only after the sheet's view is laid out and the store answer
        // has filled it.
        Idle.idleUntil(() -> sheet.getView() != null && StoreAndPaymentJobsTest.laidOut(sheet.requireView())
                && (buy[0] = row(sheet.requireView(), "$ 4.99")) != null);
        buy[0].performClick();
        // The buy fails, and the toast shows the still-processing store error.
        Idle.idleUntil(() -> screen.getString(com.obbevio.R.string.store_error_still_processing).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The watching screen lays the streamer's name, the chat and its input out in the window, over the video. */
    @Test
    public void theWatchingScreenShowsTheTitleAndTheChat() throws Exception {
        LiveBroadcastActivityHelper helper = join(() -> asked("POST /live/broadcasts/b1/viewers "));
        Idle.idleUntil(() -> String.valueOf(helper.fullNameView.getText()).startsWith("Ann"));
        // The decor view's visible rect is the window's area on screen.
        Rect window = new Rect();
        helper.chatInputFragment.requireActivity().getWindow().getDecorView().getGlobalVisibleRect(window);
        for (View view : new View[] {helper.fullNameView, helper.chatMessagesFragment.messagesView, helper.chatInputFragment.inputText}) {
            Rect shown = new Rect();
            // Each view must have a visible rect, and that rect must lie inside the window; the
            // failure message gives the view and its rect.
            assertTrue(view + " " + shown, view.getGlobalVisibleRect(shown) && window.contains(shown));
        }
    }

    /**
     * The viewer opens the streamer's mini profile from her avatar (its profile and the viewer's
     * admin configs come from the Parse server), favorites her and closes it: the live server
     * records the favorite.
     */
    @Test
    public void theMiniProfilesFavoriteButtonFavoritesTheStreamer() throws Exception {
        LiveBroadcastActivityHelper helper = join(() -> asked("POST /live/broadcasts/b1/viewers "));
        Idle.idleUntil(() -> String.valueOf(helper.fullNameView.getText()).startsWith("Ann"));
        // Tapping the avatar opens the streamer's mini profile.
        helper.avatarImageView.performClick();
        SnsBroadcastActivity screen = (SnsBroadcastActivity) helper.chatInputFragment.requireActivity();
        DialogFragment[] profile = new DialogFragment[1];
        // The wait runs until both the admin configs and the mini profile have come back from the
        // Parse server through the dialog's view model.
        Idle.idleUntil(() -> (profile[0] = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("MiniProfileDialogFragment")) != null
                && profile[0].getView() != null && ((LegacyMiniProfileDialogFragment) profile[0]).mViewModel.adminConfigs.getValue() != null
                && ((LegacyMiniProfileDialogFragment) profile[0]).mViewModel.miniProfile.getValue() != null);
        // No admin error dialog is shown, because getLiveAdminConfigs was answered.
        assertEquals(null, profile[0].getChildFragmentManager().findFragmentByTag("miniprofile-adminError"));
        profile[0].requireView().findViewById(sns.core.R.id.sns_mini_profile_favorite).performClick();
        // The dialog is closed right after the tap; the test then waits for the favorite's PUT to
        // reach the server.
        profile[0].dismiss();
        Idle.idleUntil(() -> asked("PUT /relations/favorites/meetme:user:42 "));
    }

}
