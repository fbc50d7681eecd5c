package io.wondrous.sns;
import android.content.Context;
import android.graphics.Rect;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.faceunity.FURenderer;
import com.meetme.broadcast.BroadcastService;
import com.meetme.broadcast.VideoStreamer;
import com.meetme.broadcast.event.ConnectionInterruptedEvent;
import com.meetme.broadcast.event.ConnectionLostEvent;
import com.meetme.broadcast.event.LeaveChannelEvent;
import com.meetme.broadcast.event.RejoinChannelEvent;
import com.meetme.broadcast.faceunity.FUManager;
import com.meetme.broadcast.service.StreamingViewModel;
import com.meetme.util.Objects;
import com.meetme.util.android.Animations;
import com.meetme.util.android.FragmentUtils;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.SimpleDialogFragment;
import com.meetme.util.android.Threads;
import com.meetme.util.android.Toaster;
import com.meetme.util.android.helper.InputHelper;
import com.meetme.util.android.ui.HeartView;
import com.selvetor.di.viewmodel.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.battles.pending.BattlesPendingDialog;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.events.RuntimeBroadcastEventManager;
import io.wondrous.sns.broadcast.fans.BroadcastTopFansView;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment;
import io.wondrous.sns.challenges.viewmodel.ChallengesViewModel;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.chat.input.view.SnsInputView;
import io.wondrous.sns.configurations.FavoritesTooltipConfig;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.exception.LimitExceededException;
import io.wondrous.sns.data.exception.TemporarilyUnavailableException;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.SnsTopFansList;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.data.model.battles.BattleChallengeMessage;
import io.wondrous.sns.data.model.battles.BattleStreamer;
import io.wondrous.sns.data.model.battles.SnsBattle;
import io.wondrous.sns.data.model.challenges.Challenge;
import io.wondrous.sns.data.model.challenges.ChallengeAction;
import io.wondrous.sns.data.model.challenges.SnsChallengesFeature;
import io.wondrous.sns.data.model.offers.SpecialOffer;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.economy.GesturesPreferenceHelper;
import io.wondrous.sns.economy.GiftMenuDialogFragment;
import io.wondrous.sns.economy.UnlockablesDiskCacheCleaner;
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder;
import io.wondrous.sns.livebonus.LiveBonusViewModel;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.nextdate.viewer.ViewerNextDateHelper;
import io.wondrous.sns.polls.start.PollsStartViewModel;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.rewards.RewardMenuTooltipPreference;
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.ui.BroadcastViewersFragment;
import io.wondrous.sns.ui.drawables.GuestBroadcastState;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.challenges.ChallengeView;
import io.wondrous.sns.ui.views.lottie.AnimationMedia;
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager;
import io.wondrous.sns.ui.widgets.SnsBroadcastsViewPager;
import io.wondrous.sns.util.FavoritesStreamHistoryHelper;
import io.wondrous.sns.util.MiniProfileViewManager;
import io.wondrous.sns.util.navigation.NavigationController;

import it.sephiroth.android.library.tooltip.Tooltip;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Shared state and callbacks for a live broadcast screen, used by both the broadcaster and
 * viewers. isBroadcaster picks which branches run, and most nullable fields may be unset at any
 * point.
 */
public class LiveBroadcastActivityHelper implements com.meetme.broadcast.BroadcastCallback, View.OnClickListener,
        KeyboardChangeListener.OnKeyboardChangedListener, TopFansAdapter.TopFansCallback,
        ViewerOverflowMenuView.ViewerOverflowMenuInterface, NextDateListener, SnsPollWidget.VoteCallback,
        ChallengesWidget.ChallengesCallback {

    /**
     * Codes posted to broadcastHandler. They must stay distinct from the other codes the handler
     * uses, such as the 21 that leaveGuestBroadcast removes.
     */
    private static final int MESSAGE_CONNECTION_INTERRUPTED = 3;
    private static final int MESSAGE_CONNECTION_LOST = 4;
    private static final int MESSAGE_FETCH_BROADCAST_SUCCESS = 5;

    /**
     * The same tag is used to look up an open viewers dialog and to show one, so at most one is
     * added at a time.
     */
    private static final String TOP_FANS_FRAGMENT = "fragments:fans";

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject @ViewModel
    public BroadcastViewModel broadcastViewModel;
    @Inject @ViewModel
    public BroadcastAnimationsViewModel animationsViewModel;
    @Inject @ViewModel
    public PollsStartViewModel pollsStartViewModel;
    @Inject @ViewModel
    public ChallengesViewModel challengesViewModel;
    @Inject @ViewModel
    public BroadcastLevelsViewModel levelsViewModel;
    @Inject @ViewModel
    public LiveBonusViewModel liveBonusViewModel;
    @Inject
    public BroadcastTracker broadcastTracker;
    @Inject
    public SnsTracker snsTracker;
    @Inject
    public MiniProfileViewManager miniProfileViewManager;
    @Inject
    public StreamerProfileViewManager streamerProfileViewManager;
    @Inject
    public GesturesPreferenceHelper gesturesPreferenceHelper;
    @Inject
    public RewardMenuTooltipPreference rewardMenuTooltipPreference;
    @Inject
    public RuntimeBroadcastEventManager broadcastEventManager;
    @Inject
    public SnsAppSpecifics appSpecifics;
    @Inject
    public UnlockablesDiskCacheCleaner unlockablesCacheCleaner;
    @Inject
    public GiftsRepository giftsRepository;
    @Inject
    public AnimationsDisplayManager animationsDisplayManager;

    public AppCompatActivity activity;
    public NavigationController navigationController;
    public FavoritesStreamHistoryHelper favoritesHistoryHelper;
    /**
     * The connection and rejoin callbacks only post message codes here. The actual handling runs
     * later, when the handler processes them.
     */
    public final BroadcastHandler broadcastHandler = new BroadcastHandler(null);
    public final BroadcastPageChangedListener pageChangeListener = new BroadcastPageChangedListener(null);
    public View headerView;
    public LinearLayout controlsLayout;
    public FrameLayout containerLayout;
    public ActionMenuView actionMenuView;
    public SnsStreamerMenuView streamerMenuView;
    public TextView countTextView;
    public ImageView topGifterBadge;
    public TextView coinsText;
    public BroadcastTopFansView topFansView;
    public View overlayView;
    public HeartView heartView;
    @Nullable
    public ChallengeView challengeView;
    public SnsBroadcastsViewPager broadcastsViewPager;
    public View contentView;
    public LeaderboardBottomSheetHolder leaderboardSheetHolder;
    @Nullable
    public ChatInputFragment chatInputFragment;
    @Nullable
    public BaseNextDateHelper nextDateHelper;
    @Nullable
    public SnsVideoGuestBroadcast guestBroadcast;
    @Nullable
    public SnsVideoGuestBroadcast pendingGuestBroadcast;
    @Nullable
    public Runnable pendingAction;
    @Nullable
    public StreamingViewModel streamingViewModel;
    @Deprecated
    @Nullable
    public BroadcastService broadcastService;
    public boolean isBroadcaster;
    public boolean viewersActionsEnabled;
    public boolean hasPendingAnimation;
    public int currentMode = 0;
    @Deprecated
    public int legacyStatus = 0;
    public long lastUpdateTime = 0L;
    /**
     * 0 means not in a channel: onLeaveChannel resets it to 0 and onRejoinChannel sets it from the
     * event.
     */
    public int channelUid = 0;
    public boolean isResumed = false;
    public boolean pendingUpdate = false;

    /**
     * Holds the join and wait subscriptions started by onBattleUpdated.
     */
    public CompositeDisposable battleDisposables = new CompositeDisposable();

    @Override
    public void showViewers() {
        // Repeated calls while the dialog is open do nothing, so dialogs never stack.
        if (getHostFragmentManager().findFragmentByTag(TOP_FANS_FRAGMENT) == null) {
            SnsVideo broadcast = getBroadcast();
            String broadcastId = broadcast == null ? null : broadcast.getObjectId();
            SnsUserDetails details = broadcast == null ? null : broadcast.getUserDetails();
            String broadcasterName = details == null ? null : details.getFirstName();
            String broadcasterId = details == null ? null : details.getTmgUserId();
            // A missing broadcast gives a null id and zero diamonds, but the broadcaster id must
            // be present.
            long diamonds = broadcast == null ? 0L : broadcast.getBroadcasterLiftimeDiamonds();
            Objects.requireNonNull(broadcasterId);
            BroadcastViewersFragment.newInstance(broadcasterName, broadcasterId,
                "miniprofile_via_streamer_profile_top_fans", 0, diamonds, 0L, broadcastId, isBroadcasting(),
                isGuestSessionActive(), viewersActionsEnabled)
                .show(getHostFragmentManager(), TOP_FANS_FRAGMENT);
            // Tracked only when the dialog is actually opened.
            snsTracker.track(TrackingEvent.LIVE_BROADCAST_VIEWERS);
            // Any open chat keyboard is hidden so it does not stay up under the dialog.
            ChatInputFragment fragment = chatInputFragment;
            if (fragment != null) {
                fragment.hideKeyboard();
            }
        }
    }

    /**
     * Undoes next-date contestant streaming: face detection is turned off, the renderer is cleared
     * and effects and blur are reset. The menu is refreshed even when no service is bound.
     */
    @Override
    public void stopProvidingNextDateContestantVideo() {
        BroadcastService broadcastService = this.broadcastService;
        if (broadcastService != null) {
            VideoStreamer streamer = broadcastService.getStreamer();
            streamer.faceDetectionEnabled = false;
            streamer.engine.enableFaceDetection(false);
            streamer.faceDetectionEnabled = false;
            FUManager fuManager = streamer.fuManager;
            if (fuManager != null) {
                FURenderer renderer = fuManager.renderer;
                renderer.p = false;
                renderer.q = null;
            }
            // Same client role that leaveGuestBroadcast sets when a guest returns to viewing.
            streamer.engine.setClientRole(2);
            resetNextDateBlur();
        }
        refreshOptionsMenu();
    }

    @Override
    public void switchCamera() {
        // Ignored for plain viewers and when no service is bound.
        if (isBroadcaster || isGuestBroadcaster()) {
            BroadcastService broadcastService = this.broadcastService;
            if (broadcastService != null) {
                broadcastService.getStreamer().switchCamera();
            }
        }
    }

    /**
     * On success the guest state becomes VIEWER_PENDING and the result is kept as the pending
     * guest broadcast. Every failure resets the guest state; only the message shown differs.
     */
    public final void onGuestRequestResult(@NonNull Result<SnsVideoGuestBroadcast> result) {
        if (result.isSuccess()) {
            updateGuestBroadcastState(GuestBroadcastState.VIEWER_PENDING);
            pendingGuestBroadcast = result.data;
        } else {
            Throwable error = result.error;
            if (error instanceof TemporarilyUnavailableException) {
                Toaster.show(activity, R.string.sns_guest_maintenance_error);
                resetGuestState();
            } else if (error instanceof LimitExceededException) {
                resetGuestState();
                new SimpleDialogFragment.Builder()
                    .setTitle(R.string.sns_max_guests_reached_title)
                    .setMessage(R.string.sns_max_guests_reached_msg)
                    .setPositiveButton(R.string.btn_ok)
                    .show(getHostFragmentManager(), null);
            } else {
                Toaster.show(getAppContext(), R.string.errors_generic_default_try_again);
                resetGuestState();
            }
        }
    }

    public final void showSpecialOffer(SpecialOffer offer) {
        // Offers reach only viewers that have chat input, and only outside a battle. Each message
        // is a title and a text for the default locale, joined with "<br/>".
        if (!isBroadcaster && chatInputFragment != null && !broadcastViewModel.isBattleActive()) {
            Locale locale = Locale.getDefault();
            String chatMessage = offer.getGiftCalloutTitle(locale) + "<br/>" + offer.getGiftCalloutText(locale);
            String giftMessage = offer.getBuyCalloutTitle(locale) + "<br/>" + offer.getBuyCalloutText(locale);
            ChatInputFragment fragment = chatInputFragment;
            Fragment giftMenu = fragment.getChildFragmentManager().findFragmentByTag(GiftMenuDialogFragment.TAG);
            // If the gift menu is open, the offer goes there only. Otherwise a tooltip appears
            // over the gifts button when the input is visible, and the gifts view always gets the
            // message.
            if (giftMenu instanceof GiftMenuDialogFragment) {
                ((GiftMenuDialogFragment) giftMenu).showSpecialOfferMessage(giftMessage);
            } else {
                if (fragment.inputView.getVisibility() == View.VISIBLE) {
                    SnsInputView inputView = fragment.inputView;
                    // Any earlier tooltip with the same id is hidden first, so only one offer
                    // tooltip is shown.
                    inputView.tooltipHelper.hideTooltip(1);
                    Tooltip.Builder builder = inputView.tooltipHelper.createTooltipBuilder(1);
                    builder.a(inputView.giftsButton, Tooltip.Gravity.TOP);
                    builder.d();
                    builder.b = chatMessage;
                    builder.e(R.style.Sns_TooltipLayout_SpecialOffer);
                    builder.d();
                    builder.u = false;
                    Tooltip.ClosePolicy closePolicy = Tooltip.ClosePolicy.b;
                    builder.d();
                    builder.g = closePolicy.a;
                    builder.h = 0L;
                    builder.b();
                    Context context = inputView.getContext();
                    new Tooltip.TooltipViewImpl(context, builder).show();
                }
                fragment.giftsView.setSpecialOfferMessage(giftMessage);
            }
        }
    }

    /**
     * The throws clause matches RxJava's Consumer, so this can be passed as an error handler by
     * method reference.
     */
    public void trackError(Throwable throwable) throws Exception {
        snsTracker.trackException(throwable);
    }

    public void onGiftAnimation(LiveDataEvent<BroadcastAnimationsViewModel.GiftAnimation> event) {
        // Each event is consumed once. Null means it was already handled, and nothing plays.
        BroadcastAnimationsViewModel.GiftAnimation giftAnimation = event.getContentIfNotHandled();
        if (giftAnimation != null) {
            BroadcastFragment fragment = findBroadcastFragment();
            String userId = giftAnimation.getReceiverUserId();
            AnimationMedia media = giftAnimation.getAnimation();
            BroadcastAnimationsViewModel model = animationsViewModel;

            // Nothing plays outside a battle. Any receiver other than the left streamer, including
            // one matching neither side, plays on the right.
            SnsBattle battle = fragment.currentBattle;
            if (battle == null) {
                return;
            }
            if (battle.getLeftStreamer().getUserId().equals(userId)) {
                fragment.battleView.playLeftAnimation(media, model);
            } else {
                fragment.battleView.playRightAnimation(media, model);
            }
        }
    }

    public void onLeaveChannel(LeaveChannelEvent event) throws Exception {
        channelUid = 0;
    }

    /**
     * Returns a guest to plain viewing: client role, visible menu, cleared guest, removed pending
     * message 21, re-enabled paging and the tracker end event.
     */
    public final void leaveGuestBroadcast() {
        BroadcastService broadcastService = this.broadcastService;
        if (broadcastService != null) {
            broadcastService.getStreamer().engine.setClientRole(2);
        }
        updateGuestBroadcastState(GuestBroadcastState.VIEWER_INACTIVE);
        actionMenuView.setVisibility(View.VISIBLE);
        guestBroadcast = null;
        broadcastHandler.removeMessages(21);
        broadcastTracker.onGuestBroadcastEnded();
        broadcastsViewPager.setCanSwipe(true);
        List<BroadcastFragment> fragments = FragmentUtils.getFragmentsOfType(
                getHostFragmentManager(), BroadcastFragment.class);
        if (!fragments.isEmpty()) {
            // Only the first fragment that has a guest broadcast is told the guest left.
            for (BroadcastFragment fragment : fragments) {
                if (fragment.broadcastViewModel.hasGuestBroadcast()) {
                    fragment.guestViewManager.guestRemoved();
                    break;
                }
            }
        }
    }

    @MainThread
    public final void showGuestVideo(int agoraUid) {
        checkMainThread();
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            VideoStreamer streamer = broadcastService.getStreamer();
            // The remote view is created for the given uid on the streamer's current channel.
            SurfaceView surfaceView = streamer.setupRemoteView(streamer.channelName, agoraUid);
            surfaceView.setZOrderOnTop(true);
            surfaceView.setZOrderMediaOverlay(true);
            fragment.addGuestView(surfaceView, false);
            // An active realtime challenge is marked CREATE and shown again in the fragment that
            // now holds the guest view.
            Challenge challenge = (Challenge) challengesViewModel.getChallengeRealtime().getValue();
            if (challenge != null) {
                challenge.setAction(ChallengeAction.CREATE);
                fragment.showChallenge(challenge);
            }
        }
    }

    public final void pulseOverflowButton(boolean start) {
        View overflowView = streamerMenuView.getOverflowView();
        // Any running pulse is cancelled first, so false just stops it and true restarts it. Each
        // call gets a fresh listener and count, so one start gives at most five pulses.
        Animations.cancelAnimation(overflowView);
        if (start) {
            final Animation animation = AnimationUtils.loadAnimation(activity, R.anim.sns_pulse);
            animation.setAnimationListener(new Animations.SimpleAnimationListener() {

                public int repeatCount = 0;

                // Repeats the pulse at most four more times while resumed
                @Override
                public void onAnimationEnd(Animation animation1) {
                    if (LiveBroadcastActivityHelper.this.isResumed) {
                        if (repeatCount == 4) {
                            return;
                        }
                        View overflowView1 = overflowView;
                        overflowView1.post(() -> overflowView1.startAnimation(animation1));
                        repeatCount++;
                    } else {
                        Animations.cancelAnimation(overflowView);
                    }
                }
            });
            overflowView.startAnimation(animation);
        }
    }

    public void onGiftMessage(LiveDataEvent<BroadcastAnimationsViewModel.GiftMessage> event) {
        BroadcastAnimationsViewModel.GiftMessage giftMessage = event.getContentIfNotHandled();
        if (giftMessage != null) {
            BroadcastFragment fragment = findBroadcastFragment();
            // A streak plays on the left only when the destination is the left streamer; any other
            // id plays on the right.
            String senderId = giftMessage.getSnsGiftMessage().getSenderNetworkUserId();
            String userId = giftMessage.getSnsGiftMessage().getDestinationUserId();
            VideoGiftProduct gift = giftMessage.getGift();

            SnsBattle battle = fragment.currentBattle;
            if (battle == null) {
                return;
            }
            if (battle.getLeftStreamer().getUserId().equals(userId)) {
                fragment.battleView.playLeftStreak(senderId, gift);
            } else {
                fragment.battleView.playRightStreak(senderId, gift);
            }
        }
    }

    public void onRejoinChannel(RejoinChannelEvent event) throws Exception {
        // The new uid is stored before the message is posted, so the handler sees it.
        channelUid = event.getUid();
        broadcastHandler.sendEmptyMessage(MESSAGE_FETCH_BROADCAST_SUCCESS);
    }

    public final void resetNextDateBlur() {
        BaseNextDateHelper helper = nextDateHelper;
        // Only the viewer helper holds a blur subscription. Effects are reset whenever a service
        // is bound.
        if (helper instanceof ViewerNextDateHelper) {
            ((ViewerNextDateHelper) helper).resetBlindDateBlurDisposable();
        }
        BroadcastService broadcastService = this.broadcastService;
        if (broadcastService != null) {
            broadcastService.getStreamer().resetEffects();
        }
    }

    @Override
    public void updateAnimationBounds(Rect bounds) {
        animationsDisplayManager.updateMargins(bounds);
    }

    @MainThread
    public final void updateBattleChallenges(@NonNull List<BattleChallengeMessage> challenges) {
        // The badge always equals the list size, so an empty list shows 0.
        streamerMenuView.getBattlesView().setBadgeCount(challenges.size());

        if (isBroadcaster && broadcastViewModel.isBattleActive()) {
            // The broadcaster's bottom menu goes back to the model's order only in an active
            // battle once no challenges remain.
            if (challenges.isEmpty()) {
                List<String> buttonsOrder = broadcastViewModel.getBottomMenuOrder();
                streamerMenuView.reorderBottomMenu(buttonsOrder);
            }
        }
    }

    public final void updateTopFans(@NonNull SnsTopFansList topFansList) {
        topFansView.updateItems(topFansList.getTopFans());
    }

    public void setFavoritesConfig(FavoritesTooltipConfig config) {
        // Replaces any earlier helper. activity must already be set.
        this.favoritesHistoryHelper = new FavoritesStreamHistoryHelper(activity, config);
    }

    public void onConnectionLost(ConnectionLostEvent event) throws Exception {
        broadcastHandler.sendEmptyMessage(MESSAGE_CONNECTION_LOST);
    }

    /**
     * Only reports a wrong thread to the tracker. It never throws, so the caller carries on.
     */
    public final void checkMainThread() {
        if (!Threads.isMainThread()) {
            IllegalThreadStateException e = new IllegalThreadStateException(
                "Expecting to be on the main thread. Current thread: " + Thread.currentThread());
            snsTracker.trackException(e);
        }
    }

    @MainThread
    public final void onBattleUpdated(@Nullable SnsBattle battle) {
        // The live bonus state follows the battle on every update. A null battle changes nothing
        // else.
        liveBonusViewModel.updateBattleState(battle != null);
        if (battle == null) {
            // Battle ended
            return;
        }

        if (isBroadcaster) {
            updateGuestBroadcastState(GuestBroadcastState.BROADCASTER_NONE);
        }

        checkMainThread();

        // A battle and a guest broadcast are not kept together: starting a battle ends any guest
        // broadcast.
        if (isBroadcaster || isGuestBroadcaster()) {
            endGuestBroadcast();
        }

        // Every sheet, profile, dialog, tooltip and keyboard is closed so nothing covers the
        // battle UI.
        leaderboardSheetHolder.dismiss();
        miniProfileViewManager.closeIfFound(activity);
        streamerProfileViewManager.closeIfFound(activity);
        InputHelper.hideKeyboard(activity);
        dismissFansDialog();
        dismissTooltip();
        GuestRequestsFragment.closeIfFound(getHostFragmentManager());
        if (chatInputFragment != null) {
            chatInputFragment.dismissDialogs();
            chatInputFragment.collapseInput();
        }

        VideoStreamer streamer = broadcastService.getStreamer();
        Objects.requireNonNull(streamer);
        // Our broadcast is the streamer's channel name. Three cases follow: the left side is
        // another broadcast, so join it; we are on the left but the right uid is unknown, so wait
        // for the video; or the uid is known, so show it now.
        String ourBroadcastId = streamer.channelName;
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment == null) {
            return;
        }
        BattleStreamer leftStreamer = battle.getLeftStreamer();
        Integer agoraUid = battle.getRightStreamer().getStreamClientId();

        if (!leftStreamer.getBroadcastId().equals(ourBroadcastId)) {
            // Remembers whether a guest request was pending when the battle began.
            hasPendingAnimation = pendingGuestBroadcast != null;

            StreamingViewModel streamingViewModel = this.streamingViewModel;
            Objects.requireNonNull(streamingViewModel);
            // Rejoin events are filtered out, so only the first join reaches onBattleReady.
            battleDisposables.add(streamingViewModel.joinIfNeeded(leftStreamer.getBroadcastId(), /* backToViewer= */ false)
                .e(event -> !event.isReJoined())
                .g(new StreamingJoinedAction(streamingViewModel))
                .r(Schedulers.io())
                .l(AndroidSchedulers.mainThread())
                .c(disposable -> onBattleLoaded(fragment, battle, disposable))
                .o(event -> onBattleReady(event.getUid()), this::onJoinBattleError)
            );
        } else if (agoraUid == null) {
            // Waits at most 10 seconds for the first alternate video uid. A timeout or error goes
            // to onFetchBroadcastError.
            battleDisposables.add(this.streamingViewModel.onAlternateVideoAvailable()
                .timeout(10L, TimeUnit.SECONDS)
                .firstOrError()
                .s(AndroidSchedulers.mainThread())
                .j(disposable -> onBattleJoinStarted(fragment, battle, disposable))
                .A(this::showGuestVideo, this::onFetchBroadcastError)
            );
        } else {
            // Already joined the battle streamer, only the UI needs to show it
            animateControls(View.GONE);
            fragment.startBattle(battle, false, broadcastViewModel.battleStartDelay);
            showGuestVideo(agoraUid);
        }

        // Runs in all three cases, before any join or wait has finished.
        streamerMenuView.getBattlesView().setWaitingIndicator(false);
        BattlesPendingDialog pendingDialog = (BattlesPendingDialog) getHostFragmentManager().findFragmentByTag(BattlesPendingDialog.class.getSimpleName());
        if (pendingDialog != null) {
            pendingDialog.dismiss(4);
        }
    }

    @MainThread
    public final void showLiveDialog(String msg) {
        LiveUtils.createTopStreamerDialog(activity, msg, isBroadcasting()).show(getHostFragmentManager(), null);
    }

    public void onBattleLoadError(Throwable error) throws Exception {
        // The error is ignored
    }

    public void onConnectionInterrupted(ConnectionInterruptedEvent event) throws Exception {
        broadcastHandler.sendEmptyMessage(MESSAGE_CONNECTION_INTERRUPTED);
    }

    /**
     * Clears the current challenge and removes or resets the challenge widget.
     */
    public final void clearChallenge() {
        BroadcastViewModel model = broadcastViewModel;
        model.currentChallenge.setValue(null);
        model.removeFeature(SnsChallengesFeature.class);

        // With no widget, only the model state is cleared.
        ChallengeView view = challengeView;
        if (view == null) {
            return;
        }

        // The broadcaster keeps the widget in the layout for reuse. A viewer's widget is removed
        // and the field nulled, so it must be recreated before the next challenge.
        if (isBroadcaster) {
            view.hideWidget();
            challengeView.resetWidget();
        } else {
            containerLayout.removeView(view);
            challengeView = null;
        }
    }
}
