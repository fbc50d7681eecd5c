/*
 * Runs the luv screens and the inbox under Robolectric against a MockWebServer that routes each
 * path to a fixed JSON answer, an empty 200 or a 404. It logs every non-experiment request so
 * tests can read bodies through body(). Setup stores the user id 1234 and publishes the server URL
 * through a system property, and teardown clears it. Each test builds its screens through helpers
 * in ConversationsScreenTest and LuvHistoryScreenTest and polls with waitFor until the stored
 * cursors or the request log reach the expected state. The tests then check the rows shown and the
 * form bodies sent.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.luv.LuvConvertFragment;
import com.obbevio.luv.LuvHistoryDialog;
import com.obbevio.luv.LuvMainFragment;
import com.obbevio.luv.LuvRecentFeedFragment;
import com.obbevio.messaging.MessagesMainFragment;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The luv feed lists the luv actions the server answers; the inbox's leftovers against the server:
 * an opened conversation with unread messages is marked read, and a Meet Me match's conversation
 * swiped away is hidden and leaves the inbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class LuvAndInboxJobsTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Holds whole RecordedRequest objects so bodies can be read later. It is filled from the
     * server's threads, hence the copy-on-write list.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void signInAgainstTheMockServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        // Startup runs and the user id is committed before the server starts. The property is set
        // before any screen is built, so every API client made in a test targets this server.
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Experiment calls are answered but not logged, so the tests' lookups see only the
                // app's own calls.
                if (!path.contains("/experiments/")) {
                    requests.add(request);
                }
                // An empty server inbox means the conversations tab holds only what a test stores
                // itself.
                if (path.startsWith("/messages/getConversations")) {
                    return new MockResponse().setBody("{\"items\":[]}");
                }
                if (path.startsWith("/luv/getUserInfo?other_user_id=")) {
                    // The id is everything after the first '=', so
                    // "/luv/getUserInfo?other_user_id=1234" answers userId "1234" and displayName
                    // "U1234", with 70 luv and 500 gold.
                    String id = path.substring(path.indexOf('=') + 1);
                    return new MockResponse().setBody("{\"userId\":\"" + id + "\",\"displayName\":\"U" + id + "\",\"luvPoints\":10,"
                            + "\"luvBalance\":70,\"goldBalance\":500}");
                }
                if (path.equals("/luv/buyLuv")) {
                    return new MockResponse().setBody("{}");
                }
                // The user's own profile carries 500 gold, which the convert tab offers.
                if (path.startsWith("/profile/getProfile?user_id=1234")) {
                    return new MockResponse().setBody("{\"userId\":\"1234\",\"displayName\":\"Tom\",\"goldBalance\":500}");
                }
                // Only the first page of the thread with user 77 is answered. It holds a received
                // 100 and a sent 2, the two rows the history test counts.
                if (path.startsWith("/luv/getLuvThread?other_user_id=77&timestamp=0&")) {
                    return new MockResponse().setBody("{\"items\":[{\"isSender\":false,\"otherUserId\":\"77\",\"luvAmount\":100,"
                            + "\"timestamp\":1700000000000},{\"isSender\":true,\"otherUserId\":\"77\",\"luvAmount\":2,\"timestamp\":1600000000000}]}");
                }
                // Every feed page gets one received action from user 77, with that user embedded.
                if (path.startsWith("/luv/getLuvFeed")) {
                    return new MockResponse().setBody("{\"items\":[{\"isSender\":false,\"otherUserId\":\"77\","
                            + "\"luvAmount\":100,\"timestamp\":1700000000000,"
                            + "\"otherUser\":{\"userId\":\"77\",\"displayName\":\"Ann\",\"luvPoints\":5400}}]}");
                }
                // These calls only need to succeed, so they are answered with an empty 200.
                if (path.equals("/messages/markAsRead") || path.equals("/meetme/hideMatch")
                        || path.equals("/luv/markAllAsViewed")) {
                    return new MockResponse();
                }
                // Any other path, such as "/messages/deleteConversation", gets a 404, but it was
                // already logged above.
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
     * Returns the body of the first logged request whose path equals path exactly, or null if
     * none. clone() reads a copy, so the recorded body stays intact and body() can be called again
     * for the same request.
     */
    private String body(String path) {
        for (RecordedRequest request : requests) {
            if (request.getPath().equals(path)) {
                return request.getBody().clone().readUtf8();
            }
        }
        return null;
    }

    /** Home -> Luv: the feed lists the server's luv actions; a row opens the thread with that user. */
    @Test
    public void theLuvFeedListsTheServersLuvActions() throws Exception {
        // The feed is reached through the luv history test's helper, which opens Home and then
        // Luv.
        LuvRecentFeedFragment feed = LuvHistoryScreenTest.luvFeed();

        // The first page is asked for and its action is stored with the other user.
        ConversationsScreenTest.waitFor(() -> feed.adapter.getCursor() != null && feed.adapter.getCursor().getCount() == 1);
        // The first feed page is asked for as page=1, followed by other query parameters.
        assertTrue(requests.stream().anyMatch(r -> r.getPath().startsWith("/luv/getLuvFeed?page=1&")));
        // getView binds the row for position 0 the way the list would, so its text views can be
        // read.
        View row = feed.adapter.getView(0, null, feed.listView);
        // The expected text is the stored action's wording and amount as the row joins them.
        assertEquals("Luv gave youLuv num luv: 100", ((TextView) row.findViewById(R.id.gaveYouText)).getText().toString());
        assertEquals("Ann", ((TextView) row.findViewById(R.id.luvName)).getText().toString());

        // Once the user's own luv row is stored (the luv page's convert tab asks the user's info),
        // the row opens the luv history with Ann, which lists their thread from the server.
        ConversationsScreenTest.waitFor(() -> feed.myUser != null);
        // A tap before myUser is stored does not open the history, which is why the poll above
        // comes first.
        row.performClick();
        // Idling runs the click's fragment transaction, so the dialog can be found by its tag.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        LuvHistoryDialog history = (LuvHistoryDialog) feed.getChildFragmentManager().findFragmentByTag(LuvHistoryDialog.TAG);
        ConversationsScreenTest.waitFor(() -> history.adapter.getCursor() != null && history.adapter.getCursor().getCount() == 2);
        // The luv the user sent reads as given by "You".
        String names = "";
        // Both rows' names are joined as "a;b;", so the check does not depend on row order.
        for (int i = 0; i < 2; i++) {
            names += ((TextView) history.adapter.getView(i, null, history.listView).findViewById(R.id.luvName)).getText() + ";";
        }
        assertTrue(names, names.contains("You;"));
    }

    /** Home -> Luv -> convert: the user's gold is offered with the luv held (and follows the user's row), and converting it buys luv on the server. */
    @Test
    public void theConvertTabBuysLuvWithTheUsersGold() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        // A validation screen started by home is answered with RESULT_OK so home goes on as signed
        // in.
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        // Home's start stores the user's profile, whose gold the luv screens read.
        ConversationsScreenTest.waitFor(() -> requests.stream().anyMatch(r -> r.getPath().startsWith("/profile/getProfile?user_id=1234")));
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_LUV);
        // Idling commits the Luv fragment and its tabs before they are looked up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        LuvMainFragment luv = (LuvMainFragment) main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
        // The convert tab is found by type among the Luv page's child fragments, whatever its
        // position.
        LuvConvertFragment convert = (LuvConvertFragment) luv.getChildFragmentManager().getFragments().stream()
                .filter(LuvConvertFragment.class::isInstance).findFirst().get();
        // The amount is offered once the user's balances are read.
        ConversationsScreenTest.waitFor(() -> convert.goldAmountField.isEnabled());
        // The offered amount is the 500 gold from the user's profile, and the luv balance of 70
        // comes from the user info answer.
        assertEquals("500", convert.goldAmountField.getText().toString());
        assertEquals("Luv balance: 70 0", convert.luvBalanceView.getText().toString());
        // A later write of the user's row (its gold) shows in the tab.
        ContentValues gold = new ContentValues();
        // Writing gold_balance to the users/1234 row through the content resolver should notify
        // observers. The convert tab's total then shows 700.
        gold.put("gold_balance", 700);
        home.getContentResolver().update(Uri.withAppendedPath(TaggedContract.baseUri, "users/1234"), gold, null, null);
        ConversationsScreenTest.waitFor(() -> "700".equals(convert.totalGoldBalanceView.getText().toString()));

        // get_luv opens a confirm dialog, and only its positive button sends the purchase.
        convert.requireView().findViewById(R.id.get_luv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ConversationsScreenTest.waitFor(() -> body("/luv/buyLuv") != null);
        // The purchase is sent as a form body with the amount shown in the field, 500, not the
        // later total of 700.
        assertEquals("amount=500", body("/luv/buyLuv"));
    }

    /**
     * Waits until the inbox's cursor holds exactly the one stored conversation, so position 0 is
     * that conversation.
     */
    private static ConversationsFragment inboxWithOneConversation() throws InterruptedException {
        ConversationsFragment tab = ConversationsScreenTest.conversationsTab();
        ConversationsScreenTest.waitFor(() -> tab.adapter != null && tab.adapter.getCursor() != null
                && tab.adapter.getCursor().getCount() == 1);
        return tab;
    }

    @Test
    public void anOpenedConversationIsMarkedRead() throws Exception {
        ConversationsScreenTest.storeConversation("77", "Ann", "hello there");
        ConversationsFragment tab = inboxWithOneConversation();
        // The cursor must be positioned on its first row before ConversationCursorMapper reads it.
        tab.adapter.getCursor().moveToFirst();
        tab.onConversationClick(ConversationCursorMapper.fromCursor(tab.adapter.getCursor()), 0);
        // Idling commits the messages fragment that replaces the inbox in the content container.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        MessagesMainFragment messages = (MessagesMainFragment) tab.getParentFragmentManager()
                .findFragmentById(R.id.app_main_content_container);

        // The server is told, and the stored conversation reloads read.
        ConversationsScreenTest.waitFor(() -> messages.conversation != null
                && messages.conversation.getUnreadCount() == 0 && body("/messages/markAsRead") != null);
        String sent = body("/messages/markAsRead");
        // The form names the other user, 77, and the one unread message as count=1.
        assertTrue(sent, sent.contains("other_user_id=77") && sent.contains("count=1"));
    }

    @Test
    public void aSwipedMatchConversationIsHiddenAndLeavesTheInbox() throws Exception {
        ConversationsScreenTest.storeConversation("77", "Ann", "you matched");
        ContentValues match = new ContentValues();
        // Updates the type column of the stored conversation whose _id is 77, through the same
        // provider the inbox reads.
        match.put("type", 7);
        RuntimeEnvironment.getApplication().getContentResolver().update(
                Uri.withAppendedPath(TaggedContract.baseUri, "conversations"), match, "_id = ?", new String[]{"77"});
        ConversationsFragment tab = inboxWithOneConversation();
        // The row's view holder only exists after the RecyclerView lays out, so the poll waits for
        // it.
        ConversationsScreenTest.waitFor(() -> tab.recyclerView.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder row = tab.recyclerView.findViewHolderForAdapterPosition(0);

        // The swipe's undo time passes: the row is deleted through the Meet Me service.
        tab.recyclerHelper.onSwiped(row);
        // Idling 2000 ms on the main looper lets the swipe's undo delay pass, so the hide is sent.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        ConversationsScreenTest.waitFor(() -> tab.adapter.getCursor().getCount() == 0);
        // The swipe sends a hide with user_id=77. No delete-conversation call is logged, so the
        // row left the inbox without one.
        assertTrue(body("/meetme/hideMatch").contains("user_id=77"));
        assertTrue(body("/messages/deleteConversation") == null);
    }
}
