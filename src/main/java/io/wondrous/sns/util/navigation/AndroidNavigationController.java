/*
 * Turns navigation requests into Android activity starts, deep links and profile dialogs, all
 * launched from the single Activity given at construction. Broadcast screens are reached through
 * LiveBroadcastIntentBuilder: extras are put on its intent by string key, then build() yields the
 * Intent that startActivity runs. The viewer paths call validateNotBroadcaster first, while
 * startBroadcasting sets is_broadcaster instead. Browse and feed screens go through deep-link
 * navigators built on a fresh AppUri, and mini and streamer profiles are shown only when their
 * view manager reports none already on the parent fragment.
 */
package io.wondrous.sns.util.navigation;

import static java.util.Objects.requireNonNull;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import com.meetme.util.android.ActivityUtils;
import com.meetme.util.android.PermissionUtils;
import com.meetme.util.android.Toaster;
import com.obbevio.navigation.DeepLinkNavigator;
import com.obbevio.navigation.deeplink.AppUri;
import com.obbevio.navigation.deeplink.DeepLinkBrowseNavigator;
import com.obbevio.navigation.deeplink.DeepLinkStreamFeedNavigator;
import com.obbevio.sns.levels.LevelsInfoTaggedActivity;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager;
import io.wondrous.sns.util.MiniProfileManager;
import io.wondrous.sns.util.MiniProfileViewManager;
import io.wondrous.sns.util.SnsTheme;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AndroidNavigationController implements NavigationController {

    /**
     * Both fields are set once in the constructor and checked non-null there, so the methods below
     * use them without further checks.
     */
    public final Activity activity;
    public final SnsAppSpecifics snsAppSpecifics;

    @Inject
    public AndroidNavigationController(
            @NonNull Activity activity,
            @NonNull SnsAppSpecifics snsAppSpecifics
    ) {
        this.activity = requireNonNull(activity);
        this.snsAppSpecifics = requireNonNull(snsAppSpecifics);
    }

    @Override
    public void navigateToAppStore() {
        try {
            // The store listing is opened as a browsable web URL built from this app's own package
            // name, so the same code points at whichever app it runs in.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())).addCategory(Intent.CATEGORY_BROWSABLE);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // When no installed app can handle the view intent, startActivity throws
            // ActivityNotFoundException, and the user sees a toast instead of a crash.
            Toaster.show(activity, R.string.error_no_browser);
        }
    }

    @Override
    public void navigateToBroadcast(
            @NonNull String broadcastId,
            String source,
            @Nullable String score,
            @Nullable SnsSearchFilters filters
    ) {

        LiveBroadcastIntentBuilder builder = new LiveBroadcastIntentBuilder(activity, snsAppSpecifics);
        // Runs before any extras are added, as in navigateToBroadcastInList.
        builder.validateNotBroadcaster();
        builder.intent.putExtra("broadcast_id", broadcastId);
        builder.intent.putExtra("source", source);
        // The score is stored as a String extra, which may be null.
        builder.intent.putExtra("score", score);
        builder.intent.putExtra("filters", filters);
        Intent intent = builder.build();
        activity.startActivity(intent);
    }

    @Override
    public void navigateToBroadcastInList(
            @NonNull List<SnsVideo> videos,
            int position,
            String source,
            @Nullable String score,
            @Nullable SnsSearchFilters filters
    ) {
        // Checked before any intent is built: position must index into videos. With 3 videos,
        // positions 0 to 2 pass, while 3 or -1 throw IndexOutOfBoundsException.
        if (position < 0 || videos.size() <= position) {
            throw new IndexOutOfBoundsException();
        }

        LiveBroadcastIntentBuilder builder = new LiveBroadcastIntentBuilder(activity, snsAppSpecifics);
        // Ids are copied in list order, so starting_position selects the same video in
        // broadcast_ids as it does in videos.
        ArrayList<String> broadcastIds = new ArrayList<>(videos.size());
        for (SnsVideo video : videos) {
            broadcastIds.add(video.getObjectId());
        }
        builder.validateNotBroadcaster();
        builder.intent.putStringArrayListExtra("broadcast_ids", broadcastIds);
        builder.intent.putExtra("starting_position", position);
        builder.intent.putExtra("source", source);
        builder.intent.putExtra("score", score);
        builder.intent.putExtra("filters", filters);
        Intent intent = builder.build();
        activity.startActivity(intent);
    }

    @Override
    public void navigateToBrowseBroadcasts() {
        snsAppSpecifics.navigateToBrowseBroadcasts(activity);
    }

    @Override
    public void navigateToBrowseBroadcastsTab(LiveFeedTab liveFeedTab) {
        // Opens the stream feed at the given tab through a deep link resolved from this activity.
        DeepLinkStreamFeedNavigator navigator = new DeepLinkStreamFeedNavigator(new AppUri(), new DeepLinkNavigator(activity),
                liveFeedTab);
        navigator.navigateToStreamFeed();
    }

    @Override
    public void navigateToLiveUnavailableFallback() {
        // Falls back to the browse screen by deep link when a live stream can't be shown.
        new DeepLinkBrowseNavigator(new AppUri(), new DeepLinkNavigator(activity)).navigateToBrowse();
    }

    @Override
    public void navigateToMiniProfile(
            MiniProfileViewManager miniProfileViewManager,
            Fragment parent,
            SnsUserDetails mini,
            boolean allowMessages
    ) {
        // Guards against stacking a second mini profile on the same parent fragment; if one
        // already exists, the call does nothing.
        if (!miniProfileViewManager.exists(parent)) {
            miniProfileViewManager
                    .create(mini.getUser().getObjectId(), null, null, null, false, false, true, false, false, true, allowMessages, null, null, false)
                    .show(parent);
        }
    }

    /**
     * Opens the user's mini profile beside the parent fragment, through the mini profile builder,
     * as the other lists open theirs: by the user's id, outside a broadcast, with blocking offered.
     */
    public void showMiniProfile(MiniProfileManager miniProfileManager, Fragment parent, SnsUserDetails user) {
        miniProfileManager
                .createConfig(user.getUser().getObjectId(), false, false, false, true, false, false, false, false,
                        null, null, null, null, null, null)
                .showFromFragment(parent);
    }

    @Override
    public void navigateToStreamerLevelsInfo() {
        // Streamer and viewer levels info share one activity; only the style attribute passed in
        // differs.
        Intent intent = LevelsInfoTaggedActivity.createIntent(activity, R.attr.snsStreamerLevelsInfoStyle);
        activity.startActivity(intent);
    }

    @Override
    public void navigateToViewerLevelsInfo() {
        Intent intent = LevelsInfoTaggedActivity.createIntent(activity, R.attr.snsViewerLevelsInfoStyle);
        activity.startActivity(intent);
    }

    @Override
    public void startBroadcasting() {
        LiveBroadcastIntentBuilder builder = new LiveBroadcastIntentBuilder(activity, snsAppSpecifics);
        // Sets the broadcaster flag instead of a broadcast id and skips validateNotBroadcaster,
        // which the viewer paths call.
        builder.intent.putExtra("is_broadcaster", true);
        Intent intent = builder.build();

        activity.startActivity(intent);
    }

    @Override
    public void openPermissionSettings() {
        // Opens this app's page in the system settings, using the intent built by PermissionUtils.
        activity.startActivity(PermissionUtils.createAppSettingsIntent(activity));
    }

    @Override
    public void navigateToStreamerProfile(
            StreamerProfileViewManager streamerProfileViewManager,
            Fragment parent,
            SnsUserDetails streamer,
            boolean showShare,
            String streamerId
    ) {
        // As with the mini profile, nothing is shown if the parent already has one. Otherwise the
        // streamer's network user id, object id, social network name and user object id are
        // passed, along with the separate streamerId argument.
        if (!streamerProfileViewManager.exists(parent)) {
            streamerProfileViewManager.create(
                    streamer.getNetworkUserId(),
                    streamer.getObjectId(),
                    streamer.getSocialNetwork().name(),
                    streamer.getUser().getObjectId(),
                    streamerId,
                    null,
                    null,
                    null,
                    false,
                    true,
                    true,
                    false,
                    false,
                    showShare,
                    false
            ).show(parent);
        }
    }

    @Override
    public void openWebLink(Uri uri) {
        // The toolbar color is read from the theme's colorPrimary attribute, resolved against this
        // activity, so the tab matches the current theme.
        int colorPrimary = SnsTheme.resolveAttribute(activity, R.attr.colorPrimary).data;

        Context context = activity;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        // The back-arrow drawable is decoded to a Bitmap because the close button icon takes a
        // Bitmap. The tab slides in from the right on open, and the exit animation reverses that.
        Bitmap backButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.abc_ic_ab_back_material);
        builder.setCloseButtonIcon(backButton);
        builder.setStartAnimations(context, R.anim.sns_slide_in_right, R.anim.sns_slide_out_left);
        builder.setExitAnimations(context, R.anim.sns_slide_in_left, R.anim.sns_slide_out_right);

        builder.setToolbarColor(colorPrimary)
                .build()
                .launchUrl(activity, uri);

    }

}
