/*
 * Runs the app's inbox and conversation screens under Robolectric against a local MockWebServer.
 * Setup signs in as user 1234 by writing the stored user id, and it publishes the server's base
 * URL through a system property. Teardown clears that property and shuts the server down. The
 * dispatcher serves a conversation list with exactly one row, the two profiles and the send call,
 * and it keeps each send body so the test thread can check what the app posted. Both tests reach
 * the conversation through the same helper, which waits for that single inbox row and clicks it.
 */
package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.obbevio.R;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.messaging.MessagesMainFragment;
import com.obbevio.messaging.v2.sendbar.SendBarMvpPresenter;
import com.obbevio.model.mapper.ConversationCursorMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
 * A conversation opened from home's inbox, with the server answering the inbox and the profiles:
 * a message goes to a user whose profile was never visited, and back returns to the inbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class MessagingFromInboxJobsTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Send bodies are added on MockWebServer's dispatcher thread and read on the test thread, so a
     * copy-on-write list is used.
     */
    private final List<String> sent = new CopyOnWriteArrayList<>();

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
                // Prefix matches let any query string on these paths through. Every request no
                // branch matches gets the 404 at the end.
                if (path.startsWith("/messages/getConversations")) {
                    return new MockResponse().setBody("{\"items\":[{\"user\":{\"userId\":\"77\",\"displayName\":\"Ann\"},"
                            + "\"messageType\":1,\"messageUserId\":\"77\",\"messageText\":\"see you\","
                            + "\"messageTimestamp\":1700000000000,\"unreadCount\":0}]}");
                }
                if (path.startsWith("/profile/getProfile?user_id=77")) {
                    return new MockResponse().setBody("{\"userId\":\"77\",\"displayName\":\"Ann\",\"age\":27}");
                }
                // This is the signed-in user's own profile, whose id matches the user_id written
                // to auth_storage above.
                if (path.startsWith("/profile/getProfile?user_id=1234")) {
                    return new MockResponse().setBody("{\"userId\":\"1234\",\"displayName\":\"Tom\",\"age\":31}");
                }
                if (path.equals("/messages/send")) {
                    // The raw request body is stored, so the test checks the form fields exactly
                    // as the app encoded them.
                    sent.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"messageId\":\"m-9\",\"timestamp\":1700000000123}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void stopServer() throws IOException {
        // The property is cleared so a later test does not inherit a URL for a server that is
        // about to shut down.
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    /** Home's inbox, and the conversation its one row opens. */
    private static MessagesMainFragment conversationFromInbox(ConversationsFragment inbox) throws InterruptedException {
        // The wait ends only when the inbox adapter has a cursor holding exactly the one
        // conversation the dispatcher serves. A missing or empty cursor keeps it waiting.
        ConversationsScreenTest.waitFor(() -> inbox.adapter != null && inbox.adapter.getCursor() != null
                && inbox.adapter.getCursor().getCount() == 1);
        // The mapper reads the cursor's current row, so the cursor is put on row 0 to match the
        // position passed to the click.
        inbox.adapter.getCursor().moveToFirst();
        inbox.onConversationClick(ConversationCursorMapper.fromCursor(inbox.adapter.getCursor()), 0);
        // This runs the fragment transaction that the click posted on the main looper, so the
        // conversation is in the container before the lookup.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The cast gives null if the container is empty and throws ClassCastException if it holds
        // another fragment.
        return (MessagesMainFragment) inbox.getParentFragmentManager().findFragmentById(R.id.app_main_content_container);
    }

    @Test
    public void aMessageGoesToAUserWhoseProfileWasNeverVisited() throws Exception {
        MessagesMainFragment messages = conversationFromInbox(ConversationsScreenTest.conversationsTab());
        // Typing waits until the presenter holds the other user and the model reports the
        // signed-in profile as loaded, so the send runs with both users known.
        ConversationsScreenTest.waitFor(() -> ((SendBarMvpPresenter) messages.sendBar.presenter).actionsController.otherUser != null
                && messages.sendBar.model.isPrimaryProfileLoaded());

        messages.sendBar.textBar.messageInput.setText("hi Ann");
        messages.sendBar.textBar.sendButton.performClick();
        // This blocks until the dispatcher has recorded at least one send body.
        ConversationsScreenTest.waitFor(() -> !sent.isEmpty());
        // The recipient must be the conversation's user, id 77, not the signed-in 1234.
        assertTrue(sent.get(0).contains("to_user_id=77"));
        // The body is form-encoded, so the space in the typed text appears as %20.
        assertTrue(sent.get(0).contains("content=hi%20Ann"));
    }

    @Test
    public void backFromTheConversationReturnsToTheInbox() throws Exception {
        ConversationsFragment inbox = ConversationsScreenTest.conversationsTab();
        MessagesMainFragment messages = conversationFromInbox(inbox);
        assertNotNull(messages);

        inbox.requireActivity().onBackPressed();
        // Idling lets the back-stack pop finish before the container is inspected.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // These checks require that the same inbox instance is back and resumed, and that back did
        // not finish the activity instead.
        assertSame(inbox, inbox.getParentFragmentManager().findFragmentById(R.id.app_main_content_container));
        assertTrue(inbox.isResumed());
        assertFalse(inbox.requireActivity().isFinishing());
    }
}
