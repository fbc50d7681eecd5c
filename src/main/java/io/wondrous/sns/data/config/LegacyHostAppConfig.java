/*
 * Merges the broadcaster, chat, feedback, feed, marquee and economy config interfaces into one
 * deprecated host-app contract. It adds its own switches for sharing, leaderboards, profiles,
 * shoutouts, top streamers, guest broadcasting and search.
 */
package io.wondrous.sns.data.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.configurations.FavoritesTooltipConfig;

@Deprecated
public interface LegacyHostAppConfig extends BroadcasterConfig, BroadcastChatConfig, FeedbackConfig, FeedConfig, LiveMarqueeConfig, NearbyMarqueeConfigOptions, LegacyEconomyConfig {

    @Deprecated
    boolean isStreamSharingEnabled();

    @Deprecated
    boolean isLeaderboardsEnabled();

    @Deprecated
    boolean isTopFanSectionInStreamerProfileEnabled();

    @Deprecated
    boolean isStreamerProfileAllowed();

    @NonNull
    String giftCurrency();

    @Deprecated
    boolean isInStreamLeaderboardEnabled();

    @Deprecated
    FavoritesTooltipConfig getFavoritesTooltipConfig();

    @Deprecated
    boolean isShoutoutsEnabled();

    @Deprecated
    boolean isSayHiEnabled();

    @Deprecated
    boolean isTopStreamerEnabled();

    /**
     * This getter may return null, so callers need a check before using the page.
     */
    @Deprecated
    @Nullable
    String getTopStreamerWebPage();

    @Deprecated
    boolean isGuestBroadcastingEnabled();

    @Deprecated
    boolean isStreamerSearchEnabled();

}
