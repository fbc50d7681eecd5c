package io.wondrous.sns;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Pair;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.google.android.material.snackbar.Snackbar;
import com.meetme.broadcast.BroadcastService;
import com.meetme.util.Objects;
import com.meetme.util.Strings;
import com.meetme.util.TextHelper;
import com.meetme.util.android.FragmentBuilder;
import com.meetme.util.android.FragmentUtils;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.Toaster;
import com.obbevio.navigation.DeepLinkNavigator;
import com.obbevio.navigation.deeplink.AppUri;
import com.obbevio.navigation.deeplink.DeepLinkBrowseNavigator;
import com.selvetor.di.viewmodel.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.battles.loading.BattlesLoadingFragment;
import io.wondrous.sns.battles.pending.BattlesPendingDialog;
import io.wondrous.sns.battles.start.BattlesStartDialog;
import io.wondrous.sns.battles.tags.BattlesTagDialog;
import io.wondrous.sns.botw.BotwViewModel;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastSourceKt;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.LevelsUserGrantedReward;
import io.wondrous.sns.broadcast.NextBroadcastEvent;
import io.wondrous.sns.broadcast.end.streamer.BroadcastEndStreamerFragment;
import io.wondrous.sns.broadcast.events.RuntimeBroadcastEventManager;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.SnsBouncer;
import io.wondrous.sns.data.model.SnsUserDetailsKt;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.battles.BattleStatusMessage;
import io.wondrous.sns.data.model.battles.BattleStreamerInfo;
import io.wondrous.sns.data.model.battles.BattlesBroadcastMessage;
import io.wondrous.sns.data.model.battles.SnsBattle;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.data.rx.SingleSubscriber;
import io.wondrous.sns.economy.UnlockablesDialogFragment;
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder;
import io.wondrous.sns.levels.grantxp.ViewerGrantedXpDialogFragment;
import io.wondrous.sns.levels.view.LevelBadgeView;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.rewards.SnsRewardsView;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.ui.fragments.BouncerDialogFragment;
import io.wondrous.sns.ui.views.PollView;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.challenges.ChallengeView;
import io.wondrous.sns.util.MiniProfileViewManager;
import io.wondrous.sns.util.SnsTheme;
import io.wondrous.sns.util.SnsUtils;
import io.wondrous.sns.util.TooltipHelper;
import io.wondrous.sns.util.navigation.NavigationController;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Streamer and viewer behaviour share this helper and are told apart by isBroadcaster, which
 * finishBroadcast can switch to false when the session continues to another broadcast.
 */
public class LiveBroadcastActivityHelper implements
    com.meetme.broadcast.BroadcastCallback,
    View.OnClickListener,
    KeyboardChangeListener.OnKeyboardChangedListener,
    TopFansAdapter.TopFansCallback,
    ViewerOverflowMenuView.ViewerOverflowMenuInterface,
    NextDateListener,
    SnsPollWidget.VoteCallback,
    ChallengesWidget.ChallengesCallback {

    /**
     * Message codes for broadcastHandler; finishBroadcast removes both.
     */
    private static final int MSG_HEARTBEAT = 13;
    private static final int MSG_CONTINUE_WATCHING_TOOLTIP = 23;

    public TextView titleView;
    public boolean bouncerFlag;
    public LevelBadgeView levelBadge;
    public AppCompatActivity activity;
    public long mElapsedTime;
    public PollView pollView;

    @Inject
    public SnsAppSpecifics appSpecifics;

    @Nullable
    public CountDownTimer countDownTimer;
    public SnsPollWidget pollWidget;

    @Inject
    public SnsImageLoader imageLoader;

    public SnsStreamerMenuView streamerMenuView;

    @Inject
    public LiveFlags liveFlags;

    public FrameLayout containerLayout;

    @Inject
    public MiniProfileViewManager miniProfileViewManager;

    @Nullable
    public String backgroundEffectId;

    @Nullable
    public ChallengeView challengeView;

    @Inject
    public VideoRepository videoRepository;

    @Inject
    public GiftsRepository giftsRepository;

    @Nullable
    public BroadcastFragment broadcastFragment;
    public boolean isBroadcaster;

    @Inject
    @ViewModel
    public BroadcastViewModel broadcastViewModel;

    @Inject
    @ViewModel
    public BotwViewModel botwViewModel;

    public LeaderboardBottomSheetHolder leaderboardSheetHolder;

    @Nullable
    public BaseNextDateHelper activeNextDateHelper;

    @Inject
    @ViewModel
    public BroadcastLevelsViewModel levelsViewModel;

    @Nullable
    public String fallbackObjectId;

    @Inject
    @ViewModel
    public BroadcastAnimationsViewModel animationsViewModel;

    @Nullable
    public BroadcastEndStreamerFragment broadcastEndFragment;
    public boolean isPaused;

    @Nullable
    public SnsVideoGuestBroadcast guestBroadcast;

    @Inject
    public ConfigRepository configRepository;

    public View headerView;
    public TextView heartView;
    public TextView subtitleView;

    @Deprecated
    @Nullable
    public BroadcastService broadcastService;

    public NavigationController navigationController;

    @Nullable
    public ChatMessagesFragment chatMessagesFragment;

    @Inject
    public BroadcastTracker broadcastTracker;

    @Inject
    public RxTransformer rxTransformer;

    @Inject
    public RuntimeBroadcastEventManager broadcastEventManager;

    public View overlayView;
    public View contentView;
    public View bottomBarView;
    public TextView coinsText;
    public TextView liveNowView;
    public SnsRewardsView rewardsView;
    public ActionMenuView actionMenuView;
    /**
     * Checked by finishBroadcast to decide whether the active flag is cleared there.
     */
    public boolean endOnResume = false;
    public final BroadcastHandler broadcastHandler = new BroadcastHandler();
    @Nullable
    public String pendingBroadcastId = null;
    @Nullable
    public List<SnsVideo> videos = null;
    public int broadcastStatus = 0;
    /**
     * Compared against battle and guest stream client ids.
     */
    public int broadcastState = 0;
    public final BroadcastPageChangedListener pageChangeListener = new BroadcastPageChangedListener();
    public Map<String, String> attributes = new HashMap<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    public TooltipHelper tooltipHelper = new TooltipHelper();

    /**
     * Does nothing unless this helper is in the broadcaster role.
     */
    public final void finishBroadcast(boolean timedOut) {
        if(isBroadcaster) {
            KeyboardChangeListener.removeKeyboardChangeListener(this);

            if (isNextDateActive()) {
                activeNextDateHelper.endNextDateGame();
            }

            // Drops queued heartbeat and tooltip messages so neither fires after the session ends.
            broadcastHandler.removeMessages(MSG_HEARTBEAT);
            broadcastHandler.removeMessages(MSG_CONTINUE_WATCHING_TOOLTIP);

            endBroadcastSession();

            setOverlayVisibility(View.GONE, true, false);
            setControlsVisibility(View.GONE);
            overlayView.setVisibility(View.GONE);
            // When endOnResume is set, the active flag is left unchanged here.
            if (!endOnResume) {
                setBroadcastActive(false);
            }
            SnsVideo video = broadcastFragment.broadcast;
            // The video is read before clearFragments so its id is taken while the fragment is
            // still referenced.
            clearFragments();

            findView(R.id.containerBroadcastEnd).setVisibility(View.VISIBLE);

            // The end screen appears only when nothing follows. With a pending id or queued
            // videos, the streamer is switched to viewer mode and the layout moves on instead.
            if (Strings.isEmpty(pendingBroadcastId) && (videos == null || videos.isEmpty())) {
                // Falls back to fallbackObjectId when the fragment holds no video.
                String broadcastId = video == null ? fallbackObjectId : video.getObjectId();
                FragmentBuilder b = new FragmentBuilder(activity);
                b.fragmentManager = getHostFragmentManager();
                Fragment fragment = new BroadcastEndStreamerFragment();
                Bundle args = new Bundle(5);
                args.putString("broadcast_id", broadcastId);
                args.putBoolean("timed_out", timedOut);
                fragment.setArguments(args);
                b.fragment = fragment;
                b.tag = BroadcastEndStreamerFragment.class.getSimpleName();
                broadcastEndFragment = (BroadcastEndStreamerFragment) b.attachFragment(R.id.containerBroadcastEnd);
                // Lets the screen sleep again once the end screen is shown.
                getActivityWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                // Cleared before refreshBroadcastLayout so the layout is rebuilt for a viewer.
                isBroadcaster = false;

                // The pending id is turned into a video and appended. The list is created first if
                // it is null.
                if (!Strings.isEmpty(pendingBroadcastId)) {
                    if (videos == null) {
                        videos = new ArrayList<>(1);
                    }
                    SnsVideo broadcast = videoRepository.createBroadcastObject(pendingBroadcastId);
                    videos.add(broadcast);
                    // Only add this one time
                    pendingBroadcastId = null;
                }

                refreshBroadcastLayout();
            }

            // Closes every streamer-only dialog so none outlives the ended broadcast.
            FragmentUtils.dismissDialogByTag(getHostFragmentManager(), BattlesStartDialog.class.getSimpleName());
            FragmentUtils.dismissDialogByTag(getHostFragmentManager(), BattlesTagDialog.class.getSimpleName());
            FragmentUtils.dismissDialogByTag(getHostFragmentManager(), BattlesPendingDialog.class.getSimpleName());
            FragmentUtils.dismissDialogByTag(getHostFragmentManager(), UnlockablesDialogFragment.TAG);
            FragmentUtils.dismissDialogByTag(getHostFragmentManager(), "GesturesDialogFragment");
            leaderboardSheetHolder.dismiss();

            if (challengeView != null) {
                challengeView.cancelDelayedTooltip();
                tooltipHelper.hideTooltip(8);
            }

            streamerMenuView.close();
        }
    }

    public void showLevelsReward(LevelsUserGrantedReward reward) {
        if (reward == null) {
            return;
        }

        ViewerGrantedXpDialogFragment.showDialog(getHostFragmentManager(),
                reward.getStreamerId(), reward.getRewardAmount(),
                reward.getStreamerBadgeUrl(), reward.getLevelGroupTintColor());
    }

    public final void setRewardText(int resId, int value) {
        // This is not altering the value simply passing value to convert it to a string
        String amount = getActivityResources().getString(resId, String.valueOf(value));
        rewardsView.setRewardAmount(amount);
    }

    public final void onBattleDisqualified(@NonNull BattleStatusMessage msg) {
        String userId = msg.getDisqualifiedUserId();
        Objects.requireNonNull(userId);
        // Converts the battle end time from seconds to milliseconds, subtracts the current time,
        // and truncates back to seconds. For example, an end of 1,000 s and a now of 990,500 ms
        // gives 9,500 ms, which is 9 s. The result is negative once the end time has passed.
        int disqualifiedRemainingSecs = (int) TimeUnit.MILLISECONDS.toSeconds(
                TimeUnit.SECONDS.toMillis(msg.getBattleEndTime()) - System.currentTimeMillis());

        BroadcastFragment bf = findBroadcastFragment();
        SnsBattle b = bf.battle;
        if (b != null) {
            // Any id other than the left streamer's is treated as the right streamer's, so only
            // two sides are ever distinguished.
            if (b.getLeftStreamer().getUserId().equals(userId)) {
                bf.battleController.leftDisqualified(disqualifiedRemainingSecs);
            } else {
                bf.battleController.rightDisqualified(disqualifiedRemainingSecs);
            }
        }
    }

    public final void endGuestBroadcast() {
        SnsVideoGuestBroadcast broadcast = guestBroadcast;
        // Only a guest broadcast whose status is "active" is ended; any other status does nothing.
        if (broadcast != null && "active".equals(broadcast.getStatus())) {
            broadcastViewModel.endGuestBroadcast(guestBroadcast.getObjectId(), null);

            // When not broadcasting, local teardown runs at once. While broadcasting, only a
            // snackbar is shown, and only when battles are enabled.
            if (!isBroadcasting()) {
                endGuestBroadcast2();
            } else {
                if (broadcastViewModel.isBattlesEnabled()) {
                    Snackbar snackbar = Snackbar.make(getSnackbarView(),
                            activity.getString(R.string.sns_battles_end_guest_broadcast_snackbar), Snackbar.LENGTH_LONG);
                    int resourceId = SnsTheme.resolveAttribute(activity, R.attr.snsGuestBroadcastSnackbarBackgroundColor).resourceId;
                    snackbar.view.setBackgroundColor(ContextCompat.getColor(activity, resourceId));
                    snackbar.show();
                }
            }
        }
    }

    public void onHeartbeatConfig(HeartbeatConfig heartbeatConfig) throws Exception {
        if (!heartbeatConfig.isEnabled()) {
            return;
        }

        // The next heartbeat is queued before any work is done. A disabled config returns early
        // and queues nothing.
        broadcastHandler.sendEmptyMessageDelayed(MSG_HEARTBEAT, heartbeatConfig.getRateInMilliseconds());
        // Only the broadcaster reports the heartbeat to the server; viewers are tracked locally
        // only.
        if (isBroadcaster) {
            broadcastTracker.onBroadcasterHeartbeat();
            String objectId = SnsUtils.getVideoObjectId(getBroadcast());
            videoRepository.sendHeartbeat(objectId, heartbeatConfig.getIncrementInSeconds())
                    .compose(rxTransformer.composeSingleSchedulers())
                    .subscribe(new SingleSubscriber<>());
        } else {
            broadcastTracker.onViewerHeartbeat();
        }
    }

    public void onNextBroadcastEvent(LiveDataEvent<NextBroadcastEvent> liveData) {
        NextBroadcastEvent event = liveData.getContentIfNotHandled();
        // A null content means there is nothing to act on, so no toast and no navigation happen.
        if (event == null) {
            return;
        }
        NextBroadcastReason reason  = event.getReason();
        // Reasons 3 to 5 show the join error, reason 6 the load error
        int reasonOrdinal = reason.ordinal();
        String message;
        if (reasonOrdinal == 3 || reasonOrdinal == 4 || reasonOrdinal == 5) {
            message = activity.getString(R.string.sns_broadcast_join_error);
        } else if (reasonOrdinal == 6) {
            message = activity.getString(R.string.sns_broadcast_load_error);
        } else {
            // Any other reason leaves message null, so no toast is shown.
            message = null;
        }
        if (!Strings.isEmpty(message)) {
            Toaster.showText(activity, message);
        }
        // Ordinal 0 advances to the next broadcast and ordinal 2 goes to browse. Any other ordinal
        // does nothing beyond the toast.
        int destinationOrdinal = event.getNextDestination().ordinal();
        if (destinationOrdinal == 0) {
            // Set before onNextBroadcast so the reason is already in place when that call runs.
            pageChangeListener.pendingReason = reason;
            // The status is reset to 0 before moving on.
            broadcastStatus = 0;
            onNextBroadcast(false);
        } else if (destinationOrdinal == 2) {
            navigateToBrowse();
        }
    }

    @MainThread
    public final void setFormattedCount(@NonNull TextView tv, long count, int maxSigDigits, boolean abbreviated) {
        // A disabled view keeps its previous text.
        if (tv.isEnabled()) {
            // Counts of 10,000 or more are shortened only when abbreviated is false. Otherwise the
            // count is locale-grouped, e.g. 12345 becomes "12,345" in an English locale.
            if (count >= 10_000 && !abbreviated) {
                tv.setText(TextHelper.abbreviateToDigits(count, maxSigDigits));
            } else {
                tv.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(count));
            }
        }
    }

    @MainThread
    public final void onBattleMessage(@Nullable BattlesBroadcastMessage msg) {
        if (msg == null || !broadcastViewModel.isBattlesEnabled()) {
            return;
        }

        BroadcastFragment broadcastFragment = findBroadcastFragment();
        if (broadcastFragment == null) {
            return;
        }

        List<BattleStreamerInfo> streamers = msg.getStreamIds();
        // Expects at least two streamer entries; index 1 is taken as the opponent.
        BattleStreamerInfo opponent = streamers.get(1);
        int opponentStreamId = opponent.getBattleStreamClientId();
        // The remote view is created only when the opponent's stream id differs from
        // broadcastState and the battle streams are not already set up, so repeated messages do
        // not add a second opponent view.
        if (broadcastState != opponentStreamId && !broadcastFragment.battleController.areStreamsSetup()) {
            SurfaceView opponentView = broadcastService.getStreamer().createRemoteView(opponentStreamId);
            // Both z-order calls keep the opponent surface drawing above the local video surface
            // instead of behind it.
            opponentView.setZOrderOnTop(true);
            opponentView.setZOrderMediaOverlay(true);
            broadcastFragment.addOpponentView(opponentView, false);
        }

        // An existing loading screen only gets its start time refreshed; the battle is rebuilt
        // only when no loading screen exists and a battle is known.
        BattlesLoadingFragment loadingFragment = broadcastFragment.battlesLoadingFragment;
        if (loadingFragment != null) {
            loadingFragment.setStartTime(msg.getRoundStartTimeEpochInSeconds());
        } else if (broadcastFragment.battle != null) {
            SnsBattle battle = broadcastFragment.battle;

            long currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

            long startTime = msg.getRoundStartTimeEpochInSeconds();
            // Both values are in epoch seconds. For example, a start of 1,000, a now of 990 and an
            // end of 1,180 give 10 s left and a 180 s round.
            long timeLeftInSeconds = startTime - currentTime;
            long roundTimeSeconds = msg.getRoundEndTimeEpochInSeconds() - startTime;

            broadcastFragment.battleController.resetBattle();
            broadcastFragment.battleController.setGiftButtonVisibility(!broadcastFragment.broadcastCallback.isBroadcasting());
            broadcastFragment.battleController.setBattleInfo((int) roundTimeSeconds, battle.getCooldownSeconds(),
                    battle.getTimeRemainingPillDurationSeconds(), battle.getTag().getDisplayName());
            for (BattleStreamerInfo streamer : msg.getStreamIds()) {
                String userId = streamer.getUserId();
                Long lifetimeDiamonds = streamer.getLifetimeDiamondsEarned();
                // Streamers that match neither side's user id are ignored.
                if (userId.equals(battle.getLeftStreamer().getUserId())) {
                    broadcastFragment.battleController.setLeftLifetimeDiamonds(lifetimeDiamonds);
                } else if (userId.equals(battle.getRightStreamer().getUserId())) {
                    broadcastFragment.battleController.setRightLifetimeDiamonds(lifetimeDiamonds);
                }
            }
            broadcastFragment.giftAnimations.setShouldQueueBattleGiftReveal(true);
            // If the round has not started yet, a loading fragment counts down to it. Once the
            // start has passed, the loading-finished result is delivered directly, as if that
            // screen had completed.
            if (timeLeftInSeconds > 0) {
                broadcastFragment.battlesLoadingFragment = BattlesLoadingFragment.createInstance(
                        battle.getLeftStreamer(),
                        battle.getRightStreamer(),
                        battle.getTag().getDisplayName(),
                        broadcastFragment.broadcastCallback.isBroadcasting(),
                        msg.isRematch(),
                        broadcastFragment.battleController.getLeftUserWins(),
                        broadcastFragment.battleController.getRightUserWins()
                );
                broadcastFragment.battlesLoadingFragment.setTargetFragment(null, R.id.sns_request_battles_match_loading);
                broadcastFragment.getChildFragmentManager()
                        .beginTransaction()
                        .add(R.id.sns_fragmentContainer, broadcastFragment.battlesLoadingFragment)
                        .commitAllowingStateLoss();
                broadcastFragment.battlesLoadingFragment.setStartTime(msg.getRoundStartTimeEpochInSeconds());
            } else {
                broadcastFragment.onActivityResult(R.id.sns_request_battles_match_loading, Activity.RESULT_OK, null);
            }
        }

        // Only the broadcaster's bottom menu is reordered, and it is forced fully visible.
        if (isBroadcaster) {
            List<String> perms = broadcastViewModel.getBottomMenuOrder();
            streamerMenuView.reorderBottomMenu(perms);
            streamerMenuView.setVisibility(View.VISIBLE);
            streamerMenuView.setAlpha(1f);
        }
    }

    public final void muteGuestAudio(int streamId) {
        // When the stream matches broadcastState, the contestant video is stopped rather than the
        // audio muted. With no service, nothing happens.
        if(broadcastState == streamId) {
            stopProvidingNextDateContestantVideo();
        } else if(broadcastService != null) {
            broadcastService.getStreamer().engine.muteRemoteAudioStream(streamId, true);
        }
    }

    public void onLevelsError(Throwable throwable) throws Exception {
    }

    public void onRewardError(Throwable throwable) throws Exception {
    }

    @MainThread
    public final void setDiamondCount(long diamondsCount) {
        if (coinsText.isEnabled()) {
            // Passing true means the count is always locale-grouped, never shortened, e.g. 1234567
            // becomes "1,234,567".
            setFormattedCount(coinsText, diamondsCount, 3, true);
        }
    }

    public final void showBouncerDialog(@NonNull SnsBouncer bouncer) {
        SnsVideo broadcast = getBroadcast();
        if (broadcast != null) {
            SnsUserDetailsKt user = broadcast.getUserDetails();
            if (user == null) {
                return;
            }
            // Loaded user data shows the dialog at once. Otherwise the user is fetched off the
            // main thread and the dialog is shown on the main thread, and only if there was no
            // error.
            if (user.isDataAvailable()) {
                BouncerDialogFragment f = BouncerDialogFragment.newInstance(user.getFirstName(), user.getGender());
                f.show(getHostFragmentManager(), "bouncerDialog");
            } else {
                Disposable disposable = user.fetchIfNeeded()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((userDetails, error) -> {
                    // Don't show the dialog if activity is finishing
                    if (!isActivityFinishing() && error == null && userDetails != null) {
                        BouncerDialogFragment f = BouncerDialogFragment.newInstance(userDetails.getFirstName(), userDetails.getGender());
                        f.show(getHostFragmentManager(), "bouncerDialog");
                    }
                });
                // Kept in disposables so it is cleared along with the other subscriptions.
                disposables.add(disposable);
            }
        }
    }

    public final <V extends View> V findView(int resId) {
        return activity.findViewById(resId);
    }

    public void onBouncerResult(Boolean r, Throwable throwable) throws Exception {
        if (throwable == null) {
            chatMessagesFragment.updateBroadcast(getBroadcast(), bouncerFlag);
        }
    }

    @MainThread
    public final void setFavoritesCount(int favCount) {
        if (titleView.isEnabled()) {
            // Live config is fetched on every call; visibility depends on the current role's
            // setting.
            disposables.add(configRepository.getLiveConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(liveConfig -> {
                        boolean isFavoriteCountEnabled = isBroadcaster
                                ? liveConfig.isFavoritesCountOnStreamEnabledForBroadcaster()
                                : liveConfig.isFavoritesCountOnStreamEnabledForViewer();
                        if (isFavoriteCountEnabled) {
                            String favoritesCountStr;
                            // At 1,000,000 or more the count is shortened to one digit. Below that
                            // it is locale-grouped, e.g. 999999 becomes "999,999".
                            if (favCount >= 1_000_000) {
                                favoritesCountStr = TextHelper.abbreviateToDigits(favCount, 1);
                            } else {
                                favoritesCountStr = NumberFormat.getNumberInstance(Locale.getDefault()).format(favCount);
                            }
                            titleView.setText(favoritesCountStr);
                            titleView.setVisibility(View.VISIBLE);
                        } else {
                            titleView.setVisibility(View.GONE);
                        }
                    })
            );
        } else {
            // A disabled title view is hidden rather than left showing a stale count.
            titleView.setVisibility(View.GONE);
        }
    }

    public final void onFavoriteChanged(@NonNull Pair<String, Boolean> favoriteInfo) {
        SnsVideo broadcast = getBroadcast();
        // Only a favorite event for the current broadcast is applied. A null Boolean counts as
        // false.
        if (broadcast != null && broadcast.getObjectId().equals(favoriteInfo.first)) {
            bouncerFlag = Boolean.TRUE.equals(favoriteInfo.second);
            chatMessagesFragment.adapter.favorite = bouncerFlag;
        }
    }

    public final void exitBroadcast() {
        activity.finish();

        if (shouldNavigateToBrowseOnExit()) {
            navigationController.navigateToBrowseBroadcasts();
        }
    }

    @MainThread
    public final void setViewerCount(int count) {
        if (subtitleView.isEnabled()) {
            String formattedCount;
            // Viewer counts are shortened from 1,000 upward, while share counts below wait until
            // 10,000.
            if (count >= 1_000) {
                formattedCount = TextHelper.abbreviateToDigits(count, 1);
            } else {
                formattedCount = NumberFormat.getNumberInstance(Locale.getDefault()).format(count);
            }
            subtitleView.setText(formattedCount);
        }
    }

    public final void onUnexpectedEnd(boolean host) {
        endBroadcast(host, -1, NextBroadcastReason.REASON_UNEXPECTED_END);
    }

    public final void navigateToBrowse() {
        // Marquee sources browse through the deep link navigator; all others use the app-specific
        // route.
        if (BroadcastSourceKt.isMarquee(broadcastViewModel.broadcastSource)) {
            new DeepLinkBrowseNavigator(new AppUri(), new DeepLinkNavigator(activity)).navigateToBrowse();
        } else {
            appSpecifics.navigateToBroadcasts(activity);
        }
        liveFlags.setFlag(true);
        exitBroadcast();
    }

    public void onBroadcastError(Throwable throwable) throws Exception {
    }

    @MainThread
    public final void setShareCount(int count) {
        if (heartView.isEnabled()) {
            String formattedCount;
            if (count >= 10_000) {
                formattedCount = TextHelper.abbreviateToDigits(count, 1);
            } else {
                formattedCount = NumberFormat.getNumberInstance(Locale.getDefault()).format(count);
            }
            heartView.setText(formattedCount);
        }
    }
}
