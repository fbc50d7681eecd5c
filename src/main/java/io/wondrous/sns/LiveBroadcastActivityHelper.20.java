package io.wondrous.sns;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.meetme.broadcast.BroadcastService;
import com.meetme.broadcast.VideoStreamer;
import com.meetme.broadcast.event.UserOfflineEvent;
import com.meetme.broadcast.event.VideoDecodedEvent;
import com.meetme.broadcast.service.StreamingViewModel;
import com.meetme.util.Objects;
import com.meetme.util.Strings;
import com.meetme.util.android.ActivityUtils;
import com.meetme.util.android.Animations;
import com.meetme.util.android.Bundles;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.Toaster;
import com.meetme.util.android.helper.InputHelper;
import com.meetme.util.android.ui.HeartView;
import com.meetme.util.time.SnsClock;
import com.meetme.utils.rxjava.CompletableSubscriber;
import com.selvetor.di.viewmodel.ViewModel;
import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.maybe.MaybeIgnoreElementCompletable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.battles.challenges.BattlesChallengesFragment;
import io.wondrous.sns.botw.BotwViewModel;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory;
import io.wondrous.sns.challenges.viewmodel.ChallengesViewModel;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.chat.input.view.SnsInputView;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.PurchaseInfoRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.config.LeaderboardConfig;
import io.wondrous.sns.data.config.StreamerInterfaceConfig;
import io.wondrous.sns.data.exception.SnsBannedException;
import io.wondrous.sns.data.model.BotwRank;
import io.wondrous.sns.data.model.SnsChatParticipant;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.data.model.battles.SnsBattle;
import io.wondrous.sns.data.model.challenges.Challenge;
import io.wondrous.sns.data.model.challenges.ChallengeAction;
import io.wondrous.sns.data.model.polls.SnsPollsFeature;
import io.wondrous.sns.data.rx.BroadcastViewResult;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.livebonus.LiveBonusViewModel;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.rewards.RewardMenuTooltipPreference;
import io.wondrous.sns.rewards.SnsRewardedVideoManager;
import io.wondrous.sns.rewards.SnsRewardsView;
import io.wondrous.sns.rewards.TooltipData;
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.ui.FreeGiftView;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.challenges.ChallengeView;
import io.wondrous.sns.util.FavoritesStreamHistoryHelper;
import io.wondrous.sns.util.MiniProfileViewManager;
import io.wondrous.sns.util.SnsUtils;
import io.wondrous.sns.util.TooltipHelper;
import io.wondrous.sns.util.navigation.NavigationController;
import io.wondrous.sns.videofeatures.VideoFeaturesViewModel;

import it.sephiroth.android.library.tooltip.Tooltip;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LiveBroadcastActivityHelper implements com.meetme.broadcast.BroadcastCallback, View.OnClickListener,
    KeyboardChangeListener.OnKeyboardChangedListener, TopFansAdapter.TopFansCallback,
    ViewerOverflowMenuView.ViewerOverflowMenuInterface, NextDateListener, SnsPollWidget.VoteCallback,
    ChallengesWidget.ChallengesCallback {

    @Deprecated
    @Nullable
    public BroadcastService mBroadcastService;

    public boolean mEndOnResume = false;

    public boolean mForceControlsRefresh = false;

    public boolean mHasShownBotw = false;

    public final BroadcastHandler mHandler = new BroadcastHandler();

    public AppCompatActivity activity;
    @Nullable
    public SnsVideoViewer mViewer = null;
    public int mBroadcastState = 0;
    @Deprecated
    public int mStreamCount = 0;
    public boolean mIsBroadcaster;

    public int mPosition = 0;
    public boolean mHasPendingAnimation;

    public TextView mHeaderTextView;
    public TextView mSubTitleTextView;
    public FrameLayout mContainerLayout;
    @Nullable
    public ChallengeView mChallengeView;
    public SnsStreamerMenuView mSnsStreamerMenuView;
    public ViewerOverflowMenuView mViewerOverflowMenuView;
    public ActionMenuView mActionMenuView;
    public View mHeaderLayout;
    public View mOverlayLayout2;
    public HeartView mHeartView;
    public TextView mAudienceCountTextView;
    public SnsRewardsView mSnsRewardsView;
    public FreeGiftView mFreeGiftView;
    public SnsPollWidget mPollWidget;
    public boolean mBouncerFlag;

    @Nullable
    public ChatInputFragment mInputFragment;
    @Nullable
    public ChatMessagesFragment mChatFragment;

    @ViewModel
    @Inject
    public BroadcastViewModel mViewModel;

    @ViewModel
    @Inject
    public BotwViewModel mBotwViewModel;

    @ViewModel
    @Inject
    public BroadcastLevelsViewModel mLevelsViewModel;

    @ViewModel
    @Inject
    public ChallengesViewModel mChallengesViewModel;

    @ViewModel
    @Inject
    public LiveBonusViewModel mLiveBonusViewModel;

    @ViewModel
    @Inject
    public VideoFeaturesViewModel mVideoFeaturesViewModel;

    @ViewModel
    @Inject
    public BroadcastAnimationsViewModel mAnimationsViewModel;

    @Nullable
    public SnsRewardedVideoManager mRewardedVideoManager;
    public NavigationController mNavigationController;

    public FavoritesStreamHistoryHelper mFavoritesHistoryHelper;
    public int mBroadcastStatus = 0;

    @Nullable
    public TooltipData mTooltipData;

    @Nullable
    public Runnable mPendingRunnable;

    // Next Date
    @Nullable
    public BaseNextDateHelper mNextDateHelper;

    public boolean mForceControlsRefreshPending = false;

    public CompositeDisposable mDisposables = new CompositeDisposable();

    public TooltipHelper mTooltipHelper = new TooltipHelper();

    @Inject
    public SnsAppSpecifics mAppSpecifics;
    @Inject
    public VideoRepository mVideoRepository;
    @Inject
    public GiftsRepository mGiftsRepository;
    @Inject
    public ProfileRepository mProfileRepository;
    @Inject
    public PurchaseInfoRepository mPurchaseInfoRepository;
    @Inject
    public StreamerProfileViewManager mStreamerProfileViewManager;
    @Inject
    public MiniProfileViewManager mMiniProfileViewManager;
    @Inject
    public RxTransformer mRxTransformer;
    @Inject
    public NavigationController.Factory mNavigationControllerFactory;
    @Inject
    public SnsTracker mSnsTracker;
    @Inject
    public RewardMenuTooltipPreference mRewardMenuTooltipPreference;
    @Inject
    public LiveFlags mLiveFlags;
    @Inject
    public StreamingServiceProviderFactory mBroadcastProviderFactory;
    @Inject
    public SnsFeatures mSnsFeatures;
    @Inject
    public SnsClock mSnsClock;

    @Nullable
    public StreamingViewModel mStreamingViewModel;

    public LiveBroadcastActivityModel mActivityModel;

    public final BroadcastPageChangedListener mBroadcastPageChangedListener = new BroadcastPageChangedListener();

    /**
     * Only one message 23 is queued at a time; any earlier one is removed first. The delay is the
     * time left until endDate plus 5000 ms. For example, an end 60,000 ms away gives 65,000 ms,
     * and an end 2,000 ms past gives 3,000 ms. A null endDate throws on unboxing.
     */
    public final void scheduleBroadcastTimeout(Long endDate) {
        mHandler.removeMessages(23);

        long now = mSnsClock.currentTime();
        long timeLeft = endDate - now;

        mHandler.sendEmptyMessageDelayed(23, 5000 + timeLeft);
    }

    @MainThread
    public final void openUrl(String url) {
        if (!Strings.isEmpty(url)) {
            ActivityUtils.openUri(activity, Uri.parse(url));
        }
    }

    /**
     * Removes pending messages 2 and 23 first, so neither the delayed message from onUserOffline
     * nor the scheduled timeout fires after the battle has ended.
     */
    @MainThread
    public final void onBattleEnded(@Nullable SnsBattle battle) {
        mHandler.removeMessages(2);
        mHandler.removeMessages(23);

        if (mHasPendingAnimation) {
            playPendingAnimation();
        }

        checkMainThread();

        if (mInputFragment != null) {
            mInputFragment.clearBattleState();
            mInputFragment.refreshInputOptions();
        }

        setBattleViewsVisibility(View.GONE, false, false);

        // Hide the waiting modal if it's showing
        mSnsStreamerMenuView.getBattlesView().setWaitingIndicator(false);

        mAnimationsViewModel.setBattleEnded();

        // Scores stay 0 when no broadcast fragment is found. They are read before endBattle(true)
        // is called.
        int leftScore = 0;
        int rightScore = 0;
        BroadcastFragment bf = findBroadcastFragment();
        if (bf != null) {
            leftScore = bf.battleView.getTotalLeftScore();
            rightScore = bf.battleView.getTotalRightScore();
            bf.endBattle(true);

            // When the video is no longer active, the end is handled as unexpected. The rejoin and
            // onBattleExitComplete are skipped.
            if (!bf.video.isActive()) {
                onUnexpectedEnd(false);
                return;
            }
        }

        final String broadcastId = mViewModel.broadcastId.getValue();
        final SnsVideo broadcast = getBroadcast();
        // Final copies are needed because leftScore and rightScore are reassigned, so the lambda
        // below cannot capture them directly.
        final int fleftScore = leftScore;
        final int frightScore = rightScore;

        // From here on mStreamingViewModel must be set. It is read once so the lambdas all use the
        // same instance.
        final StreamingViewModel streamingViewModel = this.mStreamingViewModel;
        Objects.checkNotNull(streamingViewModel);

        Completable exitBattleCompletable;
        // MaybeIgnoreElementCompletable turns the Maybe into a Completable and drops any success
        // value. For the broadcaster, only finishing the join matters.
        if (mIsBroadcaster) {
            exitBattleCompletable = new MaybeIgnoreElementCompletable<>(
                streamingViewModel.joinIfNeeded(broadcast.getObjectId(), mIsBroadcaster));
        }
        else {
            // For viewers, the broadcast fragment shows loading when one is present. Stream switch
            // events are checked with isReJoined, and waitForBroadcasterVideo is chained with a
            // 10-second argument. The decoded uid is reported through onStreamUidDecoded.
            Maybe<VideoDecodedEvent> videoDecodedEventMaybe = streamingViewModel
                .joinIfNeeded(broadcast.getObjectId(), mIsBroadcaster)
                .l(AndroidSchedulers.mainThread())
                .c(disposable -> {
                    BroadcastFragment fragment = findBroadcastFragment();
                    if (fragment != null) {
                        fragment.showLoading();
                    }
                }).e(streamSwitchEvent -> !streamSwitchEvent.isReJoined())
                .f(streamSwitchEvent -> streamingViewModel.waitForBroadcasterVideo().D(10L, TimeUnit.SECONDS).H());
            exitBattleCompletable = new MaybeIgnoreElementCompletable<>(videoDecodedEventMaybe
                .s(Maybe.i(new VideoDecodedEvent(1, 0, 0, 0)))
                .l(AndroidSchedulers.mainThread())
                .d(videoDecodedEvent -> onStreamUidDecoded(videoDecodedEvent.getUid())));
        }

        // onBattleExitComplete runs only after the rejoin completes. Errors go to trackError
        // instead.
        final Disposable disposable = exitBattleCompletable
            .l(AndroidSchedulers.mainThread())
            .q(
                () -> onBattleExitComplete(battle, broadcastId, fleftScore, frightScore),
                this::trackError
            );
        // Kept in mDisposables so it is disposed along with the helper's other subscriptions.
        mDisposables.add(disposable);

        BattlesChallengesFragment.closeIfFound(getHostFragmentManager());
    }

    public final void handleBroadcastResult(@NonNull Result<BroadcastViewResult> result) {
        // The ban check comes before isSuccess, so a banned user sees the suspension message
        // instead of the generic error. Both paths exit the broadcast.
        if (result.error instanceof SnsBannedException) {
            Toaster.show2(this.getAppContext(), io.wondrous.sns.core.R.string.sns_broadcast_suspended_body);
            exitBroadcast();
        } else if (!result.isSuccess()) {
            mSnsTracker.trackException(result.error);
            Toaster.show2(this.getAppContext(), io.wondrous.sns.core.R.string.error_unknown);
            exitBroadcast();
        } else {
            BroadcastFragment bf = findBroadcastFragment();
            // On success, nothing happens when there is no broadcast fragment or no video in it.
            if (bf == null) {
                return;
            }

            final SnsVideo broadcast = bf.video;
            if (broadcast == null) {
                return;
            }

            mViewModel.streamDescription = broadcast.getStreamDescription();
            BroadcastViewResult broadcastViewResult = result.data;
            // Joined is set only when the result belongs to the fragment's current video. A result
            // for another broadcast does not mark it joined.
            if (broadcast.getObjectId().equals(broadcastViewResult.broadcastId)) {
                bf.setBroadcastJoined(true);
            }
            showRewardVideoTooltip();
            if (mSnsFeatures.isActive(SnsFeature.REWARDS_MENU)) {
                final TooltipData tooltipData = mTooltipData;
                // The reward tooltip needs every condition here: tooltip data, a visible rewards
                // menu, no other tooltip or overlay, no active battle, and the preference allowing
                // it. It also needs a positive soft-dismiss time, and it is not shown on next-date
                // broadcasts.
                final boolean showTooltip = tooltipData != null && isRewardsMenuVisible()
                    && !isTooltipShowing() && mRewardMenuTooltipPreference.shouldShowToolTip(tooltipData)
                    && !isOverlayShowing() && !mViewModel.isBattleActive();
                if (showTooltip && tooltipData.getSoftDismissMilliseconds() > 0 && !isNextDateBroadcast()) {
                    // Any tooltip already shown under id 7 is hidden before a new one is built
                    // under the same id.
                    mTooltipHelper.hideTooltip(7);
                    final Tooltip.Builder builder = mTooltipHelper.createTooltipBuilder(7);
                    builder.e(io.wondrous.sns.core.R.style.Sns_TooltipLayout_Reward);
                    builder.a(mSnsRewardsView, Tooltip.Gravity.TOP);
                    builder.d();
                    builder.u = true;
                    builder.d();
                    builder.o = 3000L;
                    final String text = getStringById(io.wondrous.sns.core.R.string.sns_reward_tooltip_text);
                    builder.d();
                    builder.b = text;
                    final Tooltip.ClosePolicy closePolicy = new Tooltip.ClosePolicy();
                    closePolicy.a(true, false);
                    closePolicy.b(true, true);
                    final long softDismissMilliseconds = tooltipData.getSoftDismissMilliseconds();
                    builder.d();
                    builder.g = closePolicy.a;
                    builder.h = softDismissMilliseconds;
                    builder.b();
                    final Context context = mSnsRewardsView.getContext();
                    new Tooltip.TooltipViewImpl(context, builder).show();

                    // Saved only after the tooltip is shown, so the preference records the
                    // display.
                    mRewardMenuTooltipPreference.save();
                }
            }

            mViewer = broadcastViewResult.viewer;
            mChatFragment.setBroadcast(broadcast, mBouncerFlag);

            mViewModel.onViewerJoined(mViewer, broadcastViewResult.broadcastId, mIsBroadcaster);

            final Bundles.Builder eventParamsBuilder = new Bundles.Builder();

            final String source = getTrendingSourceTag();
            eventParamsBuilder.bundle.putString("source", source);

            // The reason is read and then cleared, so it goes out with this view event only.
            final String videoChangeReason = mViewModel.videoChangeReason;
            mViewModel.videoChangeReason = null;
            eventParamsBuilder.bundle.putString("videoChangeReason", videoChangeReason);

            String broadcastId = broadcastViewResult.broadcastId;
            eventParamsBuilder.bundle.putString("broadcastId", broadcastId);

            final Bundle eventParams = eventParamsBuilder.build();

            mSnsTracker.track(
                TrackingEvent.LIVE_VIEW_BROADCAST,
                eventParams
            );
            // The broadcast is marked viewed only when the view model allows it.
            if (mViewModel.shouldMarkBroadcastViewed()) {
                mViewModel.markBroadcastViewed(broadcastViewResult.broadcastId);
            }

            // Skipped when mHasShownBotw is set or there is no viewer.
            if (!mHasShownBotw && mViewer != null) {
                final BotwViewModel botwViewModel = mBotwViewModel;
                final String tmgUserId = broadcast.getUserDetails().getTmgUserId();
                final SnsVideoViewer viewer = mViewer;
                // The subscription is owned by the BOTW view model's disposables, not by
                // mDisposables.
                botwViewModel.disposables.add(botwViewModel.configRepository.getLeaderboardConfig()
                    .map(LeaderboardConfig::getPreviousWeekTopNoticeModalEnabled)
                    .switchMap(enabled -> botwViewModel.getTopFanRanking(tmgUserId, enabled))
                    .zipWith(Observable.fromArray(new BotwRank[]{BotwRank.GOLD, BotwRank.SILVER, BotwRank.BRONZE}),
                        BotwViewModel::pairWithRank)
                    .filter(rankedFan -> BotwViewModel.isViewerRanked(viewer, rankedFan))
                    .zipWith(botwViewModel.profileRepository.getMiniProfileFromNetworkUserId(tmgUserId, null).I(),
                        BotwViewModel::toModalData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(modalData -> botwViewModel.showModal(tmgUserId, modalData),
                        botwViewModel.tracker::trackException));
            }
        }
    }

    /**
     * Streamer settings are shown only when the settings order is non-empty and the overflow order
     * contains "streamerSettings". The overflow button is shown only when the button order
     * contains "overflow". For example, buttons ["gifts", "overflow"] show the button.
     */
    public void applyStreamerConfig(StreamerInterfaceConfig config) {
        final List<String> actionButtonOrder = config.getStreamerButtonsSortOrder();
        final boolean showStreamerSettings = config.getStreamerSettingsSortOrder().size() > 0
            && config.getStreamerOverflowSortOrder().contains("streamerSettings");
        final boolean showMultiPurposeMenuButton = actionButtonOrder.contains("overflow");
        mSnsStreamerMenuView.showOverflow(showMultiPurposeMenuButton);
        mSnsStreamerMenuView.setOverflowOrder(config.getStreamerOverflowSortOrder());
        mSnsStreamerMenuView.setStreamerSettings(showStreamerSettings);
        mSnsStreamerMenuView.reorderBottomMenu(actionButtonOrder);
    }

    /**
     * When a battle is showing, the left side is marked as having ended its broadcast. Message 2
     * is then posted after 5000 ms; onBattleEnded removes it.
     */
    public void onUserOffline(UserOfflineEvent event) throws Exception {
        if (isBattleShowing()) {
            findBroadcastFragment().battleView.leftEndedBroadcast();
        }

        mHandler.sendEmptyMessageDelayed(2, TimeUnit.SECONDS.toMillis(5));
    }

    /**
     * Dismisses only when the "fragments:fans" tag holds a DialogFragment. A missing fragment
     * fails instanceof and nothing happens.
     */
    public void dismissFansDialog() {
        final Fragment fansDialog = getHostFragmentManager().J("fragments:fans");
        if (fansDialog instanceof DialogFragment) {
            ((DialogFragment) fansDialog).dismiss();
        }
    }

    @MainThread
    public final void onBattleReady(int uid) {
        checkMainThread();
        BroadcastFragment bf = findBroadcastFragment();

        final SnsBattle battle = mViewModel.battle.getValue();
        final VideoStreamer streamer = mBroadcastService.getStreamer();

        // Without a battle, a reload is requested for the current broadcast and setup stops. With
        // neither a battle nor a broadcast, the error is tracked and a toast is shown.
        if (battle == null) {
            final SnsVideo broadcast = getBroadcast();
            if (broadcast != null) {
                mViewModel.reloadBattle(broadcast.getObjectId());
            } else {
                mSnsTracker.trackException(new NullPointerException("battle and video object are null in doOnBattleReady"));
                Toaster.show2(activity, io.wondrous.sns.core.R.string.sns_generic_error);
            }

            return;
        }

        // Video views are added only when both the broadcast fragment and a streamer exist.
        if (bf != null && streamer != null) {
            SurfaceView remoteVideo = streamer.setupRemoteView(streamer.channelName, uid);

            // Both flags put this SurfaceView above the window's other content, so the battle
            // video is not hidden behind the layout.
            remoteVideo.setZOrderOnTop(true);
            remoteVideo.setZOrderMediaOverlay(true);

            final String battleId = battle.getBattleId();
            bf.addBattleVideoView(remoteVideo, true);

            // if we are the broadcaster, set up our own view
            if (mIsBroadcaster) {
                // The local view is created from mBroadcastState. The same value is sent as the
                // challenger stream client id.
                SurfaceView localVideo = streamer.createLocalView(mBroadcastState);
                localVideo.setZOrderOnTop(true);
                localVideo.setZOrderMediaOverlay(true);

                bf.addBattleVideoView(localVideo, false);

                mViewModel.battlesRepository.setBattleChallengerStreamClientId(battleId, Strings.unsignedToString(mBroadcastState))
                    .s(Schedulers.io())
                    .subscribe(new CompletableSubscriber());
            }

            // The guest video is shown only when the right streamer already has a stream client
            // id.
            if (battle.getRightStreamer().getStreamClientId() != null) {
                showGuestVideo(battle.getRightStreamer().getStreamClientId());
            }

            // A realtime challenge that is already running is shown again with the CREATE action.
            Challenge value = mChallengesViewModel.getChallengeRealtime().getValue();
            if (value != null) {
                value.setAction(ChallengeAction.CREATE);
                bf.showChallenge(value);
            }
        }
    }


    /**
     * Pulse the input field.
     */
    public final void setInputPulse(boolean enable) {
        // Does nothing without an input fragment or input view. The running pulse is cancelled
        // first so a new one never stacks on it. Passing false only stops it.
        if (mInputFragment != null && mInputFragment.inputView != null) {
            final SnsInputView inputView = mInputFragment.inputView;

            Animations.cancelAnimation(inputView.pulseView);
            if (enable) {
                Animation anim = AnimationUtils.loadAnimation(inputView.getContext(), io.wondrous.sns.core.R.anim.sns_pulse);
                anim.setAnimationListener(new SnsInputView.PulseAnimationListener(inputView));

                inputView.pulseView.startAnimation(anim);
            }
        }
    }

    public void updateChallenge(Challenge challenge) throws Exception {
        if (mChallengeView == null) {
            return;
        }
        // The first update sets up the widget and shows it only if setupWidget returns true. Later
        // updates only set the amount reached.
        if (!mChallengeView.isWidgetVisible()) {
            if (mChallengeView.setupWidget(
                challenge, mViewModel.challengeConfig, !mIsBroadcaster, LiveBroadcastActivityHelper.this)) {
                showChallengeWidget();
            }
        } else {
            mChallengeView.setProgress(challenge.getAmountReached());
        }
    }

    public void onViewerLeft(UserOfflineEvent event) throws Exception {
        final int uid = event.getUid();

        // The uid is passed to the handler as the object of message 17.
        mHandler.obtainMessage(17, uid).sendToTarget();
    }

    public void sendLikeAndTrack(boolean fromTap) {
        final SnsVideo broadcast = getBroadcast();
        final String videoId = SnsUtils.getVideoObjectId(broadcast);
        final String viewerId = mViewer != null ? mViewer.getObjectId() : null;

        // The like is not sent when either id is missing. The missing values are reported as an
        // exception instead.
        if (videoId == null || viewerId == null) {
            mSnsTracker.trackException(new NullPointerException("Sending likes: broadcastId is " + videoId + " and viewerId is" + viewerId));
            return;
        }

        // Both counters go up once per like. mBroadcastStatus counts likes toward the favorite
        // prompt and is reset to 0 only when the prompt is shown.
        mStreamCount++;
        mBroadcastStatus++;

        mHeartView.addHearts(1, fromTap, true);
        setViewerCount(mStreamCount);

        mActivityModel.sendLike(videoId, viewerId);

        final SnsVideo currentVideo = getBroadcast();
        final String currentVideoId = SnsUtils.getVideoObjectId(currentVideo);
        final String streamerId = SnsUtils.getUserObjectId(currentVideo);

        // The prompt is considered only if the video being watched is still the one the like was
        // sent for.
        if (streamerId != null && Objects.equal(currentVideoId, videoId)) {
            final FavoritesStreamHistoryHelper helper = mFavoritesHistoryHelper;
            final BroadcastFragment broadcastFragment = findBroadcastFragment();

            // The chance roll happens on every like that reaches it, so a failed roll only delays
            // the prompt. For example, with a count trigger of 10, the prompt appears on the first
            // like where the counter is at least 10 and all checks pass.
            boolean shouldPromptTracker = broadcastFragment != null
                && helper.hasWatchedEnough(broadcastFragment.viewStartTime)
                && helper.rollChance(helper.config.getLikesChanceTrigger())
                && helper.config.getLikesCountTrigger() > 0
                && !helper.wasPrompted(streamerId);

            if (shouldPromptTracker) {
                int promptCount = helper.config.getLikesCountTrigger();
                if (mBroadcastStatus >= promptCount) {
                    helper.markPrompted(streamerId);

                    int duration = helper.config.getLikesShowDuration();
                    showFavoriteTooltip(duration, io.wondrous.sns.core.R.string.sns_favorite_streamer_tip);

                    mBroadcastStatus = 0;
                    showFavoritePrompt("Likes");
                }
            }
        }
    }

    @Override
    public void showMiniProfile(@NonNull String userId, boolean isTopFan, @Nullable String nickname) {
        showMiniProfile(userId, isTopFan, nickname, null);
    }

    @Override
    public void showMiniProfile(@NonNull String userId, boolean isTopFan, @Nullable String nickname, @Nullable String followedBy) {
        // Only one mini profile is created at a time; when one exists, the call does nothing.
        if (!mMiniProfileViewManager.exists(activity)) {
            SnsChatParticipant participant = mChatFragment != null ? mChatFragment.participants.findByUserId(userId) : null;
            String competingInBattleId = participant == null ? null : participant.getObjectId();
            InputHelper.hideKeyboard(activity);

            SnsVideo broadcast = getBroadcast();
            SnsBattle battle = mViewModel.battle.getValue();
            String broadcastId = broadcast == null ? null : broadcast.getObjectId();
            String currentUserId = mProfileRepository.getCurrentUserSync().getObjectId();
            mMiniProfileViewManager.create(
                userId,
                nickname,
                broadcastId,
                competingInBattleId,
                isBroadcasting(),
                isTopFan,
                mBouncerFlag,
                TextUtils.equals(userId, currentUserId),
                battle != null ? battle.getBattleId() : null,
                followedBy,
                isNextDateBroadcast()
            ).show(activity);
        }
    }

    public void checkNextDate(Integer streamId) throws Exception {
        // handleStreamJoined runs only when no battle is active and the broadcast is not
        // next-date.
        if (!mViewModel.isBattleActive()) {
            if (!isNextDateBroadcast()) {
                handleStreamJoined(streamId);
            }
        }
        // A null helper or a contestant stream id of -1 counts as not currently in next date.
        boolean currentlyInNextDate = mNextDateHelper != null
            && mNextDateHelper.getCurrentContestantStreamId() != -1;
        if (isNextDateBroadcast() && !currentlyInNextDate) {
            mNextDateHelper.fetchNextDateStatus();
        }
    }

    /**
     * Clears the widget, the active poll and the poll feature. Broadcasters then get their button
     * order reapplied, and viewers lose the poll menu item.
     */
    public final void onPollEnded() {
        mPollWidget.reset();
        mViewModel.activePoll.setValue(null);
        mViewModel.removeFeature(SnsPollsFeature.class);
        if (mInputFragment != null) {
            mInputFragment.onPollEnded();
        }
        if (mIsBroadcaster) {
            List<String> actionButtonOrder = mViewModel.getStreamerButtonOrder();
            mSnsStreamerMenuView.reorderBottomMenu(actionButtonOrder);
        } else {
            mViewerOverflowMenuView.setPollVisible(false);
        }
    }

    /**
     * Always returns false.
     */
    public boolean isFeatureDisabled() {
        return false;
    }
}
