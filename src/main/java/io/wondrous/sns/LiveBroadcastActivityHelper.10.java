package io.wondrous.sns;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import com.google.android.material.snackbar.Snackbar;
import com.meetme.broadcast.BroadcastService;
import com.meetme.util.Strings;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.Toaster;
import com.meetme.util.android.Views;
import com.meetme.util.android.ui.HeartView;
import com.selvetor.di.viewmodel.ViewModel;

import io.reactivex.CompletableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.broadcast.BroadcastAdapter;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.VideoEventHandler;
import io.wondrous.sns.broadcast.events.RuntimeBroadcastEventManager;
import io.wondrous.sns.broadcast.interuption.BroadcastInterruptionView;
import io.wondrous.sns.broadcast.service.StreamingServiceProvider;
import io.wondrous.sns.challenges.viewmodel.ChallengesViewModel;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.exception.TemporarilyUnavailableException;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.data.model.levels.Level;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.economy.GesturesDialogFragment;
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder;
import io.wondrous.sns.levels.model.ViewerLevelChanged;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.polls.start.PollsStartViewModel;
import io.wondrous.sns.polls.votes.PollsVoteViewModel;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.rewards.RewardsViewModel;
import io.wondrous.sns.rewards.SnsRewardedVideoManager;
import io.wondrous.sns.rewards.SnsRewardsView;
import io.wondrous.sns.rewards.TooltipData;
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager;
import io.wondrous.sns.ui.DiamondAnimationHelper;
import io.wondrous.sns.ui.FreeGiftView;
import io.wondrous.sns.ui.drawables.GuestBroadcastState;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.challenges.ChallengeView;
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager;
import io.wondrous.sns.ui.widgets.SnsBroadcastsViewPager;
import io.wondrous.sns.util.SnsTheme;
import io.wondrous.sns.util.SnsUtils;
import io.wondrous.sns.util.TooltipHelper;
import io.wondrous.sns.util.navigation.NavigationController;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LiveBroadcastActivityHelper
        implements com.meetme.broadcast.BroadcastCallback, View.OnClickListener, KeyboardChangeListener.OnKeyboardChangedListener, TopFansAdapter.TopFansCallback, ViewerOverflowMenuView.ViewerOverflowMenuInterface, NextDateListener, SnsPollWidget.VoteCallback, ChallengesWidget.ChallengesCallback {

    public View contentView;
    public boolean hasPendingRetry;
    @Nullable
    public DiamondAnimationHelper diamondAnimationHelper;
    public AppCompatActivity activity;
    @Inject
    public SnsAppSpecifics appSpecifics;
    @Nullable
    public CountDownTimer countDownTimer;
    public SnsStreamerMenuView streamerMenuView;
    @Inject
    public LiveFlags liveFlags;
    public FrameLayout containerLayout;
    @Nullable
    public ChallengeView challengeView;
    @Inject
    public StreamerProfileViewManager streamerProfileViewManager;
    @Inject
    public VideoRepository videoRepository;
    @Nullable
    public BroadcastAdapter broadcastAdapter;
    @Inject
    public GiftsRepository giftsRepository;
    @Nullable
    public BroadcastFragment broadcastFragment;
    @Inject
    public ProfileRepository profileRepository;
    public boolean isBroadcaster;
    @ViewModel
    @Inject
    public BroadcastViewModel broadcastViewModel;
    public LeaderboardBottomSheetHolder leaderboardSheetHolder;
    @ViewModel
    @Inject
    public BroadcastLevelsViewModel levelsViewModel;
    @ViewModel
    @Inject
    public BroadcastAnimationsViewModel animationsViewModel;
    @ViewModel
    @Inject
    public RewardsViewModel rewardsViewModel;
    public boolean keyboardVisible;
    @ViewModel
    @Inject
    public PollsVoteViewModel pollsVoteViewModel;
    @Nullable
    public Disposable pendingDisposable;
    @ViewModel
    @Inject
    public PollsStartViewModel pollsStartViewModel;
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
    @Nullable
    public SnsRewardedVideoManager rewardedVideoManager;
    @Inject
    public InventoryRepository inventoryRepository;
    @Deprecated
    public VideoEventHandler videoEventHandler;
    @Inject
    public NavigationController.Factory navigationControllerFactory;
    @Deprecated
    @Nullable
    public BroadcastService broadcastService;
    public SnsBroadcastsViewPager broadcastsViewPager;
    public HeartView heartView;
    @Nullable
    public TooltipData tooltipData;
    public CoordinatorLayout coordinatorLayout;
    public BroadcastInterruptionView interruptionView;
    @Inject
    public RuntimeBroadcastEventManager broadcastEventManager;
    public LinearLayout controlsLayout;
    public View footerView;
    @Inject
    public AnimationsDisplayManager animationsDisplayManager;
    public View headerView;
    public FreeGiftView freeGiftView;
    public LiveBroadcastActivityModel activityModel;
    public SnsRewardsView rewardsView;
    public ActionMenuView actionMenuView;
    public int currentPosition = 0;
    public boolean endOnResume = false;
    public boolean hasShownBotw = false;
    public final BroadcastHandler broadcastHandler = new BroadcastHandler();
    @Nullable
    public SnsVideoViewer currentViewer = null;
    @Nullable
    public String broadcasterId = null;
    @Nullable
    public String pendingBroadcastId = null;
    @Nullable
    public List<SnsVideo> videos = null;
    @NonNull
    public final ArrayList<SnsVideoGuestBroadcast> guestBroadcasts = new ArrayList<>();
    public int broadcastState = 0;
    public final BroadcastPageChangedListener pageChangedListener = new BroadcastPageChangedListener();
    public boolean isResumed = false;
    public boolean forceControlsRefresh = false;
    public CompositeDisposable disposables = new CompositeDisposable();
    public CompositeDisposable disposables2 = new CompositeDisposable();
    public TooltipHelper tooltipHelper = new TooltipHelper();

    /**
     * Chooses one path per call, checked in this order: a pending retry, a broadcaster lookup, an
     * end-on-resume request, having nothing to show, and finally attaching to the streaming
     * service.
     */
    public final void resumeBroadcastSession() {
        // The flag is cleared before message 2 is posted, one second (1000 ms) later. The method
        // then returns without doing any other work, so each retry is consumed once.
        if (hasPendingRetry) {
            hasPendingRetry = false;
            broadcastHandler.sendEmptyMessageDelayed(2, TimeUnit.SECONDS.toMillis(1));
            return;
        }
        if (!Strings.isEmpty(broadcasterId)) {
            String userId = broadcasterId;
            // Cleared before the request starts, so a repeated call cannot begin a second lookup.
            // The success handler calls this method again, which then falls through to the later
            // branches.
            broadcasterId = null;
            disposables.add(videoRepository.getActiveBroadcastByUser(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<List<SnsVideo>>() {
                        @Override
                        public void onSuccess(List<SnsVideo> videos) {
                            // An empty result list does nothing: no toast, no exit, and no further
                            // call to this method.
                            if (!videos.isEmpty()) {
                                if (LiveBroadcastActivityHelper.this.videos == null) {
                                    LiveBroadcastActivityHelper.this.videos = new ArrayList<>(1);
                                }
                                // Only the first returned video is used. It is reported as loaded
                                // even when it is inactive.
                                SnsVideo video = videos.get(0);
                                broadcastEventManager.addBroadcastLoaded(video, broadcastViewModel.watchesLiveStreams);
                                if (video.isActive()) {
                                    LiveBroadcastActivityHelper.this.videos.add(video);
                                    // Re-entering with broadcasterId null and videos now non-empty
                                    // skips the "nothing to show" exit and reaches the service
                                    // branch.
                                    resumeBroadcastSession();
                                } else {
                                    exitBroadcast();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toaster.show(getAppContext(), R.string.errors_generic_default_try_again);
                            exitBroadcast();
                        }
                    }));
        } else if (endOnResume) {
            // Set before finishBroadcast so that the finish runs in the broadcaster role.
            isBroadcaster = true;
            if (broadcastFragment != null) {
                finishBroadcast(false);
            }
            dismissFansDialog();
            dismissTooltip();
        } else if (!isBroadcasting() && (videos == null || videos.isEmpty()) && Strings.isEmpty(pendingBroadcastId)) {
            Toaster.show(getAppContext(), R.string.errors_generic_default_try_again);
            exitBroadcast();
        } else {
            if (broadcastService != null) {
                try {
                    // If isDestroyed or bind throws, the exception is ignored and hasShownBotw
                    // keeps its old value. Listener registration below still runs.
                    hasShownBotw = !broadcastService.isDestroyed();
                    streamingServiceProvider.bind(serviceReceiver);
                } catch (Exception ignore) {
                }
                broadcastService.addListener(videoEventHandler);
                if (!isBroadcaster) {
                    broadcastService.onAppVisibilityChange(false, null);
                }
                if (!Strings.isEmpty(pendingBroadcastId)) {
                    SnsVideo broadcast = getBroadcast();
                    // A pending id that differs from the shown broadcast makes a broadcaster
                    // finish their own broadcast. A viewer instead gets a page for that id.
                    // pendingBroadcastId stays set in the broadcaster case and is cleared in the
                    // other two.
                    if (broadcast == null || !broadcast.getObjectId().equals(pendingBroadcastId)) {
                        if (isBroadcaster) {
                            finishBroadcast(false);
                        } else {
                            BroadcastAdapter adapter = broadcastAdapter;
                            adapter.videos.add(videoRepository.createBroadcastObject(pendingBroadcastId));
                            adapter.notifyDataSetChanged();
                            // The appended placeholder is the last page. For example, a count
                            // going from 3 to 4 selects index 3.
                            broadcastsViewPager.setCurrentItem(broadcastAdapter.getCount() - 1);
                            pendingBroadcastId = null;
                        }
                    } else {
                        pendingBroadcastId = null;
                    }
                } else if (videos != null && !videos.isEmpty()) {
                    if (isBroadcaster) {
                        finishBroadcast(false);
                    } else {
                        // The count is taken before adding so it marks the first new page. For
                        // example, 2 pages plus 3 added gives 5, and index 2 is selected. If the
                        // count does not grow, the page does not move.
                        int count = broadcastAdapter.getCount();
                        broadcastAdapter.addVideos(videos);
                        if (count < broadcastAdapter.getCount()) {
                            broadcastsViewPager.setCurrentItem(count);
                        }
                    }
                }
            } else {
                streamingServiceProvider.bind(serviceReceiver);
            }
        }
    }

    /**
     * Must run at most once, because leaderboardSheetHolder is nulled after being dismissed.
     * disposables is disposed for good, so anything added to it later is disposed immediately.
     * disposables2 is only cleared and can still take new subscriptions.
     */
    public void tearDown() {
        if (rewardedVideoManager != null) {
            rewardedVideoManager.listener = null;
            rewardedVideoManager.context = null;
            rewardedVideoManager.callback = null;
        }
        activityModel.unregister();
        animationsDisplayManager.destroy();
        disposables.dispose();
        disposables2.clear();
        leaderboardSheetHolder.dismiss();
        leaderboardSheetHolder = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        getHostFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
        clearFragments();
        if (diamondAnimationHelper != null) {
            diamondAnimationHelper.listener = null;
            AnimatorSet animatorSet = diamondAnimationHelper.animatorSet;
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            diamondAnimationHelper.animatorSet = null;
        }
        isResumed = false;
        activity = null;
        broadcastAdapter = null;
        tooltipData = null;
        interruptionView.cancelCountDown();
    }

    public final void showGesturesDialog() {
        GesturesDialogFragment fragment = GesturesDialogFragment.newInstance();
        fragment.setTargetFragment(null, R.id.sns_request_unlockables_dialog);
        fragment.show(getHostFragmentManager(), "GesturesDialogFragment");
    }

    public final void handleGuestRequestResult(@NonNull Result<SnsVideoGuestBroadcast> result) {
        // Reached on failure, and also on success while not broadcasting. Only a
        // TemporarilyUnavailableException shows a message; every other case is silent.
        if (!result.isSuccess() || !isBroadcasting()) {
            if (result.error instanceof TemporarilyUnavailableException) {
                Toaster.show(activity, R.string.sns_guest_maintenance_error);
            }
        } else {
            BroadcastFragment fragment = findBroadcastFragment();
            if (fragment != null) {
                fragment.guestControls.showGuestLoading();
            }
            actionMenuView.setVisibility(View.GONE);
            // Any queued message 22 is removed first, so only one 10-second (10000 ms) timer is
            // pending. Each success restarts it.
            broadcastHandler.removeMessages(22);
            broadcastHandler.sendEmptyMessageDelayed(22, 10000L);
        }
    }

    public final boolean hasGuestBroadcast() {
        // Prefers the cached fragment and falls back to a lookup. Returns false when neither
        // exists.
        BroadcastFragment fragment = broadcastFragment == null ? findBroadcastFragment() : broadcastFragment;
        return fragment != null && fragment.streamerView.hasGuestBroadcast();
    }

    public final void onFreeGiftResult(boolean success) {
        // The free gift view is cleared and hidden whatever the outcome. Only a failure shows a
        // toast.
        freeGiftView.setOnClickListener(null);
        freeGiftView.giftImageView.setImageDrawable(null);
        freeGiftView.setVisibility(View.GONE);
        if (!success) {
            Toaster.show(activity, R.string.sns_live_gifts_free_send_error);
        }
    }

    public void onUserProfileEvent(LiveDataEvent<SnsUserDetails> event) {
        // Yields null once the event has been consumed, so each profile event opens at most one
        // profile.
        SnsUserDetails details = event.getContentIfNotHandled();
        if (details != null) {
            final SnsUserDetails currentUser = SnsUtils.getUserDetails(getBroadcast());
            boolean isCurrentBroadcaster = (currentUser != null && currentUser.equals(details));
            SnsUtils.getVideoObjectId(getBroadcast());
            // The mini profile is the fallback when appSpecifics reports that it did not open the
            // profile itself.
            if (!appSpecifics.openUserProfile(activity, details)) {
                showMiniProfile(details.getUser().getObjectId(), isCurrentBroadcaster, null);
            }
        }
    }

    public final void onGuestBroadcastStatusChanged(@NonNull SnsVideoGuestBroadcast guestBroadcast) {
        // Parsed before the null-status check, so a non-numeric stream client id throws even for
        // updates that are otherwise ignored. The int cast keeps the low 32 bits: 4294967297
        // becomes 1.
        int streamId = (int) Long.parseLong(guestBroadcast.getStreamClientId());
        if (guestBroadcast.getStatus() == null) {
            return;
        }
        // Three roles are handled here: the broadcaster, a viewer whose own request this is, and
        // any other viewer.
        if (isBroadcasting()) {
            switch (guestBroadcast.getStatus()) {
                case "terminated":
                case "abandoned":
                case "complete":
                case "end_by_backend":
                case "end_by_admin":
                    // Only a guest that was live gets its audio muted and message 17 sent. Every
                    // ending status calls endGuestSession.
                    if (wasGuestLive(guestBroadcast)) {
                        this.guestBroadcast = null;
                        broadcastService.getStreamer().rtcEngine.muteRemoteAudioStream(streamId, true);
                        if (hasGuestBroadcast()) {
                            broadcastHandler.sendEmptyMessage(17);
                        }
                    }
                    endGuestSession();
                    // an ended guest is also removed from the guest list
                case "dismissed":
                case "cancelled": {
                    int index = indexOfGuest(guestBroadcast.getVideoViewer());
                    if (index != -1) {
                        guestBroadcasts.remove(index);
                    }
                    updateGuestState();
                    break;
                }
                // A guest that goes on air leaves the request list. The guest broadcaster is then
                // fetched into the view model, with errors passed to handleError. getBroadcast()
                // must be non-null here.
                case "active": {
                    int guestState = indexOfGuest(guestBroadcast.getVideoViewer());
                    if (guestState != -1) {
                        guestBroadcasts.remove(guestState);
                    }
                    updateGuestState();
                    this.guestBroadcast = guestBroadcast;
                    BroadcastViewModel model = broadcastViewModel;
                    String objectId = getBroadcast().getObjectId();
                    model.disposables.add(model.videoGuestRepository.getGuestBroadcaster(objectId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(model.guestBroadcaster::setValue, throwable -> model.handleError(throwable)));
                    break;
                }
                // Keeps a single entry per viewer: an existing request is replaced in place, and a
                // new one is appended.
                case "pending": {
                    int existingState = indexOfGuest(guestBroadcast.getVideoViewer());
                    if (existingState != -1) {
                        guestBroadcasts.set(existingState, guestBroadcast);
                    } else {
                        guestBroadcasts.add(guestBroadcast);
                    }
                    updateGuestState();
                    break;
                }
                default:
                    break;
            }
            // Runs after every status while broadcasting, including unrecognised ones.
            closeFansDialog();
        } else if (!isBroadcaster && currentViewer != null && currentViewer.getObjectId().equals(guestBroadcast.getVideoViewer().getObjectId())) {
            // the update is about the current user's own guest request
            switch (guestBroadcast.getStatus()) {
                case "dismissed":
                    resetGuestState();
                    if (!hasPendingGuest() || forceControlsRefresh) {
                        Views.setVisible(true, rewardsView);
                    }
                    break;
                case "active":
                    final String videoObjectId = SnsUtils.getVideoObjectId(getBroadcast());
                    final String pendingBroadcastId = SnsUtils.getVideoObjectId(pendingGuestBroadcast == null ? null : pendingGuestBroadcast.getBroadcast());
                    final String newBroadcastId = SnsUtils.getVideoObjectId(guestBroadcast.getBroadcast());
                    // Acceptance applies only when the shown broadcast, the pending request's
                    // broadcast and this update's broadcast all have the same id. Otherwise the
                    // update is ignored.
                    if (TextUtils.equals(videoObjectId, pendingBroadcastId) && TextUtils.equals(videoObjectId, newBroadcastId)) {
                        this.guestBroadcast = guestBroadcast;
                        pendingGuestBroadcast = null;
                        streamerMenuView.getGuestView().setEnabled(false);
                        // A page that is still being dragged or settling is snapped back to the
                        // current item before swiping is locked.
                        if (pageChangedListener.scrollState != 0) {
                            broadcastsViewPager.scrollToItem(broadcastsViewPager.getCurrentItem());
                        }
                        broadcastsViewPager.setCanSwipe(false);
                        Snackbar snackbar = Snackbar.make(getSnackbarView(), activity.getString(R.string.sns_guest_request_accepted), Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.sns_broadcast_guest_warning));
                        snackbar.setAction(R.string.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                stopGuestBroadcasting();
                            }
                        });
                        // Opaque white.
                        snackbar.setActionTextColor(0xFFFFFFFF);
                        snackbar.addCallback(new Snackbar.Callback() {
                            @Override
                            public void onDismissed(Snackbar transientBottomBar, int event) {
                                // The field is read at dismissal time rather than captured
                                // earlier. A guest broadcast cleared in the meantime is therefore
                                // not started.
                                SnsVideoGuestBroadcast accepted = LiveBroadcastActivityHelper.this.guestBroadcast;
                                // Any dismissal other than tapping Cancel, such as a timeout or a
                                // swipe, starts the guest broadcast.
                                if (event != DISMISS_EVENT_ACTION && accepted != null) {
                                    startGuestBroadcast(accepted);
                                }
                            }
                        });
                        snackbar.show();
                        updateGuestBroadcastState(GuestBroadcastState.VIEWER_ACTIVE);
                        Views.setVisible(false, rewardsView);
                        dismissTooltip();
                    }
                    break;
                // A removed guest stops broadcasting and sees a themed notice, then falls through
                // to restore the rewards view.
                case "terminated":
                case "end_by_backend":
                case "end_by_admin":
                    stopGuestBroadcasting();
                    Snackbar snackbar = Snackbar.make(getSnackbarView(), activity.getString(R.string.sns_kicked_as_a_guest), Snackbar.LENGTH_LONG);
                    int resourceId = SnsTheme.resolveAttribute(activity, R.attr.snsGuestBroadcastSnackbarBackgroundColor).resourceId;
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, resourceId));
                    snackbar.show();
                    // fall through to restore the rewards view
                case "abandoned":
                case "complete":
                    // The rewards view returns only when no guest request is pending, unless
                    // forceControlsRefresh overrides that.
                    if (!hasPendingGuest() || forceControlsRefresh) {
                        Views.setVisible(true, rewardsView);
                    }
                    break;
                default:
                    break;
            }
        } else {
            switch (guestBroadcast.getStatus()) {
                case "active":
                    // Other viewers only track the active guest. They keep no request list.
                    this.guestBroadcast = guestBroadcast;
                    break;
                case "terminated":
                case "abandoned":
                case "complete":
                case "end_by_backend":
                case "end_by_admin":
                    // The field is cleared after the hasGuestBroadcast check and only for a guest
                    // that was live. Ending statuses for a guest that never went live leave it
                    // set.
                    if (wasGuestLive(guestBroadcast)) {
                        broadcastService.getStreamer().rtcEngine.muteRemoteAudioStream(streamId, true);
                        if (hasGuestBroadcast()) {
                            broadcastHandler.sendEmptyMessage(17);
                        }
                        this.guestBroadcast = null;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public final void dismissTooltip() {
        tooltipHelper.hideTooltip(7);
    }

    /**
     * setupPair must hold Booleans. The first enables the challenge button and the second is
     * passed to displayTooltip. Both are read only for a broadcaster. The emitter always
     * completes, whether or not the button was set up.
     */
    public void setupChallengeView(CompletableEmitter emitter, Pair setupPair) throws Exception {
        challengeView = new ChallengeView(activity);
        containerLayout.addView(challengeView);
        containerLayout.setVisibility(View.VISIBLE);
        if (isBroadcaster && (Boolean) setupPair.first) {
            challengeView.setupChallengeButton(this);
            challengeView.displayTooltip((Boolean) setupPair.second, tooltipHelper, 8);
        }
        emitter.onComplete();
    }

    /**
     * The previous stream id is saved only while a broadcast fragment exists.
     */
    public Bundle buildSavedState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("mEndOnResume", endOnResume);
        if (broadcastFragment != null) {
            bundle.putString("mPreviousBroadcastStreamId", SnsUtils.getVideoObjectId(broadcastFragment.broadcast));
        }
        return bundle;
    }

    public final void onGiftAudioToggled(boolean enabled) {
        streamerMenuView.setGiftAudioItemChecked(enabled);
        streamerMenuView.close();
        animationsViewModel.onStreamerGiftAudioChanged(enabled);
    }

    public final void showViewerLevelChange(@NonNull ViewerLevelChanged viewerLevelChanged) {
        // Without a level-up animation URL nothing is shown, even when levels were unlocked.
        if (viewerLevelChanged.getMessage().getNewLevel().getLevelUpAnimationUrl() == null) {
            return;
        }
        // One animation runs per unlocked level. Each is held in disposables, so tearDown cancels
        // it.
        for (Level level : viewerLevelChanged.getUnlockedLevels()) {
            disposables.add(createLevelChangedView().showMyViewerLevelChanged(level).subscribe());
        }
    }

    public final void onGuestRemoved(int streamId) {
        // A stream id of -1 matches any guest slot for the UI update. It is skipped for the audio
        // mute below.
        if (hasGuestBroadcast()
                && (streamId == -1 || isGuestSlot(streamId))) {
            findBroadcastFragment().guestControls.guestRemoved();
        }
        if (isBroadcasting()) {
            // The action menu comes back only once no guest broadcast remains.
            if (!hasGuestBroadcast()) {
                actionMenuView.setVisibility(View.VISIBLE);
            }
            // The broadcaster ends the guest session only for a guest slot. A guest broadcaster
            // always ends their own.
            if (isGuestSlot(streamId)) {
                endGuestBroadcast();
            }
        } else if (isGuestBroadcaster()) {
            endGuestBroadcast();
        }
        if (broadcastService != null && streamId != -1) {
            broadcastService.getStreamer().rtcEngine.muteRemoteAudioStream(streamId, true);
        }
        // Controls are refreshed on every removal, whichever branch ran.
        refreshControls();
    }
}
