/*
 * Signs in as user 1234 and points the app's API at a MockWebServer. The server's dispatcher
 * records each request as its path and body, and answers from the fixed table in answer, with a
 * 404 for any path not listed there. Each test picks a drawer item through pick, which builds a
 * fresh home, then uses Idle.idleUntil to wait until the screen shows what the server sent and
 * until requests holds the call that the user's action should send. The helpers rows, names,
 * shown, post, game and likesYou read the screens' adapters, lists and child fragments. signIn
 * sets the server property and forgetTheServer clears it, so each test talks to its own server.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;

import com.obbevio.R;
import com.obbevio.api.v1.model.NewsfeedPost;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.feed.NewsfeedFragment;
import com.obbevio.feed.NewsfeedMainFragment;
import com.obbevio.feed.NewsfeedPostActivity;
import com.obbevio.feed.NewsfeedPostCommentLikesFragment;
import com.obbevio.feed.NewsfeedPostFragment;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.meetme.MeetmeMainFragment;
import com.obbevio.meetme.base.MeetmeGridFragment;
import com.obbevio.meetme.game.MeetmeGameFragment;
import com.obbevio.meetme.likes.MeetmeLikesYouFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.view.newsfeed.NewsfeedPostItemView;
import com.obbevio.vip.join.VipJoinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Home's drawer, signed in as the sign-in store's 1234, the app's API on a local server: the
 * profile viewers, Meet Me's likes-you tab, Meet Me's game and the newsfeed show what the server
 * answers, and what the user does there reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class MeetmeNewsfeedAndViewersJobsTest {

    private final MockWebServer server = new MockWebServer();
    /** Each request the server got: its path, then its body. */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device id, startup and signed-in id are set before any activity is built, because
        // home reads them when it starts.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is read once and joined to the path with a space, so a form POST is
                // recorded as "/newsfeed/likePost poster_id=61&timestamp=1700000000", the exact
                // string the tests look for.
                requests.add(request.getPath() + " " + request.getBody().readUtf8());
                // The list already holds this request, so getComments answered after an addComment
                // sees it.
                String body = answer(request.getPath(), requests);
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void forgetTheServer() throws Exception {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    /** The server's answer to a path, after the requests so far, or null for a 404. */
    private static String answer(String path, List<String> requests) {
        // Paths are matched by prefix, so any query after the matched part, such as any count
        // value, still matches.
        if (path.startsWith("/profile/getProfileViewers")) {
            // The second viewer carries the hidden flag, which names renders as "Hidden?".
            return "{\"items\":[{\"userId\":\"71\",\"displayName\":\"Ada\",\"age\":30},"
                    + "{\"userId\":\"72\",\"displayName\":\"Hidden\",\"age\":28,\"obfuscated\":true}]}";
        }
        if (path.startsWith("/newsfeed/getNewsfeed?type=everyone")) {
            return "{\"items\":[{\"poster\":{\"userId\":\"61\",\"displayName\":\"Eve\"},\"timestamp\":1700000000,"
                    + "\"text\":\"Hello all\",\"numLikes\":2}]}";
        }
        // Two comments are always returned: Eve's at 1700000001000000 and user 1234's "Mine" at
        // 1700000002000000. A third, "Me too", appears only once some recorded request starts with
        // /newsfeed/addComment, so the list grows from two rows to three after a send.
        if (path.startsWith("/newsfeed/getComments?poster_id=61&timestamp=1700000000")) {
            boolean commented = requests.stream().anyMatch(r -> r.startsWith("/newsfeed/addComment"));
            return "{\"items\":[{\"commenter\":{\"userId\":\"61\",\"displayName\":\"Eve\"},\"timestamp\":1700000001000000,"
                    + "\"text\":\"First!\",\"numLikes\":1},{\"commenter\":{\"userId\":\"1234\",\"displayName\":\"Me\"},"
                    + "\"timestamp\":1700000002000000,\"text\":\"Mine\"}" + (commented ? ",{\"commenter\":{\"userId\":\"1234\",\"displayName\":\"Me\"},"
                    + "\"timestamp\":1700000003000000,\"text\":\"Me too\"}" : "") + "]}";
        }
        if (path.startsWith("/newsfeed/getLikes?poster_id=61&timestamp=1700000000")) {
            return "{\"items\":[{\"liker\":{\"userId\":\"63\",\"displayName\":\"Gus\"},\"timestamp\":1700000002000000}]}";
        }
        if (path.startsWith("/newsfeed/getCommentLikes?commenter_id=61&timestamp=1700000001000000")) {
            return "{\"items\":[{\"liker\":{\"userId\":\"64\",\"displayName\":\"Hal\"},\"timestamp\":1700000004000000}]}";
        }
        // The trailing ".*" accepts these actions with or without a query string, and each gets an
        // empty JSON object.
        if (path.matches("/newsfeed/(likePost|addComment|likeComment|deleteComment|reportComment).*")) {
            return "{}";
        }
        if (path.startsWith("/meetme/getPlayers")) {
            return "{\"items\":[{\"userId\":\"91\",\"displayName\":\"Cleo\",\"age\":25},{\"userId\":\"92\",\"displayName\":\"Dan\",\"age\":26}]}";
        }
        if (path.startsWith("/meetme/vote")) {
            return "{}";
        }
        // "/vip/isVipCanceled" also starts with "/vip/isVip", so it is checked inside this branch:
        // it answers false, and every other isVip path answers true.
        if (path.startsWith("/vip/isVip")) {
            return path.startsWith("/vip/isVipCanceled") ? "false" : "true";
        }
        if (path.startsWith("/meetme/getLikesYou")) {
            return "{\"items\":[{\"userId\":\"81\",\"displayName\":\"Bea\",\"age\":27}]}";
        }
        // A null answer becomes a 404 in the dispatcher.
        return null;
    }

    private static HomeMainFragment home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        // A validation activity started by setup is answered with RESULT_OK so home proceeds.
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        return (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
    }

    /** The drawer's item picked: the screen it shows. */
    private static Fragment pick(HomeItemType item) {
        HomeMainFragment main = home();
        // Each call builds a new home activity; idling commits the drawer's transaction before the
        // content container is read.
        main.drawerFragment.onItemSelected(item);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
    }

    /** The rows a grid shows, or null before it has them. */
    private static Cursor rows(Fragment grid) {
        // Null for anything that is not a grid; the cursor itself can also be null before loading.
        // Either way idleUntil keeps waiting.
        return grid instanceof MeetmeGridFragment ? ((MeetmeGridFragment) grid).recyclerAdapter.getCursor() : null;
    }

    /** The names of the rows shown, in order, with "?" for each hidden one. */
    private static String names(Cursor rows) {
        StringBuilder names = new StringBuilder();
        // On an empty cursor, moveToFirst fails and isAfterLast is true, so the result is "".
        for (rows.moveToFirst(); !rows.isAfterLast(); rows.moveToNext()) {
            // If the column is missing, the row counts as shown. A value of 1 appends "?", so the
            // rows Ada and flagged Hidden give "Ada Hidden?".
            boolean hidden = rows.getColumnIndex("is_obfuscated") != -1 && rows.getInt(rows.getColumnIndex("is_obfuscated")) == 1;
            names.append(rows.getString(rows.getColumnIndexOrThrow("display_name"))).append(hidden ? "?" : "").append(' ');
        }
        return names.toString().trim();
    }

    /** The drawer's profile viewers list the server's viewers in its order, the hidden one hidden. */
    @Test
    public void theProfileViewersListTheServersViewers() throws Exception {
        Fragment viewers = pick(HomeItemType.ITEM_PROFILE_VIEWERS);
        // Waits for both of the server's viewers, which are loaded asynchronously.
        Idle.idleUntil(() -> rows(viewers) != null && rows(viewers).getCount() == 2);
        assertEquals("Ada Hidden?", names(rows(viewers)));
        // Only the page 0 start is checked, because the count the screen asks for is not fixed
        // here.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("/profile/getProfileViewers?page=0&count=")));
    }

    /** The drawer's likes-you shows Meet Me's likes-you tab with the users the server answers. */
    @Test
    public void theLikesYouTabListsTheServersLikes() throws Exception {
        MeetmeMainFragment meetme = (MeetmeMainFragment) pick(HomeItemType.ITEM_LIKES_YOU);
        // The likes-you tab may not exist yet, so its lookup and its cursor are rechecked on each
        // wait.
        Idle.idleUntil(() -> likesYou(meetme) != null && rows(likesYou(meetme)) != null && rows(likesYou(meetme)).getCount() == 1);
        assertEquals("Bea", names(rows(likesYou(meetme))));
    }

    /** The newsfeed's everyone tab lists the server's posts; a post's like reaches the server and counts. */
    @Test
    public void theNewsfeedListsTheServersPostsAndSendsALike() throws Exception {
        NewsfeedMainFragment newsfeed = (NewsfeedMainFragment) pick(HomeItemType.ITEM_NEWSFEED);
        Idle.idleUntil(() -> post(newsfeed) != null);
        NewsfeedPostItemView post = post(newsfeed);
        assertEquals("Hello all", post.textView.getText().toString());
        // The server answered numLikes 2, so after the like the wait expects "3" as well as the
        // recorded likePost request.
        assertEquals("2", post.likesView.getText().toString());
        post.likesView.performClick();
        Idle.idleUntil(() -> requests.contains("/newsfeed/likePost poster_id=61&timestamp=1700000000")
                && post(newsfeed) != null && "3".equals(post(newsfeed).likesView.getText().toString()));
    }

    /** A post tapped in the feed opens with the server's likes and comments, and a comment sent reaches the server. */
    @Test
    public void aPostOpensWithItsLikesAndCommentsAndSendsAComment() throws Exception {
        NewsfeedPostFragment screen = openPost();
        assertEquals("Hello all", screen.postView.textView.getText().toString());
        // After the send, the server's third comment appears as row 2 only because the addComment
        // request was recorded first.
        screen.commentInput.setText("Me too");
        screen.sendButton.performClick();
        Idle.idleUntil(() -> "Me too".equals(shown(screen.commentsList, 2, R.id.contentView)));
        // The space in the comment is sent encoded as "%20" in the form body.
        assertTrue(requests.contains("/newsfeed/addComment poster_id=61&timestamp=1700000000&text=Me%20too"));
    }

    /**
     * A comment's like (counted) and report reach the server, its likes count lists its likers, and the
     * user's own comment is deleted from its options.
     */
    @Test
    public void aCommentIsLikedItsLikersListedReportedAndDeleted() throws Exception {
        NewsfeedPostFragment screen = openPost();
        // Row 0 is Eve's comment, at timestamp 1700000001000000.
        View first = screen.commentsList.getChildAt(0);
        first.findViewById(R.id.likeAction).performClick();
        first.findViewById(R.id.report).performClick();
        // Eve's comment had numLikes 1, so after the like the row must show the resource's text
        // for a count of 2.
        String twoLikes = screen.getResources().getQuantityString(R.plurals.likes, 2, 2);
        Idle.idleUntil(() -> requests.contains("/newsfeed/likeComment commenter_id=61&timestamp=1700000001000000")
                && requests.contains("/newsfeed/reportComment commenter_id=61&timestamp=1700000001000000")
                && twoLikes.equals(shown(screen.commentsList, 0, R.id.numLikes)));
        // The row is read again because shown lays out the list afresh and can replace its child
        // views.
        first = screen.commentsList.getChildAt(0);
        first.findViewById(R.id.numLikes).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NewsfeedPostCommentLikesFragment likers = (NewsfeedPostCommentLikesFragment) screen.getChildFragmentManager().findFragmentByTag("comment_likes");
        // Hal is the only liker getCommentLikes returns for Eve's comment.
        Idle.idleUntil(() -> "Hal".equals(shown(likers.listView, 0, R.id.userName)));
        likers.dismiss();
        // Long-clicks row 1, the user's own "Mine" comment at 1700000002000000, to open its
        // options dialog.
        screen.commentsList.getOnItemLongClickListener().onItemLongClick(screen.commentsList, screen.commentsList.getChildAt(1), 1, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog options = (MaterialDialog) ((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("comment_options")).getDialog();
        // The dialog's RecyclerView has no children until it is measured and laid out; the height
        // spec of 0 is UNSPECIFIED.
        options.getRecyclerView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        options.getRecyclerView().layout(0, 0, 480, 800);
        // Clicks the third option row; the wait below expects deleteComment for commenter 1234 and
        // one comment left in the adapter.
        options.getRecyclerView().getChildAt(2).performClick();
        Idle.idleUntil(() -> requests.contains("/newsfeed/deleteComment commenter_id=1234&timestamp=1700000002000000")
                && screen.commentsAdapter.getCount() == 1);
    }

    /** The feed's everyone tab's first post tapped: its screen, once it shows the post's likes and first comment. */
    private NewsfeedPostFragment openPost() throws Exception {
        NewsfeedMainFragment newsfeed = (NewsfeedMainFragment) pick(HomeItemType.ITEM_NEWSFEED);
        Idle.idleUntil(() -> post(newsfeed) != null);
        post(newsfeed).textView.performClick();
        // Robolectric only records startActivity, so the post activity is built by hand from the
        // recorded intent.
        Intent opened = Shadows.shadowOf(newsfeed.requireActivity()).getNextStartedActivity();
        NewsfeedPostActivity activity = Robolectric.buildActivity(NewsfeedPostActivity.class, opened).setup().get();
        NewsfeedPostFragment screen = (NewsfeedPostFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Waits until row 1 shows "Mine" and the first liker is Gus, both loaded from the server.
        Idle.idleUntil(() -> "Mine".equals(shown(screen.commentsList, 1, R.id.contentView)) && "Gus".equals(shown(screen.likesList, 0, R.id.userName)));
        return screen;
    }

    /** The text of the view id in a list's row, or null before the list shows the row. */
    private static String shown(ListView list, int row, int id) {
        // Measuring with 0,0 is UNSPECIFIED for both sides; the layout at 480 by 800 makes the
        // list create views for the rows that fit.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // A row beyond the created children gives null, which keeps the callers' waits running.
        View view = list.getChildCount() > row ? list.getChildAt(row).findViewById(id) : null;
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The first post the newsfeed's everyone tab shows, or null. */
    private static NewsfeedPostItemView post(NewsfeedMainFragment newsfeed) {
        // Returns the first EVERYONE tab that has at least one row; the row view's tag holds the
        // post item view.
        for (Fragment tab : newsfeed.getChildFragmentManager().getFragments()) {
            if (tab instanceof NewsfeedFragment && ((NewsfeedFragment) tab).newsfeedType == NewsfeedPost.NewsfeedType.EVERYONE
                    && ((NewsfeedFragment) tab).recyclerView.getChildCount() > 0) {
                return (NewsfeedPostItemView) ((NewsfeedFragment) tab).recyclerView.getChildAt(0).getTag();
            }
        }
        return null;
    }

    /** Meet Me's game plays the players the server answers, and a yes reaches the server. */
    @Test
    public void theGamePlaysTheServersPlayersAndSendsAYes() throws Exception {
        MeetmeMainFragment meetme = (MeetmeMainFragment) pick(HomeItemType.ITEM_MEET_ME);
        Idle.idleUntil(() -> game(meetme) != null && "Cleo".contentEquals(game(meetme).nameView.getText()));
        game(meetme).getView().findViewById(R.id.yesButton).performClick();
        // A yes on Cleo, user 91, must reach the server before Dan, the second player, is expected
        // on top.
        Idle.idleUntil(() -> requests.contains("/meetme/vote user_id=91&vote=yes"));
        Idle.idleUntil(() -> "Dan".contentEquals(game(meetme).nameView.getText()));
    }

    /** A VIP (settings refresh the status from the server) undoes a no: the card comes back on top. */
    @Test
    public void undoBringsTheLastCardBack() throws Exception {
        // Opening settings on a first home refreshes the VIP status; the wait checks that it is
        // stored as is_vip_1234.
        home().drawerFragment.onItemSelected(HomeItemType.ITEM_SETTINGS);
        Context app = RuntimeEnvironment.getApplication();
        Idle.idleUntil(() -> app.getSharedPreferences("vip_sync", Context.MODE_PRIVATE).getBoolean("is_vip_1234", false));
        // pick builds a second home; the VIP flag read from preferences is already true by then.
        MeetmeMainFragment meetme = (MeetmeMainFragment) pick(HomeItemType.ITEM_MEET_ME);
        Idle.idleUntil(() -> game(meetme) != null && "Cleo".contentEquals(game(meetme).nameView.getText()));
        game(meetme).getView().findViewById(R.id.noButton).performClick();
        // The no for user 91 must be recorded and Dan shown before undo is tried.
        Idle.idleUntil(() -> requests.contains("/meetme/vote user_id=91&vote=no") && "Dan".contentEquals(game(meetme).nameView.getText()));
        View undo = game(meetme).getView().findViewById(R.id.meetme_undo_button);
        undo.performClick(); // the first tap shows how undo works
        // The second tap performs the undo, which brings Cleo back on top.
        undo.performClick();
        Idle.idleUntil(() -> "Cleo".contentEquals(game(meetme).nameView.getText()));
    }

    /** Undo is a VIP's: for another user it opens the VIP offer, and the card stays gone. */
    @Test
    public void undoOffersVipToOthers() throws Exception {
        MeetmeMainFragment meetme = (MeetmeMainFragment) pick(HomeItemType.ITEM_MEET_ME);
        Idle.idleUntil(() -> game(meetme) != null && "Cleo".contentEquals(game(meetme).nameView.getText()));
        game(meetme).getView().findViewById(R.id.noButton).performClick();
        Idle.idleUntil(() -> "Dan".contentEquals(game(meetme).nameView.getText()));
        View undo = game(meetme).getView().findViewById(R.id.meetme_undo_button);
        undo.performClick();
        // For a non-VIP user, the second tap starts VipJoinActivity instead of undoing, so Dan
        // stays on top.
        undo.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(meetme.requireActivity()).getNextStartedActivity();
        assertEquals(VipJoinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Dan", game(meetme).nameView.getText().toString());
    }

    private static MeetmeGameFragment game(MeetmeMainFragment meetme) {
        // Returns the first game tab whose view exists; it is null before the view is created.
        for (Fragment tab : meetme.getChildFragmentManager().getFragments()) {
            if (tab instanceof MeetmeGameFragment && tab.getView() != null) {
                return (MeetmeGameFragment) tab;
            }
        }
        return null;
    }

    private static Fragment likesYou(MeetmeMainFragment meetme) {
        // Unlike game, returns the tab even before its view exists; rows then waits for its
        // cursor.
        for (Fragment tab : meetme.getChildFragmentManager().getFragments()) {
            if (tab instanceof MeetmeLikesYouFragment) {
                return tab;
            }
        }
        return null;
    }
}
