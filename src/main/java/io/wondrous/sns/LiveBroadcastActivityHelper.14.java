package io.wondrous.sns;
import android.content.IntentFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.faceunity.entity.TouchUpEffect;
import com.google.android.material.snackbar.Snackbar;
import com.meetme.broadcast.BroadcastService;
import com.meetme.broadcast.VideoStreamer;
import com.meetme.broadcast.faceunity.FUManager;
import com.meetme.util.OptionalBoolean;
import com.meetme.util.android.ContextMenuBottomSheet;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.SimpleDialogFragment;
import com.meetme.util.android.Toaster;
import com.meetme.util.android.ui.HeartView;
import com.meetme.utils.rxjava.RxViewUtils;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.selvetor.di.viewmodel.ViewModel;
import com.selvetor.sns.features.SnsFeatures;
import io.agora.rtc.RtcEngine;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.botw.BotwViewModel;
import io.wondrous.sns.broadcast.BroadcastAdapter;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.VideoEventHandler;
import io.wondrous.sns.broadcast.service.StreamingServiceProvider;
import io.wondrous.sns.challenges.viewmodel.ChallengesViewModel;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.contentguidelines.ContentGuidelinesFragment;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.AdVideoRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.data.model.battles.SnsBattle;
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason;
import io.wondrous.sns.data.model.nextdate.NextDateLoveMeterUpdatedMessage;
import io.wondrous.sns.data.model.nextdate.NextDateStartedMessage;
import io.wondrous.sns.data.model.nextdate.NextDateUpdatedMessage;
import io.wondrous.sns.data.model.nextdate.SnsNextDateGameData;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.data.rx.SingleSubscriber;
import io.wondrous.sns.economy.GuestGiftMenuDialogFragment;
import io.wondrous.sns.interceptor.ActionType;
import io.wondrous.sns.livebonus.LiveBonusViewModel;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateHelper;
import io.wondrous.sns.nextdate.viewer.ViewerNextDateHelper;
import io.wondrous.sns.polls.votes.PollsVoteViewModel;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.profileresult.UserProfileResult;
import io.wondrous.sns.rewards.RewardMenuFragment;
import io.wondrous.sns.rewards.RewardProvider;
import io.wondrous.sns.rewards.RewardsViewModel;
import io.wondrous.sns.rewards.SnsRewardedVideoManager;
import io.wondrous.sns.rewards.TooltipData;
import io.wondrous.sns.rewards.rewarditem.RewardItem;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager;
import io.wondrous.sns.util.SnsUtils;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

/**
 *
 * This is common code for the broadcast screens (both viewer and streamer).
 *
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

    @Inject
    public SnsAppSpecifics appSpecifics;

    @Inject
    public RxTransformer rxTransformer;

    @Inject
    public VideoRepository videoRepository;

    @Inject
    public BroadcastTracker broadcastTracker;

    @Inject
    public LiveFlags liveFlags;

    @Inject
    public GiftsRepository giftsRepository;

    @Inject
    public AdVideoRepository adVideoRepository;

    @Inject
    public ConfigRepository configRepository;

    @Inject
    public SnsFeatures features;

    @Inject
    public SnsTracker snsTracker;

    @Inject
    public AnimationsDisplayManager animationsDisplayManager;
   
    @ViewModel
    @Inject
    public BroadcastViewModel broadcastViewModel;

    @ViewModel
    @Inject
    public BotwViewModel botwViewModel;

    @ViewModel
    @Inject
    public BroadcastLevelsViewModel levelsViewModel;

    @ViewModel
    @Inject
    public BroadcastAnimationsViewModel animationsViewModel;

    @ViewModel
    @Inject
    public RewardsViewModel rewardsViewModel;

    @ViewModel
    @Inject
    public PollsVoteViewModel pollsVoteViewModel;

    @ViewModel
    @Inject
    public LiveBonusViewModel liveBonusViewModel;

    @ViewModel
    @Inject
    public ChallengesViewModel challengesViewModel;

    public HeartView heartView;
    public LinearLayout controlsLayout;
    public TextView headerTextView;
    public TextView countTextView;
    public TextView subtitleView;
    public CoordinatorLayout coordinatorLayout;
    public ToggleButton toggleButton;
    public ActionMenuView actionMenuView;
    public ViewerOverflowMenuView viewerOverflowMenu;
    public View contentView;
    public View headerView;
    public View bottomBarView;
    public View broadcasterInfoView;
    public View footerView;
    public AppCompatActivity activity;

    @Nullable
    public BaseNextDateHelper nextDateHelper;
    public boolean nextContestantPending;

    @Nullable
    public BroadcastAdapter broadcastAdapter;

    public boolean isBroadcaster;

    @Nullable
    @Deprecated
    public BroadcastService broadcastService;
    @Deprecated
    public VideoEventHandler videoEventHandler;

    /**
     * Holds subscriptions that must end with this helper, including the user lookup in
     * updateFollowState.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    public SnsVideoGuestBroadcast guestBroadcast;

    @Nullable
    public RewardMenuFragment rewardMenuFragment;

    @Nullable
    public List<Pair<RewardProvider, RewardItem>> rewardItemPairs;

    @Nullable
    public SnsRewardedVideoManager rewardedVideoManager;

    @Nullable
    public TooltipData tooltipData;

    @Nullable
    public Runnable pendingRunnable;

    /**
     * Set true in onResumed before the session is resumed.
     */
    public boolean isResumed = false;
    public boolean fansTooltipShown = false;
    public boolean isRewardShown = false;

    public StreamingServiceProvider streamingServiceProvider;

    public int currentState = 0;

    public final BroadcastHandler broadcastHandler = new BroadcastHandler(null);

    @Nullable
    public SnsVideoViewer currentViewer = null;

    /**
     * Only a streamer-side helper can move on to the next contestant. The pending flag is set
     * before the call so it is already true while nextContestant runs. A viewer only gets the
     * toast.
     */
    public void onNextDateContestantLoadError(Throwable error) throws Exception {
        Toaster.toast(activity, R.string.sns_next_date_unable_to_load_contestant);
        if (nextDateHelper instanceof StreamerNextDateHelper) {
            nextContestantPending = true;
            ((StreamerNextDateHelper) nextDateHelper).nextContestant(NextDateContestantEndReason.LOADING_TIMEOUT);
        }
    }

    public void onResumed() {
        isResumed = true;
        resumeBroadcastSession();

        // The screen is kept on only while a broadcast is present.
        if (getBroadcast() != null) {
            getActivityWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // The keyboard listener is added only in portrait.
        if (KeyboardChangeListener.isPortrait(activity)) {
            KeyboardChangeListener.addKeyboardChangeListener(this, getSnackbarView());
        }
        // Gift-sent events arrive through the app-local broadcast manager under the
        // "action_gift_send" action.
        LocalBroadcastManager.getInstance(activity).registerReceiver(giftSentReceiver, new IntentFilter("action_gift_send"));

        // The listener is set before load so callbacks from this load reach the manager. Nothing
        // loads without a placement id.
        SnsRewardedVideoManager manager = rewardedVideoManager;
        if (manager != null && manager.placementId != null) {
            manager.rewardedVideo.setRewardListener(manager);
            manager.rewardedVideo.load(manager.placementId, "live");
        }

        animationsDisplayManager.resume();

        // The flag is cleared only when audio is actually allowed back. If audio must stay off,
        // the flag stays true and a later resume tries again.
        if (isRewardShown && !shouldKeepAudioDisabled()) {
            isRewardShown = false;
            if (broadcastService != null) {
                broadcastService.getStreamer().resumeAudio();
            }
        }
    }

    /**
     * The same visibility value, for example View.GONE, is applied to the broadcaster info, header
     * and content views together.
     */
    public final void setHeaderVisibility(int visibility) {
        broadcasterInfoView.setVisibility(visibility);
        headerView.setVisibility(visibility);
        contentView.setVisibility(visibility);
    }

    @Override
    public boolean isBroadcasting() {
        return isBroadcaster;
    }

    @Override
    public boolean isGuestBroadcaster() {
        // A broadcaster is never a guest. A guest also needs a guest broadcast whose viewer data
        // has loaded.
        if (isBroadcaster || guestBroadcast == null || guestBroadcast.getVideoViewer() == null || !guestBroadcast.getVideoViewer().isDataAvailable()) {
            return false;
        }
        // The current viewer counts as the guest only when its object id equals the guest
        // viewer's. A missing id on either side gives false.
        return currentViewer != null
                && currentViewer.getObjectId() != null
                && currentViewer.getObjectId().equals(guestBroadcast.getVideoViewer().getObjectId());
    }

    /**
     * Shows the end guest dialog while a guest is connected, otherwise exits right away.
     *
     * @return true if exited without asking
     */
    public final boolean confirmEndGuest(@StringRes int titleRes, @StringRes int messageRes, @StringRes int positiveRes,
            @StringRes int negativeRes, @IdRes int requestId) {
        // The outcome is delivered later through requestId. False is returned because exiting
        // depends on the user's answer.
        if (hasActiveGuest()) {
            new SimpleDialogFragment.Builder()
                    .setTitle(titleRes)
                    .setMessage(messageRes)
                    .setPositiveButton(positiveRes)
                    .setNegativeButton(negativeRes)
                    .show(getHostFragmentManager(), "end_guest_dialog", requestId);
            return false;
        }
        exitBroadcast();
        return true;
    }

    public final void resetGuestState() {
        // Drops any pending message 22 so it cannot fire after the guest state has been reset.
        broadcastHandler.removeMessages(22);

        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            fragment.guestView.guestRemoved();
        }
        actionMenuView.setVisibility(View.VISIBLE);
    }

    // guest broadcast heartbeat, rescheduled at the configured rate
    public void sendGuestHeartbeat(HeartbeatConfig heartbeatConfig) throws Exception {
        // The next heartbeat is queued before this one is sent, so the loop keeps its rate even if
        // the request below fails.
        broadcastHandler.sendEmptyMessageDelayed(21, heartbeatConfig.getRateInMilliseconds());
        broadcastTracker.onGuestBroadcastHeartbeat();
        String videoObjectId = SnsUtils.getVideoObjectId(getBroadcast());
        // Requires guestBroadcast and its viewer to be set; this is only meaningful while a guest
        // broadcast is active. The increment is in seconds while the rate above is in
        // milliseconds.
        videoRepository.sendGuestHeartbeat(videoObjectId, guestBroadcast.getVideoViewer().getObjectId(), guestBroadcast.getObjectId(), heartbeatConfig.getIncrementInSeconds())
            .compose(rxTransformer.composeSingleSchedulers())
            .subscribe(new SingleSubscriber<>());
    }

    /**
     * The Boolean is unboxed, so a null value throws. The choice is stored under "level" in the
     * menu's visibility map, and the view is updated to match.
     */
    public void setLevelVisible(Boolean visible) throws Exception {
        ViewerOverflowMenuView view = viewerOverflowMenu;
        boolean isVisible = visible;
        view.itemVisibility.put("level", isVisible);
        view.levelView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void dismissGuestMenus() {
        FragmentManager fm = getHostFragmentManager();
        // Each fragment is dismissed only when it has the expected type. A null result fails
        // instanceof and is skipped.
        Fragment overflowFragment = fm.J("guest-overflow");
        if (overflowFragment instanceof ContextMenuBottomSheet) {
            ((ContextMenuBottomSheet) overflowFragment).dismiss();
        }
        Fragment guestGiftMenuFragment = fm.J(GuestGiftMenuDialogFragment.TAG);
        if (guestGiftMenuFragment instanceof GuestGiftMenuDialogFragment) {
            ((GuestGiftMenuDialogFragment) guestGiftMenuFragment).dismiss();
        }
    }

    /**
     * isRewardShown marks audio as paused here, so onResumed knows to resume it later. Audio is
     * disabled on the engine itself when one exists, and the session is paused either way.
     */
    public final void pauseGuestAudio() {
        isRewardShown = true;
        if (broadcastService != null) {
            RtcEngine engine = broadcastService.getStreamer().engine;
            if (engine != null) {
                engine.disableAudio();
            }
        }
        pauseBroadcastSession();
    }

    @Override
    public Observable<Integer> headerLeftBottomGuideline() {
        // Bottom edge in screen pixels: top 120 with height 80 gives 200.
        return RxViewUtils.locationOnScreen(headerView).map(rect -> rect.top + rect.height());
    }

    @Override
    public Observable<Integer> headerRightBottomGuideline() {
        // Same bottom-edge rule (top plus height), applied to the bottom bar view.
        return RxViewUtils.locationOnScreen(bottomBarView).map(rect -> rect.top + rect.height());
    }

    @Override
    public void hideNextDateContestantNextLoading() {
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            fragment.nextDateView.hideNextBtnLoading();
        }
    }

    @Override
    public void hideNextDateContestantDateLoading() {
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            fragment.nextDateView.hideDateBtnLoading();
        }
    }

    /**
     * Viewer side only. The game is started before its data is applied.
     */
    public final void onNextDateStarted(@Nullable NextDateStartedMessage message) {
        if (message != null && nextDateHelper instanceof ViewerNextDateHelper) {
            SnsNextDateGameData gameData = message.getNextDateGameData();
            nextDateHelper.startNextDateGame();

            ((ViewerNextDateHelper) nextDateHelper).setGameData(gameData, message.getDateNightData());
        }
    }

    /**
     * The per-vote percentage is set before the progress is updated from the rating.
     */
    public final void onLoveMeterUpdated(@Nullable NextDateLoveMeterUpdatedMessage message) {
        if (message != null) {
            BroadcastFragment fragment = findBroadcastFragment();
            if (fragment != null) {
                fragment.nextDateView.setOneVoteInPercents(message.getOneVoteInPercents());
                fragment.nextDateView.updateLoveMeterProgress(message.getLoveOmeterRating(), true);
            }
        }
    }

    public final void onNextDateUpdated(@Nullable NextDateUpdatedMessage message) {
        // Only a viewer-side helper takes updated game data. Messages are ignored on the streamer
        // side.
        if (message != null && nextDateHelper instanceof ViewerNextDateHelper) {
            ((ViewerNextDateHelper) nextDateHelper).setGameData(message.getNextDateGameData());
        }
    }

    /**
     * In a battle, the left streamer's broadcast id replaces this screen's broadcast id. The
     * result is true only when the connected streamer's broadcastId matches it.
     */
    public final boolean isBattleStreamerActive() {
        SnsBattle snsBattle = broadcastViewModel.battle.getValue();
        String myId = getBroadcast() != null ? getBroadcast().getObjectId() : null;
        if (snsBattle != null) {
            myId = snsBattle.getLeftStreamer().getBroadcastId();
        }
        VideoStreamer streamer = broadcastService != null ? broadcastService.getStreamer() : null;
        return streamer != null && myId != null && myId.equals(streamer.broadcastId);
    }

    /**
     * The overlay counts as active only when the broadcast fragment exists and its overlay state
     * reports active.
     */
    public final boolean isOverlayActive() {
        return findBroadcastFragment() != null && findBroadcastFragment().overlayState.isActive();
    }

    /**
     * Case 0 resolves the value by comparing the fetched user's id with the profile's object id,
     * then calls this method again with a known value, so it re-enters once in case 1 or 2. The
     * subscription is kept in disposables so it is cleared with them. On error nothing is updated.
     */
    public void updateFollowState(@NonNull UserProfileResult result, OptionalBoolean info) {
        // ordinal 0: not known yet whether the profile is the current user's
        switch (info.ordinal()) {
            case 0:
                BroadcastFragment userFragment = findBroadcastFragment();
                if (userFragment != null) {
                    Single<SnsUserDetails> singleUser = userFragment.userProvider.getUserDetails().fetchIfNeeded();
                    DisposableSingleObserver<SnsUserDetails> disposableSingleObserver = new DisposableSingleObserver<SnsUserDetails>() {
                        @Override
                        public void onSuccess(SnsUserDetails snsUserDetails) {
                            OptionalBoolean isMyProfile = OptionalBoolean.of(snsUserDetails.getObjectId().equals(result.objectId));
                            updateFollowState(result, isMyProfile);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // errors are ignored
                        }
                    };
                    singleUser.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(disposableSingleObserver);
                    disposables.add(disposableSingleObserver);
                }
                break;
            case 1:
                BroadcastFragment fragment = findBroadcastFragment();
                if (fragment != null) {
                    // The streamer is favourited only when the favourite state is known and equals
                    // the result's following flag.
                    if (!fragment.favouriteState.isUnknown()
                            && Boolean.valueOf(fragment.favouriteState.getValue()).equals(result.isFollowing)) {
                        checkAction(ActionType.FAVOURITE_STREAMER);
                        fragment.favouriteStreamer(result.source);
                    }
                }

                // The toggle button is shown only to viewers.
                if (!isBroadcaster) {
                    toggleButton.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // The title describes the new state, so a result that was following shows the "now
                // unfollowing" text.
                int titleResId = result.isFollowing ? R.string.sns_broadcast_now_unfollowing : R.string.sns_broadcast_now_following;
                SnsVideo broadcast = getBroadcast();
                String broadcastId = broadcast != null ? broadcast.getObjectId() : null;
                BroadcastViewModel model = broadcastViewModel;
                String userId = result.userId;
                boolean isFollowing = result.isFollowing;
                String source = result.source;
                // Ids such as "abc:user:42" go through the follow repository, which is given the
                // target state (!isFollowing). Other ids use the profile repository. In both paths
                // isFollowing is the state before this action: true means unfollow.
                if (userId.matches("^[a-z]+:user:.*$")) {
                    model.disposables.add(model.followRepository.follow(userId, !isFollowing, source, broadcastId)
                            .s(Schedulers.io()).m().o());
                } else if (isFollowing) {
                    model.profileRepository.unfollowUser(userId)
                            .compose(model.rxTransformer.composeSingleSchedulers())
                            .subscribe(new SingleSubscriber<>());
                } else {
                    model.profileRepository.followUser(userId, source, broadcastId)
                            .compose(model.rxTransformer.composeSingleSchedulers())
                            .subscribe(new SingleSubscriber<>());
                }

                // Only new follows are tracked, not unfollows.
                if (!result.isFollowing) {
                    broadcastTracker.onViewerFollowedMember("broadcast_video_screen", result.userDetails, broadcast);
                }

                Snackbar snackbar = Snackbar.make(getSnackbarView(), activity.getString(titleResId, result.displayName), Snackbar.LENGTH_LONG);
                // Undo flips the result and runs the follow branch again with the flipped state,
                // which sends the opposite request and shows a fresh snackbar.
                snackbar.setAction(R.string.btn_undo, v -> {
                    result.toggleFollowing();
                    updateFollowState(result, OptionalBoolean.FALSE);
                    liveFlags.setFlag(true);
                });
                snackbar.show();
                break;
        }
    }

    public final void showStreamCooldownDialog(long cooldown) {
        // Requires appSpecifics to be an SnsAppSpecificsTagged, otherwise the cast throws.
        String appName = ((SnsAppSpecificsTagged) appSpecifics).appInfo.getAppName();
        String cooldownDurationString = ContentGuidelinesFragment.getCooldownDurationString(getResources(), cooldown);
        SimpleDialogFragment.builder()
                .setTitle(R.string.sns_guidelines_cooldown_dialog_title)
                .setMessage(activity.getString(R.string.sns_guidelines_cooldown_dialog_message, appName, cooldownDurationString))
                .setNegativeButton(R.string.btn_close)
                .setPositiveButton(R.string.sns_guidelines_cooldown_dialog_guidlines_btn)
                .show(getHostFragmentManager(), null, R.id.sns_request_stream_cooldown);
    }

    /**
     * Without a broadcast service this does nothing. Disabling removes the "touch-ups" effects
     * only when an FUManager exists.
     */
    public final void setTouchUpEffect(boolean enabled) {
        if (broadcastService != null) {
            if (enabled) {
                broadcastService.getStreamer().applyEffect(TouchUpEffect.c(), true);
            } else {
                FUManager fuManager = broadcastService.getStreamer().fuManager;
                if (fuManager != null) {
                    fuManager.onEffectsRemoved("touch-ups");
                }
            }
        }
    }
}
