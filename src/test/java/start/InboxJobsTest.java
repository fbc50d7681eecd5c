/*
 * Checks the messages tab's server jobs under Robolectric against a MockWebServer. The tab leaves
 * its loading mode on an empty or a 500 conversations answer, a picked photo is uploaded and shown
 * as a message, and a deleted conversation reaches the server and drops out of the list. Setup
 * signs user 1234 in and installs a path-keyed dispatcher that logs every request except
 * experiment fetches; the program is pointed at the server through a system property. The
 * conversations answer comes from a volatile field that a test may null before building the tab,
 * and request() lets tests inspect what the program sent.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.obbevio.R;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.fragment.ContentLoadingFragment.Mode;
import com.obbevio.messaging.MessagesMainFragment;
import com.obbevio.model.mapper.ConversationCursorMapper;
import com.obbevio.model.mapper.MessageCursorMapper;
import com.obbevio.provider.contract.TaggedContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The messages tab's jobs against the server: the tab leaves its loading state on an empty or a
 * failed answer, a photo picked in a conversation is sent and shows as a message, and a deleted
 * conversation leaves the inbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class InboxJobsTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher adds from the server's threads while the test thread iterates in request(); a
     * copy-on-write list iterates over a snapshot and doesn't throw
     * ConcurrentModificationException.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /** The conversations page the server answers; null: the server fails. */
    private volatile String conversations = "{\"items\":[]}";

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
                // Experiment fetches stay out of the log, so request() only ever finds the
                // program's other calls.
                if (!path.contains("/experiments/")) {
                    requests.add(request);
                }
                if (path.startsWith("/messages/getConversations")) {
                    // The field is read on every request, so a test that sets it before building
                    // the tab decides the first answer: null gives 500, anything else is the body.
                    return conversations == null ? new MockResponse().setResponseCode(500)
                            : new MockResponse().setBody(conversations);
                }
                // Exact matches, as these calls carry their data in the body, which the tests read
                // with getBody(); the answer's messageId p-1 is the id the photo test waits for.
                if (path.equals("/messages/sendPhoto")) {
                    return new MockResponse().setBody("{\"messageId\":\"p-1\",\"timestamp\":1700000000500}");
                }
                if (path.equals("/messages/deleteConversation")) {
                    return new MockResponse().setBody("true");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void stopServer() throws IOException {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    /**
     * Returns the first logged request, in arrival order, whose path starts with the prefix, or
     * null if none has arrived; tests call it inside their wait conditions, so null means not sent
     * yet.
     */
    private RecordedRequest request(String path) {
        for (RecordedRequest request : requests) {
            if (request.getPath().startsWith(path)) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void theMessagesTabLeavesLoadingOnAnEmptyAnswer() throws Exception {
        ConversationsFragment tab = ConversationsScreenTest.conversationsTab();
        // Requiring the request as well as SHOW_CONTENT rules out a content mode the tab showed
        // before it asked the server.
        ConversationsScreenTest.waitFor(() -> request("/messages/getConversations") != null
                && tab.getMode() == Mode.SHOW_CONTENT);
        // The empty items list gives zero rows.
        assertEquals(0, tab.adapter.getItemCount());
    }

    @Test
    public void theMessagesTabLeavesLoadingOnAFailedAnswer() throws Exception {
        // Set before the tab exists so its first fetch gets the 500; the wait only requires any
        // mode other than SHOW_LOADING.
        conversations = null;
        ConversationsFragment tab = ConversationsScreenTest.conversationsTab();
        ConversationsScreenTest.waitFor(() -> request("/messages/getConversations") != null
                && tab.getMode() != Mode.SHOW_LOADING);
    }

    @Test
    public void aPhotoPickedInAConversationIsSentAndShows() throws Exception {
        ConversationsScreenTest.storeConversation("77", "Ann", "hello there");
        Application app = RuntimeEnvironment.getApplication();
        // A profile row each for the signed-in user and conversation partner 77.
        for (String id : new String[]{"1234", "77"}) {
            ContentValues user = new ContentValues();
            user.put("_id", id);
            app.getContentResolver().insert(Uri.withAppendedPath(TaggedContract.baseUri, "profile"), user);
        }
        ConversationsFragment tab = ConversationsScreenTest.conversationsTab();
        ConversationsScreenTest.waitFor(() -> tab.adapter != null && tab.adapter.getCursor() != null
                && tab.adapter.getCursor().getCount() == 1);
        tab.adapter.getCursor().moveToFirst();
        tab.onConversationClick(ConversationCursorMapper.fromCursor(tab.adapter.getCursor()), 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        MessagesMainFragment messages = (MessagesMainFragment) tab.getParentFragmentManager()
                .findFragmentById(R.id.app_main_content_container);
        // Waits until the fragment has its user and the send bar's model reports the primary
        // profile loaded before it is handed the photo.
        ConversationsScreenTest.waitFor(() -> messages.user != null && messages.sendBar.model.isPrimaryProfileLoaded());

        // The gallery picker answers with the photo the user chose.
        File photo = new File(app.getCacheDir(), "picked.jpg");
        // A small file in the cache dir; its URI is what the shown message must carry afterwards.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(photo));
        // Calls the send bar's result handler directly, with RESULT_OK and the file's URI list
        // under the extra_uris key, as a picker's answer would arrive.
        messages.sendBar.onActivityResult(910, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_uris", picked));

        // One row with id p-1; in this test only the sendPhoto answer supplies that id.
        ConversationsScreenTest.waitFor(() -> messages.adapter.getItemCount() == 1
                && "p-1".equals(ConversationsScreenTest.messageId(messages)));
        messages.adapter.getCursor().moveToFirst();
        assertEquals(8, MessageCursorMapper.fromCursor(messages.adapter.getCursor()).type());
        // The message's photo URL is the local file URI as a string.
        assertEquals(Uri.fromFile(photo).toString(), MessageCursorMapper.fromCursor(messages.adapter.getCursor()).photoUrl());
        // The upload body is read as UTF-8 text; it must name a to_user_id field and hold the
        // partner's id 77.
        String body = request("/messages/sendPhoto").getBody().readUtf8();
        assertTrue(body.contains("name=\"to_user_id\""));
        assertTrue(body.contains("77"));
    }

    @Test
    public void aDeletedConversationLeavesTheInbox() throws Exception {
        ConversationsScreenTest.storeConversation("77", "Ann", "hello there");
        ConversationsFragment tab = ConversationsScreenTest.conversationsTab();
        ConversationsScreenTest.waitFor(() -> tab.adapter != null && tab.adapter.getCursor() != null
                && tab.adapter.getCursor().getCount() == 1);
        tab.adapter.getCursor().moveToFirst();
        // The long click starts multi-select; the delete item is then clicked on that action mode
        // through a RoboMenuItem with the menu's id.
        tab.onConversationLongClick(ConversationCursorMapper.fromCursor(tab.adapter.getCursor()), 0);
        tab.multiSelectMode.onActionItemClicked(tab.multiSelectMode.actionMode,
                new RoboMenuItem(R.id.menu_inbox_delete_action));

        // Once the list is empty, the logged delete request's body must carry conversation_id=77.
        ConversationsScreenTest.waitFor(() -> tab.adapter.getCursor().getCount() == 0);
        assertTrue(request("/messages/deleteConversation").getBody().readUtf8().contains("conversation_id=77"));
    }
}
