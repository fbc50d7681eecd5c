/*
 * Battle settings read by the live features: switches for starting, skipping and rematching
 * battles, automatic rematches and gifting; feed decorations; streak and queue reminder sections;
 * end animations; button lists for streamers and viewers; chat gift limits; and the choice of
 * battle lengths.
 */
package io.wondrous.sns.data.config;

import androidx.annotation.Nullable;

import java.util.List;

import sns.anim.scene.data.config.SnsAnimationSceneConfig;

public interface BattlesConfig {

    boolean getBattlesEnabled();

    BattlesStreaksConfig getStreaks();

    @Nullable
    String getAssetBaseUrl();

    boolean getBattlesNueDialogEnabled();

    boolean getStartScreenWithSearchEnabled();

    int getChallengersListSearchMinItems();

    boolean getDisplayChallengersList();

    boolean getCanStartBattle();

    boolean getBattleTagInFeedEnabled();

    boolean getVsIconInFeedEnabled();

    boolean getCanSkipBattle();

    boolean getCanShowFavoriteInCooldown();

    boolean getAnimatedGiftsIconsEnabled();

    boolean getCanRematchBattle();

    SnsAnimationSceneConfig getEndAnimations();

    boolean getCanShowBattlesEndChatMessage();

    boolean getCanShowBattleWinsInStreamerProfile();

    int getMinimumWinsStreamerProfile();

    @Nullable
    String getBattleStartSound();

    /**
     * Button keys come as lists of strings, so their order is the config's order.
     */
    List<String> getBattlesStreamerButtons();

    List<String> getBattlesViewersOverflowButtons();

    List<String> getBattlesStreamerOverflowButtons();

    boolean getChatHighlightsEnabled();

    List<String> getBattlesStreamerSettingsSortOrder();

    int getStaticGiftsAllowedInChat();

    /**
     * Read with getStaticGiftsAllowedInChat as a gift count per window of this many seconds.
     */
    int getStaticGiftsInChatTimeframeInSeconds();

    boolean getGiftingEnabled();

    boolean getDifferentTimeOptionsEnabled();

    List<Integer> getTimeDurationOptions();

    /**
     * Default battle length in seconds, beside the options from getTimeDurationOptions.
     */
    int getTimeDurationDefaultSeconds();

    boolean getRechargeDuringCooldownEnabled();

    boolean getSelectLastChosenTimeOptionAsDefaultEnabled();

    boolean getTopFansListEnabled();

    boolean getAutoRematchEnabled();

    long getAutoRematchDelayMillis();

    BattlesQueueReminderConfig getQueueReminder();
}
