package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.obbevio.R;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.messaging.MessagesMainFragment;
import com.obbevio.model.mapper.ConversationCursorMapper;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;
import com.obbevio.videocalling.VideoCallActivity;
import com.meetme.broadcast.BroadcastService;

import io.agora.rtc.RtcEngine;
import io.wondrous.sns.videocalling.VideoCallFragment;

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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void signInAgainstTheMockServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                requests.add(request.getMethod() + " " + path + " " + request.getBody().readUtf8());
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
                if (path.equals("/video-calls/calls")) {
                    return new MockResponse().setBody("{\"state\":\"dialing\",\"channelName\":\"call-5\",\"calleeId\":\"tagged:user:77\","
                            + "\"callerId\":\"tagged:user:1234\",\"streamClientId\":{\"remote\":702,\"local\":701}}");
                }
                if (path.startsWith("/video-calls/calls/call-5/participants")) {
                    return new MockResponse().setResponseCode(204);
                }
                if (path.equals("/config")) {
                    return new MockResponse().setBody("{\"config\":{\"videoCalling\":{\"enabled\":true,\"allowOutgoingCalls\":true}},"
                            + "\"experiments\":[]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void stopServer() throws IOException {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /**
     * The send bar's call button opens the call screen, which asks the server for the call, joins
     * its channel on the video engine, shows both videos and, on the end button, leaves the
     * channel and the call.
     */
    @Test
    public void aCallFromTheConversationJoinsShowsTheVideosAndEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device's video engine starts fresh with this service (the engine is one per process).
        RtcEngine.destroy();
        Intent serviceIntent = BroadcastService.createIntent(app);
        BroadcastService service = Robolectric.buildService(BroadcastService.class, serviceIntent).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BroadcastService.class),
                service.onBind(serviceIntent));

        ConversationsFragment inbox = ConversationsScreenTest.conversationsTab();
        ConversationsScreenTest.waitFor(() -> inbox.adapter != null && inbox.adapter.getCursor() != null
                && inbox.adapter.getCursor().getCount() == 1);
        inbox.adapter.getCursor().moveToFirst();
        inbox.onConversationClick(ConversationCursorMapper.fromCursor(inbox.adapter.getCursor()), 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        MessagesMainFragment messages = (MessagesMainFragment) inbox.getParentFragmentManager().findFragmentById(R.id.app_main_content_container);
        ConversationsScreenTest.waitFor(() -> messages.sendBar.model.farUserHasSentMessages()
                && messages.sendBar.textBar.videoCallButton.getVisibility() == View.VISIBLE);
        messages.sendBar.textBar.videoCallButton.performClick();
        Intent call = Shadows.shadowOf(messages.requireActivity()).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), call.getComponent().getClassName());

        VideoCallActivity screen = Robolectric.buildActivity(VideoCallActivity.class, call).setup().get();
        VideoCallFragment callScreen = (VideoCallFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ConversationsScreenTest.waitFor(() -> callScreen.localVideo.getChildCount() == 1 && callScreen.remoteVideo.getChildCount() == 1);
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("POST /video-calls/calls ") && r.contains(call.getStringExtra(VideoCallActivity.EXTRA_USER_ID))));
        assertEquals("call-5", service.getStreamer().channelName);
        assertEquals("call-5", callScreen.getCall().getChannelName());

        callScreen.endButton.performClick();
        ConversationsScreenTest.waitFor(screen::isFinishing);
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("DELETE /video-calls/calls/call-5/participants?reason=")));
        assertTrue(service.getStreamer().channelName == null || service.getStreamer().channelName.isEmpty());
    }
}
