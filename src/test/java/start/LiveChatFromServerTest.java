package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meetme.broadcast.BroadcastService;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.sns.SnsBroadcastActivity;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import io.agora.rtc.RtcEngine;

import io.wondrous.sns.LiveBroadcastActivityHelper;
import io.wondrous.sns.api.parse.model.ParseSnsVideo;
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.di.SnsLiveLookup;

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
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import sns.config.ParseConfig;

/**
 * A broadcast's chat on the broadcast screen, the Parse server (its address the sns.parse.url
 * setting) answering its chat functions: a typed message is sent (LiveViewerCountedTest shows the server's messages as rows).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatFromServerTest {

    private static final String MESSAGE = "{\"__type\":\"Object\",\"className\":\"SnsChatMessage\",\"chatName\":\"b1\","
            + "\"type\":\"message\",\"text\":\"Hello there\",\"participant\":{\"__type\":\"Object\",\"className\":\"SnsChatParticipant\","
            + "\"chatName\":\"b1\",\"userId\":\"u7\",\"userDetails\":{\"objectId\":\"u7\",\"firstName\":\"Cy\"}}}";

    private final MockWebServer server = new MockWebServer();

    /** The requests the server took, as "path body". */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String body = request.getBody().readUtf8();
                requests.add(path + " " + body);
                if (path.equals("/sns/getToken")) {
                    return new MockResponse().setBody("\"tok-1\"");
                } else if (path.equals("/1/functions/sns-chat:getChat")) {
                    return result("{\"name\":\"b1\",\"isPrivate\":false}");
                } else if (path.equals("/1/functions/sns-chat:sendText")) {
                    return result(MESSAGE.replace("Hello there", "Hi all"));
                } else if (path.equals("/1/functions/sns-chat:getMessageEvents")) {
                    // The message once: later polls send back the first answer's time.
                    return result("{\"time\":\"t1\",\"events\":" + (body.contains("t1") ? "[]" : "[{\"event\":\"create\",\"object\":" + MESSAGE + "}]") + "}");
                } else if (path.startsWith("/1/functions/sns-chat:get") && path.endsWith("Events")) {
                    return result("{\"time\":\"t1\",\"events\":[]}");
                } else if (path.equals("/1/functions/sns-chat:getParticipants")) {
                    return result("{\"participants\":[],\"score\":\"0\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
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

    private static MockResponse result(String json) {
        return new MockResponse().setBody("{\"result\":" + json + "}");
    }

    /** The streaming service, bound as a device binds it; the device's video engine starts fresh with it (one per process). */
    static BroadcastService bindService() {
        Application app = RuntimeEnvironment.getApplication();
        RtcEngine.destroy();
        Intent intent = BroadcastService.createIntent(app);
        BroadcastService service = Robolectric.buildService(BroadcastService.class, intent).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BroadcastService.class), service.onBind(intent));
        return service;
    }

    /** Broadcast b1's screen, opened by the feed's navigator. */
    static SnsBroadcastActivity watch() {
        FragmentActivity feed = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SnsLiveLookup.get(feed).getLiveBroadcastNavigator()
                .navigateToBroadcast(feed, null, new ViewLiveBroadcastParams("b1", "live_feed", null, null, null, android.os.Bundle.EMPTY));
        return Robolectric.buildActivity(SnsBroadcastActivity.class, Shadows.shadowOf(feed).getNextStartedActivity()).setup().get();
    }

    /** Broadcast b1 of streamer Ann, as the screen holds it once the viewer joined. */
    private static ParseSnsVideo broadcast() {
        return new ParseSnsVideo(Map.of("objectId", "b1", "userDetails", Map.of("objectId", "u42", "firstName", "Ann")));
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A message typed in the chat input goes to the Parse server's chat of the broadcast. */
    @Test
    public void aTypedMessageIsSentToTheChat() throws Exception {
        bindService();
        SnsBroadcastActivity screen = watch();
        ChatInputFragment input = ((LiveBroadcastActivityHelper) screen.getBroadcastCallback()).chatInputFragment;
        // The broadcast the screen's view model holds once the viewer joined.
        input.broadcastViewModel.getBroadcast().setValue(broadcast());
        input.inputText.setText("Hi all");
        input.requireView().findViewById(io.wondrous.sns.core.R.id.sns_chat_input_send).performClick();
        ConversationsScreenTest.waitFor(() -> requests.stream().anyMatch(r -> r.startsWith("/1/functions/sns-chat:sendText ")));
        String sent = requests.stream().filter(r -> r.startsWith("/1/functions/sns-chat:sendText ")).findFirst().get();
        assertTrue(sent, sent.contains("\"text\":\"Hi all\"") && sent.contains("\"chatName\":\"b1\""));
        assertEquals("", input.inputText.getText().toString());
    }
}
