package io.wondrous.sns;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import com.faceunity.entity.BaseEffect;
import com.faceunity.entity.FaceUnityEffect;
import com.faceunity.entity.GestureEffect;
import com.google.android.material.snackbar.Snackbar;
import com.meetme.broadcast.BroadcastService;
import com.meetme.broadcast.faceunity.FUManager;
import com.meetme.util.OptionalBoolean;
import com.meetme.util.Strings;
import com.meetme.util.android.ActivityUtils;
import com.meetme.util.android.Bundles;
import com.meetme.util.android.Fragments;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.PermissionUtils;
import com.meetme.util.android.Toaster;
import com.selvetor.di.viewmodel.ViewModel;

import app.sns.data.functions.ViewModelFunctions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.battles.BattlesSnackbarDialog;
import io.wondrous.sns.battles.challenges.BattlesChallengesFragment;
import io.wondrous.sns.battles.pending.BattlesPendingDialog;
import io.wondrous.sns.battles.start.BattlesStartDialog;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment;
import io.wondrous.sns.challenges.viewmodel.ChallengesViewModel;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.contentguidelines.ContentGuidelinesFragment;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.comparator.GuestTimestampComparator;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.TopStreamerConfig;
import io.wondrous.sns.data.economy.TmgGiftsRepository;
import io.wondrous.sns.data.model.BattleAction;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.SnsBroadcastPermissions;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.UnlockableProduct;
import io.wondrous.sns.data.model.battles.BattleChallengeMessage;
import io.wondrous.sns.data.model.challenges.Challenge;
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason;
import io.wondrous.sns.data.rx.SingleSubscriber;
import io.wondrous.sns.economy.AbsGiftMenuDialogFragment;
import io.wondrous.sns.economy.GiftMenuDialogFragment;
import io.wondrous.sns.economy.RechargeMenuSource;
import io.wondrous.sns.followers.FollowersViewModel;
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder;
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgressDialogFragment;
import io.wondrous.sns.model.UserWarningAcknowledgeData;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateHelper;
import io.wondrous.sns.payments.RechargeAccountActivity;
import io.wondrous.sns.polls.start.PollsStartDialog;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.profileresult.UserProfileResult;
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.ui.drawables.GuestBroadcastState;
import io.wondrous.sns.ui.fragments.BouncerEducationDialogFragment;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.util.SnsUtils;
import io.wondrous.sns.util.navigation.NavigationController;
import io.wondrous.sns.videofeatures.VideoFeaturesViewModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Routes activity and dialog results for the live broadcast screen, for both the broadcaster and
 * the viewer. Each request code has its own branch, and most act only on RESULT_OK or a custom
 * result code.
 */
public class LiveBroadcastActivityHelper implements com.meetme.broadcast.BroadcastCallback,
        View.OnClickListener, KeyboardChangeListener.OnKeyboardChangedListener,
        TopFansAdapter.TopFansCallback, ViewerOverflowMenuView.ViewerOverflowMenuInterface, NextDateListener,
        SnsPollWidget.VoteCallback, ChallengesWidget.ChallengesCallback {
    public boolean bouncerFlag;
    @Nullable
    public Snackbar snackbar;
    public AppCompatActivity activity;
    @Inject
    public SnsAppSpecifics appSpecifics;
    public SnsStreamerMenuView streamerMenuView;
    @Inject
    public LiveFlags liveFlags;
    /**
     * Product id of the face mask currently applied, or null when none is applied. It is compared
     * against new selections so the same mask is not re-sent.
     */
    @Nullable
    public String facemaskEffectId;
    /**
     * Product id of the background currently applied, or null when none is applied. It works the
     * same way as facemaskEffectId.
     */
    @Nullable
    public String backgroundEffectId;
    @Inject
    public StreamerProfileViewManager streamerProfileViewManager;
    @Inject
    public VideoRepository videoRepository;
    @Inject
    public GiftsRepository giftsRepository;
    @Nullable
    public BroadcastFragment broadcastFragment;
    @Nullable
    public ChatInputFragment chatInputFragment;
    public boolean isBroadcaster;
    @ViewModel
    @Inject
    public BroadcastViewModel broadcastViewModel;
    @ViewModel
    @Inject
    public VideoFeaturesViewModel videoFeaturesViewModel;
    public LeaderboardBottomSheetHolder leaderboardSheetHolder;
    @Nullable
    public BaseNextDateHelper nextDateHelper;
    @ViewModel
    @Inject
    public BroadcastLevelsViewModel broadcastLevelsViewModel;
    public String broadcastId;
    public boolean nextContestantPending;
    @ViewModel
    @NonNull
    public FollowersViewModel followersViewModel;
    @ViewModel
    @Inject
    public ChallengesViewModel challengesViewModel;
    public TextView primaryTextView;
    public TextView secondaryTextView;
    @Deprecated
    @Nullable
    public BroadcastService broadcastService;
    public NavigationController navigationController;
    @Inject
    public SnsTracker snsTracker;
    public LinearLayout containerLayout;
    public ToggleButton toggleButton;
    public View anchorView;
    public ActionMenuView actionMenuView;
    /**
     * Sorted in place by timestamp before the guest requests list is shown.
     */
    @NonNull
    public final ArrayList<SnsVideoGuestBroadcast> guestBroadcasts = new ArrayList<>();
    public int counter = 0;
    public boolean isResumed = false;
    /**
     * Maps each gesture key to the product id currently applied to it. The key is removed on
     * deselection.
     */
    public Map<String, String> attributes = new HashMap<>();
    /**
     * Holds subscriptions started by this helper. Some calls below add to the view model's own
     * disposables instead.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive while the helper is not resumed are dropped entirely, including the
        // pass to the next date helper below, so a result delivered before resume never takes
        // effect.
        if (!isResumed) {
            return;
        }

        // The next date helper sees every result, whatever its request code, before the
        // request-specific branches run.
        if (nextDateHelper != null) {
            nextDateHelper.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == R.id.sns_request_view_profile) {
            // Read once, before any of the result handling below can start or end a battle, so
            // both overlay restores use the state from when the profile result arrived.
            boolean isBattleActive = broadcastViewModel.isBattleActive();
            if (resultCode == AppCompatActivity.RESULT_OK && data != null) {

                if ("com.meetme.intent.action.TOGGLE_FOLLOW".equals(data.getAction())) {
                    UserProfileResult action = (UserProfileResult) data.getParcelableExtra("com.meetme.intent.extra.profileIntentResult");
                    if (action != null) {
                        handleFollowResult(action, action.following);
                        liveFlags.setFlag(true);
                    }
                } else if ("com.meetme.intent.action.BLOCK".equals(data.getAction())) {
                    UserProfileResult action = (UserProfileResult) data.getParcelableExtra("com.meetme.intent.extra.profileIntentResult");
                    if (action != null && !Strings.isEmpty(action.userId)) {

                        String userId = action.userId;
                        String tmgUserId = action.user.getTmgUserId();
                        SnsVideo broadcast = getBroadcast();

                        // A viewer only moves on when the blocked user is the broadcaster. Every
                        // other case with a broadcast, including the broadcaster blocking someone,
                        // removes the blocked user from the broadcast.
                        if (!isBroadcasting() && broadcast != null) {
                            if (broadcast.getUserDetails().getUser().getObjectId().equals(userId)) {
                                // the viewer blocked the broadcaster: move on to another broadcast
                                moveToNextBroadcast(NextBroadcastReason.REASON_BLOCKED);
                            }
                        } else if (broadcast != null) {
                            String videoId = broadcast.getObjectId();
                            // The removal's outcome goes to onVoteResult. The subscription is kept
                            // in disposables so it is released with the helper.
                            Disposable disposable = videoRepository.removeUserFromBroadcast(videoId, userId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::onVoteResult);
                            disposables.add(disposable);

                            // a blocked next date contestant is skipped
                            if (isGuestBroadcastActive()
                                    && nextDateHelper instanceof StreamerNextDateHelper
                                    && tmgUserId.equals(broadcastId)
                            ) {
                                // Set before nextContestant is called, so anything reacting to the
                                // contestant change already sees a pending contestant.
                                nextContestantPending = true;
                                ((StreamerNextDateHelper) nextDateHelper).nextContestant(NextDateContestantEndReason.BLOCK);
                            }

                            // The education state has three values. TRUE shows the dialog and is
                            // set to FALSE first, so a later block in the same session does not
                            // show it again. UNSET either settles to FALSE when education is
                            // disabled, or fetches the current user's bouncers and leaves the
                            // decision to onBouncersFetched.
                            if (broadcastViewModel.bouncerEducationState.isTrue()) {
                                broadcastViewModel.bouncerEducationState = OptionalBoolean.FALSE;
                                // Show Bouncer Education once
                                BouncerEducationDialogFragment fragment = new BouncerEducationDialogFragment();
                                fragment.show(getHostFragmentManager(), "bouncerEducationDialog");

                            } else if (broadcastViewModel.bouncerEducationState.isUnset()) {
                                if (!broadcastViewModel.bouncerEducationEnabled) {
                                    broadcastViewModel.bouncerEducationState = OptionalBoolean.FALSE;
                                } else {
                                    broadcastViewModel.disposables.add(broadcastViewModel.profileRepository.getCurrentUser()
                                            .n(user -> broadcastViewModel.fetchBouncers(user))
                                            .r(ViewModelFunctions.RESULT_MAPPER)
                                            .v(Collections.emptyList())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(bouncers -> broadcastViewModel.onBouncersFetched((List) bouncers)));
                                }
                            }
                        }
                    }

                    // restore the overlay if the viewer is neither in a battle nor in a guest broadcast
                    if (!isBattleActive && !isGuestBroadcastActive()) {
                        toggleAnimatedOverlay();
                    }
                }
            } else if (resultCode == AppCompatActivity.RESULT_CANCELED) {

                // restore the overlay if the viewer is neither in a battle nor a guest
                if (!isBattleActive && !isGuest()) {
                    toggleAnimatedOverlay();
                }
            }
        } else if (requestCode == R.id.sns_request_end_broadcast) {
            // The confirmation only ends the stream when the broadcast fragment exists.
            if (resultCode == AppCompatActivity.RESULT_OK) {
                if (broadcastFragment != null) {
                    finishBroadcast(false);
                }
            }
        } else if (requestCode == R.id.sns_request_kick_my_guest) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                endGuestBroadcast();
            }
        } else if (requestCode == R.id.sns_request_end_guest_broadcast) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                endGuestBroadcast();
            }
        } else if (requestCode == R.id.sns_request_to_report_broadcast) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                broadcastViewModel.reportBroadcast(getBroadcast());
            }
        } else if (requestCode == R.id.sns_request_to_cancel_guest_request) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                cancelGuestRequest();
            }
        } else if (requestCode == R.id.sns_request_streamer_settings_bottom_sheet) {
            // -3 is the bottom sheet's custom result carrying the id of the chosen menu item.
            if (resultCode == -3) {
                String viewId = data.getStringExtra("streamer_settings_view_id");
                if ("battles".equals(viewId)) {
                    List<BattleChallengeMessage> challenges = broadcastViewModel.battleChallenges.getValue();
                    String pendingBattleId = broadcastViewModel.pendingChallengeId.getValue();
                    boolean isBattleActive = broadcastViewModel.isBattleActive();

                    // There are three entry points. Open challenges show the challenges list, a
                    // pending match with no challenges shows the pending dialog, and otherwise the
                    // start dialog opens. Each is skipped if a fragment with that tag is already
                    // shown.
                    if (challenges != null && !challenges.isEmpty()) {
                        if (!Fragments.hasFragment(getHostFragmentManager(), BattlesChallengesFragment.class.getSimpleName())) {
                            if (!Strings.isEmpty(pendingBattleId)) {
                                // Mode 1 is used for an instant battle and mode 2 otherwise. The
                                // pending id is passed only for a non-instant battle.
                                int challengesMode = broadcastViewModel.instantBattle ? 1 : 2;

                                BattlesChallengesFragment.createInstance(getBroadcast().getObjectId(),
                                        challenges,
                                        false,
                                        challengesMode,
                                        broadcastViewModel.instantBattle ? null : pendingBattleId)
                                        .show(getHostFragmentManager(),
                                                R.id.sns_request_battle_challenges,
                                                BattlesChallengesFragment.class.getSimpleName());

                            } else {
                                BattlesChallengesFragment.createInstance(getBroadcast().getObjectId(),
                                        challenges,
                                        isBattleActive,
                                        null,
                                        null)
                                        .show(getHostFragmentManager(),
                                                R.id.sns_request_battle_challenges,
                                                BattlesChallengesFragment.class.getSimpleName());
                            }
                        }
                    } else if (!Strings.isEmpty(pendingBattleId)) {
                        if (!Fragments.hasFragment(getHostFragmentManager(), BattlesPendingDialog.class.getSimpleName())) {
                            BattlesPendingDialog dialog = BattlesPendingDialog.createInstance(broadcastViewModel.instantBattle, true);
                            dialog.setTargetFragment(null, R.id.sns_request_battle_match_pending);
                            dialog.show(getHostFragmentManager(), BattlesPendingDialog.class.getSimpleName());
                        }
                    } else {
                        if (!Fragments.hasFragment(getHostFragmentManager(), BattlesStartDialog.class.getSimpleName())) {
                            BattlesStartDialog dialog = new BattlesStartDialog();
                            dialog.setTargetFragment(null, R.id.sns_request_battle_match_start);
                            dialog.show(getHostFragmentManager(), BattlesStartDialog.class.getSimpleName());
                        }
                    }
                } else if ("guest".equals(viewId)) {
                    if (broadcastService != null && isBroadcaster) {
                        if (broadcastViewModel.isGuestBroadcastEnabled()) {
                            // Sorts the shared guest list in place, so every later reader of
                            // guestBroadcasts sees it in timestamp order.
                            Collections.sort(guestBroadcasts, new GuestTimestampComparator());
                            String objectId = getBroadcast().getObjectId();
                            boolean isBouncer = bouncerFlag;
                            GuestRequestsFragment fragment = new GuestRequestsFragment();
                            // The capacity of 2 matches the two arguments put below.
                            Bundle bundle = new Bundle(2);
                            bundle.putString("KEY_BROADCAST_ID", objectId);
                            bundle.putBoolean("KEY_IS_BOUNCER", isBouncer);
                            fragment.setArguments(bundle);
                            fragment.setTargetFragment(fragment.getTargetFragment(), R.id.sns_guest_requests_modal);
                            fragment.listener = new GuestRequestsFragment.Listener() {
                                @Override
                                public void onGuestRequestsChanged() {
                                    // Guest state is refreshed whenever the requests list reports
                                    // a change, and again when the modal returns under
                                    // sns_guest_requests_modal.
                                    updateGuestState();
                                }
                            };
                            fragment.show(getHostFragmentManager(), GuestRequestsFragment.class.getSimpleName());
                        } else {
                            Toaster.show(getAppContext(), R.string.sns_feature_unavailable);
                        }
                    }
                } else if ("streamerSettings".equals(viewId)) {
                    broadcastViewModel.streamerSettingsSubject.onNext(true);
                } else if ("hearts".equals(viewId)){
                    broadcastViewModel.heartsSubject.onNext(true);
                } else if ("camera".equals(viewId)){
                    switchCamera();
                } else if ("leaderboard".equals(viewId)) {
                    leaderboardSheetHolder.show(isBroadcaster);
                } else if ("onscreenMessaging".equals(viewId) ||
                            "nextDatePrompts".equals(viewId) ||
                            "nextDate".equals(viewId)) {
                            // nothing to do for these view ids
                } else if ("polls".equals(viewId)) {
                    if (getHostFragmentManager().findFragmentByTag("PollsStartDialog") == null) {

                        // cancel any battle being matched
                        broadcastViewModel.cancelBattleMatching();
                        streamerMenuView.getBattlesView().setWaitingIndicator(false);

                        // show the end guest warning first if needed
                        boolean proceed = showEndGuestDialogIfNeeded(R.string.sns_polls_end_guest_dialog_title,
                                R.string.sns_polls_end_guest_dialog_body,
                                R.string.sns_polls_end_guest_dialog_positive_text,
                                R.string.cancel,
                                R.id.sns_request_end_guest_dialog_polls);

                        // When the end-guest dialog is shown, proceed is false. The poll then
                        // starts from the sns_request_end_guest_dialog_polls result instead of
                        // here.
                        if (proceed) {
                            // go to next screen in poll start flow
                            PollsStartDialog pollsStartDialog = new PollsStartDialog();
                            pollsStartDialog.show(getHostFragmentManager(), "PollsStartDialog");
                        }
                    }

                } else if ("favoriteBlast".equals(viewId)) {
                    followersViewModel.onFavoriteBlastHeaderClick();
                } else if ("rank".equals(viewId)) {
                    LevelStreamerProgressDialogFragment.showDialog(activity);
                } else if ("mute".equals(viewId)) {
                    broadcastViewModel.muteSubject.onNext(true);
                } else if ("giftAudio".equals(viewId)) {
                    broadcastViewModel.giftAudioSubject.onNext(true);
                } else if ("editDescription".equals(viewId)) {
                    broadcastViewModel.editDescriptionEvent.setValue(new LiveDataEvent<>(broadcastViewModel.description));
                } else if ("overflow".equals(viewId)) {
                    broadcastViewModel.overflowSubject.onNext(false);
                }
            }
        } else if (requestCode == R.id.sns_request_diamonds_modal) {
            // -2 from the diamonds modal opens either the recharge screen or the gift menu,
            // depending on the view model flag.
            if (resultCode == -2) {
                if (broadcastViewModel.rechargeScreenEnabled) {
                    activity.startActivity(RechargeAccountActivity.createIntent(activity, RechargeMenuSource.DIAMONDS_MODAL));
                } else {
                    GiftMenuDialogFragment giftMenuDialogFragment = new GiftMenuDialogFragment();
                    Bundle giftsMenuBundle = Bundles.newBuilder(AbsGiftMenuDialogFragment.createArguments(true, false, false, null, false))
                            .build();
                    giftMenuDialogFragment.setArguments(giftsMenuBundle);
                    giftMenuDialogFragment.show(getHostFragmentManager(), GiftMenuDialogFragment.TAG);
                }
            }
        } else if (requestCode == R.id.sns_join_guest_broadcast_nue_modal){
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // Only the guest-broadcast action continues into the guest flow. Any other OK
                // result is ignored.
                if (data != null && "io.wondrous.sns.ui.intent.action.ACTION_GUEST_BROADCAST_CLICKED".equals(data.getAction()))
                    onGuestButtonClick();
            }
        } else if (requestCode == R.id.sns_guest_requests_modal) {
            updateGuestState();
        } else if (requestCode == R.id.sns_request_permissions_rationale) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                activity.startActivity(PermissionUtils.createSettingsIntent(activity));
            }
        } else if (requestCode == R.id.sns_request_top_streamer_learn_more) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // The URL is posted to the view model on the main thread.
                broadcastViewModel.disposables.add(
                    broadcastViewModel.configRepository.getLiveConfig().map(LiveConfig::getTopStreamerConfig)
                            .map(TopStreamerConfig::getLearnMoreUrl)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(broadcastViewModel.topStreamerLearnMoreUrl::setValue));
            }
        } else if (requestCode == R.id.sns_request_top_gifter_learn_more){
            if (resultCode == AppCompatActivity.RESULT_OK) {
                String url = data.getStringExtra("com.meetme.intent.extra.topGifterDialogIntentResult");
                if (!Strings.isEmpty(url)) {
                    ActivityUtils.openCustomTab(activity, Uri.parse(url));
                }
            }
        } else if (requestCode == 4) {
            // nothing to handle for this request code
        } else if (requestCode == R.id.sns_request_battle_challenges) {
            if (resultCode == AppCompatActivity.RESULT_OK && getBroadcast() != null) {

                if (data != null) {
                    // A cancelled outgoing challenge clears both the instant flag and the pending
                    // id, which the reject-all check below relies on.
                    if (data.getBooleanExtra("BattlesChallengesFragment.EXTRA_OUTGOING_CHALLENGE_CANCELLED", false)) {
                        broadcastViewModel.instantBattle = false;
                        broadcastViewModel.pendingChallengeId.setValue(null);
                    }
                }

                String broadcastId = getBroadcast().getObjectId();
                boolean rejectAll = data.getBooleanExtra("BattlesChallengesFragment.EXTRA_REJECT_ALL", false);
                String acceptedChallengeId = data.getStringExtra("BattlesChallengesFragment.EXTRA_ACCEPTED_CHALLENGE");
                List<String> rejectedChallengesIds = data.getStringArrayListExtra("BattlesChallengesFragment.EXTRA_REJECTED_CHALLENGES");
                // Individually rejected challenges are sent first, whether or not reject-all or an
                // acceptance follows.
                if (rejectedChallengesIds != null && !rejectedChallengesIds.isEmpty()) {
                    broadcastViewModel.rejectChallenges(rejectedChallengesIds);
                }
                // Reject-all wins over an accepted challenge in the same result. The local list is
                // emptied at once instead of waiting for the server cancel to finish.
                if (rejectAll) {
                    broadcastViewModel.battleChallenges.setValue(new ArrayList<>());
                    broadcastViewModel.disposables.add(broadcastViewModel.battlesRepository.cancelAllBattleChallenges()
                            .subscribeOn(Schedulers.io())
                            .m()
                            .subscribe());
                } else if (!Strings.isEmpty(acceptedChallengeId)) {
                    broadcastViewModel.disposables.add(broadcastViewModel.battlesRepository
                            .takeChallengeAction(acceptedChallengeId, BattleAction.ACCEPT, broadcastId, 1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> broadcastViewModel.onChallengeAccepted(acceptedChallengeId),
                                    throwable -> broadcastViewModel.onChallengeAcceptFailed(acceptedChallengeId, throwable)));
                }

                // pendingChallengeId may have been cleared just above by a cancelled outgoing
                // challenge. With everything rejected, nothing pending and no battle running, the
                // streamer is offered a new match.
                if (rejectAll && Strings.isEmpty(broadcastViewModel.pendingChallengeId.getValue()) && !broadcastViewModel.isBattleActive()) {
                    BattlesStartDialog dialog = new BattlesStartDialog();
                    dialog.setTargetFragment(null, R.id.sns_request_battle_match_start);
                    dialog.show(getHostFragmentManager(), BattlesStartDialog.class.getSimpleName());
                }
            }
        } else if (requestCode == R.id.sns_request_battle_match_start) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                String opponentChallengeId = data.getStringExtra("OUTGOING_CHALLENGE_ID");
                if (!Strings.isEmpty(opponentChallengeId)) {
                    // A match result that arrives while a battle is already running is ignored,
                    // and the pending state is left untouched.
                    if (broadcastViewModel.isBattleActive()) {
                        return;
                    }
                    // The pending id and instant flag are recorded before the pending dialog
                    // opens. Its result comes back under sns_request_battle_match_pending.
                    broadcastViewModel.pendingChallengeId.setValue(opponentChallengeId);
                    boolean isInstant = data.getBooleanExtra("EXTRA_IS_INSTANT", false);
                    broadcastViewModel.instantBattle = isInstant;
                    BattlesPendingDialog dialog = BattlesPendingDialog.createInstance(isInstant, true);
                    dialog.setTargetFragment(null, R.id.sns_request_battle_match_pending);
                    dialog.show(getHostFragmentManager(), BattlesPendingDialog.class.getSimpleName());
                }
            }
        } else if (requestCode == R.id.sns_request_battle_match_pending) {
            // status 3 means the pending match was cancelled
            if (data.getIntExtra("BATTLE_PENDING_STATUS", 3) != 3) {
                // Any status other than 3 means matching is still in progress. A missing extra
                // reads as 3 and is handled like a cancel.
                streamerMenuView.getBattlesView().setWaitingIndicator(true);
            } else {
                // On cancel clear the pending match
                broadcastViewModel.cancelBattleMatching();
                streamerMenuView.getBattlesView().setWaitingIndicator(false);
            }
        } else if (requestCode == R.id.sns_request_skip_battle) {
            if (resultCode == AppCompatActivity.RESULT_OK && data != null) {
                if (data.getBooleanExtra("BattlesForfeitDialog.EXTRA_END_STREAM", false)) {
                    finishBroadcast(false);
                } else if (data.getStringExtra("BattlesForfeitDialog.EXTRA_TOAST_MESSAGE") != null){
                    // The message stays on screen for 3000 ms, that is 3 seconds.
                    BattlesSnackbarDialog.dismissAndShow(data.getStringExtra("BattlesForfeitDialog.EXTRA_TOAST_MESSAGE"),
                            3000L,
                            getHostFragmentManager());
                }
            }
        } else if (requestCode == R.id.sns_request_end_guest_dialog_next_date) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // Clean current state
                clearGuestBroadcasts();
                endGuestBroadcast();
                // Start the next date flow
                if (nextDateHelper != null) {
                    nextDateHelper.startNextDateGame();
                }
            }
        } else if (requestCode == R.id.sns_request_end_guest_dialog_polls) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // Clean current state
                clearGuestBroadcasts();
                endGuestBroadcast();
                // Start the polls start flow
                PollsStartDialog pollsStartDialog = new PollsStartDialog();
                pollsStartDialog.show(getHostFragmentManager(), "PollsStartDialog");
            }
        } else if (requestCode == R.id.sns_request_user_warning) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // Acknowledge the user warning
                UserWarningAcknowledgeData userWarningAcknowledge = data.getParcelableExtra("user_warning_acknowledge");
                // The warning is cleared and dismissed locally before the acknowledgment is sent,
                // so the UI does not wait on the network.
                broadcastViewModel.userWarning.setValue(null);
                broadcastViewModel.onUserWarningDismissed();
                String warningId = userWarningAcknowledge.getWarningId();
                String type = userWarningAcknowledge.getType();
                String source = userWarningAcknowledge.getSource();
                String referenceId = userWarningAcknowledge.getReferenceId();
                broadcastViewModel.profileRepository.acknowledgeMessage(warningId, type, source, referenceId)
                        .subscribeOn(Schedulers.io())
                        .retry(3L)
                        .subscribe(new SingleSubscriber<>());
            } else if (resultCode == -2) {
                String url = broadcastViewModel.userWarningInfoUrl;
                if (!Strings.isEmpty(url)) {
                    ActivityUtils.openCustomTab(activity, Uri.parse(url));
                }
            }
        } else if (requestCode == R.id.sns_request_unlockables_dialog) {
            if (resultCode == AppCompatActivity.RESULT_OK && data != null) {
                String productId = data.getStringExtra("extra_selected_product_id");
                String type = data.getStringExtra("extra_source");
                String gestureKey = data.getStringExtra("extra_type");
                if (broadcastService != null) {
                    // A null product id means the user deselected the effect for this source.
                    // Masks and backgrounds clear the stored id and deactivate the feature, while
                    // gestures drop only the entry for their gesture key.
                    if (productId == null) { // no product selected
                        if ("masks".equals(type)) {
                            facemaskEffectId = null;
                            videoFeaturesViewModel.deactivateFeature(SnsUtils.getVideoObjectId(getBroadcast()), "facemask");
                            FUManager faceUnityManager = broadcastService.getStreamer().fuManager;
                            if (faceUnityManager != null) {
                                faceUnityManager.onEffectsRemoved(type);
                            }
                        } else if ("backgrounds".equals(type)) {
                            backgroundEffectId = null;
                            videoFeaturesViewModel.deactivateFeature(SnsUtils.getVideoObjectId(getBroadcast()), "background");
                            FUManager faceUnityManager = broadcastService.getStreamer().fuManager;
                            if (faceUnityManager != null) {
                                faceUnityManager.onEffectsRemoved(type);
                            }
                        } else if ("gestures".equals(type)) {
                            attributes.remove(gestureKey);
                            FUManager streamerFuManager = broadcastService.getStreamer().fuManager;
                            if (streamerFuManager != null) {
                                // Gestures are removed by gesture key, while masks and backgrounds
                                // are removed by source type.
                                streamerFuManager.onEffectsRemoved(gestureKey);
                            }
                        }
                    } else {
                        // This requires the injected repository to be a TmgGiftsRepository. Any
                        // other implementation throws ClassCastException here.
                        TmgGiftsRepository repository = (TmgGiftsRepository) giftsRepository;
                        UnlockableProduct product;
                        switch (type) {
                            case "masks":
                                product = TmgGiftsRepository.findProduct(repository.maskProducts, productId);
                                break;
                            case "backgrounds":
                                product = TmgGiftsRepository.findProduct(repository.backgroundProducts, productId);
                                break;
                            case "gestures":
                                product = TmgGiftsRepository.findProduct(repository.gestureProducts, productId);
                                break;
                            default:
                                product = null;
                                break;
                        }
                        // An unknown source or a product id missing from its list changes nothing.
                        if (product != null) {
                            FaceUnityEffect fuEffect = null;
                            GestureEffect gestureEffect = null;
                            BaseEffect effectToSend = null;
                            TrackingEvent eventToTrack = null;
                            switch (type) {
                                case "masks":
                                    // Choosing the product that is already applied does nothing:
                                    // no effect is sent and no event is tracked.
                                    if (!productId.equals(facemaskEffectId)) {
                                        facemaskEffectId = productId;
                                        videoFeaturesViewModel.activateFeature(SnsUtils.getVideoObjectId(getBroadcast()), "facemask");
                                        fuEffect = new FaceUnityEffect(facemaskEffectId, product.getPathToDownloadedSource(), type);
                                        effectToSend = fuEffect;
                                        eventToTrack = TrackingEvent.FACEMASK_SELECTED;
                                    }
                                    break;
                                case "backgrounds":
                                    if (!productId.equals(backgroundEffectId)) {
                                        backgroundEffectId = productId;
                                        videoFeaturesViewModel.activateFeature(SnsUtils.getVideoObjectId(getBroadcast()), "background");
                                        fuEffect = new FaceUnityEffect(backgroundEffectId, product.getPathToDownloadedSource(), type);
                                        effectToSend = fuEffect;
                                        eventToTrack = TrackingEvent.BACKGROUND_SELECTED;
                                    }
                                    break;
                                case "gestures":
                                    // The gesture product is stored per gesture key, so different
                                    // gestures can each have their own product at once.
                                    if (!productId.equals(attributes.get(gestureKey))) {
                                        attributes.put(gestureKey,productId);
                                        gestureEffect = new GestureEffect(productId, product.getPathToDownloadedSource(), gestureKey);
                                        effectToSend = gestureEffect;
                                        eventToTrack = TrackingEvent.GESTURE_SELECTED;
                                    }
                                    break;
                            }

                            // effectToSend is non-null only when the selection changed. The event
                            // is tracked even if no face effects manager is available.
                            if (effectToSend != null) {
                                FUManager faceUnityManager = broadcastService.getStreamer().fuManager;
                                if (faceUnityManager != null) {
                                    faceUnityManager.onEffectSelected(effectToSend, true);
                                }
                                // The capacity of 1 matches the single SKU put below.
                                Bundle bundle = new Bundle(1);
                                bundle.putString("productSku", product.getProductSku());

                                snsTracker.track(eventToTrack, bundle);
                            }
                        }
                    }
                }
            }
        } else if (requestCode == R.id.sns_request_stream_cooldown) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // go to content guidelines
                SnsBroadcastPermissions permissions = broadcastViewModel.broadcastPermissions.getValue();
                if (permissions != null && !Strings.isEmpty(permissions.getGuidelinesUrl())) {
                    // Only opened when permissions have loaded and carry a non-empty guidelines
                    // URL.
                    navigationController.openWebLink(Uri.parse(permissions.getGuidelinesUrl()));
                }
            }
        } else if (requestCode == R.id.sns_request_content_guidelines) {
            // The guidelines fragment is removed whatever the result is.
            Fragments.removeFragmentByTag(getHostFragmentManager(), ContentGuidelinesFragment.class.getSimpleName());

            // with an active guest broadcast, cancel it instead
            if (isGuestBroadcastActive()) {
                cancelGuestRequest();
                return;
            }

            // request to join as a guest
            if (resultCode == AppCompatActivity.RESULT_OK && !isGuest()) {

                // The guest button is disabled while the request is pending so it cannot be sent
                // twice.
                streamerMenuView.getGuestView().setEnabled(false);

                updateGuestBroadcastState(GuestBroadcastState.VIEWER_PENDING);

                // The field is cleared on any dismissal, so the undo action and later code never
                // act on a snackbar that has already been dismissed.
                snackbar = Snackbar.make(getSnackbarView(), activity.getString(R.string.sns_guest_request_sent), Snackbar.LENGTH_LONG);
                snackbar.setAction(R.string.btn_undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field may already be null if the snackbar was dismissed first. The
                        // request is cancelled either way.
                        if (snackbar != null) {
                            snackbar.dismiss();
                        }
                        cancelGuestRequest();
                    }
                });
                snackbar.addCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);

                        snackbar = null;
                    }
                });
                snackbar.show();
            }
        } else if (requestCode == 1551) {
            // let a visible gift menu know that the recharge screen was closed
            if (resultCode == Activity.RESULT_OK) {
                if (chatInputFragment != null) {
                    // The gift menu is looked up among the chat input's child fragments and is
                    // told only when it is currently visible.
                    GiftMenuDialogFragment fragment = (GiftMenuDialogFragment) chatInputFragment.getChildFragmentManager().findFragmentByTag(GiftMenuDialogFragment.TAG);
                    if (fragment != null && fragment.isVisible()) {
                        fragment.onRechargeFragmentDismissed(false);
                    }
                }
            }
        } else if (requestCode == R.id.sns_edit_stream_description){
            if (resultCode == AppCompatActivity.RESULT_OK && getBroadcast() != null) {
                String broadcastId = getBroadcast().getObjectId();
                String updatedDescription = data.getStringExtra("arg_result_extra");
                // Emits the broadcast id together with the new description. The description is
                // null if the extra was absent.
                broadcastViewModel.descriptionUpdates.onNext(new Pair<>(broadcastId, updatedDescription));

            }
        } else if (requestCode == R.id.sns_request_end_challenge_dialog) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // Only the challenge currently held in the realtime value is ended. Nothing is
                // done when there is none.
                Challenge challenge = challengesViewModel.getChallengeRealtime().getValue();
                if (challenge != null) {
                    challengesViewModel.endChallenge(challenge.getId());
                }
            }
        }
    }

}
