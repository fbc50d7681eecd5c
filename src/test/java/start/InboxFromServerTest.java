/*
 * Runs the messages screens under Robolectric against a local MockWebServer and checks that the
 * alerts list, the conversations list and an opened conversation's messages show the values in the
 * server's canned JSON. The @Before method seeds the device id, the signed-in user id and that
 * user's own row, installs a dispatcher keyed on the request path, starts the server and points
 * the program at it through a system property. The @After method undoes the property and stops the
 * server. Each test builds a screen, waits on a condition over its adapter and then reads the
 * shown row back.
 */
package start;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.obbevio.R;
import com.obbevio.api.v1.model.Conversation;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.feed.NewsfeedAlertsActivity;
import com.obbevio.feed.NewsfeedAlertsFragment;
import com.obbevio.messaging.MessagesMainFragment;
import com.obbevio.model.mapper.ConversationCursorMapper;
import com.obbevio.provider.contract.TaggedContract;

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

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The messages side from the server: the alerts feed, the conversations tab and an opened
 * conversation show what the server answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class InboxFromServerTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started in setup
     * and shut down in teardown.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void signInAgainstTheMockServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        // commit() writes at once rather than in the background, so user id 1234 is stored before
        // any screen is built; the row below and the recipient in the messages answer use the same
        // id.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
        // The signed-in user's own row, as the profile sync keeps it.
        ContentValues me = new ContentValues();
        me.put("_id", "1234");
        app.getContentResolver().insert(Uri.withAppendedPath(TaggedContract.baseUri, "users"), me);

        // Paths are matched by prefix, so query strings after them don't matter; anything not
        // served here falls through to a 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // A single alert item, which is why the first test waits for a count of exactly 1.
                if (path.startsWith("/messages/getAlertsFeed")) {
                    return new MockResponse().setBody("{\"items\":[{\"actor\":{\"userId\":\"88\",\"displayName\":\"Bea\"},"
                            + "\"type\":\"newsfeed_comment\",\"snippet\":\"nice post\",\"actionTimestamp\":1700000000000,"
                            + "\"userId\":\"1234\",\"isNew\":true}]}");
                }
                if (path.startsWith("/messages/getConversations")) {
                    return new MockResponse().setBody("{\"items\":[{\"user\":{\"userId\":\"77\",\"displayName\":\"Ann\"},"
                            + "\"messageType\":1,\"messageUserId\":\"77\",\"messageText\":\"see you\","
                            + "\"messageTimestamp\":1700000000000,\"unreadCount\":1}]}");
                }
                // contains() finds the parameter anywhere in the query; only partner 77, the one
                // user in the conversations answer, gets messages.
                if (path.startsWith("/messages/getMessages") && path.contains("other_user_id=77")) {
                    return new MockResponse().setBody("{\"items\":[{\"messageId\":\"m-1\",\"senderUserId\":\"77\","
                            + "\"recepientUserId\":\"1234\",\"type\":1,\"timestamp\":1700000000000,\"text\":\"see you\"}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Set after start() so the URL carries the port the server bound.
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void stopServer() throws IOException {
        // Cleared before shutdown so no later test reaches this stopped server through a leftover
        // property.
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void theAlertsFeedShowsTheAlertsTheServerAnswered() throws Exception {
        NewsfeedAlertsActivity screen = Robolectric.buildActivity(NewsfeedAlertsActivity.class).setup().get();
        NewsfeedAlertsFragment alerts = (NewsfeedAlertsFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.screen_content);

        // Waits for an adapter and exactly one row, the single item of the alerts answer.
        ConversationsScreenTest.waitFor(() -> alerts.listView.getAdapter() != null && alerts.listView.getCount() == 1);
        assertEquals("nice post", alerts.adapter.getAlertItem(0).getSnippet());
        assertEquals("Bea", alerts.adapter.getAlertItem(0).getActor().displayName());
    }

    @Test
    public void theConversationsTabListsTheServersConversationsAndOneOpensWithItsMessages() throws Exception {
        ConversationsFragment tab = ConversationsScreenTest.conversationsTab();
        ConversationsScreenTest.waitFor(() -> tab.adapter != null && tab.adapter.getCursor() != null
                && tab.adapter.getCursor().getCount() == 1);
        // The mapper reads the cursor's current row, and a fresh cursor sits before the first one,
        // so it must be moved there first.
        tab.adapter.getCursor().moveToFirst();
        Conversation conversation = ConversationCursorMapper.fromCursor(tab.adapter.getCursor());
        assertEquals("Ann", conversation.getUser().displayName());
        assertEquals("see you", conversation.getMessageText());

        // The click's fragment change is posted to the main looper; idling it lets
        // findFragmentById below return the messages fragment.
        tab.onConversationClick(conversation, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        MessagesMainFragment messages = (MessagesMainFragment) tab.getParentFragmentManager()
                .findFragmentById(R.id.app_main_content_container);
        // One message: the getMessages answer served for other_user_id=77.
        ConversationsScreenTest.waitFor(() -> messages.adapter.getItemCount() == 1);
        Cursor shown = messages.adapter.getCursor();
        shown.moveToFirst();
        // The stored columns carry the server's text field as content and its senderUserId as
        // from_user_id.
        assertEquals("see you", shown.getString(shown.getColumnIndexOrThrow("content")));
        assertEquals("77", shown.getString(shown.getColumnIndexOrThrow("from_user_id")));
    }
}
