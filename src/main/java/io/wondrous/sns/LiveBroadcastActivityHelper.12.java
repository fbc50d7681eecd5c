package io.wondrous.sns;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.meetme.broadcast.BroadcastService;
import com.meetme.broadcast.service.StreamingViewModel;
import com.meetme.util.Objects;
import com.meetme.util.Strings;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.helper.InputHelper;
import com.meetme.util.android.ui.HeartView;
import com.selvetor.di.viewmodel.ViewModel;
import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.VideoEventHandler;
import io.wondrous.sns.broadcast.events.RuntimeBroadcastEventManager;
import io.wondrous.sns.broadcast.fans.BroadcastTopFansView;
import io.wondrous.sns.broadcast.service.StreamingServiceProvider;
import io.wondrous.sns.challenges.viewmodel.ChallengesViewModel;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.PurchaseInfoRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsUserWarning;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.nextdate.NextDateAcceptedDateMessage;
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndMessage;
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason;
import io.wondrous.sns.data.model.nextdate.NextDateContestantStartMessage;
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData;
import io.wondrous.sns.data.model.rewards.RewardedVideoConfig;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.data.rx.SingleSubscriber;
import io.wondrous.sns.model.UserWarningAcknowledgeData;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.nextdate.contestant.NextDateContestantView;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateHelper;
import io.wondrous.sns.nextdate.viewer.ViewerNextDateHelper;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.rewards.RewardProvider;
import io.wondrous.sns.rewards.SnsRewardedVideoManager;
import io.wondrous.sns.rewards.rewarditem.RewardItem;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.ui.DiamondAnimationHelper;
import io.wondrous.sns.ui.fragments.UserWarningDialogFragment;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.challenges.ChallengeView;
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager;
import io.wondrous.sns.ui.widgets.SnsBroadcastsViewPager;
import io.wondrous.sns.util.FavoritesStreamHistoryHelper;
import io.wondrous.sns.util.SnsUtils;
import io.wondrous.sns.util.navigation.NavigationController;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Holds the live broadcast screen's state and callbacks for both sides; isBroadcaster selects the
 * broadcaster or the viewer path in most methods.
 */
public class LiveBroadcastActivityHelper
    implements com.meetme.broadcast.BroadcastCallback, View.OnClickListener, KeyboardChangeListener.OnKeyboardChangedListener, TopFansAdapter.TopFansCallback,
        ViewerOverflowMenuView.ViewerOverflowMenuInterface, NextDateListener,
        SnsPollWidget.VoteCallback, ChallengesWidget.ChallengesCallback {

    @Nullable
    public DiamondAnimationHelper diamondAnimationHelper;
    public AppCompatActivity mActivity;
    @Inject
    public SnsAppSpecifics appSpecifics;
    @Nullable
    public CountDownTimer countDownTimer;
    public SnsStreamerMenuView streamerMenuView;
    @Inject
    public LiveFlags liveFlags;
    @Nullable
    public String pendingBroadcastId;
    @Nullable
    public ChallengeView challengeView;
    public BroadcastTopFansView topFansView;
    @Inject
    public VideoRepository videoRepository;
    @Inject
    public GiftsRepository giftsRepository;
    @Nullable
    public BroadcastFragment broadcastFragment;
    public boolean isBroadcaster;
    @ViewModel
    @Inject
    public BroadcastViewModel broadcastViewModel;
    @Nullable
    public BaseNextDateHelper nextDateHelper;
    @ViewModel
    @Inject
    public BroadcastLevelsViewModel levelsViewModel;
    @Nullable
    public NextDateContestantStartMessage nextDateContestantStartMessage;
    @ViewModel
    @Inject
    public BroadcastAnimationsViewModel animationsViewModel;
    public boolean dateMatch;
    public boolean nextContestantPending;
    @Nullable
    public Disposable pendingDisposable2;
    @Nullable
    public SnsVideoGuestBroadcast guestBroadcast;
    @Nullable
    public SnsVideoGuestBroadcast pendingGuestBroadcast;
    @Nullable
    public Runnable pendingRunnable;
    @ViewModel
    @Inject
    public ChallengesViewModel challengesViewModel;
    public StreamingServiceProvider streamingServiceProvider;
    @Inject
    public ConfigRepository configRepository;
    @Nullable
    public SnsRewardedVideoManager rewardedVideoManager;
    @Inject
    public InventoryRepository inventoryRepository;
    public View contentView;
    @Deprecated
    public VideoEventHandler videoEventHandler;
    @Inject
    public PurchaseInfoRepository purchaseInfoRepository;
    public TextView titleView;
    @Nullable
    public StreamingViewModel streamingViewModel;
    @Inject
    public NavigationController.Factory navigationControllerFactory;
    public TextView subtitleView;
    @Deprecated
    @Nullable
    public BroadcastService broadcastService;
    public NavigationController navigationController;
    @Inject
    public BroadcastTracker broadcastTracker;
    public SnsBroadcastsViewPager broadcastsViewPager;
    @Inject
    public SnsTracker snsTracker;
    public HeartView floatingHeartView;
    @Inject
    public RxTransformer rxTransformer;
    @Nullable
    public List<kotlin.Pair<RewardProvider, RewardItem>> rewardItemPairs;
    @Inject
    public RuntimeBroadcastEventManager broadcastEventManager;
    @Inject
    public SnsFeatures features;
    @Inject
    public AnimationsDisplayManager animationsDisplayManager;
    public View overlayView;
    public TextView coinsText;
    public TextView coinCountView;
    public FavoritesStreamHistoryHelper favoritesHistoryHelper;
    public int retryCount = 0;
    public boolean endOnResume = false;
    public final BroadcastHandler broadcastHandler = new BroadcastHandler();
    public boolean pendingExit = false;
    /**
     * Also sent as the guest id in requestGuestBroadcast, as an unsigned string.
     */
    public int broadcastState = 0;
    public Map<String, String> trackingExtras = new HashMap<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    public CompositeDisposable disposables2 = new CompositeDisposable();

    public final void showUserWarning(SnsUserWarning warning) {
        // A null warning shows nothing.
        if (warning == null) {
            return;
        }
        UserWarningAcknowledgeData data = new UserWarningAcknowledgeData(warning.getWarningId(), warning.getType(),
                warning.getSource(), warning.getReferenceId());
        // The dialog cannot be cancelled, so the user must choose a button. The acknowledge data
        // rides on the result intent under "user_warning_acknowledge".
        UserWarningDialogFragment.builder()
                .setTitle(warning.getTitle())
                .setMessage(warning.getBody())
                .setPositiveButton(io.wondrous.sns.core.R.string.sns_accept_btn)
                .setNegativeButton(io.wondrous.sns.core.R.string.sns_learn_more_btn)
                .setCancelable(false)
                .show(getFragmentManager(), "dialog_user_warning", io.wondrous.sns.core.R.id.sns_request_user_warning)
                .getResultIntent()
                .putExtra("user_warning_acknowledge", data);
    }

    @Override
    public boolean canStartNextDate() {
        return showConfirmDialogIfNeeded(io.wondrous.sns.core.R.string.sns_next_date_end_guest_dialog_title,
                io.wondrous.sns.core.R.string.sns_next_date_end_guest_dialog_body,
                io.wondrous.sns.core.R.string.sns_next_date_end_guest_dialog_positive_text,
                io.wondrous.sns.core.R.string.cancel,
                io.wondrous.sns.core.R.id.sns_request_end_guest_dialog_next_date);
    }

    @Override
    public void closeBtnClicked() {
        // Back handling comes first. The broadcast is exited only when the back press was not
        // consumed.
        if (!handleBackPressed()) {
            exitBroadcast();
        }
    }

    public final void showDiamondAnimation(long diamonds) {
        // Zero or negative amounts, and all viewers, are ignored. The helper is created on first
        // use and then reused.
        if (isBroadcaster && diamonds > 0) {
            if (diamondAnimationHelper == null) {
                diamondAnimationHelper = new DiamondAnimationHelper(
                        coinsText, coinCountView
                );
            }
            DiamondAnimationHelper helper = diamondAnimationHelper;
            // Builds "+", the formatted count and a trailing space.
            String text = new StringBuilder("+").append(helper.numberFormat.format(diamonds)).append(" ").toString();
            AnimatorSet animatorSet = helper.animatorSet;
            if (animatorSet == null) {
                // Grow and fade in, then float up while shrinking and fading out
                helper.animatorSet = new AnimatorSet();
                ObjectAnimator scaleYIn = ObjectAnimator.ofFloat(helper.diamondText, "scaleY", new float[]{0.0F, 1.0F})
                        .setDuration(1000L);
                ObjectAnimator scaleXIn = ObjectAnimator.ofFloat(helper.diamondText, "scaleX", new float[]{0.0F, 1.0F})
                        .setDuration(1000L);
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(helper.diamondText, "alpha", new float[]{0.0F, 1.0F})
                        .setDuration(500L);
                ObjectAnimator moveUp = ObjectAnimator.ofFloat(helper.diamondText, "translationY", new float[]{0.0F, -1.0F})
                        .setDuration(1000L);
                ObjectAnimator scaleYOut = ObjectAnimator.ofFloat(helper.diamondText, "scaleY", new float[]{1.0F, 0.2F})
                        .setDuration(1000L);
                ObjectAnimator scaleXOut = ObjectAnimator.ofFloat(helper.diamondText, "scaleX", new float[]{1.0F, 0.2F})
                        .setDuration(1000L);
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(helper.diamondText, "alpha", new float[]{1.0F, 0.0F})
                        .setDuration(500L);
                helper.animatorSet.play(fadeIn).with(scaleXIn).with(scaleYIn);
                // Timeline: 0 to 500 ms fade in, 0 to 1000 ms scale from 0 to full size. At 1000
                // ms the text moves up by 1 px and shrinks to 0.2 over 1000 ms, and fades out by
                // 1500 ms.
                helper.animatorSet.play(moveUp).after(1000L).with(scaleXOut).with(scaleYOut).with(fadeOut);
            } else {
                // A new amount during a running animation cancels it, so the same set restarts
                // from the beginning with the new text.
                animatorSet.cancel();
            }
            helper.diamondText.setVisibility(View.VISIBLE);
            helper.diamondText.setText(text);
            helper.animatorSet.start();
        }
    }

    @MainThread
    public final void leaveChannel(int errorCode) {
        // The broadcast is ended with REASON_UNEXPECTED_END before the channel is left, and the
        // controls are hidden last.
        endBroadcast(false, errorCode, NextBroadcastReason.REASON_UNEXPECTED_END);

        Objects.requireNonNull(streamingViewModel);
        // Tracked in disposables2, apart from disposables.
        disposables2.add(new CompletableFromSingle<>(streamingViewModel.leaveCurrentChannel())
            .p(this::endBroadcastSession));

        setControlsVisibility(View.GONE, true, false);
    }

    /**
     * Checks whether the given stream client id belongs to the current guest broadcast.
     *
     * @param streamerId stream client id
     * @return true if the guest broadcast has the same client id
     */
    public final boolean isStreamClient(Integer streamerId) {
        // Compares as strings: the int id goes through Strings.unsignedToString, so the guest's
        // stream client id must be stored in that same text form. False when there is no guest
        // broadcast.
        return guestBroadcast != null && Strings.unsignedToString(streamerId).equals(guestBroadcast.getStreamClientId());
    }

    public void onChannelError(Throwable throwable) throws Exception {
        // The error is ignored
    }

    public void requestNextBroadcast(NextBroadcastReason reason) {
        broadcastViewModel.nextBroadcastReasonSubject.onNext(reason);
    }

    /**
     * Schedules the favorite prompt for the given broadcaster if it should be shown.
     *
     * @param broadcaster the broadcaster user details
     */
    public final void onBroadcasterDetails(@NonNull SnsUserDetails broadcaster) {
        final String broadcasterId = broadcaster.getObjectId();
        final FavoritesStreamHistoryHelper favoritesStreamHistoryHelper = this.favoritesHistoryHelper;
        BroadcastFragment fragment = findBroadcastFragment();
        // Nothing is scheduled without a broadcast fragment.
        if (fragment != null
                && favoritesStreamHistoryHelper.shouldShowPrompt(fragment.broadcasterDetails, broadcasterId)) {
            // Only one favorite prompt may be pending, so any earlier one is removed before the
            // new one is posted. The field keeps the runnable so it can be cancelled.
            cancelPendingRunnable();
            pendingRunnable = () -> showFavoriteWatchTip(favoritesStreamHistoryHelper, broadcasterId);
            // The trigger is in seconds and the handler wants milliseconds: a trigger of 30 gives
            // 30000 ms.
            final long delay = favoritesStreamHistoryHelper.config.getWatchingDurationLengthTrigger() * 1000L;
            broadcastHandler.postDelayed(pendingRunnable, delay);
        }
    }

    public final void requestGuestBroadcast() {
        // Viewer asks for a guest broadcast
        if (broadcastService == null || isGuestBroadcaster()) {
            return;
        }
        BroadcastViewModel viewModel = broadcastViewModel;
        final String broadcastId = getBroadcast().getObjectId();
        final int guestId = broadcastState;
        Runnable runnable = () -> BroadcastViewModel.logGuestRequest(guestId);
        ObjectHelper.requireNonNull(runnable, "run is null");
        Disposable disposable = new CompletableFromRunnable(runnable)
                .andThen(viewModel.videoRepository.requestToGuestBroadcast(broadcastId, Strings.unsignedToString(guestId)))
                .C(Schedulers.io())
                .s(AndroidSchedulers.mainThread())
                .r(Result::success)
                .u(Result::fail)
                .z(viewModel.guestBroadcastRequestResult::setValue);
        // Held by the view model's disposables, so the request lives as long as the view model
        // rather than this helper.
        viewModel.disposables.add(disposable);
    }

    public final void startBroadcastSession(String broadcastId) {
        checkMainThread();
        if (isBroadcaster) {
            broadcastTracker.markBroadcastStartJoinedChannel();
        } else {
            broadcastTracker.markBroadcastViewJoinedChannel();
        }

        if (isBroadcasting()) {
            disposables.add(
                    videoRepository.toggleBroadcastHidden(broadcastId, false)
                            .C(Schedulers.io())
                            .s(AndroidSchedulers.mainThread())
                            .y(this::onBouncerResult)
            );

            setControlsVisibility(View.VISIBLE, true, false);

            // Top fans load only for the broadcaster with the feature on. In every other case the
            // view is disabled.
            if (broadcastViewModel.isTopFansEnabled && isBroadcaster) {
                topFansView.setEnabled(true);
                topFansView.clear();
                broadcastViewModel.loadTopFans(findBroadcastFragment().video.getObjectId(), "0", 3);
            } else {
                topFansView.setEnabled(false);
            }
        }

        // Schedules the periodic handler message when the config enables it
        disposables.add(broadcastViewModel.getRefreshConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                            if (config.isEnabled()) {
                                // Posts message 13 once, after the configured rate.
                                // releaseResources removes it together with all other handler
                                // messages.
                                broadcastHandler.sendEmptyMessageDelayed(13, config.getRateInMilliseconds());
                            }
                        },
                        this::onBroadcastError
                ));

        broadcastService.onAppVisibilityChange(false, null);

        broadcastViewModel.onChannelJoined(broadcastId);

        final String videoObjectId = SnsUtils.getVideoObjectId(getBroadcast());

        if (videoObjectId != null) {
            if (nextDateHelper == null) {
                // With the feature off no next date config is requested. This is the last step, so
                // nothing else is skipped.
                if (!features.isActive(SnsFeature.NEXT_DATE)) {
                    return;
                }

                disposables.add(
                        configRepository.getNextDateConfig()
                                .map(nextDateConfig -> new Pair<>(nextDateConfig.getEnabled(), nextDateConfig.getGameButtonVisible()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .onErrorReturnItem(new Pair<>(false, false))
                                .subscribe(canShow -> onNextDateConfigLoaded(videoObjectId, canShow))
                );
            } else if (nextDateHelper instanceof ViewerNextDateHelper) {
                ((ViewerNextDateHelper) nextDateHelper).setCurrentBroadcastId(videoObjectId);
            }
        }
    }

    public boolean isBroadcastReady() {
        return broadcastViewModel.isReady();
    }

    public void releaseResources() {
        if (broadcastService != null) {
            // Read before the listener is removed and the service unbound. True only for a
            // broadcaster whose streamer is still streaming.
            endOnResume = isBroadcaster && broadcastService.getStreamer().isStreaming();
            broadcastService.removeListener(videoEventHandler);
        }

        streamingServiceProvider.unbind();
        animationsDisplayManager.pause();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        floatingHeartView.stopAnimation(true);

        // Drops every pending runnable and message, including a queued favorite prompt and message
        // 13.
        broadcastHandler.removeCallbacksAndMessages(null);

        broadcastsViewPager.setCanSwipe(false);

        endBroadcastSession();

        KeyboardChangeListener.removeKeyboardChangeListener(this);
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(giftSentReceiver);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        InputHelper.hideKeyboard(mActivity);
    }

    public final void cancelPendingRunnable() {
        if (pendingRunnable != null) {
            broadcastHandler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
    }

    public final boolean isNextDateActive() {
        return nextDateHelper != null && nextDateHelper.isNextDateActivated();
    }

    /**
     * Called when a date has been accepted.
     *
     * @param acceptedDate info about the accepted date
     */
    public final void onNextDateAccepted(@Nullable NextDateAcceptedDateMessage acceptedDate) {
        if (nextDateHelper != null && nextDateHelper.isUserActiveStreamContestant()) {
            resetNextDateBlur();
        }

        // A null message, or one with an empty matched user id, resets dateMatch to false.
        // onContestantEnd reads it later.
        dateMatch = acceptedDate != null && !acceptedDate.getMatchedUserId().isEmpty();
        if (nextDateHelper instanceof ViewerNextDateHelper && acceptedDate != null) {
            ((ViewerNextDateHelper) nextDateHelper).onAcceptedDate(acceptedDate.getImages(), acceptedDate.getDateNightUnlocked());
        }
    }

    public final boolean hasOnlyRewardedVideo() {
        // True when there are no reward pairs, or exactly one whose provider config is a
        // RewardedVideoConfig. Two pairs give false even if both are rewarded videos.
        return (rewardItemPairs == null
                || rewardItemPairs.isEmpty()
                || (rewardItemPairs.size() == 1 && rewardItemPairs.get(0).getFirst().getConfig() instanceof RewardedVideoConfig));
    }

    /**
     * clearBroadcastState true also unbinds the streaming service after leaving the channel.
     */
    public final void stopBroadcast(boolean clearBroadcastState) {
        if (broadcastFragment != null && broadcastFragment.video != null) {
            // The end request is sent only when the fragment has a video. The broadcaster's
            // tracked duration is that video's age.
            videoRepository.endBroadcast(broadcastFragment.video.getObjectId())
                .compose(rxTransformer.composeSingleSchedulers())
                .subscribe(new SingleSubscriber<>());
            if (isBroadcaster) {
                final long streamDuration = LiveUtils.getVideoAgeMillis(
                    broadcastFragment.video
                );

                broadcastTracker
                    .onBroadcastEndedForBroadcaster(streamDuration);
            }
        }
        if (broadcastService != null) {
            broadcastViewModel.setStreaming(false);

            final String videoObjectId = getBroadcast() != null
                ? getBroadcast().getObjectId()
                : null;
            // The viewer's end-viewing request and tracking need a non-empty video id.
            if (!isBroadcaster && !Strings.isEmpty(videoObjectId)) {
                videoRepository.endViewingBroadcast(videoObjectId)
                        .compose(rxTransformer.composeSingleSchedulers())
                        .subscribe(new SingleSubscriber<>());
                broadcastTracker.onBroadcastEndedForViewer();
            }
            if (broadcastService.getStreamer() == null) {
                // A null streamer is reported to the tracker and no channel is left.
                snsTracker.trackException(new NullPointerException("FIXME! Wrong state, streamer is null"));
            } else {
                // When the streamer is not connected, leaving and unbinding are both skipped.
                if (!isStreamerConnected()) {
                    return;
                }
                try {
                    streamingViewModel.leaveCurrentChannel().subscribe(new SingleSubscriber<>());
                    if (clearBroadcastState) {
                        streamingServiceProvider.unbind();
                    }
                } catch (Exception ex) {
                    // Leaving the channel failed; nothing else to clean up
                }
            }
        }
    }

    public final void resetGuestBroadcast() {
        // Does nothing without a pending guest. Otherwise the pending guest's broadcast is ended
        // before the guest state is cleared.
        if (pendingGuestBroadcast == null) {
            return;
        }
        broadcastViewModel.endGuestBroadcast(pendingGuestBroadcast.getObjectId(), null);
        resetGuestState();
    }

    @MainThread
    public final void onContestantEnd(NextDateContestantEndMessage nextDateContestantEndMessage) {
        if (nextDateContestantEndMessage == null) {
            return;
        }

        // Clears the start message and disposes any work still held in pendingDisposable2 before
        // the end is handled.
        nextDateContestantStartMessage = null;

        if (pendingDisposable2 != null && !pendingDisposable2.isDisposed()) {
            pendingDisposable2.dispose();
        }

        checkMainThread();

        NextDateContestantEndReason reason = nextDateContestantEndMessage.getReason();
        boolean isUnlimitedPlayEnabled = nextDateHelper != null && nextDateHelper.getActiveGameFeatures().isUnlimitedPlayEnabled();
        // The heartbreak shows unless there was a date match and the match stands. Example: with
        // dateMatch true, unlimited play on, reason NEXT, current round 3 and dated round 2, every
        // inner term is false, so the heartbreak shows. With dateMatch false it always shows.
        boolean showHeartBreak =
                !(dateMatch
                        && (!isUnlimitedPlayEnabled
                        || reason != NextDateContestantEndReason.NEXT
                        || nextDateContestantEndMessage.getCurrentRound() == nextDateContestantEndMessage.getDatedRound()));

        BroadcastFragment broadcastFragment = findBroadcastFragment();
        if (showHeartBreak) {
            if (broadcastFragment != null) {
                broadcastFragment.nextDateContestantView.setContentState(NextDateContestantView.ContentState.HEART_BREAK_ANIMATION);
            }
            if (nextDateHelper != null
                    && nextDateHelper.getHeartBreakAnimationStatus() != 1) {
                // Written only on a change, so a status that is already 1 is not set again.
                nextDateHelper.setHeartBreakAnimationStatus(1);
            }
        } else if (broadcastFragment != null) {
            broadcastFragment.removeHeartBreakAnimations();
        }

        if (nextDateHelper != null) {
            if (nextDateHelper instanceof ViewerNextDateHelper) {
                ((ViewerNextDateHelper) nextDateHelper).setCouldParticipate(dateMatch, nextDateContestantEndMessage);
            }
            nextDateHelper.onContestantEnd();
            // Only the streamer side advances here, and only when no next contestant is pending
            // already. The flag is reset just below either way, so a pending flag suppresses
            // exactly one advance.
            if (nextDateHelper instanceof StreamerNextDateHelper && !nextContestantPending) {
                ((StreamerNextDateHelper) nextDateHelper).nextContestant(reason);
            }
            nextContestantPending = false;
        }
        // Runs last, after the heartbreak and helper updates, for the client id of the contestant
        // that ended.
        muteGuestAudio(nextDateContestantEndMessage.getStreamClientId());
    }

    public boolean isHostingOrPending() {
        if (isBroadcaster) {
            // A broadcaster counts as pending while no broadcast fragment exists yet. A viewer
            // counts only when the fragment's broadcast is active.
            return broadcastFragment == null;
        }
        BroadcastFragment fragment = findBroadcastFragment();
        return fragment != null && fragment.isBroadcastActive;
    }

    public SingleSource waitForContestantVideo(final SnsNextDateContestantData contestantData, Integer timeoutInSeconds) throws Exception {
        // The one-second timer's value is dropped and only the video info is passed on.
        // timeoutInSeconds must be non-null because it is unboxed.
        return Single.K(streamingViewModel.waitForFirstVideoFrame(contestantData.getStreamClientId())
                .j(disposable -> streamerMenuView.getNextDateView().post(() -> addContestantSurface(contestantData)))
                .D(timeoutInSeconds.intValue(), TimeUnit.SECONDS)
                .C(Schedulers.io()),
                Single.timer(1L, TimeUnit.SECONDS).C(Schedulers.computation()),
                (videoInfo, ignored) -> videoInfo);
    }

}
