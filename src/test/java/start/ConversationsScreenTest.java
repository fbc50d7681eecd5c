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
import com.obbevio.api.v1.model.Conversation;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.model.mapper.ConversationCursorMapper;
import com.obbevio.provider.contract.TaggedContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;


/**
 * The signed-in home's messages tab lists the conversations stored on the device (the caspr
 * services its calls reach run in place).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class ConversationsScreenTest {

    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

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
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_MESSAGES);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return (ConversationsFragment) main.contentFragment.getChildFragmentManager()
                .findFragmentById(R.id.app_main_content_container);
    }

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
        waitFor(() -> tab.adapter != null && tab.adapter.getCursor() != null && tab.adapter.getCursor().getCount() == 1);
        tab.adapter.getCursor().moveToFirst();
        Conversation conversation = ConversationCursorMapper.fromCursor(tab.adapter.getCursor());
        assertEquals("77", conversation.getUser().userId());
        assertEquals("Ann", conversation.getUser().displayName());
        assertEquals("hello there", conversation.getMessageText());
    }
}
