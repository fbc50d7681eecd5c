/*
 * Declares the navigation calls that the library's screens make, leaving the host app to decide
 * how each screen is opened. Controllers come from the nested Factory, bound either to an activity
 * or to a fragment.
 */
package io.wondrous.sns.util.navigation;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager;
import io.wondrous.sns.util.MiniProfileViewManager;

import java.util.List;

/**
 * Opens the library's screens and the host app's ones.
 */
public interface NavigationController {

    void navigateToAppStore();

    /**
     * broadcastId is required. Source, score and search filters travel with the request, and score
     * and filters may be null.
     */
    void navigateToBroadcast(@NonNull String broadcastId, String source, @Nullable String score, @Nullable SnsSearchFilters filters);

    /**
     * position is an index into videos and picks the stream to open first.
     */
    void navigateToBroadcastInList(@NonNull List<SnsVideo> videos, int position, String source, @Nullable String score, @Nullable SnsSearchFilters filters);

    void navigateToBrowseBroadcasts();

    void navigateToBrowseBroadcastsTab(LiveFeedTab liveFeedTab);

    void navigateToLiveUnavailableFallback();

    /**
     * parent is the fragment the mini profile is opened from. allowMessages is passed through with
     * the user's details.
     */
    void navigateToMiniProfile(MiniProfileViewManager miniProfileViewManager, Fragment parent, SnsUserDetails mini, boolean allowMessages);

    void navigateToStreamerLevelsInfo();

    void navigateToViewerLevelsInfo();

    void startBroadcasting();

    void openPermissionSettings();

    /**
     * The streamer's details and id are both passed, together with the fragment the profile is
     * opened from.
     */
    void navigateToStreamerProfile(StreamerProfileViewManager streamerProfileViewManager, Fragment parent, SnsUserDetails streamer, boolean showShare, String streamerId);

    void openWebLink(Uri uri);

    /**
     * Makes a controller bound to an activity.
     */
    interface Factory {

        /**
         * There are two overloads, so a controller can be bound to an activity or to a fragment.
         */
        NavigationController create(Activity activity);

        NavigationController create(Fragment fragment);
    }
}
