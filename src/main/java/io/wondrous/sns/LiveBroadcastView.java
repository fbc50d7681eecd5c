/*
 * Contract between the live broadcast screen and the parts that drive it. Getters expose the
 * current broadcast, its view event, an injector for a Context, snackbar anchor views and the
 * stream video view provider. Void callbacks report user actions, battle events and next-date or
 * next-game events. The last five methods return RxJava Observables for guidelines, the animation
 * clear area and the client role.
 */
package io.wondrous.sns;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import io.wondrous.sns.broadcast.BroadcastMode;
import io.wondrous.sns.broadcast.StreamVideoViewProvider;
import io.wondrous.sns.broadcast.diamond.milestone.DiamondMilestoneArgs;
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.broadcast.chat.ChatMessage;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.di.ComponentMarker;
import io.wondrous.sns.economy.RechargeMenuSource;

public interface LiveBroadcastView {
    /**
     * Overloaded by the no-argument clearAnimationRect further down, which returns an Observable
     * instead of taking a Rect.
     */
    void clearAnimationRect(Rect rect);

    void closeBtnClicked();

    SnsVideo getBroadcast();

    SnsEventLiveViewBroadcast getBroadcastViewEvent();

    ComponentMarker getLiveBroadcastInjector(Context context);

    View getSnackbarView();

    StreamVideoViewProvider getStreamVideoViewProvider();

    View getTopSnackbarView();

    void hideViewerContests();

    boolean isBroadcasting();

    boolean isGuestBroadcaster();

    void onBattleStarted();

    void onBlindDateBlurEnded();

    void onNextBroadcast(boolean next);

    void onNextDateAcceptDateClick();

    void onNextDateHeartBreakAnimationEnded();

    void onNextDateVoteButtonClick(int vote);

    void onNextGameEndGameButtonClick();

    void onNextGameNextContestantClick();

    void onNextGameReportContestantClick(String userId, String broadcastId);

    void onRemoteVideoContainerLocationChanged(BroadcastMode broadcastMode, Rect rect);

    void onShoutoutClicked(String userId);

    void onStartBroadcast(SnsVideo broadcast);

    void onToggleViewsForBattles(int visibility);

    void onUserBlocked(String userId, String broadcastId);

    void openDiamondMilestone(DiamondMilestoneArgs diamondMilestoneArgs);

    void overflowMenuBtnClicked(boolean enabled, boolean visible, int count);

    /**
     * Unlike the other click callbacks, this one returns a boolean.
     */
    boolean sendLikesClicked(MotionEvent motionEvent);

    void showBroadcasterReportedDialog(boolean reported);

    void showCensoredChatMessage(ChatMessage message);

    /**
     * Two overloads. The second adds a reason string after source, with the other parameters in
     * the same order.
     */
    void showMiniProfile(String userId, boolean showActions, String source);

    void showMiniProfile(String userId, boolean showActions, String source, String reason);

    void showNextGameMiniProfile(String userId, String source);

    void showRechargeScreen(RechargeMenuSource rechargeMenuSource);

    void showStreamerProfile(SnsUserDetails snsUserDetails, boolean fromBroadcast);

    void showViewerContests(String broadcastId);

    void showViewers();

    void switchCamera();

    void updateAnimationBounds(Rect rect);

    /**
     * These Observable methods use the raw type, so subscribers must cast the items they receive.
     */
    io.reactivex.Observable battleViewsBottomGuideline();

    io.reactivex.Observable clearAnimationRect();

    io.reactivex.Observable clientRole();

    io.reactivex.Observable headerLeftBottomGuideline();

    io.reactivex.Observable headerRightBottomGuideline();
}
