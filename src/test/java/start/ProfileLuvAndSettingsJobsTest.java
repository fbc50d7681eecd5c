/*
 * Drives the signed-in user's own profile, the luv feed and two settings screens under Robolectric
 * against a MockWebServer. Its dispatcher logs each request outside the experiments paths as path,
 * space, body, and answers each endpoint these screens call, including the live server's token,
 * config and nearby-marquee feed. Screens are reached through home() and drawerItem(), or through
 * settingsEntry(), which opens settings and then the entry with a given title; open() builds any
 * activity from a started intent. Action cases wait with Idle.idleUntil until requested() finds
 * the exact request body and, where a screen follows the answer, until the view or toast shows it.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.browse.BrowseGridFragment;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.fragment.dialog.EditTextDialog;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.luv.LuvGiveDialog;
import com.obbevio.luv.LuvRecentFeedFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.profile.info.ProfileEditActivity;
import com.obbevio.profile.info.ProfileEditMainFragment;
import com.obbevio.profile.main.ProfileMainFragment;
import com.obbevio.profile.profile_simple.ProfilePrimarySimpleFragment;
import com.obbevio.settings.NotificationSettingsFragment;
import com.obbevio.settings.SettingsFragment;
import com.obbevio.settings.privacy.blocked.BlockedUsersFragment;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import io.wondrous.sns.marquee.NearbyMarqueeFragment;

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
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The own profile, luv, blocked users and notification settings jobs from the signed-in start,
 * the app's API on a local server: the own profile shows the user's name, its about-me edit sends
 * the typed text and its header opens the account editor; giving luv tells the server's answer;
 * the luv feed fits a phone's width; the blocked users list names its users and an unblock takes
 * the row off; a notification setting goes to the server; browse opens again after a profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class ProfileLuvAndSettingsJobsTest {

    private final MockWebServer server = new MockWebServer();
    /** Each request the server got: its path, a space, its body. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /** Whether the server refuses the luv sent. */
    private volatile boolean refuseLuv;

    @Before
    public void signInAgainstTheServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID is stored before the server starts.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Experiment requests are left out of the log; readUtf8 drains the body, which is
                // read here once and logged with its path.
                if (!path.contains("/experiments/")) {
                    requests.add(path + " " + request.getBody().readUtf8());
                }
                if (path.startsWith("/profile/getProfile?user_id=1234")) {
                    return new MockResponse().setBody("{\"userId\":\"1234\",\"displayName\":\"Tom\",\"age\":31,\"aboutMe\":\"Hi\"}");
                }
                if (path.startsWith("/profile/getProfile?user_id=88")) {
                    return new MockResponse().setBody("{\"userId\":\"88\",\"displayName\":\"Mara\",\"age\":29}");
                }
                if (path.startsWith("/browse/getUsers")) {
                    return new MockResponse().setBody("{\"items\":[{\"userId\":\"88\",\"displayName\":\"Mara\",\"age\":29}]}");
                }
                if (path.startsWith("/luv/getLuvFeed")) {
                    // The feed's single row is a luv of 100 from user 77, whose long two-word
                    // display name is what the narrow-width case checks for cutting.
                    return new MockResponse().setBody("{\"items\":[{\"isSender\":false,\"otherUserId\":\"77\","
                            + "\"luvAmount\":100,\"timestamp\":1700000000000,"
                            + "\"otherUser\":{\"userId\":\"77\",\"displayName\":\"Annabelle Montgomery\",\"luvPoints\":5400}}]}");
                }
                if (path.equals("/luv/sendLuv")) {
                    // refuseLuv is read on each request, so switching it between two sends in one
                    // case gives one success and one 500.
                    return refuseLuv ? new MockResponse().setResponseCode(500) : new MockResponse().setBody("{}");
                }
                if (path.startsWith("/account/getBlockedUsers")) {
                    return new MockResponse().setBody("{\"items\":[{\"userId\":\"66\",\"displayName\":\"Rick\"}]}");
                }
                if (path.equals("/account/unblockUser")) {
                    // A bare true accepts the unblock.
                    return new MockResponse().setBody("true");
                }
                if (path.equals("/account/setNotificationSettings")) {
                    // The answer carries key message with value false, the value the notification
                    // case expects the box to end up with.
                    return new MockResponse().setBody("{\"key\":\"message\",\"value\":false}");
                }
                // the live server: its token, a config with a nearby marquee, and the marquee's feed
                if (path.equals("/sns/getToken")) {
                    // These live-server branches are only reached when the live server property
                    // also points at this server, which only the browse case sets.
                    return new MockResponse().setBody("\"tok-1\"");
                }
                if (path.equals("/config")) {
                    // The config carries a nearbyMarquee entry, and the marquee feed below returns
                    // one broadcast.
                    return new MockResponse().setBody("{\"config\":{\"live\":{\"nearbyMarquee\":{\"size\":5,\"minCount\":1}}},\"experiments\":[]}");
                }
                if (path.startsWith("/live/feeds/nearby-marquee")) {
                    return new MockResponse().setBody("{\"broadcasts\":[{\"broadcastId\":\"b1\",\"totalViewers\":7,\"user\":{\"userId\":\"meetme:user:42\","
                            + "\"network\":\"meetme\",\"firstName\":\"Ann\"}}],\"metadata\":{\"more\":false}}");
                }
                if (path.equals("/profile/updateProfile")) {
                    // The about-me update is accepted with an empty object; the case checks only
                    // the logged request.
                    return new MockResponse().setBody("{}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The base URL is set before StartupProvider.create() and cleared in stopServer().
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        StartupProvider.create();
        // commit() writes synchronously, so user 1234 is stored before any screen is built.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stopServer() throws IOException {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        // The live server property is set only by the browse case; clearing a property that was
        // never set does nothing.
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    private boolean requested(String path, String body) {
        // Equality with path, space and the whole body fails on any extra or reordered parameter:
        // "key=message&value=false" matches, but "value=false&key=message" would not.
        return requests.stream().anyMatch(request -> request.equals(path + " " + body));
    }

    private static HomeMainFragment home() {
        // Sets up home, answers any activity it started with RESULT_OK, and returns the main
        // fragment held in the screen container.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        return (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
    }

    private static Fragment drawerItem(HomeMainFragment main, HomeItemType item) {
        // Selecting a drawer item queues fragment work; idling the main looper lets the new
        // content fragment be in the container before it is returned.
        main.drawerFragment.onItemSelected(item);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // Loads the activity class from the intent's component name, so any started intent can be
        // built; the unchecked cast lets buildActivity accept it, and setup() brings it to
        // resumed.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
    }

    private static ProfilePrimarySimpleFragment ownProfile() throws InterruptedException {
        // Waits for both the fragment's loaded profile and the info view's copy of it, since cases
        // read the header's views.
        ProfilePrimarySimpleFragment profile = (ProfilePrimarySimpleFragment) drawerItem(home(), HomeItemType.ITEM_PROFILE);
        Idle.idleUntil(() -> profile.viewedProfile != null && profile.infoView.profile != null);
        return profile;
    }

    /** Home -> profile: the header names the user, and its edit opens the account information editor. */
    @Test
    public void theOwnProfileNamesTheUserAndOpensItsEditor() throws Exception {
        ProfilePrimarySimpleFragment profile = ownProfile();
        // Tom is the displayName the server gives for user 1234.
        assertEquals("Tom", profile.infoView.nameView.getText().toString());

        // The header's edit click starts ProfileEditActivity; building it from that same intent
        // shows which fragment and title the intent leads to.
        profile.infoView.editInfoView.performClick();
        Intent edit = Shadows.shadowOf(profile.requireActivity()).getNextStartedActivity();
        assertEquals(ProfileEditActivity.class.getName(), edit.getComponent().getClassName());
        ProfileEditActivity editor = (ProfileEditActivity) open(edit);
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.screen_content) instanceof ProfileEditMainFragment);
        assertEquals(editor.getString(R.string.account_information), editor.getTitle().toString());
    }

    /** Home -> profile -> about me: the typed text goes to the server as the about-me value. */
    @Test
    public void theAboutMeEditSendsTheTypedText() throws Exception {
        ProfilePrimarySimpleFragment profile = ownProfile();
        // The about-me click shows an EditTextDialog under the tag edit_comment once the looper
        // runs.
        profile.aboutMeItem.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        EditTextDialog dialog = (EditTextDialog) profile.getChildFragmentManager().findFragmentByTag("edit_comment");
        MaterialDialog shown = (MaterialDialog) dialog.getDialog();
        // Typing into the dialog's input and pressing its positive button submits the text.
        shown.getInputEditText().setText("Climbs granite, bakes rye");
        shown.getActionButton(DialogAction.POSITIVE).performClick();

        // The body is form-encoded: each space in the typed text becomes %20 and the comma %2C, so
        // "Climbs granite, bakes rye" is sent as Climbs%20granite%2C%20bakes%20rye under the key
        // about_me.
        Idle.idleUntil(() -> requested("/profile/updateProfile", "key=about_me&value=Climbs%20granite%2C%20bakes%20rye"));
    }

    private static LuvRecentFeedFragment luvFeed() throws InterruptedException {
        // LuvHistoryScreenTest.luvFeed() opens the feed; the wait lasts until the server's one luv
        // row is in the adapter.
        LuvRecentFeedFragment feed = LuvHistoryScreenTest.luvFeed();
        Idle.idleUntil(() -> feed.adapter.getCursor() != null && feed.adapter.getCursor().getCount() == 1);
        return feed;
    }

    /** Giving luv from the feed's row tells the server's answer: luv given, or the refusal. */
    @Test
    public void givingLuvTellsTheServersAnswer() throws Exception {
        LuvRecentFeedFragment feed = luvFeed();
        // The row is built once and clicked in both rounds.
        View row = feed.adapter.getView(0, null, feed.listView);
        for (boolean refused : new boolean[]{false, true}) {
            refuseLuv = refused;
            // Resetting the toasts means the latest toast read after the wait comes from this
            // round and not the one before.
            ShadowToast.reset();
            row.findViewById(R.id.giveLuvButton).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // The give dialog is found by its class's simple name used as tag, and the list item
            // at position 2, with id 2, is clicked to send.
            LuvGiveDialog give = (LuvGiveDialog) feed.getChildFragmentManager().findFragmentByTag(LuvGiveDialog.class.getSimpleName());
            ListView packages = ((AlertDialog) give.getDialog()).getListView();
            packages.performItemClick(null, 2, 2);
            // The first round expects the luv-given text; the second, with the server answering
            // 500, expects the generic error.
            String told = feed.getString(refused ? R.string.error_generic : R.string.luv_you_gave);
            Idle.idleUntil(() -> told.equals(ShadowToast.getTextOfLatestToast()));
        }
        // At least one logged request must have exactly this body: luv to user 77 with amount 100
        // and an empty message.
        assertTrue(requested("/luv/sendLuv", "to_user_id=77&amount=100&message="));
    }

    /** On a phone's width the luv feed's row shows the part of the name that fits. */
    @Test
    @Config(qualifiers = "w180dp-h320dp-ldpi")
    public void theLuvFeedFitsAPhonesWidth() throws Exception {
        // The qualifiers give a 180dp-wide, low-density screen, too narrow for the case to expect
        // the whole name in the row.
        LuvRecentFeedFragment feed = luvFeed();
        View row = feed.adapter.getView(0, null, feed.listView);
        String name = ((TextView) row.findViewById(R.id.luvName)).getText().toString();
        // The shown text must begin with the first name yet differ from the full name, so it was
        // cut; the message argument prints what was shown if the check fails.
        assertTrue(name, name.startsWith("Annabelle") && !name.equals("Annabelle Montgomery"));
    }

    private static PreferenceFragment settingsScreen(Activity settings) {
        // Settings screens here are framework PreferenceFragments, so they are found through the
        // platform fragment manager rather than the support one.
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.screen_content);
    }

    /** Home -> settings -> an entry by its title: the screen it opens. */
    private static Activity settingsEntry(int title) throws Exception {
        HomeMainFragment main = home();
        // Selecting settings starts a separate activity, which open() builds from the home
        // activity's next started intent.
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_SETTINGS);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Activity settings = open(Shadows.shadowOf(main.requireActivity()).getNextStartedActivity());
        SettingsFragment root = (SettingsFragment) settingsScreen(settings);
        // Each top-level preference whose title equals the given string has its click listener
        // called directly, as a tap would; the entry then starts the screen that open() builds
        // from the settings activity's next started intent.
        for (int i = 0; i < root.getPreferenceScreen().getPreferenceCount(); i++) {
            Preference entry = root.getPreferenceScreen().getPreference(i);
            if (settings.getString(title).equals(entry.getTitle().toString())) {
                entry.getOnPreferenceClickListener().onPreferenceClick(entry);
            }
        }
        return open(Shadows.shadowOf(settings).getNextStartedActivity());
    }

    /** Settings -> blocked users: the rows name the users; an unblock the server takes takes the row off. */
    @Test
    public void blockedUsersAreNamedAndAnUnblockTakesTheRowOff() throws Exception {
        // The blocked users screen is a support-library activity, so its fragment is read from the
        // support manager, unlike the preference screens.
        Activity screen = settingsEntry(R.string.pref_blocked_users);
        BlockedUsersFragment blocked = (BlockedUsersFragment) ((androidx.fragment.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // One row, from the server's single blocked user 66.
        Idle.idleUntil(() -> blocked.friendsAdapter.getCursor() != null && blocked.friendsAdapter.getCount() == 1);
        View row = blocked.friendsAdapter.getView(0, null, blocked.paginatingListView);
        assertEquals("Rick", ((TextView) row.findViewById(R.id.friendItemInfoLine1)).getText().toString());

        // The unblock asks for confirmation in a dialog; android.R.id.button1 is that dialog's
        // positive button.
        row.findViewById(R.id.unblock).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
        // Both the request naming user 66 and the row's removal must hold before the wait ends.
        Idle.idleUntil(() -> requested("/account/unblockUser", "unblocked_user_id=66")
                && blocked.friendsAdapter.getCount() == 0);
    }

    /** Settings -> notifications: turning messages off is sent to the server, and the box follows its answer. */
    @Test
    public void aNotificationSettingGoesToTheServer() throws Exception {
        Activity screen = settingsEntry(R.string.pref_notifications_title);
        NotificationSettingsFragment notifications = (NotificationSettingsFragment) settingsScreen(screen);
        CheckBoxPreference messages = (CheckBoxPreference) notifications.findPreference("pref_key_notifications_messages");
        // The messages box starts checked.
        assertTrue(messages.isChecked());

        // Calling the change listener directly instead of clicking leaves the box's own value
        // untouched, so its turning unchecked in the wait comes from the code handling the
        // server's answer.
        messages.getOnPreferenceChangeListener().onPreferenceChange(messages, false);
        Idle.idleUntil(() -> requested("/account/setNotificationSettings", "key=message&value=false") && !messages.isChecked());
    }

    /**
     * Browse, with the live server's nearby marquee -> a user's profile -> back -> the drawer's
     * browse again shows browse with its marquee (in the list, or in the empty view while the list
     * has no rows).
     */
    @Test
    public void browseOpensAgainAfterAProfile() throws Exception {
        // Pointing the live server property at this server routes the token, config and
        // nearby-marquee requests to the dispatcher's branches for them.
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        HomeMainFragment main = home();
        BrowseGridFragment browse = (BrowseGridFragment) drawerItem(main, HomeItemType.ITEM_BROWSE);
        // The wait needs both the browse row and the marquee fragment under
        // NearbyMarqueeFragment.TAG.
        Idle.idleUntil(() -> browse.browseAdapter.getCursor() != null && browse.browseAdapter.getCursor().getCount() == 1
                && browse.getChildFragmentManager().findFragmentByTag(NearbyMarqueeFragment.TAG) != null);
        // Showing user 88's profile replaces browse in the content container, and a back press
        // then leaves the profile.
        browse.contentAdapter.show("88");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container)
                instanceof ProfileMainFragment);
        main.requireActivity().onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Selecting browse again must give a resumed browse fragment whose children again include
        // a nearby marquee fragment.
        BrowseGridFragment again = (BrowseGridFragment) drawerItem(main, HomeItemType.ITEM_BROWSE);
        assertTrue(again.isResumed());
        Idle.idleUntil(() -> again.getChildFragmentManager().getFragments().stream().anyMatch(NearbyMarqueeFragment.class::isInstance));
    }
}
