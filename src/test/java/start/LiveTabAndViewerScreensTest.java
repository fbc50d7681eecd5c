package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meetme.util.android.ContextMenuBottomSheet;
import com.obbevio.R;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.navigation.DeepLinkNavigator;
import com.obbevio.navigation.deeplink.AppUri;
import com.obbevio.navigation.deeplink.StreamFeedDeepLink;
import com.obbevio.sns.SnsBroadcastActivity;
import com.obbevio.sns.browse.SnsLiveBrowseFragment;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import io.wondrous.sns.LiveBroadcastActivityHelper;
import io.wondrous.sns.bonus.StreamerBonusActivity;
import io.wondrous.sns.bonus.StreamerBonusScreenType;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.economy.diamonddialog.DiamondDialogFragment;
import io.wondrous.sns.feed2.AbsLiveFeedFragment;
import io.wondrous.sns.feed2.DiscoverLiveMultirowViewHolder;
import io.wondrous.sns.feed2.LiveFeedDiscoverFragment;
import io.wondrous.sns.feed2.LiveFeedTabsFragment;
import io.wondrous.sns.feed2.discover.LiveFeedDiscoverActivity;
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressDialogFragment;
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressFragment;
import io.wondrous.sns.miniprofile.LegacyMiniProfileDialogFragment;
import io.wondrous.sns.ui.FansTabFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import sns.config.ParseConfig;

/**
 * Live jobs of the live screens from the program's start, the live server (and the Parse
 * server) answering on one test server: the feed's other tabs, a streamer's monthly bonus payout,
 * a viewer's mini profile of a user and its actions' menu, a viewer's rewarded video, the viewer's
 * overflow menu.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTabAndViewerScreensTest {

    private static final String STREAMER = "{\"userId\":\"meetme:user:42\",\"network\":\"meetme\",\"firstName\":\"Ann\"}";

    /** Ann's details as the Parse server gives them, her Parse user u42. */
    private static final String ANN_DETAILS = "{\"objectId\":\"d42\",\"networkUserId\":\"meetme:user:42\",\"firstName\":\"Ann\",\"fullName\":\"Ann Lee\",\"age\":27,"
            + "\"socialNetwork\":\"MEETME\",\"user\":{\"objectId\":\"u42\"}}";

    /** The rewards config: MoPub's rewarded video on its ad unit, with the live placement. */
    private static final String REWARDS = "{\"config\":{\"offers\":{\"mopub\":{\"adUnitId\":\"reward-unit\",\"amount\":10,"
            + "\"placements\":[{\"name\":\"live\",\"showCountdown\":false}]}}},\"experiments\":[]}";

    private final MockWebServer server = new MockWebServer();

    /** The requests the server took, as "METHOD path body". */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /** The feed's tabs in the server's order, as JSON; null leaves the library's default order. */
    private String tabOrder;

    @Before
    public void signIn() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                requests.add(request.getMethod() + " " + path + " " + request.getBody().readUtf8());
                if (path.equals("/config")) {
                    return new MockResponse().setBody("{\"config\":{\"live\":{" + (tabOrder == null ? "" : "\"feed\":{\"tabOrder\":" + tabOrder + "},")
                            + "\"streamerTools\":{\"enabled\":true,\"minDiamonds\":1000},"
                            + "\"streamerMonthlyBonus\":{\"enabled\":true,\"minDiamonds\":1000,\"maxDaysToCheckPayment\":31,"
                            + "\"historyEnabled\":true}},\"leaderboard\":{\"enabledInStream\":true}},\"experiments\":[]}");
                } else if (path.endsWith(":getLifetimeDiamonds")) {
                    return new MockResponse().setBody("{\"result\":5000}");
                } else if (path.startsWith("/streamer-bonus/history")) {
                    return new MockResponse().setBody("{\"rewards\":[{\"awardMonth\":" + lastMonth() + ",\"awardDiamonds\":500,"
                            + "\"bonusPercent\":2.5,\"timeInMinutes\":90,\"awardBonusDiamonds\":12}],\"metadata\":{\"nextCursor\":null}}");
                } else if (path.endsWith(":getCurrentUser")) {
                    return new MockResponse().setBody("{\"result\":{\"objectId\":\"u1234\"}}");
                } else if (path.endsWith(":getMiniProfile")) {
                    return new MockResponse().setBody("{\"result\":{\"userDetails\":" + ANN_DETAILS + ",\"isFollowing\":false,\"totalFollowers\":12}}");
                } else if (path.endsWith(":getLiveAdminConfigs")) {
                    return new MockResponse().setBody("{\"result\":{\"showBlockAndReport\":true}}");
                } else if (path.startsWith("/1/functions/sns-follow:")) {
                    return new MockResponse().setBody("{\"result\":true}");
                } else if (path.equals("/sns/getToken")) {
                    return new MockResponse().setBody("\"tok-1\"");
                } else if (path.startsWith("/live/discover?")) {
                    return new MockResponse().setBody("{\"categories\":[{\"source\":\"top\",\"title\":\"Top\",\"cardType\":\"medium_square\","
                            + "\"layoutType\":\"multi_row\",\"viewAllHeader\":true,\"broadcasts\":{\"broadcasts\":[{\"broadcastId\":\"b1\","
                            + "\"totalViewers\":7,\"user\":" + STREAMER + "}],\"metadata\":{\"more\":false}}}],\"metadata\":{\"more\":false}}");
                } else if (path.startsWith("/live/feeds/")) {
                    return new MockResponse().setBody("{\"broadcasts\":[{\"broadcastId\":\"b1\",\"totalViewers\":7,\"user\":" + STREAMER
                            + "}],\"metadata\":{\"more\":false}}");
                } else if (path.startsWith("/profiles/me?") || path.equals("/profiles/me")) {
                    return new MockResponse().setBody("{\"userId\":\"meetme:user:1234\",\"network\":\"meetme\",\"firstName\":\"Bo\"}");
                } else if (path.equals("/incentivized-videos/rewardconfig/")) {
                    return new MockResponse().setBody(REWARDS);
                } else if (path.equals("/levels/catalog")) {
                    return new MockResponse().setBody(LiveLevelsAndMarqueeTest.CATALOG);
                } else if (path.equals("/levels/users/me")) {
                    return new MockResponse().setBody("{\"streamer\":" + LiveLevelsAndMarqueeTest.USER_LEVEL + ",\"viewer\":" + LiveLevelsAndMarqueeTest.USER_LEVEL + "}");
                } else if (path.equals("/live/broadcasts/b1")) {
                    return new MockResponse().setBody("{\"broadcastId\":\"b1\",\"active\":true,\"totalViewers\":7,\"user\":" + STREAMER + "}");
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

    private boolean asked(String prefix) {
        return requests.stream().anyMatch(r -> r.startsWith(prefix));
    }

    private static HomeMainFragment home(Intent intent) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        return (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
    }

    /** The first day of last month (UTC), in seconds, as the server dates a monthly award. */
    private static long lastMonth() {
        Calendar month = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        month.add(Calendar.MONTH, -1);
        month.set(Calendar.DAY_OF_MONTH, 1);
        return month.getTimeInMillis() / 1000;
    }

    /** Home's live tab, its feed tabs (the default four) listed. */
    private static LiveFeedTabsFragment liveTabs() throws InterruptedException {
        return liveTabs(4);
    }

    /** Home's live tab, its count feed tabs listed. */
    private static LiveFeedTabsFragment liveTabs(int count) throws InterruptedException {
        HomeMainFragment main = home(null);
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_STREAM_FEED);
        return liveTabs(main, count);
    }

    /** The live tab that home shows, its count feed tabs listed. */
    private static LiveFeedTabsFragment liveTabs(HomeMainFragment main, int count) throws InterruptedException {
        LiveFeedTabsFragment[] tabs = new LiveFeedTabsFragment[1];
        Idle.idleUntil(() -> {
            Fragment tab = main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
            tabs[0] = tab instanceof SnsLiveBrowseFragment
                    ? (LiveFeedTabsFragment) tab.getChildFragmentManager().findFragmentById(R.id.sns_live_fragment) : null;
            return tabs[0] != null && tabs[0].getView() != null && pager(tabs[0]).getAdapter() != null
                    && pager(tabs[0]).getAdapter().getCount() == count;
        });
        return tabs[0];
    }

    /**
     * A stream feed link naming the newest tab, as the app's deep link navigator starts home with
     * it, opens the live tab on the newest page.
     */
    @Test
    public void aStreamFeedLinkOpensTheLiveTabOnItsTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new DeepLinkNavigator(app).openDeepLink(new StreamFeedDeepLink(new AppUri().get(), LiveFeedTab.NEWEST));
        LiveFeedTabsFragment tabs = liveTabs(home(Shadows.shadowOf(app).getNextStartedActivity()), 4);
        Idle.idleUntil(() -> pager(tabs).getCurrentItem() == 2 && asked("POST /live/feeds/newest"));
    }

    /** Home's live tab: swiping to the nearby, newest and following pages asks the live server for each feed. */
    @Test
    public void theFeedsOtherTabsAskTheServerForTheirBroadcasts() throws Exception {
        LiveFeedTabsFragment tabs = liveTabs();
        String[] feeds = {"nearby", "newest", "following"};
        for (int page = 1; page <= 3; page++) {
            pager(tabs).setCurrentItem(page);
            String feed = "POST /live/feeds/" + feeds[page - 1];
            Idle.idleUntil(() -> asked(feed));
        }
        assertTrue(requests.toString(), asked("POST /live/feeds/following"));
    }

    /**
     * With the server's tab order [trending, discover] the live tab's discover page asks the live
     * server for its categories, naming that order, and shows the category as a row; the row's
     * "view all" opens the category's screen, which lists the category's broadcasts from the server.
     */
    @Test
    public void theDiscoverTabsViewAllOpensTheCategorysScreen() throws Exception {
        tabOrder = "[\"trending\",\"discover\"]";
        LiveFeedTabsFragment tabs = liveTabs(2);
        pager(tabs).setCurrentItem(1);
        AbsLiveFeedFragment<?>[] page = new AbsLiveFeedFragment<?>[1];
        Idle.idleUntil(() -> (page[0] = (AbsLiveFeedFragment<?>) tabs.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveFeedDiscoverFragment).findFirst().orElse(null)) != null
                && page[0].getView() != null && layOut(page[0].recyclerView).findViewHolderForAdapterPosition(0) instanceof DiscoverLiveMultirowViewHolder);
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("POST /live/discover?")
                && r.contains("\"tabs\":[\"trending\",\"discover\"]")));
        page[0].recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(sns.core.R.id.view_all_click_target).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (opened != null && !LiveFeedDiscoverActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        LiveFeedDiscoverActivity screen = Robolectric.buildActivity(LiveFeedDiscoverActivity.class, opened).setup().get();
        AbsLiveFeedFragment<?>[] category = new AbsLiveFeedFragment<?>[1];
        Idle.idleUntil(() -> (category[0] = (AbsLiveFeedFragment<?>) screen.getSupportFragmentManager()
                .findFragmentById(sns.core.R.id.fragment_container)) != null && "b1".equals(LiveViewerJoinTest.firstBroadcast(category[0])));
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("POST /live/feeds/discover") && r.contains("\"source\":\"top\"")));
    }

    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * A streamer with the streamer tools (5000 lifetime diamonds, the config's minimum 1000) opens
     * the live tab: last month's bonus award from the server shows in the payout dialog, whose
     * history button opens the streamer bonus history.
     */
    @Test
    public void theLiveTabShowsAStreamersMonthlyBonusPayout() throws Exception {
        LiveFeedTabsFragment tabs = liveTabs();
        DialogFragment[] payout = new DialogFragment[1];
        Idle.idleUntil(() -> (payout[0] = (DialogFragment) tabs.getChildFragmentManager().findFragmentByTag("StreamerBonusPayoutDialog")) != null
                && payout[0].getView() != null
                && payout[0].requireView().findViewById(sns.core.R.id.sns_streamer_bonus_payout_view_bonus).getVisibility() == View.VISIBLE);
        TextView message = payout[0].requireView().findViewById(sns.core.R.id.sns_streamer_bonus_payout_content_message);
        assertTrue(message.getText().toString(), message.getText().toString().endsWith(" 2.5 12"));
        payout[0].requireView().findViewById(sns.core.R.id.sns_streamer_bonus_payout_view_bonus).performClick();
        Intent history = Shadows.shadowOf(tabs.requireActivity()).getNextStartedActivity();
        while (history != null && !StreamerBonusActivity.class.getName().equals(history.getComponent().getClassName())) {
            history = Shadows.shadowOf(tabs.requireActivity()).getNextStartedActivity();
        }
        assertEquals(StreamerBonusScreenType.HISTORY.ordinal(), history.getIntExtra(StreamerBonusActivity.EXTRAS_START_SCREEN_TYPE, -1));
    }

    /**
     * On a broadcast the viewer opens Ann's mini profile (as a chat name, a shout-out or the
     * streamer's avatar opens it): it loads her profile and the admin configs from the Parse server,
     * draws her name, age and followers, and its overflow lists her actions in a bottom sheet;
     * following her from it reaches the Parse server's follow function once the profile closes.
     */
    @Test
    public void theMiniProfileLoadsTheUserAndFollowsHer() throws Exception {
        LiveChatFromServerTest.bindService();
        SnsBroadcastActivity screen = LiveChatFromServerTest.watch();
        ((LiveBroadcastActivityHelper) screen.getBroadcastCallback()).showMiniProfile("u42", false, "Ann");
        DialogFragment[] profile = new DialogFragment[1];
        Idle.idleUntil(() -> (profile[0] = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("MiniProfileDialogFragment")) != null
                && profile[0].getView() != null
                && profile[0].requireView().findViewById(sns.core.R.id.sns_mini_profile_favorite).getVisibility() == View.VISIBLE
                && profile[0].requireView().findViewById(sns.core.R.id.sns_mini_profile_favorite).isEnabled()
                && ((LegacyMiniProfileDialogFragment) profile[0]).mViewModel.adminConfigs.getValue() != null
                && ((LegacyMiniProfileDialogFragment) profile[0]).mViewModel.miniProfile.getValue() != null);
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains(":getMiniProfile") && r.contains("u42")));
        // her name and age and her followers are drawn in the dialog's window
        LegacyMiniProfileDialogFragment shown = (LegacyMiniProfileDialogFragment) profile[0];
        Idle.idleUntil(() -> "Ann Lee, 27".contentEquals(shown.mNameText.getText()) && "12".contentEquals(shown.mFollowingBadge.getText())
                && drawn(shown.mNameText) && drawn(shown.mFollowingBadge));
        // her profile's overflow lists its actions in a bottom sheet
        ((LegacyMiniProfileDialogFragment) profile[0]).mOverflowButton.performClick();
        Fragment[] sheet = new Fragment[1];
        Idle.idleUntil(() -> (sheet[0] = profile[0].getChildFragmentManager().findFragmentByTag("miniprofile-overflow")) instanceof ContextMenuBottomSheet
                && sheet[0].getView() != null && ((ViewGroup) sheet[0].requireView()).getChildCount() > 0);
        ((ContextMenuBottomSheet) sheet[0]).dismiss();
        profile[0].requireView().findViewById(sns.core.R.id.sns_mini_profile_favorite).performClick();
        profile[0].dismiss();
        Idle.idleUntil(() -> asked("POST /1/functions/sns-follow:followUser"));
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("POST /1/functions/sns-follow:followUser") && r.contains("\"followeeId\":\"d42\"")));
    }

    /**
     * On a broadcast the viewer opens its viewers (as the viewer count opens them): with the
     * in-stream leaderboard on, their fans tabs show the diamonds info, whose tap opens the diamond dialog.
     */
    @Test
    public void theBroadcastsViewersOpenTheDiamondDialog() throws Exception {
        LiveChatFromServerTest.bindService();
        SnsBroadcastActivity screen = LiveChatFromServerTest.watch();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        Idle.idleUntil(() -> helper.getBroadcast() != null && helper.getBroadcast().getUserDetails() != null);
        helper.showViewers();
        FansTabFragment[] fans = new FansTabFragment[1];
        Idle.idleUntil(() -> {
            Fragment viewers = screen.getSupportFragmentManager().findFragmentByTag("fragments:fans");
            fans[0] = viewers == null ? null : (FansTabFragment) viewers.getChildFragmentManager().findFragmentByTag("viewers:fragments:fans");
            return fans[0] != null && fans[0].adapter != null && fans[0].adapter.getCount() > 1;
        });
        fans[0].diamondInfoHeader.infoView.performClick();
        Idle.idleUntil(() -> fans[0].getChildFragmentManager().findFragmentByTag("dialog_diamond") instanceof DiamondDialogFragment);
    }

    /**
     * Without the rewards menu a viewer's broadcast loads the app's rewarded video for "live": once
     * an ad is there the rewards view shows its reward text, and its tap plays the ad, whose reward
     * the server hears of for the live placement.
     */
    @Test
    public void aViewerWatchesTheRewardedVideo() throws Exception {
        LiveChatFromServerTest.bindService();
        SnsBroadcastActivity screen = LiveChatFromServerTest.watch();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        Idle.idleUntil(() -> helper.rewardsView.getVisibility() == View.VISIBLE
                && LiveChatFromServerTest.shows(helper.rewardsView, screen.getString(R.string.sns_reward_live_gifts_reward_legacy_text)));
        helper.rewardsView.performClick();
        Idle.idleUntil(() -> asked("PUT /incentivized-videos/live/rewardedVideo/mopub/"));
    }

    /** On a broadcast the viewer's overflow menu's level item opens the viewer's level progress over it, from the levels service. */
    @Test
    public void theViewersOverflowLevelOpensTheLevelProgress() throws Exception {
        LiveChatFromServerTest.bindService();
        SnsBroadcastActivity screen = LiveChatFromServerTest.watch();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        Idle.idleUntil(() -> helper.viewerOverflowMenu != null);
        helper.viewerOverflowMenu.levelView.performClick();
        Idle.idleUntil(() -> {
            Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("LevelViewerProgressDialogFragment");
            Fragment progress = dialog instanceof LevelViewerProgressDialogFragment
                    ? dialog.getChildFragmentManager().findFragmentById(sns.core.R.id.sns_fragment_container) : null;
            return progress instanceof LevelViewerProgressFragment && progress.getView() != null
                    && "40".contentEquals(((TextView) progress.requireView().findViewById(sns.core.R.id.sns_level_points)).getText());
        });
    }

    /** Whether the view is shown at a positive size, whole and inside its window. */
    static boolean drawn(View view) {
        Rect window = new Rect();
        Rect shown = new Rect();
        view.getRootView().getGlobalVisibleRect(window);
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() > 0 && shown.height() == view.getHeight()
                && shown.width() == view.getWidth() && window.contains(shown);
    }

    private static ViewPager pager(LiveFeedTabsFragment tabs) {
        return tabs.requireView().findViewById(sns.core.R.id.sns_feed_tabs_pager);
    }
}
