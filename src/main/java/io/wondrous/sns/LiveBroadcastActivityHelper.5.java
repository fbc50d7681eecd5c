package io.wondrous.sns;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.meetme.broadcast.BroadcastCallback;
import com.meetme.broadcast.BroadcastService;
import com.meetme.broadcast.event.JoinChannelEvent;
import com.meetme.broadcast.service.StreamingViewModel;
import com.meetme.util.Objects;
import com.meetme.util.Strings;
import com.meetme.util.android.Animations;
import com.meetme.util.android.FragmentUtils;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.Toaster;
import com.meetme.util.android.Views;
import com.meetme.util.android.helper.InputHelper;
import com.meetme.util.android.ui.HeartView;
import com.selvetor.di.viewmodel.ViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.battles.challenges.BattlesChallengesFragment;
import io.wondrous.sns.battles.maintenance.BattlesMaintenanceFragment;
import io.wondrous.sns.battles.pending.BattlesPendingDialog;
import io.wondrous.sns.broadcast.BroadcastAdapter;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.VideoEventHandler;
import io.wondrous.sns.broadcast.events.RuntimeBroadcastEventManager;
import io.wondrous.sns.broadcast.fans.BroadcastTopFansView;
import io.wondrous.sns.broadcast.guest.nue.GuestBroadcastJoinNueFragment;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment;
import io.wondrous.sns.broadcast.interuption.BroadcastInterruptionView;
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory;
import io.wondrous.sns.challenges.viewmodel.ChallengesViewModel;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.config.ChallengesConfig;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.TopStreamerConfig;
import io.wondrous.sns.data.model.SnsBadgeTier;
import io.wondrous.sns.data.model.SnsFavorite;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.battles.SnsBattlesFeature;
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetrics;
import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.data.rx.SingleSubscriber;
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.polls.end.PollsEndViewModel;
import io.wondrous.sns.polls.start.PollsStartViewModel;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.rewards.RewardMenuFragment;
import io.wondrous.sns.rewards.SnsRewardedVideoManager;
import io.wondrous.sns.rewards.SnsRewardsView;
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.ui.FreeGiftView;
import io.wondrous.sns.ui.views.PollView;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.challenges.ChallengeView;
import io.wondrous.sns.ui.widgets.SnsBroadcastsViewPager;
import io.wondrous.sns.util.FavoritesStreamHistoryHelper;
import io.wondrous.sns.util.MiniProfileViewManager;
import io.wondrous.sns.util.TooltipHelper;
import io.wondrous.sns.util.navigation.NavigationController;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Coordinates a live broadcast screen for both the streamer (isBroadcaster true) and viewers,
 * routing broadcast, poll, battle, challenge and menu callbacks into the views and view models it
 * holds.
 */
public class LiveBroadcastActivityHelper implements BroadcastCallback, NextDateListener, KeyboardChangeListener.OnKeyboardChangedListener, View.OnClickListener, SnsPollWidget.VoteCallback, TopFansAdapter.TopFansCallback, ChallengesWidget.ChallengesCallback, ViewerOverflowMenuView.ViewerOverflowMenuInterface {

    /**
     * Message codes for broadcastHandler; each must stay distinct, since removeMessages clears
     * every pending message with the same code.
     */
    private static final int DISMISS_3D_GIFT_VIEW = 2;
    private static final int LOAD_BROADCAST = 9;
    private static final int HIDE_GIFT_IMAGE = 11;
    private static final int FETCH_TOP_FANS = 17;
    private static final int FETCH_LATEST_GIFTS = 21;
    private static final int SHOW_WATCH_TIMES_TOOLTIP = 23;

    public AppCompatActivity activity;
    public boolean isBroadcaster;
    @Deprecated
    @Nullable
    public BroadcastService broadcastService;
    public NavigationController navigationController;
    @Inject
    public NavigationController.Factory navigationControllerFactory;

    @Inject
    public SnsAppSpecifics appSpecifics;
    @Inject
    public LiveFlags liveFlags;
    @Inject
    public MiniProfileViewManager miniProfileViewManager;
    @Inject
    public StreamerProfileViewManager streamerProfileViewManager;
    @Inject
    public ChatRepository chatRepository;
    @Inject
    public VideoRepository videoRepository;
    @Inject
    public GiftsRepository giftsRepository;
    @Inject
    public ProfileRepository profileRepository;
    @ViewModel
    @Inject
    public BroadcastViewModel broadcastViewModel;
    @ViewModel
    @Inject
    public BroadcastLevelsViewModel levelsViewModel;
    @ViewModel
    @Inject
    public BroadcastAnimationsViewModel animationsViewModel;
    @ViewModel
    @Inject
    public PollsStartViewModel pollsStartViewModel;
    @ViewModel
    @Inject
    public PollsEndViewModel pollsEndViewModel;
    @ViewModel
    @Inject
    public ChallengesViewModel challengesViewModel;
    @Inject
    public StreamingServiceProviderFactory streamingServiceProviderFactory;
    @Inject
    public BroadcastTracker broadcastTracker;
    @Inject
    public SnsTracker snsTracker;
    @Inject
    public RxTransformer rxTransformer;
    @Inject
    public RuntimeBroadcastEventManager broadcastEventManager;

    public View contentView;
    public TextView headerTextView;
    public TextView fullNameView;
    public TextView subtitleView;
    public CoordinatorLayout coordinatorLayout;
    public HeartView heartView;
    public PollView pollView;
    public LinearLayout controlsLayout;
    public View controlsView;
    public ToggleButton toggleButton;
    @Nullable
    public BroadcastAdapter broadcastAdapter;
    public SnsBroadcastsViewPager broadcastsViewPager;
    public ImageView topGifterBadge;
    public TextView coinsText;
    public ActionMenuView actionMenuView;
    public TextView countTextView;
    public FrameLayout containerLayout;
    public View overlayView;
    public View overlayView2;
    public View headerView;
    public FreeGiftView freeGiftView;
    public ViewerOverflowMenuView viewerOverflowMenu;
    @Deprecated
    public VideoEventHandler videoEventHandler;
    @Nullable
    public StreamingViewModel streamingViewModel;
    public BroadcastTopFansView topFansView;
    public BroadcastInterruptionView interruptionView;
    public SnsStreamerMenuView streamerMenuView;
    public LeaderboardBottomSheetHolder leaderboardSheetHolder;
    @Nullable
    public BaseNextDateHelper nextDateHelper;
    @Nullable
    public ChatMessagesFragment chatMessagesFragment;
    @Nullable
    public ChatInputFragment chatInputFragment;
    @Nullable
    public SnsVideoGuestBroadcast guestBroadcast;
    @Nullable
    public ChallengeView challengeView;
    public SnsRewardsView rewardsView;
    @Nullable
    public RewardMenuFragment rewardMenuFragment;
    @Nullable
    public SnsRewardedVideoManager rewardedVideoManager;

    public boolean isBattleActive = false;
    public boolean hasPendingAnimation;

    public int retryCount = 0;

    public final BroadcastHandler broadcastHandler = new BroadcastHandler();

    @Nullable
    public String pendingBroadcastId = null;

    public int currentPosition = 0;
    public long lastDiamondCount = 0L;
    public int lifetimeFollowers = 0;

    /**
     * When set, the rewards view visibility is also updated in full-screen mode.
     */
    public boolean forceControlsRefresh = false;
    @Nullable
    public Runnable pendingRunnable;
    public Disposable pendingDisposable;

    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept apart from disposables and holds the channel work: waiting for the broadcaster's video
     * and leaving the channel.
     */
    public CompositeDisposable disposables2 = new CompositeDisposable();

    public TooltipHelper tooltipHelper = new TooltipHelper();

    /**
     * Returns the first BroadcastFragment that is visible to the user, or null when there is no
     * fragment manager or no such fragment.
     */
    @Nullable
    public final BroadcastFragment findBroadcastFragment() {
        final FragmentManager fm = this.getHostFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        if (fm != null) {
            List<Fragment> fragmentList = fm.getFragments();
            if (fragmentList != null) {
                for (Fragment fragment : fragmentList) {
                    if (BroadcastFragment.class.isInstance(fragment) && FragmentUtils.isFragmentVisibleToUser(fragment)) {
                        fragments.add(fragment);
                    }
                }
            }
        }
        if (!fragments.isEmpty()) {
            return (BroadcastFragment) fragments.get(0);
        }
        return null;
    }

    /**
     * Both join-channel entry points do the same thing, so either subscription path reaches
     * onChannelJoined.
     */
    public void onJoinChannel(JoinChannelEvent event) throws Exception {
        onChannelJoined(event.getChannel());
    }

    public void onJoinChannelEvent(JoinChannelEvent event) throws Exception {
        onChannelJoined(event.getChannel());
    }

    /**
     * Only runs while a broadcast fragment is visible; the prompt is recorded before the tooltip
     * is shown, so it counts as shown even if display fails.
     */
    public void showFavoriteWatchTip(FavoritesStreamHistoryHelper dataHelper, String streamerUserId) {
        BroadcastFragment broadcastFragment = findBroadcastFragment();
        if (broadcastFragment != null) {
            boolean shouldShowFavoriteLongWatchPrompt = dataHelper.shouldShowPrompt(broadcastFragment.favoriteState, streamerUserId);
            if (shouldShowFavoriteLongWatchPrompt) {
                dataHelper.recordPrompt(streamerUserId);
                showFavoriteTooltip(dataHelper.getLongWatchingDuration(), io.wondrous.sns.core.R.string.sns_favorite_streamer_long_watch_tip);
                trackFavoriteTooltipShown("Watch Duration");
            }
        }
    }

    public void onNoWinner(Void v) {
        findBroadcastFragment().battleView.noWinner();
        runPendingRunnable();
    }

    /**
     * A pending dialog shows the rejection itself; the toast is used only when neither the dialog
     * nor the challenges fragment is open, so an open challenges fragment gets no message here.
     * The waiting indicator is cleared in every case.
     */
    public void onBattleChallengeRejected(Void v) {
        BattlesPendingDialog dialog = (BattlesPendingDialog) getHostFragmentManager()
                .findFragmentByTag(BattlesPendingDialog.class.getSimpleName());
        BattlesChallengesFragment fragment = (BattlesChallengesFragment) getHostFragmentManager()
                .findFragmentByTag(BattlesChallengesFragment.class.getSimpleName());
        if (dialog != null) {
            dialog.showChallengeRejectedMessageAndDismiss();
        } else if (fragment == null) {
            Toaster.toast(activity, io.wondrous.sns.core.R.string.sns_battles_challenge_rejected);
        }
        streamerMenuView.getBattlesView().setWaitingIndicator(false);
    }

    public void showBattlesMaintenance(Void v) {
        BattlesMaintenanceFragment.createInstance().show(getHostFragmentManager(), BattlesMaintenanceFragment.class.getSimpleName());
    }

    // region Broadcast

    public final void loadBroadcast(@Nullable SnsVideo video) {
        // Without a video or a streaming view model nothing is updated, not even levels or
        // counters.
        if (video == null || streamingViewModel == null) {
            return;
        }
        if (!isBroadcaster) {
            broadcastTracker.markBroadcastViewBroadcastRetrieved();
            broadcastEventManager.addBroadcastLoaded(video, broadcastViewModel.hotListSource);
        }
        levelsViewModel.setFromBroadcast(video);

        disposables.add(broadcastViewModel.configRepository.getLiveConfig()
                .map(LiveConfig::getChallengesConfig)
                .map(ChallengesConfig::getEnabled)
                .compose(rxTransformer.composeObservableSchedulers())
                .subscribe(enabled -> {
                    if (enabled) {
                        challengesViewModel.subscribeToChallengesMetadata(video);
                    }
                }, LiveBroadcastActivityHelper.this::onBattleError2));

        // getBroadcastMetrics throws when there is no current broadcast.
        setViewerCount(getBroadcastMetrics().getLikesCount());

        lastDiamondCount = video.getBroadcasterLiftimeDiamonds();
        lifetimeFollowers = video.getBroadcasterLifetimeFollowers();
        if (isBroadcaster) {

            setFavoritesCount(lifetimeFollowers);
        }
        // Diamond counts reach the views only while coinsText is enabled; the stored values are
        // updated either way.
        if (coinsText.isEnabled()) {
            setDiamondCount(lastDiamondCount);
            onDiamondsChanged(lastDiamondCount);
        }

        if (video.isActive()) {

            // The video travels in the message, so the handler works on this video even if the
            // fields change before it runs.
            broadcastHandler.sendMessage(broadcastHandler.obtainMessage(LOAD_BROADCAST, video));
            updateBroadcastViews(video);
            // Missing user details count as an unexpected end, and none of the streamer details,
            // badges or broadcasting state below are set up.
            if (!video.getUserDetails().isDataAvailable()) {
                onUnexpectedEnd(true);
            } else {
                if (!isBroadcaster) {
                    broadcastTracker.markBroadcastViewLoaded(video, profileRepository.getCurrentUserSync());
                }
                final SnsUserDetails user = video.getUserDetails();
                if (user != null) {
                    // waits for the streamer's details and the top streamer config together
                    final Disposable disposable = Observable.zip(user.fetchIfNeeded().toObservable(),
                            broadcastViewModel.configRepository.getLiveConfig()
                                    .map(LiveConfig::getTopStreamerConfig)
                                    .map(TopStreamerConfig::isEnabled),
                            Pair::create)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(details -> {
                                SnsUserDetails currentStreamer = (SnsUserDetails) details.first;
                                if (currentStreamer != null) {
                                    fullNameView.setText(currentStreamer.getFullName());
                                    if (!isBroadcaster) {
                                        setupMiniProfile(currentStreamer);
                                    }
                                    if (isBroadcaster) {
                                        controlsView.setVisibility(View.VISIBLE);
                                        updateControlsVisibility(View.VISIBLE);
                                        disposables.add(startBroadcasterSetup()
                                                .l(AndroidSchedulers.mainThread())
                                                .subscribe());
                                    }

                                    // The top streamer overlay needs both the config flag (second
                                    // in the pair) and the user's own flag.
                                    boolean isTopStreamer = (Boolean) details.second && user.isTopStreamer();
                                    boolean isTopGifter = user.isTopGifter();

                                    Views.setVisible(isTopStreamer, overlayView2);
                                    Views.setVisible(isTopGifter, topGifterBadge);
                                    // The badge image is set only when the badge is shown.
                                    if (isTopGifter) {
                                        setTopGifterBadge(user.getBadgeTier());
                                    }
                                    topFansView.showIfNotEmpty();
                                }
                            }, LiveBroadcastActivityHelper.this::onBattleError);

                    disposables.add(disposable);
                }
                broadcastViewModel.setIsBroadcasting(isBroadcasting());
            }
            if (!isBroadcaster) {
                // A pending animation plays at most once; the flag is cleared right after.
                if (hasPendingAnimation) {
                    playPendingAnimation();
                    hasPendingAnimation = false;
                }

                // Takes the left streamer's broadcast id from the first battles feature only.
                String battleBroadcastId = null;
                for (SnsBroadcastFeature feature : broadcastViewModel.broadcastFeatures) {
                    if (feature instanceof SnsBattlesFeature) {
                        SnsBattlesFeature battlesFeature = (SnsBattlesFeature) feature;
                        battleBroadcastId = battlesFeature.getBattle().getLeftStreamer().getBroadcastId();
                        break;
                    }
                }
                // During a battle in which this video is not the left streamer's broadcast, the
                // uid is reported as 0 at once instead of waiting for the broadcaster's video.
                if (!Strings.isEmpty(battleBroadcastId) && !video.getObjectId().equals(battleBroadcastId)) {
                    onStreamUidDecoded(0);
                } else {
                    Objects.requireNonNull(streamingViewModel);
                    disposables2.add(streamingViewModel.waitForBroadcasterVideo()
                            .C(Schedulers.io())
                            .s(AndroidSchedulers.mainThread())
                            .subscribe(s -> onStreamUidDecoded(s.getUid()), this::onJoinError));
                }
            } else {
                setControlsVisibility(View.VISIBLE);
            }
        } else {
            // Viewers record the error and may leave; onUnexpectedEnd(false) runs for both roles.
            if (!isBroadcaster) {
                broadcastTracker.onBroadcastViewError("broadcast is not active");
                if (shouldExitWhenInactive()) {
                    exitBroadcast();
                }
            }
            onUnexpectedEnd(false);
        }
    }

    public final void setTopGifterBadge(SnsBadgeTier badgeTier) {
        final int drawableId = LiveUtils.getBadgeTierDrawable(badgeTier);
        topGifterBadge.setImageResource(drawableId);
    }

    public final void setLifetimeFollowers(@NonNull SnsFavorite snsFavorite) {
        setFavoritesCount(snsFavorite.getLifetimeFollowers());
    }

    /**
     * Only sources starting with "trending" are rewritten, e.g. "trendingNew" becomes
     * "trendingTop" for a top streamer and "trendingFavorite" when the streamer is a favorite;
     * favorite wins because it is checked last. Any other source, or null, is returned unchanged.
     */
    @Nullable
    public final String getBroadcastSource() {
        String source = broadcastViewModel.hotListSource;
        if (source != null && source.startsWith("trending")) {
            if (getBroadcast() != null && getBroadcast().getUserDetails() != null
                    && getBroadcast().getUserDetails().isTopStreamer()) {
                source = "trendingTop";
            }
            BroadcastFragment fragment = findBroadcastFragment();
            if (fragment != null && fragment.favoriteState.isFavorite()) {
                source = "trendingFavorite";
            }
        }
        return source;
    }

    // endregion

    // region Controls

    public final void setControlsVisibility(int visibility) {
        // Applies visibility directly with no animation; the camera flip button exists only for
        // the streamer.
        if (isBroadcaster) {
            streamerMenuView.showCameraFlipView(visibility == View.VISIBLE);
        }

        // Only a true value is pushed here; hiding the controls never reports the diamonds as
        // hidden.
        if (coinsText.isEnabled() && visibility == View.VISIBLE) {
            broadcastViewModel.diamondsVisibleSubject.onNext(Boolean.TRUE);
        }
        subtitleView.setVisibility(visibility);
        headerTextView.setVisibility(visibility);
        if (isBroadcaster) {
            // For the streamer the heart follows the favorite count setting, not the requested
            // visibility.
            Views.setVisible(broadcastViewModel.favoriteCountVisible.getValue(), heartView);
        } else {
            heartView.setVisibility(visibility);
        }

        // The free gift view is shown only once it has an image, but hidden whenever GONE is
        // requested; INVISIBLE leaves it as it is.
        if ((freeGiftView.giftImage.getDrawable() != null && visibility == View.VISIBLE) || visibility == View.GONE) {
            freeGiftView.setVisibility(visibility);
        }

        // Hiding drops any pending gift-image hide and clears floating hearts.
        if (visibility == View.GONE) {
            broadcastHandler.removeMessages(HIDE_GIFT_IMAGE);
            heartView.clear(true);
        }
    }

    public void animateControls(int visibility) {
        // A streamer whose stream has not started gets no animation; with no broadcast service the
        // check does not apply.
        if (isBroadcaster && broadcastService != null && !broadcastService.getStreamer().isStarted()) {
            return;
        }
        if (isContestRunning()) {
            return;
        }
        setInputMode(false);
        InputHelper.hideKeyboard(activity);

        if (!isBroadcaster) {
            streamerMenuView.setVisibility(View.GONE);
        }
        if (isBroadcaster) {
            controlsLayout.setVisibility(View.GONE);
        }

        // The running set is kept as a tag on overlayView. It must be cancelled before the new set
        // is tagged, because its cancel listener clears the tag and would otherwise clear the new
        // one.
        AnimatorSet previousSet = (AnimatorSet) overlayView.getTag(io.wondrous.sns.core.R.id.view_tag_animator);
        if (previousSet != null) {
            previousSet.cancel();
        }

        // The capacity is only a starting size; up to seven animators may be added.
        List<Animator> animators = new ArrayList<>(3);
        if (!isBroadcaster) {
            if (visibility == View.GONE) {
                // Viewer controls fade out over 500 ms after a 100 ms delay but appear at once;
                // alpha is reset to 1 so a cut-short fade does not leave them translucent.
                ObjectAnimator hideAnimator = Animations.createFadeAnimator(visibility, controlsLayout, 500);
                hideAnimator.setStartDelay(100);

                animators.add(hideAnimator);
            } else {
                controlsLayout.setVisibility(visibility);
                controlsLayout.setAlpha(1.0f);
            }

            // In full-screen mode the rewards view keeps its state unless forceControlsRefresh is
            // set.
            if (!isFullScreenMode() || forceControlsRefresh) {
                Views.setVisible(!broadcastViewModel.isBroadcastEnded() && !isNextDateGameActive(), rewardsView);
            }
        }

        ObjectAnimator fadeAnimator = Animations.createFadeAnimator(visibility, overlayView, 500);
        animators.add(fadeAnimator);
        animators.add(Animations.createFadeAnimator(visibility, heartView, 500));
        animators.add(Animations.createFadeAnimator(visibility, topFansView, 500));
        // The poll view fades only while polls are enabled and a poll is active.
        if (broadcastViewModel.pollsEnabled && broadcastViewModel.hasActivePoll()) {
            animators.add(Animations.createFadeAnimator(visibility, pollView, 500));
        }

        AnimatorSet set = new AnimatorSet();

        set.playTogether(animators);
        overlayView.setTag(io.wondrous.sns.core.R.id.view_tag_animator, set);

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                overlayView.setTag(io.wondrous.sns.core.R.id.view_tag_animator, null);
            }

            // A cancelled set clears its tag the same way; Android also calls onAnimationEnd after
            // a cancel, and clearing twice is harmless.
            @Override
            public void onAnimationCancel(Animator animation) {
                onAnimationEnd(animation);
            }
        });

        set.start();

        setContestVisibility(visibility, false, true);

        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            boolean show = visibility == View.VISIBLE;
            // Contests are toggled only when neither the contest container nor the battle view is
            // on screen.
            boolean polling = fragment.contestContainer.getVisibility() == View.VISIBLE;
            boolean showingGiftView = fragment.battleView.getVisibility() == View.VISIBLE;
            if (!showingGiftView && !polling) {
                fragment.contestsView.showContests(show);
            }
        }
        broadcastViewModel.controlsVisibleSubject.onNext(visibility == View.VISIBLE);
    }
    // endregion

    public final void onBroadcastError2(@NonNull Throwable throwable) {
        onJoinError(throwable);
        if (isBroadcaster) {
            broadcastTracker.onBroadcastStartError(throwable);
            endBroadcast(true, -1, NextBroadcastReason.REASON_UNEXPECTED_END);
        } else {
            broadcastTracker.onBroadcastViewError(throwable);
            endBroadcast(true, -1, NextBroadcastReason.REASON_BLOCKED);
        }
    }

    public void showBattlesTooltip(Void aVoid) {
        // The battles tooltip is skipped while a poll is active.
        if (!broadcastViewModel.hasActivePoll()) {
            streamerMenuView.showBattlesTooltip(5);
        }
    }

    // region Broadcast info
    @NonNull
    @Deprecated
    public final BroadcastMetrics getBroadcastMetrics() {
        SnsVideo broadcast = getBroadcast();
        Objects.requireNonNull(broadcast);
        return broadcastViewModel.metadataRepository.getBroadcastMetrics(broadcast.getObjectId());
    }
    // endregion

    // region Broadcast end
    public final void endBroadcast(boolean routeBackToHome, int reason, NextBroadcastReason nextBroadcastReason) {

        // Nothing runs when the view model already reports the broadcast as ended.
        if (broadcastViewModel.isBroadcastEnded()) {
            return;
        }

        // These steps run for streamer and viewer alike, before the role check below.
        broadcastViewModel.setBroadcastActive(false);
        broadcastHandler.removeMessages(DISMISS_3D_GIFT_VIEW);
        broadcastHandler.removeMessages(SHOW_WATCH_TIMES_TOOLTIP);
        tooltipHelper.hideAllTooltips();

        if (isNextDateGameActive()) {
            nextDateHelper.endNextDateGame();
        }

        endGuestBroadcast();
        if (broadcastViewModel.hasActivePoll()) {
            toggleWinningPoll(true);
        }
        // Everything after this point runs only for a viewer with an adapter and a broadcast
        // service.
        if (broadcastAdapter == null || isBroadcaster || broadcastService == null) {
            return;
        }

        liveFlags.setNeedsRefresh(true);
        BroadcastFragment currentFragment = findBroadcastFragment();
        broadcastHandler.removeMessages(FETCH_LATEST_GIFTS);

        if (isGuestBroadcaster()) {
            broadcastTracker.onGuestBroadcastEnded();
        }

        // With no visible fragment, or one already ended, the screen-on flag, channel and views
        // are left as they are.
        if (currentFragment == null || currentFragment.hasEnded) {
            return;
        }
        currentFragment.onBroadcastEnded(reason);

        // Lets the screen sleep again once viewing stops.
        getActivityWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        final SnsVideo video = currentFragment.video;
        final String extra = video != null ? video.getObjectId() : null;

        // The end-viewing call is made only with a non-empty broadcast id; its result is not used.
        if (!Strings.isEmpty(extra)) {
            videoRepository.endViewingBroadcast(extra)
                    .compose(rxTransformer.composeSingleSchedulers())
                    .subscribe(new SingleSubscriber<>());
        }
        disposables2.add(streamingViewModel.leaveCurrentChannel().subscribe());

        broadcastTracker.onBroadcastEndedForViewer();
        setContestVisibility(View.GONE, true, false);

        setControlsVisibility(View.GONE);
        broadcastHandler.sendEmptyMessage(FETCH_TOP_FANS);
        setupStreamerProfile();
        broadcastsViewPager.setCanSwipe(true);
        InputHelper.hideKeyboard(activity);
        overlayView.setVisibility(View.GONE);
        guestBroadcast = null;
        // Resets the position for the next broadcast; guestBroadcast is cleared on the line above
        // for the same reason.
        currentPosition = 0;
        topFansView.setVisibility(View.GONE);
        miniProfileViewManager.closeIfFound(activity);
        FragmentUtils.dismissDialogByTag(getHostFragmentManager(), "ViewerGrantedXpDialogFragment");
        FragmentUtils.dismissDialogByTag(getHostFragmentManager(), "DateNightModalDialogUtils:dialog:learnMore");
        // The dialog is looked up in the host fragment manager first and in the chat fragment's
        // child manager only if it was not found there; the same order applies to guest requests
        // below.
        if (!GuestBroadcastJoinNueFragment.closeIfFound(getHostFragmentManager())) {
            GuestBroadcastJoinNueFragment.closeIfFound(chatMessagesFragment.getChildFragmentManager());
        }
        if (!GuestRequestsFragment.closeIfFound(getHostFragmentManager())) {
            GuestRequestsFragment.closeIfFound(chatMessagesFragment.getChildFragmentManager());
        }
        ChatInputFragment fragment = this.chatInputFragment;
        if (fragment != null) {
            fragment.closeInput();
        }
        FragmentUtils.dismissDialogByTag(getHostFragmentManager(), "dialog_diamond");

        dismissFansDialog();
        dismissTooltip();
        if (this.rewardMenuFragment != null){
            rewardMenuFragment.dismiss();
        }
        if (leaderboardSheetHolder != null) {
            leaderboardSheetHolder.dismiss();
        }

        // The next broadcast is requested only when routing back home; completeBroadcastEnd runs
        // either way.
        if (routeBackToHome) {
            broadcastViewModel.nextBroadcastSubject.onNext(nextBroadcastReason);
        }
        // Exit
        completeBroadcastEnd();
    }
    // endregion

    public final Context getAppContext() {
        return activity.getApplicationContext();
    }
}
