/*
 * Exercises video calling under Robolectric against one MockWebServer that plays both API servers
 * (both server properties point at it) and a web socket. The dispatcher records each request as
 * "METHOD path body" and upgrades requests that ask for a web socket. The listener keeps every
 * text frame and the server's end of the socket, so a test can push messages to the app.
 * Outgoing-call tests bind the streaming service with bindEngine and then open the call through
 * callFromTheConversation. Incoming-call tests use incomingCall, which waits for the app's
 * subscribe frame before pushing INCOMING.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.obbevio.R;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.home.HomeActivity;
import com.obbevio.messaging.MessagesMainFragment;
import com.obbevio.model.mapper.ConversationCursorMapper;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;
import com.obbevio.videocalling.VideoCallActivity;
import com.meetme.broadcast.BroadcastService;

import io.agora.rtc.RtcEngine;
import io.wondrous.sns.economy.VideoCallGiftMenuDialogFragment;
import io.wondrous.sns.videocalling.VideoCallFragment;
import io.wondrous.sns.videocalling.incoming.IncomingVideoCallDialogFragment;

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

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A video call from a conversation opened from home's inbox, the app's and the live servers
 * answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class VideoCallJobsTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Each entry is "METHOD path body", so the assertions can match on method, path and body
     * together; it is a CopyOnWriteArrayList because server threads append while the test thread
     * reads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /** The text frames the live server's web socket took, and its side of the socket once one came. */
    private final List<String> frames = new CopyOnWriteArrayList<>();
    /**
     * Set again on every incoming frame, so it stays null until the app sends its first frame;
     * incomingCall waits for a frame before it calls get().
     */
    private final AtomicReference<WebSocket> socket = new AtomicReference<>();

    /** The call Ann (77) makes to the user, as the live server tells of it. */
    private static final String INCOMING = "{\"state\":\"dialing\",\"channelName\":\"call-9\",\"calleeId\":\"tagged:user:1234\","
            + "\"callerId\":\"tagged:user:77\",\"streamClientId\":{\"remote\":801,\"local\":802}}";

    @Before
    public void signInAgainstTheMockServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        // The process starts with home, its first activity.
        PurchaseRecoveryAndSafetyPledgeTest.newProcessLifecycle();
        // Runs after the lifecycle reset above and before StartupProvider.create, under the
        // authority string given here.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.obbevio.lifecycle-process");
        StartupProvider.create();
        // Both values are written synchronously by commit(), before any activity is built.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234")
                .putString("password", "session-1234").commit();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Read once and reused: readUtf8 consumes the body buffer, so a second read would
                // give an empty string to the PATCH check below.
                String body = request.getBody().readUtf8();
                requests.add(request.getMethod() + " " + path + " " + body);
                // Checked before any path rule, so the socket handshake is never answered by the
                // 404 fallback.
                if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                    return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                        @Override
                        public void onMessage(WebSocket webSocket, String text) {
                            frames.add(text);
                            socket.set(webSocket);
                        }
                    });
                }
                // The rules for paths that carry a query string match by prefix; the rules for the
                // call endpoints need an exact path.
                if (path.startsWith("/messages/getConversations")) {
                    return new MockResponse().setBody("{\"items\":[{\"user\":{\"userId\":\"77\",\"displayName\":\"Ann\"},"
                            + "\"messageType\":1,\"messageUserId\":\"77\",\"messageText\":\"see you\","
                            + "\"messageTimestamp\":1700000000000,\"unreadCount\":0}]}");
                }
                if (path.startsWith("/profile/getProfile?user_id=77")) {
                    return new MockResponse().setBody("{\"userId\":\"77\",\"displayName\":\"Ann\",\"age\":27}");
                }
                if (path.startsWith("/profile/getProfile?user_id=1234")) {
                    return new MockResponse().setBody("{\"userId\":\"1234\",\"displayName\":\"Tom\",\"age\":31}");
                }
                if (path.startsWith("/messages/getMessages?other_user_id=77")) {
                    return new MockResponse().setBody("{\"items\":[{\"messageId\":\"m-1\",\"senderUserId\":\"77\","
                            + "\"recepientUserId\":\"1234\",\"type\":1,\"timestamp\":1700000000000,\"text\":\"see you\"}]}");
                }
                // Any method on this exact path creates the outgoing call: channel call-5, with
                // the signed-in user 1234 calling user 77, which the outgoing tests assert.
                if (path.equals("/video-calls/calls")) {
                    return new MockResponse().setBody("{\"state\":\"dialing\",\"channelName\":\"call-5\",\"calleeId\":\"tagged:user:77\","
                            + "\"callerId\":\"tagged:user:1234\",\"streamClientId\":{\"remote\":702,\"local\":701}}");
                }
                // Only a PATCH answers here. The reply is INCOMING with its one "dialing"
                // replaced: a body containing accepted gives state accepted, and any other body
                // gives rejected.
                if (path.equals("/video-calls/calls/call-9") && request.getMethod().equals("PATCH")) {
                    return new MockResponse().setBody(INCOMING.replace("dialing", body.contains("accepted") ? "accepted" : "rejected"));
                }
                // 204 for every participant request on either call, including the DELETE the end
                // button sends.
                if (path.startsWith("/video-calls/calls/call-5/participants") || path.startsWith("/video-calls/calls/call-9/participants")) {
                    return new MockResponse().setResponseCode(204);
                }
                // Exactly one product, which the gift menu test expects as the menu's only entry.
                if (path.startsWith("/gifts/catalogs/live/products")) {
                    return new MockResponse().setBody("{\"items\":[{\"productId\":\"rose\",\"productSku\":\"rose\",\"name\":\"A Rose\","
                            + "\"purchase\":{\"price\":10,\"currency\":\"DIAMONDS\"},\"exchange\":{\"price\":5,\"currency\":\"POINTS\"},"
                            + "\"imageName\":\"rose.png\",\"categories\":[],\"animationNames\":[]}]}");
                }
                if (path.equals("/oauth/token")) {
                    return new MockResponse().setBody("{\"access_token\":\"t1\",\"user_id\":\"tagged:user:1234\"}");
                }
                // Turns on video calling and outgoing calls in the config the app reads.
                if (path.equals("/config")) {
                    return new MockResponse().setBody("{\"config\":{\"videoCalling\":{\"enabled\":true,\"allowOutgoingCalls\":true}},"
                            + "\"experiments\":[]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        // Both servers share one root URL, so a single dispatcher answers API, OAuth, config and
        // socket traffic.
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void stopServer() throws IOException {
        // Later tests start from a process not yet started.
        PurchaseRecoveryAndSafetyPledgeTest.newProcessLifecycle();
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        // Runs after both properties are cleared, so no later test resolves a URL to this stopped
        // server.
        server.shutdown();
    }

    /**
     * The send bar's call button opens the call screen, which asks the server for the call, joins
     * its channel on the video engine, shows both videos and, on the end button, leaves the
     * channel and the call.
     */
    @Test
    public void aCallFromTheConversationJoinsShowsTheVideosAndEnds() throws Exception {
        // Bound before the call screen starts, so its bind to BroadcastService gets this instance
        // and its streamer can be asserted.
        BroadcastService service = bindEngine();
        VideoCallFragment callScreen = callFromTheConversation();
        VideoCallActivity screen = (VideoCallActivity) callScreen.requireActivity();
        Intent call = screen.getIntent();
        // The trailing space in the prefix leaves out /video-calls/calls/call-5 paths, and the
        // body must contain the user id the intent carries; the list itself is the failure
        // message.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("POST /video-calls/calls ") && r.contains(call.getStringExtra(VideoCallActivity.EXTRA_USER_ID))));
        assertEquals("call-5", service.getStreamer().channelName);
        // The engine and the screen must both take the channel from the server's create answer.
        assertEquals("call-5", callScreen.getCall().getChannelName());

        callScreen.endButton.performClick();
        // The DELETE assertion only runs once the activity is finishing after the end click.
        ConversationsScreenTest.waitFor(screen::isFinishing);
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("DELETE /video-calls/calls/call-5/participants?reason=")));
        // Leaving the channel is accepted as either a null or an empty channel name.
        assertTrue(service.getStreamer().channelName == null || service.getStreamer().channelName.isEmpty());
    }

    /**
     * Signed in on home, a call the live server pushes on the user's call topic shows the incoming
     * call dialog; answering accepts the call on the server and opens the call screen, which joins
     * the call's channel on the video engine.
     */
    @Test
    public void anIncomingCallAnsweredOpensTheCallOnItsChannel() throws Exception {
        BroadcastService service = bindEngine();
        IncomingVideoCallDialogFragment dialog = incomingCall();
        dialog.answerButton.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        ConversationsScreenTest.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Matches the quoted word, so the PATCH body has to carry "accepted" as a JSON string.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("PATCH /video-calls/calls/call-9 ") && r.contains("\"accepted\"")));
        Intent call = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());

        // The activity is built from the intent the answer button started, the way the system
        // would launch it.
        VideoCallActivity screen = Robolectric.buildActivity(VideoCallActivity.class, call).setup().get();
        VideoCallFragment callScreen = (VideoCallFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ConversationsScreenTest.waitFor(() -> callScreen.remoteVideo.getChildCount() == 1);
        assertEquals("call-9", service.getStreamer().channelName);
        // An answered call reuses call-9, so no create request may have been sent.
        assertTrue(requests.toString(), requests.stream().noneMatch(r -> r.startsWith("POST /video-calls/calls ")));
    }

    /** Declining the incoming call rejects it on the server and opens no call. */
    @Test
    public void anIncomingCallDeclinedIsRejectedOnTheServer() throws Exception {
        IncomingVideoCallDialogFragment dialog = incomingCall();
        dialog.declineButton.performClick();
        ConversationsScreenTest.waitFor(() -> !dialog.isAdded());
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("PATCH /video-calls/calls/call-9 ") && r.contains("\"rejected\"")));
        // Null means declining started no activity, the call screen included.
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The call screen the conversation's call button opened, once it shows both videos. */
    private static VideoCallFragment callFromTheConversation() throws Exception {
        ConversationsFragment inbox = ConversationsScreenTest.conversationsTab();
        // The cursor is checked for null before its count, which must match the one conversation
        // the server returns.
        ConversationsScreenTest.waitFor(() -> inbox.adapter != null && inbox.adapter.getCursor() != null
                && inbox.adapter.getCursor().getCount() == 1);
        // The cursor has to sit on a row before fromCursor maps it into the click's argument.
        inbox.adapter.getCursor().moveToFirst();
        inbox.onConversationClick(ConversationCursorMapper.fromCursor(inbox.adapter.getCursor()), 0);
        // Runs the main looper so the click's fragment transaction is committed before the
        // container is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        MessagesMainFragment messages = (MessagesMainFragment) inbox.getParentFragmentManager().findFragmentById(R.id.app_main_content_container);
        // Waits until the model sees messages from the other user and the call button is visible,
        // so the click below reaches a shown button.
        ConversationsScreenTest.waitFor(() -> messages.sendBar.model.farUserHasSentMessages()
                && messages.sendBar.textBar.videoCallButton.getVisibility() == View.VISIBLE);
        messages.sendBar.textBar.videoCallButton.performClick();
        Intent call = Shadows.shadowOf(messages.requireActivity()).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());

        VideoCallActivity screen = Robolectric.buildActivity(VideoCallActivity.class, call).setup().get();
        VideoCallFragment callScreen = (VideoCallFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // One child in each video container means both video views are in place.
        ConversationsScreenTest.waitFor(() -> callScreen.localVideo.getChildCount() == 1 && callScreen.remoteVideo.getChildCount() == 1);
        return callScreen;
    }

    /** The call screen's gift button opens the call's gift menu, which lists the server's gifts; a pick is sent to the other user. */
    @Test
    public void theCallsGiftMenuListsTheServersGifts() throws Exception {
        bindEngine();
        VideoCallFragment callScreen = callFromTheConversation();
        callScreen.giftButton.performClick();
        // Runs the main looper so the gift menu dialog is added to the call screen's child
        // fragment manager before the lookup by tag.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        VideoCallGiftMenuDialogFragment menu = (VideoCallGiftMenuDialogFragment) callScreen.getChildFragmentManager()
                .findFragmentByTag(VideoCallGiftMenuDialogFragment.Companion.getTAG());
        // The gifts sit in the first child of the menu's root view; a count of 1 matches the
        // single product the server lists.
        ConversationsScreenTest.waitFor(() -> menu.getView() != null && ((ViewGroup) ((ViewGroup) menu.requireView()).getChildAt(0)).getChildCount() == 1);
        TextView rose = (TextView) ((ViewGroup) ((ViewGroup) menu.requireView()).getChildAt(0)).getChildAt(0);
        assertEquals("A Rose", rose.getText().toString());

        // The picked gift goes to the call's other user.
        rose.performClick();
        String userId = callScreen.requireArguments().getString(VideoCallFragment.ARG_USER_ID);
        // The gift request goes to /gifts/chat/ followed by the id from the call screen's
        // arguments, and its record must mention the product.
        ConversationsScreenTest.waitFor(() -> requests.stream().anyMatch(r -> r.startsWith("POST /gifts/chat/" + userId + " ") && r.contains("rose")));
    }

    /** The streaming service the call screen binds to, over a fresh video engine. */
    private static BroadcastService bindEngine() {
        Application app = RuntimeEnvironment.getApplication();
        // The device's video engine starts fresh with this service (the engine is one per process).
        RtcEngine.destroy();
        Intent serviceIntent = BroadcastService.createIntent(app);
        // create() runs the service's onCreate; the binder from onBind is registered below for its
        // component name, so a bindService call from the app gets this instance.
        BroadcastService service = Robolectric.buildService(BroadcastService.class, serviceIntent).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BroadcastService.class),
                service.onBind(serviceIntent));
        return service;
    }

    /** Home, signed in, with the incoming call dialog the live server's call push opened. */
    private IncomingVideoCallDialogFragment incomingCall() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Taken before the pause, because it is the activity home started during setup.
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        // Home is covered by the validation screen until it answers, then resumes.
        controller.pause();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        controller.resume();
        // The exact frame the app is expected to send to subscribe to call pushes.
        String subscribe = "{\"subscribe\":[\"/call_notifications\"]}";
        // Once this frame is recorded, socket is set, so socket.get() below is not null.
        ConversationsScreenTest.waitFor(() -> frames.contains(subscribe));
        // The push wraps INCOMING in a message for the /call_notifications topic with application
        // videocall and type call.
        socket.get().send("{\"topic\":\"/call_notifications\",\"message\":{\"application\":\"videocall\",\"type\":\"call\",\"payload\":" + INCOMING + "}}");
        ConversationsScreenTest.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(IncomingVideoCallDialogFragment.TAG) != null);
        // Runs the main looper's pending work, so the dialog's fragment transaction has finished
        // before its buttons are used.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return (IncomingVideoCallDialogFragment) home.getSupportFragmentManager().findFragmentByTag(IncomingVideoCallDialogFragment.TAG);
    }
}
