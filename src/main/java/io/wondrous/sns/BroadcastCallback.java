/*
 * Defines the contract through which broadcast screen pieces reach their host: starting and
 * reading the current broadcast, toolbar and chat actions, guest broadcaster and mini-profile
 * requests, battle and next-date game events, and camera or mode changes. Implementers receive UI
 * events such as clicks, touches and animation bounds, and expose state back through getters and
 * the two Observable header guidelines. The banner comments group the methods by feature; the
 * interface itself imposes no call order.
 */
package io.wondrous.sns;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.wondrous.sns.broadcast.BroadcastMode;
import io.wondrous.sns.data.model.SnsChatMessage;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.di.SnsLiveBroadcastComponent;
import io.wondrous.sns.economy.RechargeMenuSource;

public interface BroadcastCallback {

    void onStartBroadcast(@NonNull SnsVideo broadcast);

    SnsVideo getBroadcast();

    boolean isGuestBroadcaster();

    ///////////////////////
    // Toolbar
    ///////////////////////

    boolean isBroadcasting();

    void closeBtnClicked();

    void showViewers();

    /**
     * Callers pass the broadcasting state, guest state and viewer count along with the click, so
     * the implementation can build the menu from these arguments rather than reading them back.
     */
    void overflowMenuBtnClicked(boolean isBroadcasting, boolean isGuestBroadcaster, int viewCount);

    void onClick(View v);

    /**
     * Get the view to show Snackbars
     */
    @NonNull
    View getSnackbarView();

    ///////////////////////
    // Chat
    ///////////////////////

    void showCensoredChatMessage(@NonNull SnsChatMessage snsChatMessage);

    ///////////////////////
    // Guest Caster
    ///////////////////////

    SnsVideoViewer getViewer();

    void removeGuestBroadcaster();

    void onGuestBroadcastViewClicked(@NonNull SnsUserDetails userDetails);

    void onGuestBroadcastViewOutsideClicked();

    boolean sendLikesClicked(MotionEvent event);

    /**
     * The three showMiniProfile overloads differ in whether the user is given by id or by details;
     * the second adds the shown user's broadcaster and the third adds an overflow flag.
     */
    void showMiniProfile(@NonNull String userId, boolean fromChat, @Nullable String viewerBelongsToBroadcaster);

    void showMiniProfile(@NonNull String userId, boolean fromChat, @Nullable String viewerBelongsToBroadcaster, @Nullable String userBelongsToBroadcaster);

    void showMiniProfile(@NonNull SnsUserDetails user, boolean fromChat, boolean hasOverflow, @Nullable String viewerBelongsToBroadcaster);

    void showStreamerProfile(@NonNull SnsUserDetails userId, boolean isPrivate);

    void showNextDateMiniProfile(@NonNull String userId, @Nullable String viewerBelongsToBroadcaster);

    void showRechargeScreen(RechargeMenuSource source);

    void onSnapchatSharingOverlayDisplayed(boolean visible);

    void onToggleViewsForBattles(int followerDuration);

    ///////////////////////
    // Other actions
    ///////////////////////
    void switchCamera();

    void updateAnimationBounds(Rect animationBounds);

    void onBroadcastModeChanged(BroadcastMode currentBroadcastMode);

    ///////////////////////
    // Battle actions
    ///////////////////////

    Observable<Integer> headerLeftBottomGuideline();

    /**
     * Like headerLeftBottomGuideline, this emits Integer values over time rather than returning a
     * single result, so callers subscribe to follow changes.
     */
    Observable<Integer> headerRightBottomGuideline();

    void setFollowingInStreamingFragment();

    void onBattleStarted();

    void onShoutoutClicked(String shoutoutMessage);

    void onNextDateHeartBreakAnimationEnded();

    void onNextDateEndGameButtonClick();

    void onNextDateVoteButtonClick(int vote);

    void onNextDateNextContestantClick();

    void onNextDateAcceptDateClick();

    void onNextDateReportContestantClick(@NonNull String userId, @NonNull String reason);

    ///////////////////////
    // Blinded Date blur screen
    ///////////////////////

    void onBlindDateBlurEnded();
    void onDateNightBadgeClick();
    void onNextBroadcast(boolean direction);

    void setFollowing(boolean following, @NonNull String userId);

    /**
     * Takes a Context and returns the component type that holds the live broadcast's dependencies.
     */
    SnsLiveBroadcastComponent getLiveBroadcastInjector(@NonNull Context context);


}
