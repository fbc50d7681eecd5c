package io.wondrous.sns;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.meetme.broadcast.BroadcastCallback;
import com.meetme.broadcast.BroadcastService;
import com.meetme.broadcast.event.UserMuteAudioEvent;
import com.meetme.util.Strings;
import com.meetme.util.android.Fragments;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.PermissionUtils;
import com.meetme.util.android.SimpleDialogFragment;
import com.meetme.util.android.Toaster;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.selvetor.di.viewmodel.ViewModel;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.wondrous.sns.battles.challenges.BattlesChallengesFragment;
import io.wondrous.sns.battles.pending.BattlesPendingDialog;
import io.wondrous.sns.battles.start.BattlesStartDialog;
import io.wondrous.sns.botw.BotwViewModel;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.end.streamer.BroadcastEndStreamerFragment;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.PurchaseInfoRepository;
import io.wondrous.sns.data.comparator.GuestTimestampComparator;
import io.wondrous.sns.data.config.ChallengesConfig;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.exception.OperationForbiddenException;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.SnsDiamond;
import io.wondrous.sns.data.model.SnsFreeGift;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.data.model.battles.BattleChallengeMessage;
import io.wondrous.sns.data.model.challenges.Challenge;
import io.wondrous.sns.data.model.nextdate.NextDateContestantStartMessage;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.followers.FollowersViewModel;
import io.wondrous.sns.interceptor.ActionType;
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder;
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgressDialogFragment;
import io.wondrous.sns.livebonus.LiveBonusViewModel;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateHelper;
import io.wondrous.sns.polls.start.PollsStartDialog;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.rewards.RewardsMenuViewModel;
import io.wondrous.sns.rewards.SnsRewardedVideoManager;
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.ui.FreeGiftView;
import io.wondrous.sns.ui.drawables.GuestBroadcastState;
import io.wondrous.sns.ui.fragments.InappropriateDescriptionDialogFragment;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.challenges.ChallengeCompletedView;
import io.wondrous.sns.ui.views.challenges.ChallengeView;
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager;
import io.wondrous.sns.util.SnsUtils;
import io.wondrous.sns.videofeatures.VideoFeaturesViewModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Ties a live broadcast screen to its view models, repositories and views, reacting to broadcast
 * events, menu taps, challenges, gifts and diamonds. Most methods touch views directly.
 */
public class LiveBroadcastActivityHelper implements BroadcastCallback,
        View.OnClickListener,
        KeyboardChangeListener.OnKeyboardChangedListener,
        TopFansAdapter.TopFansCallback,
        ViewerOverflowMenuView.ViewerOverflowMenuInterface,
        NextDateListener,
        SnsPollWidget.VoteCallback,
        ChallengesWidget.ChallengesCallback {

    /**
     * Carries the heartbeat message and the broadcaster's delayed diamond count update.
     */
    public final BroadcastHandler broadcastHandler = new BroadcastHandler(null);
    /**
     * Kept sorted by GuestTimestampComparator when the guest requests sheet opens.
     */
    @NonNull
    public final ArrayList<SnsVideoGuestBroadcast> guestBroadcasts = new ArrayList<>();

    @Nullable
    public Snackbar snackbar;

    @Inject
    public SnsAppSpecifics appSpecifics;
    @Inject
    public SnsImageLoader imageLoader;
    public SnsStreamerMenuView streamerMenuView;
    @Nullable
    public ChallengeView challengeView;

    @Inject
    public StreamerProfileViewManager streamerProfileViewManager;

    @Inject
    public GiftsRepository giftsRepository;

    public boolean isBroadcaster;
    public boolean bouncerFlag;
    @Nullable
    public SnsRewardedVideoManager rewardedVideoManager;
    /**
     * Last lifetime diamond total seen. Starting at 0 means the first event's delta equals its
     * full total.
     */
    public long lastDiamondCount = 0L;
    public boolean forceControlsRefresh = false;

    @Nullable
    public BaseNextDateHelper nextDateHelper;
    @Nullable
    public String fallbackObjectId;
    @Nullable
    public NextDateContestantStartMessage nextDateContestantStartMessage;

    public String statusText;

    @Nullable
    public Runnable pendingRunnable;
    @ViewModel
    @NonNull
    public FollowersViewModel followersViewModel;

    @ViewModel
    @Inject
    public BroadcastViewModel broadcastViewModel;

    @ViewModel
    @Inject
    public BroadcastAnimationsViewModel animationsViewModel;

    @ViewModel
    @Inject
    public BroadcastLevelsViewModel levelsViewModel;

    @ViewModel
    @Inject
    public VideoFeaturesViewModel videoFeaturesViewModel;

    @ViewModel
    @Inject
    public BotwViewModel botwViewModel;

    @ViewModel
    @Inject
    public RewardsMenuViewModel rewardsMenuViewModel;

    @ViewModel
    @Inject
    public LiveBonusViewModel liveBonusViewModel;

    @Inject
    public ConfigRepository configRepository;

    @Nullable
    public BroadcastEndStreamerFragment broadcastEndFragment;

    @Nullable
    public SnsVideoGuestBroadcast pendingGuestBroadcast;

    @Deprecated
    @Nullable
    public BroadcastService broadcastService;

    @Inject
    public BroadcastTracker broadcastTracker;

    @Inject
    public SnsTracker snsTracker;
    @Inject
    public RxTransformer rxTransformer;
    public LeaderboardBottomSheetHolder leaderboardSheetHolder;
    @Inject
    public AnimationsDisplayManager animationsDisplayManager;
    @Inject
    public PurchaseInfoRepository purchaseInfoRepository;

    /**
     * Holds every subscription made here, including nested ones, so one clear stops them all.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public ToggleButton toggleButton;

    /**
     * When this is a Fragment, dialogs use its fragment manager instead of the activity's.
     */
    @Nullable
    public Object hostFragment = null;

    public AppCompatActivity activity;

    public TextView countTextView;
    public TextView coinsText;
    public ImageView topGifterBadge;
    public ActionMenuView actionMenuView;
    public FreeGiftView freeGiftView;
    public View overlayView2;

    /**
     * A null challenge is ignored.
     */
    @MainThread
    public final void handleChallenge(@Nullable Challenge challenge) {
        if (challenge == null) {
            return;
        }

        // Guest mode forwards the challenge to the broadcast fragment first. The switch below
        // still runs afterwards.
        if (isInGuestMode()) {
            BroadcastFragment fragment = findBroadcastFragment();
            if (fragment != null) {
                fragment.onChallengeChanged(challenge);
            }
        }

        // Dispatch on the ordinal of the challenge action
        switch (challenge.getAction().ordinal()) {
            case 0:
                clearChallenge();
                break;
            case 1:
            case 3:
            case 4:
                // With no view yet, the challenge waits for live config. Disabled challenges are
                // filtered out, so the Completable never completes and updateChallenge never runs.
                // The inner subscription is added to the same disposables, so clearing them stops
                // both.
                ChallengeView view = challengeView;
                if (view == null) {
                    disposables.add(Completable.create(emitter -> disposables.add(configRepository.getLiveConfig()
                            .map(LiveConfig::getChallengesConfig)
                            .filter(ChallengesConfig::getEnabled)
                            .map(config -> new Pair<>(config.getCanCreate(), config.getOnboardingTooltipEnabled()))
                            .compose(rxTransformer.composeObservableSchedulers())
                            .subscribe(pair -> setupChallengeView(emitter, pair)))
                    ).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> updateChallenge(challenge)));
                } else {
                    // An existing view still goes through a main-thread hop, so the update runs
                    // after this call returns, in the same order as the config path.
                    disposables.add(CompletableEmpty.INSTANCE
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> updateChallenge(challenge)));
                }
                break;
            case 2:
                ChallengeView v = challengeView;

                if (v != null) {
                    // Progress is set even in guest mode.
                    v.setProgress(challenge.getAmountReached());
                }

                // The completion overlay is added full size to broadcastOverlaysContainer, and the
                // challenge is cleared only after its animation completes. In guest mode, or with
                // no view, it is cleared at once.
                if (challengeView != null && !isInGuestMode()) {
                    ChallengeCompletedView view2 = new ChallengeCompletedView(activity, "", animationsDisplayManager);
                    ViewGroup container = findView(R.id.broadcastOverlaysContainer);
                    container.addView(view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    disposables.add(view2.showChallengeCompleted(challenge.getTitle())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::clearChallenge));
                } else {
                    clearChallenge();
                }

                break;
            default:
                break;
        }
    }

    public final String getStringById(int id) {
        return activity.getString(id);
    }

    /**
     * Rx errors are handled like join errors.
     */
    public void onRxError(Throwable error) throws Exception {
        onJoinError(error);
    }

    /**
     * The menu is reordered before it is shown at full opacity. Only a streamer next-date helper
     * is told, after the reorder.
     */
    public void onBottomMenuLoaded(List list) throws Exception {
        streamerMenuView.reorderBottomMenu(list);
        streamerMenuView.setVisibility(View.VISIBLE);
        streamerMenuView.setAlpha(1.0f);

        BaseNextDateHelper helper = this.nextDateHelper;
        if (helper instanceof StreamerNextDateHelper) {
            ((StreamerNextDateHelper) helper).onStreamerGameButtonsUpdated();
        }
    }

    public final void onUserMuteAudio(UserMuteAudioEvent event) {
        broadcastViewModel.audioMutedSubject.onNext(event.getMuted());
    }

    /**
     * Nothing is shown when the event yields no content.
     */
    public final void showErrorEvent(@NonNull LiveDataEvent<Throwable> errorEvent) {
        Throwable throwable = errorEvent.getContentIfNotHandled();

        if (throwable == null) {
            return;
        }

        // A forbidden operation shows the inappropriate-description dialog. Every other error gets
        // a generic toast.
        if (throwable instanceof OperationForbiddenException) {
            new InappropriateDescriptionDialogFragment().show(getHostFragmentManager(),
                    InappropriateDescriptionDialogFragment.TAG);
        } else {
            Toaster.toast(activity, R.string.error_api);
        }
    }

    public void onVoteResult(Boolean result, Throwable throwable) throws Exception {
        // The vote result is ignored
    }

    /**
     * Controls are animated only for the broadcaster outside guest mode.
     */
    public final void showChallengeWidget() {
        ChallengeView view = challengeView;
        if (view != null) {
            view.showWidget();
        }

        if (isBroadcaster && !isInGuestMode()) {
            animateControls(0);
        }
    }

    /**
     * requireFragmentManager throws IllegalStateException when the host fragment is not attached.
     */
    public final FragmentManager getHostFragmentManager() {
        Object host = hostFragment;
        if (host instanceof Fragment) {
            return ((Fragment) host).requireFragmentManager();
        } else {
            return activity.getSupportFragmentManager();
        }
    }

    /**
     * The viewer heartbeat is counted on every call. A disabled config schedules no further
     * message.
     */
    public void onHeartbeatConfig2(HeartbeatConfig config) throws Exception {
        BroadcastTracker tracker = broadcastTracker;
        tracker.onViewerHeartbeat();
        if (config.isEnabled()) {
            // 13: heartbeat message handled by BroadcastHandler
            broadcastHandler.sendEmptyMessageDelayed(13, config.getRateInMilliseconds());
        }
    }

    public final void resetGuestState() {
        pendingGuestBroadcast = null;
        updateGuestBroadcastState(GuestBroadcastState.VIEWER_INACTIVE);
    }

    /**
     * A gift whose product id is unknown is ignored. The "standard" tag wins when a product
     * carries both tags.
     */
    public final void onFreeGiftReceived(@NonNull SnsFreeGift freeGift) {
        isActionEnabled(ActionType.SEND_GIFT);
        VideoGiftProduct product = giftsRepository.getGiftProduct(freeGift.getProductId());

        if (product != null) {
            if (product.getCategoryTags().contains("standard")) {
                snsTracker.track(TrackingEvent.STANDARD_GIFT_DISPLAYED);
            } else if (product.getCategoryTags().contains("free")) {
                snsTracker.track(TrackingEvent.FREE_GIFT_DISPLAYED);
            }

            this.freeGiftView.setOnClickListener(v -> this.sendFreeGift(freeGift, product, v));

            final FreeGiftView giftView = this.freeGiftView;
            final String imageUrl = product.getProductImageUrl();
            final SnsImageLoader loader = imageLoader;

            // The view is reset and made visible only when there is an image URL. The bitmap
            // arrives asynchronously.
            giftView.reset();
            if (!Strings.isEmpty(imageUrl)) {
                giftView.setVisibility(View.VISIBLE);
                loader.getBitmapAsync(imageUrl, bitmap -> giftView.setGiftImage(bitmap));
            }
        }
    }

    /**
     * Returns true when the tap was handled here. Only onscreenMessaging, nextDatePrompts and
     * nextDate return false. Unknown items also return true.
     */
    public final boolean handleMenuAction(String item) {
        if ("battles".equals(item)) {
            List<BattleChallengeMessage> challenges = broadcastViewModel.battleChallenges.getValue();
            String title = broadcastViewModel.pendingBattleId.getValue();
            boolean canCreate = broadcastViewModel.canCreateBattle();

            // Pending challenges open the challenge list, at most once thanks to the tag check.
            // With a pending battle id, the host gets create type 1 and no id, and others get 2
            // plus the id. Without an id, canCreateBattle decides whether creating is allowed.
            if (challenges != null && !challenges.isEmpty()) {
                if (!Fragments.hasFragment(getHostFragmentManager(), BattlesChallengesFragment.class.getSimpleName())) {
                    if (!Strings.isEmpty(title)) {
                        int createType = 2;
                        if (broadcastViewModel.isBattleHost) {
                            createType = 1;
                        }
                        if (broadcastViewModel.isBattleHost) {
                            BattlesChallengesFragment.createInstance(getBroadcast().getObjectId(), challenges, false, createType, null)
                                    .show(getHostFragmentManager(), R.id.sns_request_battle_challenges, BattlesChallengesFragment.class.getSimpleName());
                        } else {
                            BattlesChallengesFragment.createInstance(getBroadcast().getObjectId(), challenges, false, createType, title)
                                    .show(getHostFragmentManager(), R.id.sns_request_battle_challenges, BattlesChallengesFragment.class.getSimpleName());
                        }
                    } else {
                        BattlesChallengesFragment.createInstance(getBroadcast().getObjectId(), challenges, canCreate, null, null)
                                .show(getHostFragmentManager(), R.id.sns_request_battle_challenges, BattlesChallengesFragment.class.getSimpleName());
                    }
                }
            } else if (!Strings.isEmpty(title)) {
                if (!Fragments.hasFragment(getHostFragmentManager(), BattlesPendingDialog.class.getSimpleName())) {
                    BattlesPendingDialog dialog = BattlesPendingDialog.createInstance(broadcastViewModel.isBattleHost, true);
                    dialog.setTargetFragment(null, R.id.sns_request_battle_match_pending);
                    dialog.show(getHostFragmentManager(), BattlesPendingDialog.class.getSimpleName());
                }
            } else if (!Fragments.hasFragment(getHostFragmentManager(), BattlesStartDialog.class.getSimpleName())) {
                BattlesStartDialog dialog = new BattlesStartDialog();
                dialog.setTargetFragment(null, R.id.sns_request_battle_match_start);
                dialog.show(getHostFragmentManager(), BattlesStartDialog.class.getSimpleName());
            }

            return true;
        } else if ("guest".equals(item)) {
            // Only a broadcaster with a broadcast service opens guest requests. Otherwise the tap
            // still counts as handled.
            if (broadcastService != null && isBroadcaster) {

                if (broadcastViewModel.isGuestEnabled()) {
                    // The shared list is sorted in place, so every holder of guestBroadcasts sees
                    // the new order.
                    Collections.sort(guestBroadcasts, new GuestTimestampComparator());

                    String currentBroadcastId = getBroadcast().getObjectId();
                    boolean isUserABouncer = bouncerFlag;

                    GuestRequestsFragment fragment = new GuestRequestsFragment();
                    Bundle arguments = new Bundle(2);

                    arguments.putString("KEY_BROADCAST_ID", currentBroadcastId);
                    arguments.putBoolean("KEY_IS_BOUNCER", isUserABouncer);
                    fragment.setArguments(arguments);

                    fragment.setTargetFragment(fragment.getTargetFragment(), R.id.sns_guest_requests_modal);
                    // Hiding the sheet brings the challenge widget back.
                    fragment.stateListener = newState -> {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            showChallengeWidget();
                        }
                    };

                    fragment.show(getHostFragmentManager(), GuestRequestsFragment.class.getSimpleName());
                } else {
                    Toaster.toast(getAppContext(), R.string.sns_feature_unavailable);
                }
            }

            return true;
        } else if ("streamerSettings".equals(item)) {
            broadcastViewModel.streamerSettingsClicks.onNext(true);
            return true;
        } else if ("hearts".equals(item)) {
            broadcastViewModel.heartsClicks.onNext(true);
            return true;
        } else if ("camera".equals(item)) {
            switchCamera();
            return true;
        } else if ("leaderboard".equals(item)) {
            leaderboardSheetHolder.show(isBroadcaster);
            return true;
        } else if ("onscreenMessaging".equals(item)) {
            return false;
        } else if ("nextDatePrompts".equals(item)) {
            return false;
        } else if ("nextDate".equals(item)) {
            return false;
        } else if ("polls".equals(item)) {
            if (getHostFragmentManager().findFragmentByTag("PollsStartDialog") == null) {
                // Battle waiting is cancelled and its indicator cleared before the confirm check,
                // even when the poll dialog is then not shown.
                broadcastViewModel.cancelBattleWaiting();
                streamerMenuView.getBattlesView().setWaitingIndicator(false);
                if (confirmAction(
                        R.string.sns_polls_end_guest_dialog_title,
                        R.string.sns_polls_end_guest_dialog_body,
                        R.string.sns_polls_end_guest_dialog_positive_text,
                        R.string.cancel,
                        R.id.sns_request_end_guest_dialog_polls)) {
                    PollsStartDialog dialog = new PollsStartDialog();
                    dialog.show(getHostFragmentManager(), "PollsStartDialog");
                }
            }
            return true;
        } else if ("favoriteBlast".equals(item)) {
            followersViewModel.onFavoriteBlastHeaderClick();
            return true;
        } else if ("rank".equals(item)) {
            LevelStreamerProgressDialogFragment.showDialog(activity);
            return true;
        } else if ("mute".equals(item)) {
            broadcastViewModel.muteClicks.onNext(true);
        } else if ("giftAudio".equals(item)) {
            broadcastViewModel.giftAudioClicks.onNext(true);
            return true;
        } else if ("editDescription".equals(item)) {
            BroadcastViewModel model = broadcastViewModel;
            model.editDescriptionEvent.setValue(new LiveDataEvent<>(model.broadcastDescription));
            return true;
        } else if ("overflow".equals(item)) {
            // Emits false, unlike the other click subjects, which emit true.
            broadcastViewModel.overflowMenuClicks.onNext(false);
        }
        return true;
    }

    /**
     * The guest button has three states. An active guest sees the end dialog, a pending request
     * sees the cancel dialog, and anyone else goes through the permission check.
     */
    public void onGuestButtonClick() {
        if (isGuestBroadcaster()) {
            showEndGuestDialog();
        } else if (pendingGuestBroadcast != null) {
            new SimpleDialogFragment.Builder()
                    .setTitle(R.string.sns_guest_cancel_request_title)
                    .setMessage(R.string.sns_guest_cancel_request_msg)
                    .setNegativeButton(R.string.sns_guest_cancel_request_negative)
                    .setPositiveButton(R.string.sns_guest_cancel_request_positive)
                    .show(getHostFragmentManager(), null, R.id.sns_request_to_cancel_guest_request);
        } else {

            int permissionCheck = PermissionUtils.checkPermissions(activity, PermissionUtils.BROADCAST_PERMISSIONS);
            switch (permissionCheck) {
                // Shows a settings prompt naming the app. appSpecifics must be an
                // SnsAppSpecificsTagged here or the cast throws ClassCastException.
                case -3:
                    new SimpleDialogFragment.Builder()
                            .setTitle(R.string.sns_broadcast_permissions_title)
                            .setMessage(getActivityResources().getString(R.string.sns_broadcast_permissions_body,
                                    ((SnsAppSpecificsTagged) appSpecifics).appConfig.getAppName()))
                            .setPositiveButton(R.string.sns_broadcast_go_settings)
                            .setNegativeButton(R.string.cancel)
                            .show(getHostFragmentManager(), null, R.id.sns_request_permissions_rationale);
                    return;

                case -1:
                    // Resets the rationale flag, then falls through to the same permission request
                    // as -2.
                    PermissionUtils.setRationaleShown(activity, false);
                    // fall through

                case -2:
                    // Request code 3 identifies this request in the activity's
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(activity, PermissionUtils.BROADCAST_PERMISSIONS, 3);
                    return;

                // Only this result starts the guest request. Any other value does nothing.
                case 1:
                    broadcastViewModel.requestGuestBroadcast();
                    return;

                default:
                    return;
            }
        }
    }

    /**
     * The tag check keeps a second end dialog from stacking on repeated taps.
     */
    public final void showEndBroadcastDialog() {
        if (getHostFragmentManager().findFragmentByTag("dialog_end_broadcast") != null) {
            // Already showing
            return;
        }

        new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_report_message)
                .setMessage(R.string.sns_broadcast_end_msg)
                .setNegativeButton(R.string.not_now)
                .setPositiveButton(R.string.sns_end_broadcast)
                .show(getHostFragmentManager(), "dialog_end_broadcast", R.id.sns_request_end_broadcast);
    }

    /**
     * No tag is given, so repeated calls can show several dialogs.
     */
    public final void showEndGuestDialog() {
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_stop_streaming)
                .setMessage(R.string.sns_end_guest_stream)
                .setNegativeButton(R.string.cancel)
                .setPositiveButton(R.string.sns_end_stream)
                .show(getHostFragmentManager(), null, R.id.sns_request_end_guest_broadcast);
    }

    public final Window getActivityWindow() {
        return activity.getWindow();
    }

    /**
     * Diamond events meant for someone other than this broadcast's streamer are dropped. A null
     * recipient counts as this streamer.
     */
    public final void onDiamondsReceived(@NonNull SnsDiamond diamonds) {
        String streamerId = SnsUtils.getTmgUserNetworkId(getBroadcast());
        String targetReceiverId = diamonds.getRecipientNetworkUserId();
        if (targetReceiverId != null && !targetReceiverId.equals(streamerId)) {
            return;
        }
        if (this.isBroadcaster) {
            // The tracked value is the new lifetime total minus the last one seen. For example,
            // last 1200 and new 1250 give value 50 and total 1250. The first event after start
            // compares against 0, so its value is the whole total.
            long diamondDelta = lastDiamondCount;

            Bundle properties = new Bundle();
            long lifetimeBroadcasterDiamonds = diamonds.getLifetimeBroadcasterDiamonds();
            properties.putLong("value",
                    lifetimeBroadcasterDiamonds - diamondDelta);
            properties.putLong("total",
                    lifetimeBroadcasterDiamonds);

            snsTracker.track(TrackingEvent.ME_RECEIVED_DIAMONDS, properties);
            broadcastTracker.onDiamondsReceived();
        }

        final long previousDiamonds = lastDiamondCount;
        final long diamondsCount = diamonds.getLifetimeBroadcasterDiamonds();
        // The stored total is replaced before display, so the next event's delta starts from this
        // total even if the delayed count update below has not run yet.
        lastDiamondCount = diamondsCount;
        // With neither overlayView2 nor the badge shown, the count text's left margin becomes
        // coinsText's right edge minus sns_dmd_info_size. For example, a right edge of 300 px and
        // an offset of 40 px give a margin of 260 px.
        if (overlayView2.getVisibility() == View.GONE
                && topGifterBadge.getVisibility() == View.GONE) {
            int diamondWidth = coinsText.getRight();
            final int offset =
                    getActivityResources().getDimensionPixelSize(R.dimen.sns_dmd_info_size);
            ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) countTextView.getLayoutParams();
            layoutParams.setMargins(diamondWidth - offset, 0, 0, 0);
        }

        // Nothing is shown while coinsText is disabled. The broadcaster's count changes 1.5 s
        // later, while the delta appears at once for everyone.
        if (coinsText.isEnabled()) {
            if (isBroadcaster) {
                broadcastHandler.postDelayed(() -> setDiamondCount(diamondsCount), 1500L);
            } else {
                setDiamondCount(diamondsCount);
            }
            showDiamondDelta(diamondsCount - previousDiamonds);
        }
    }

    public void onDiamondsError(Throwable t) throws Exception {
        // Diamond errors are ignored
    }
}
