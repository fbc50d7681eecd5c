/*
 * Drives the messages tab of the signed-in home under Robolectric: rows written through the
 * content resolver must show up in the tab's cursor, and opening one must lead to a messages
 * screen that sends through a local mock server. The caspr shadow runs queued service work on the
 * main thread, so waitFor interleaves sleeps with main-looper idling until a condition holds. Each
 * test signs in first and builds home through conversationsTab, and the server address set in a
 * system property is cleared after each test.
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
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.messaging.MessagesMainFragment;
import com.obbevio.api.v1.model.Conversation;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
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

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The signed-in home's messages tab lists the conversations stored on the device; a conversation
 * opens the messages screen, whose send bar sends a message through the API.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class ConversationsScreenTest {

    /**
     * Runs StartupProvider's create before storing user id 1234, the same id the send test later
     * stores as the own profile row.
     */
    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void forgetTheServer() {
        // Clears the server address so a later test does not reach this test's closed server.
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
    }

    /**
     * Polls up to 400 times with 50 ms sleeps, about 20 seconds in all, idling the main looper
     * after each sleep so posted work and service results run; the final assert fails the test if
     * the condition never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static ConversationsFragment conversationsTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        // If home started another screen on creation, answering it with RESULT_OK lets home go on;
        // with none started this step is skipped.
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_MESSAGES);
        // Idling runs the work queued by the drawer selection, so the content container holds the
        // new tab when it is looked up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return (ConversationsFragment) main.contentFragment.getChildFragmentManager()
                .findFragmentById(R.id.app_main_content_container);
    }

    /**
     * Writes a user row and a conversation row that share one id, so the conversation row can be
     * shown with that user's display name; time is fixed and unread_count is one.
     */
    static void storeConversation(String userId, String name, String lastMessage) {
        Application app = RuntimeEnvironment.getApplication();
        ContentValues user = new ContentValues();
        user.put("_id", userId);
        user.put("display_name", name);
        app.getContentResolver().insert(Uri.withAppendedPath(TaggedContract.baseUri, "users"), user);
        ContentValues conversation = new ContentValues();
        conversation.put("_id", userId);
        conversation.put("type", 1);
        conversation.put("message_user_id", userId);
        conversation.put("message_content", lastMessage);
        conversation.put("time", 1700000000000L);
        conversation.put("unread_count", 1);
        app.getContentResolver().insert(Uri.withAppendedPath(TaggedContract.baseUri, "conversations"), conversation);
    }

    @Test
    public void theMessagesTabListsTheStoredConversations() throws Exception {
        storeConversation("77", "Ann", "hello there");
        ConversationsFragment tab = conversationsTab();
        // Waits for the cursor to hold exactly the one stored conversation, not merely for the
        // adapter to exist.
        waitFor(() -> tab.adapter != null && tab.adapter.getCursor() != null && tab.adapter.getCursor().getCount() == 1);
        tab.adapter.getCursor().moveToFirst();
        Conversation conversation = ConversationCursorMapper.fromCursor(tab.adapter.getCursor());
        assertEquals("77", conversation.getUser().userId());
        assertEquals("Ann", conversation.getUser().displayName());
        assertEquals("hello there", conversation.getMessageText());
    }

    @Test
    public void aConversationOpensAndSendsAMessage() throws Exception {
        storeConversation("77", "Ann", "hello there");
        Application app = RuntimeEnvironment.getApplication();
        // Profile rows for the own id 1234 and the other id 77 let the messages screen's profile
        // loads finish, which the wait below checks.
        for (String id : new String[]{"1234", "77"}) {
            ContentValues user = new ContentValues();
            user.put("_id", id);
            app.getContentResolver().insert(Uri.withAppendedPath(TaggedContract.baseUri, "profile"), user);
        }
        try (MockWebServer server = new MockWebServer()) {
            // The home's other calls get no answer they could use; the send gets the server's id.
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return "/messages/send".equals(request.getPath())
                            ? new MockResponse().setBody("{\"messageId\":\"m-9\",\"timestamp\":1700000000123}")
                            : new MockResponse().setResponseCode(404);
                }
            });
            server.start();
            // Set before conversationsTab builds home, so the calls home and the messages screen
            // make go to the mock server.
            System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());

            ConversationsFragment tab = conversationsTab();
            waitFor(() -> tab.adapter != null && tab.adapter.getCursor() != null && tab.adapter.getCursor().getCount() == 1);
            tab.adapter.getCursor().moveToFirst();
            // Calls the tab's click handler with the mapped first row at position 0, as a tap
            // would; idling then lets the messages screen take over the same container.
            tab.onConversationClick(ConversationCursorMapper.fromCursor(tab.adapter.getCursor()), 0);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            MessagesMainFragment messages = (MessagesMainFragment) tab.getParentFragmentManager()
                    .findFragmentById(R.id.app_main_content_container);
            assertTrue(messages.isResumed());
            waitFor(() -> messages.user != null && messages.sendBar.model.isPrimaryProfileLoaded());
            assertEquals("Ann", messages.headerView.getText().toString());

            messages.sendBar.textBar.messageInput.setText("hi Ann");
            messages.sendBar.textBar.sendButton.performClick();
            // The send is done once the adapter shows one message whose first column holds the
            // server's id m-9 from the send answer.
            waitFor(() -> messages.adapter.getItemCount() == 1 && "m-9".equals(messageId(messages)));
            RecordedRequest sent = server.takeRequest();
            // takeRequest hands requests back in arrival order and other calls may arrive first,
            // so requests are skipped until the send.
            while (!"/messages/send".equals(sent.getPath())) {
                sent = server.takeRequest();
            }
            assertEquals("/messages/send", sent.getPath());
            // The body is form-encoded, so the space in hi Ann travels as %20.
            assertTrue(sent.getBody().readUtf8().contains("content=hi%20Ann"));
        }
    }

    /**
     * Moves the cursor to its first row and returns column 0, the column the send wait compares
     * with m-9.
     */
    static String messageId(MessagesMainFragment messages) {
        messages.adapter.getCursor().moveToFirst();
        return messages.adapter.getCursor().getString(0);
    }
}
