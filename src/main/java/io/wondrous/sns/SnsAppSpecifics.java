package io.wondrous.sns;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.configurations.FavoritesTooltipConfig;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.configurations.VideoConfig;
import io.wondrous.sns.data.config.ConfigSource;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.model.metadata.StreamerProfile;
import io.wondrous.sns.data.model.userids.UserIds;
import io.wondrous.sns.feed2.DiscoverLiveMarqueeViewHolder;
import io.wondrous.sns.feed2.DiscoverLiveMultirowViewHolder;
import io.wondrous.sns.feed2.LiveFeedBattleViewHolder;
import io.wondrous.sns.feed2.LiveFeedHeaderViewHolder;
import io.wondrous.sns.feed2.LiveFeedPlaceholderViewHolder;
import io.wondrous.sns.feed2.LiveFeedVideoViewHolder;
import io.wondrous.sns.feed2.LiveFeedAdapter;
import io.wondrous.sns.feed2.LiveFeedViewHolder;
import io.wondrous.sns.feed2.SuggestedUserLiveFeedViewHolder;
import io.wondrous.sns.interceptor.ActionInterceptor;
import io.wondrous.sns.objects.SnsAppUser;
import io.wondrous.sns.overlays.OverlayConfig;
import io.wondrous.sns.rewards.RewardButtonTextFormatter;
import io.wondrous.sns.rewards.RewardMenuConfig;
import io.wondrous.sns.rewards.RewardedVideo;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.AppDefinition;
import io.wondrous.sns.util.ShareUrlParams;

import java.util.Date;
import io.wondrous.sns.bonus.StreamerBonusActivity;
import io.wondrous.sns.bonus.StreamerBonusScreenType;

import java.util.List;

import okhttp3.OkHttpClient;
import sns.core.R;
import sns.rewards.RewardProvider;

/**
 * What the host app gives the live-video library: who it is, its economy, its switches and the
 * actions that open the host's own screens.
 */
public abstract class SnsAppSpecifics implements ConfigSource {

    @NonNull
    protected final Context context;

    public SnsAppSpecifics(@NonNull Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    /**
     * The host app's name, network and ids.
     */
    public abstract AppDefinition getAppDefinition();

    /**
     * The host app's credits system.
     */
    public abstract SnsEconomyManager getEconomyManager();

    /**
     * True when the host app is a debuggable build.
     */
    public boolean isDebugging() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isDebugEnabled() {
        return isDebugging();
    }

    public boolean isDebugLoggingEnabled() {
        return isDebugging();
    }

    public void d(String tag, String message) {
        if (isDebugging()) {
            Log.d(tag, message);
        }
    }

    public void logBreadcrumb(String tag, String message) {
        if (isDebugging()) {
            Log.w(tag, message);
        }
    }

    public abstract boolean isSayHiEnabled();

    public abstract boolean isFeatureEnabled();

    @Nullable
    public abstract String getNearbyMarqueeGenderFilter();

    @Nullable
    public Location getNearbyMarqueeLocation() {
        return null;
    }

    public abstract void blockUser(Context context, SnsUserDetails snsUser);

    public abstract void openStreamFeed(Context context);

    /**
     * Opens the host app's profile of the user; false when the host has no profile to show.
     */
    public abstract boolean openProfile(Context context, SnsUserDetails snsUser);

    public abstract void sendMessage(Context context, SnsUserDetails recipient, String text);

    public abstract void sendHi(Context context, SnsUserDetails recipient);

    public abstract void sendPhoto(boolean isNewConversation, SnsUserDetails recipient, Uri imageUri);

    /**
     * Sends the host app's greeting to the user when subscribed; emits true once it is sent, so
     * the say-hi button shows it as sent.
     */
    public Single<Boolean> sayHi(Context context, SnsUserDetails recipient) {
        return Single.fromCallable(() -> {
            sendHi(context, recipient);
            return true;
        });
    }

    public abstract Intent createContentGuidelinesIntent(Context context, String link, String language);

    /**
     * The streamer bonus screens, opened on the given one.
     */
    public Intent createStreamerBonusIntent(Context context, StreamerBonusScreenType screenType) {
        return StreamerBonusActivity.getIntent(context, screenType);
    }

    /**
     * The formatter of the rewards menu's button texts; rewards are shown as earned, with no
     * multiplier.
     */
    public RewardButtonTextFormatter createRewardButtonTextFormatter(Context context) {
        return new RewardButtonTextFormatter(context, 1.0);
    }

    /**
     * The title over the rewards menu.
     */
    public String getRewardMenuTitleString(Context context) {
        return context.getString(io.wondrous.sns.core.R.string.sns_earn_credits);
    }

    /**
     * The rewards menu that viewers get in place of the reward button; null when the host app
     * gives none, and the broadcast shows the reward button instead.
     */
    @Nullable
    public RewardMenuConfig getRewardMenuConfig() {
        return null;
    }

    @Nullable
    public abstract RewardedVideo getRewardedVideo();

    public abstract String getTopStreamerWebPage();

    public abstract HeartbeatConfig getHeartbeat();

    public abstract Observable<Date> getValidationDate();

    /**
     * The day the current user registered; the rewards tooltip waits until a day has passed.
     */
    public abstract Observable<Date> getUserRegistrationDay();

    /**
     * The ad networks that pay the user rewards, in the order the rewards menu offers them.
     */
    @NonNull
    public abstract List<RewardProvider> getRewardProviders();

    /**
     * The video profiles the host app asks the engine for; by default the engine's own.
     */
    @NonNull
    public VideoConfig getVideoConfig() {
        return VideoConfig.DEFAULT;
    }

    public abstract String getLiveFeedbackModuleEmail();

    /**
     * The currency that gifts are paid in.
     */
    public abstract String giftCurrency();

    public abstract boolean isTopStreamerEnabled();

    public abstract boolean isAdvancedFiltersEnabled();

    public abstract boolean isLiveFeedbackModuleEnabled();

    public abstract boolean isLiveFeedbackModuleOnlyForEnglish();

    public abstract boolean isStreamSharingEnabled();

    public abstract boolean isGuestBroadcastingEnabled();

    public abstract boolean isStreamerProfileAllowed();

    public abstract boolean isStreamerSearchEnabled();

    /**
     * Opens a chat with the user in the host app.
     */
    public void openChat(Context context, SnsUserDetails userDetails, boolean isBroadcasting, @Nullable String broadcastId) {
        openProfile(context, userDetails);
    }

    /**
     * Opens the host app's chat list; by default the live feed.
     */
    public void openChat(Context context) {
        openStreamFeed(context);
    }

    /**
     * Opens the inbox request of the sender in the host app; by default a chat with the sender.
     */
    public void openInboxRequest(Context context, SnsUserDetails sender, Bundle trackingData) {
        openChat(context, sender, false, null);
    }

    /**
     * Opens the message the sender wrote in the host app; by default a chat with the sender.
     */
    public void openMessage(Context context, SnsUserDetails sender) {
        openChat(context, sender, false, null);
    }

    /**
     * Opens the host app's list of people nearby; by default the live feed.
     */
    public void openNearby(Context context) {
        openStreamFeed(context);
    }

    /**
     * Lets the user add photos to their profile in the host app; by default shows the profile.
     */
    public void openAddPhotos(Context context, SnsUserDetails user) {
        openProfile(context, user);
    }

    /**
     * Shows the host app's list of live broadcasts.
     */
    public void navigateToBrowseBroadcasts(Activity activity) {
        openStreamFeed(activity);
    }

    /**
     * Shows the given tab of the host app's live feed.
     */
    public void navigateToLiveTab(Activity activity, LiveFeedTab tab) {
        openStreamFeed(activity);
    }

    /**
     * Makes the live feed's cards: placeholders, videos, battles, headers, suggested users and
     * the discover categories as a marquee or in rows.
     */
    @NonNull
    public LiveFeedViewHolder.Factory getLiveFeedViewHolderFactory(@NonNull ImageLoader imageLoader, @NonNull SnsTracker tracker) {
        return new LiveFeedViewHolder.Factory() {
            @Override
            public int getLayoutForType(int type) {
                switch (type) {
                    case LiveFeedAdapter.TYPE_PLACEHOLDER:
                        return R.layout.sns_live_feed_placeholder_item;
                    case LiveFeedAdapter.TYPE_VIDEO:
                        return R.layout.sns_live_feed_video_item;
                    case LiveFeedAdapter.TYPE_SUGGESTION_HEADER:
                    case LiveFeedAdapter.TYPE_DISCOVER_HEADER:
                        return R.layout.sns_live_feed_header_item;
                    case LiveFeedAdapter.TYPE_DISCOVER_BATTLE:
                        return R.layout.sns_discover_item_battle;
                    case LiveFeedAdapter.TYPE_SUGGESTED_VIDEO:
                        return R.layout.sns_live_feed_suggested_user_item;
                    case LiveFeedAdapter.TYPE_DISCOVER_MARQUEE:
                        return R.layout.sns_live_feed_discover_marquee_item;
                    case LiveFeedAdapter.TYPE_DISCOVER_MULTI_ROW:
                        return R.layout.sns_live_feed_discover_multirow_item;
                    default:
                        throw new IllegalArgumentException("No live feed card for view type " + type);
                }
            }

            @NonNull
            @Override
            public LiveFeedViewHolder onCreateViewHolder(@NonNull View view, int viewType, @NonNull LiveFeedViewHolder.Listener listener) {
                switch (viewType) {
                    case LiveFeedAdapter.TYPE_PLACEHOLDER:
                        return new LiveFeedPlaceholderViewHolder(view);
                    case LiveFeedAdapter.TYPE_VIDEO:
                        return new LiveFeedVideoViewHolder(view, imageLoader, listener);
                    case LiveFeedAdapter.TYPE_SUGGESTION_HEADER:
                    case LiveFeedAdapter.TYPE_DISCOVER_HEADER:
                        return new LiveFeedHeaderViewHolder(view);
                    case LiveFeedAdapter.TYPE_DISCOVER_BATTLE:
                        return new LiveFeedBattleViewHolder(view, imageLoader, listener);
                    case LiveFeedAdapter.TYPE_SUGGESTED_VIDEO:
                        return new SuggestedUserLiveFeedViewHolder(view, imageLoader, listener);
                    case LiveFeedAdapter.TYPE_DISCOVER_MARQUEE:
                        return new DiscoverLiveMarqueeViewHolder(view, imageLoader, tracker, listener);
                    default:
                        return new DiscoverLiveMultirowViewHolder(view, imageLoader, tracker, listener);
                }
            }
        };
    }

    public boolean isInStreamLeaderboardEnabled() {
        return false;
    }

    public boolean isVerificationEnabled() {
        return false;
    }

    /**
     * True when a broadcaster's end screen lists the viewers to follow back.
     */
    public boolean isFollowingListEnabled() {
        return false;
    }

    public boolean canStartVerification() {
        return isVerificationEnabled();
    }

    public boolean isInternalHudEnabled() {
        return isDebugging();
    }

    public boolean isParseFallbackEnabled() {
        return false;
    }

    public boolean altbeaconDebugging() {
        return isDebugging();
    }

    /**
     * True when the camera and microphone may be used.
     */
    public boolean arePermissionsGranted(Activity activity) {
        return activity != null
                && activity.checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && activity.checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    @Nullable
    public String getShareUrl() {
        return null;
    }

    /**
     * A new builder for the HTTP clients that the library makes.
     */
    public OkHttpClient.Builder createHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * The OAuth helper of the library's web screens; a new one on each call.
     */
    public OAuthManager getOAuthManager() {
        return new SnsOAuthManager();
    }

    public int getNotificationAppIcon() {
        return context.getApplicationInfo().icon;
    }

    public String getNotificationChannelId() {
        return "sns_live";
    }

    /**
     * Blocks the streamer in the host app, until the given time (epoch millis) or for good when
     * null. The library blocks through its own repository when the host app does not.
     */
    public void blockUser(Context context, StreamerProfile streamerProfile, @Nullable Long blockUntil) {
        throw new UnsupportedOperationException("blocking is done by the library");
    }

    /**
     * The host app's check of user actions; by default it takes over none.
     */
    @NonNull
    public ActionInterceptor actionInterceptor() {
        return type -> false;
    }

    /**
     * The host app's own user for the given user, loaded off the main thread; nothing is emitted
     * when the host has none or the load fails.
     */
    public LiveData<Pair<SnsAppUser, SnsUserDetails>> appUserLiveData(SnsUserDetails userDetails) {
        MutableLiveData<Pair<SnsAppUser, SnsUserDetails>> data = new MutableLiveData<>();
        Schedulers.io().scheduleDirect(() -> {
            try {
                SnsAppUser appUser = loadSnsUser(UserIds.extractUserId(userDetails.getNetworkUserId()));
                if (appUser != null) {
                    data.postValue(new Pair<>(appUser, userDetails));
                }
            } catch (Exception e) {
                logBreadcrumb("SnsAppSpecifics", "app user not loaded: " + e);
            }
        });
        return data;
    }

    /**
     * The host app's user with that network user id; null when the host app has no users of its
     * own. May block, so call it off the main thread.
     */
    @Nullable
    public SnsAppUser loadSnsUser(String networkUserId) throws Exception {
        return null;
    }

    /**
     * Leaves a screen that has nothing to show for another one of the host app.
     */
    public void navigateToAlternativeScreen(Activity activity) {
        navigateToBrowseBroadcasts(activity);
    }

    /**
     * The link that shares the stream of the given streamer; null when the host app has none.
     */
    @Nullable
    public String getShareUrl(ShareUrlParams params) {
        return getShareUrl(params.getUserObjectId());
    }

    /**
     * The link that shares the stream of the user with that object id.
     */
    @Nullable
    public String getShareUrl(String userObjectId) {
        return getShareUrl();
    }

    /**
     * The host app's video call screen with the user; null when the host app has no video calls.
     */
    public Intent getVideoCallActivityIntent(Context context, String userId, @Nullable String broadcastId) {
        return null;
    }

    /**
     * False while the host app does not let the user start a broadcast.
     */
    public boolean canStartBroadcast() {
        return true;
    }

    public boolean isNextDateEnabled() {
        return false;
    }

    /**
     * Where the challenges overlay may show, besides the library's own rule; by default anywhere.
     */
    @NonNull
    public OverlayConfig challengesOverlayConfig() {
        return activity -> true;
    }

    /**
     * Where an incoming video call may show, besides the library's own rule; by default anywhere.
     */
    @NonNull
    public OverlayConfig videoCallAnswerOverlayConfig() {
        return activity -> true;
    }

    /**
     * Where the viewer's level-up overlay may show, besides the library's own rule; by default
     * anywhere.
     */
    @NonNull
    public OverlayConfig viewerLevelUpOverlayConfig() {
        return activity -> true;
    }

    // The host's share of the data layer's config; the live config from the server decides these
    // unless the host app says otherwise.

    @Override
    public boolean isLeaderboardsEnabled() {
        return false;
    }

    @Override
    public boolean isTopFanSectionInStreamerProfileEnabled() {
        return false;
    }

    @Override
    @NonNull
    public FavoritesTooltipConfig getFavoritesTooltipConfig() {
        return FavoritesTooltipConfig.OFF;
    }

    @Override
    public boolean isShoutoutsEnabled() {
        return false;
    }

    @Override
    public boolean isGenderFiltersEnabled() {
        return isAdvancedFiltersEnabled();
    }

    @Override
    public boolean hideInterestInAdvancedFilters() {
        return false;
    }

    @Override
    public boolean canChangeTopBarColors() {
        return false;
    }

    @Override
    @Nullable
    public SnsSearchFilters getDefaultFilters() {
        return null;
    }
}
