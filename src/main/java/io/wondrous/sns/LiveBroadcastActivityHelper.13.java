package io.wondrous.sns;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.meetme.broadcast.BroadcastService;
import com.meetme.util.android.Fragments;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.PermissionUtils;
import com.meetme.util.android.PreferenceHelper;
import com.meetme.util.android.SimpleDialogFragment;
import com.meetme.util.android.ui.HeartView;
import com.meetme.util.time.SnsClock;
import com.selvetor.di.viewmodel.ViewModel;
import com.selvetor.sns.features.SnsFeatures;

import app.sns.core.broadcast.BroadcastViewModelCallback;
import app.sns.core.broadcast.UserWarningErrorHandler;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.broadcast.BroadcastAdapter;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastSourceKt;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.end.streamer.BroadcastEndStreamerFragment;
import io.wondrous.sns.broadcast.guest.nue.GuestBroadcastJoinNueFragment;
import io.wondrous.sns.broadcast.interuption.BroadcastInterruptionView;
import io.wondrous.sns.challenges.viewmodel.ChallengesViewModel;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.chat.input.view.SnsInputView;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.AdVideoRepository;
import io.wondrous.sns.data.PurchaseInfoRepository;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.model.Event;
import io.wondrous.sns.data.model.Gender;
import io.wondrous.sns.data.model.RealtimeMessage;
import io.wondrous.sns.data.model.SnsChatParticipant;
import io.wondrous.sns.data.model.SnsUser;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsUserWarning;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.data.model.nextdate.NextDateContestantStartMessage;
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.di.SnsLiveBroadcastComponent;
import io.wondrous.sns.followers.FollowersViewModel;
import io.wondrous.sns.interceptor.ActionType;
import io.wondrous.sns.livebonus.LiveBonusViewModel;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.rewards.RewardMenuUtils;
import io.wondrous.sns.rewards.RewardProvider;
import io.wondrous.sns.rewards.rewarditem.RewardItem;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager;
import io.wondrous.sns.ui.widgets.SnsBroadcastsViewPager;
import io.wondrous.sns.util.SnsUtils;
import io.wondrous.sns.util.navigation.NavigationController;
import io.wondrous.sns.util.rx.ErrorSafeConsumer;
import io.wondrous.sns.views.SnsChatInputLayout;

import it.sephiroth.android.library.tooltip.Tooltip;
import java.util.List;

import javax.inject.Inject;

import org.funktionale.option.OptionKt;

/**
 * One object answers the broadcast, click, keyboard, top fans, overflow menu, next date, poll and
 * challenge callbacks for the live broadcast screen. The host sets its public fields.
 */
public class LiveBroadcastActivityHelper implements com.meetme.broadcast.BroadcastCallback, View.OnClickListener,
        KeyboardChangeListener.OnKeyboardChangedListener, TopFansAdapter.TopFansCallback,
        ViewerOverflowMenuView.ViewerOverflowMenuInterface, NextDateListener, SnsPollWidget.VoteCallback,
        ChallengesWidget.ChallengesCallback {

    /**
     * Only results carrying this request code reach onVideoPermissionsGranted.
     */
    private static final int PERMISSION_REQUEST_BROADCAST_VIDEO = 3;
    /**
     * Once true, guestBtnClicked goes straight to onGuestButtonClick.
     */
    private static final String PREF_KEY_HAS_SEEN_JOIN_GUEST_BROADCAST_NUE = "PREF_KEY_HAS_SEEN_JOIN_GUEST_BROADCAST_NUE";

    public int retryCount = 0;

    public AppCompatActivity activity;

    @Inject
    public SnsAppSpecifics appSpecifics;

    @Inject
    public BroadcastTracker broadcastTracker;

    @Inject
    public SnsTracker snsTracker;

    @Inject
    public SnsClock clock;

    @Inject
    public SnsFeatures features;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @ViewModel
    @Inject
    public BroadcastViewModel broadcastViewModel;

    @ViewModel
    @Inject
    public ChallengesViewModel challengesViewModel;

    @ViewModel
    @Inject
    public BroadcastLevelsViewModel levelsViewModel;

    @ViewModel
    @Inject
    public LiveBonusViewModel liveBonusViewModel;

    @Inject
    public AnimationsDisplayManager animationsDisplayManager;

    @ViewModel
    @NonNull
    public FollowersViewModel followersViewModel;

    @Inject
    public PurchaseInfoRepository purchaseInfoRepository;

    @Inject
    public AdVideoRepository adVideoRepository;

    @Inject
    public NavigationController.Factory navigationControllerFactory;

    public NavigationController navigationController;

    @Inject
    public RxTransformer rxTransformer;

    /**
     * When null, guestBtnClicked stops early and updateMute leaves the audio stream alone.
     */
    @Deprecated
    @Nullable
    public BroadcastService broadcastService;

    public SnsStreamerMenuView streamerMenuView;

    public boolean isBroadcaster;

    @Nullable
    public BroadcastAdapter broadcastAdapter;

    public TextView headerTextView;
    public TextView subtitleView;
    public HeartView heartView;

    public SnsBroadcastsViewPager broadcastsViewPager;

    @Nullable
    public BroadcastFragment broadcastFragment;

    @Nullable
    public ChatMessagesFragment chatMessagesFragment;

    @Nullable
    public ChatInputFragment chatInputFragment;

    @Nullable
    public SnsChatInputLayout chatInputLayout;

    /**
     * Holds a contestant start message while the heart break animation runs. It is also the source
     * of the previous stream client id used for muting.
     */
    @Nullable
    public NextDateContestantStartMessage nextDateContestantStartMessage;

    @Nullable
    public String pendingProfileId;

    @Nullable
    public BaseNextDateHelper nextDateHelper;

    @Nullable
    public Runnable pendingRunnable;

    public String broadcastId;
    public boolean dateMatch;

    /**
     * Returned by getViewer and passed to onBroadcastSubscribed.
     */
    @Nullable
    public SnsVideoViewer currentViewer = null;

    public BroadcastInterruptionView interruptionView;

    public CoordinatorLayout coordinatorLayout;

    public int userId = 0;

    @Nullable
    public List<kotlin.Pair<RewardProvider, RewardItem>> rewardItemPairs;

    public final BroadcastPageChangedListener pageChangeListener = new BroadcastPageChangedListener();

    public boolean isBattleActive = false;

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stores the pairs, then checks the time since purchase (argument 0) before showing anything.
     * In reward menu mode only viewers with a non-empty reward config can get the menu. Outside
     * that mode the button check runs for everyone.
     */
    public final void setRewardItemPairs(@NonNull List<kotlin.Pair<RewardProvider, RewardItem>> rewardItemPairs) {
        this.rewardItemPairs = rewardItemPairs;
        if (isRewardMenuMode()) {
            // A null config or an empty rewards list shows nothing and starts no check.
            if (!isBroadcaster && appSpecifics.getRewardMenuConfig() != null
                    && !appSpecifics.getRewardMenuConfig().rewards.isEmpty()) {
                // Held in this helper's disposables, apart from the view model's broadcast
                // subscriptions.
                disposables.add(
                        RewardMenuUtils.hasRequiredTimeSincePurchaseElapsed(0, purchaseInfoRepository)
                                .compose(rxTransformer.composeSingleSchedulers())
                                .subscribe(b -> {
                                    if (b) {
                                        showRewardMenu();
                                    }
                                })
                );
            }
        } else {
            disposables.add(
                    RewardMenuUtils.Companion.hasRequiredTimeSincePurchaseElapsed(0, purchaseInfoRepository)
                            .compose(rxTransformer.composeSingleSchedulers())
                            .subscribe(b -> {
                                if (b) {
                                    showRewardButton();
                                }
                            })
            );
        }
    }

    /**
     * Subscribes the view model to every realtime stream of one broadcast. Each subscription goes
     * into model.broadcastDisposables, so clearing that container ends them all. Work runs on a
     * background scheduler and results are delivered on the main thread. In each ErrorSafeConsumer
     * the second handler receives both the item and the error.
     */
    public final void loadBroadcast(@NonNull SnsVideo video) {
        // Fields are read once here. onBroadcastSubscribed receives these values even if the
        // fields change while the method runs.
        BroadcastViewModel model = broadcastViewModel;
        SnsVideoViewer viewer = currentViewer;
        boolean broadcaster = isBroadcaster;
        SnsVideo loadedVideo = model.currentVideo.getValue();
        // already subscribed to this broadcast
        if (loadedVideo != null && loadedVideo.getObjectId().equals(video.getObjectId())
                && model.broadcastDisposables.size() > 0) {
            return;
        }
        // Resets the broadcast option to empty before any new stream is attached, so the previous
        // broadcast's value does not carry over.
        model.broadcastOption.onNext(OptionKt.toOption(null));
        String objectId = video.getObjectId();
        SnsUserDetails userDetails = video.getUserDetails();
        SnsUser user = userDetails != null ? userDetails.getUser() : null;

        model.broadcastDisposables.add(model.videoRepository.broadcastMetadata(objectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ErrorSafeConsumer.safeConsumer(
                        message -> model.onBroadcastMetadataMessage((RealtimeMessage) message),
                        (message, error) -> model.trackRealtimeEventError((RealtimeMessage) message, error)),
                        error -> model.onBroadcastMetadataError(error)));

        // Only the broadcaster gets private metadata and user warnings. Viewers get the offers
        // stream instead, and only when offers are enabled.
        if (broadcaster) {
            model.broadcastDisposables.add(model.videoRepository.privateBroadcastMetadata(objectId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ErrorSafeConsumer.safeConsumer(
                            message -> model.onPrivateBroadcastMetadataMessage((RealtimeMessage) message),
                            (message, error) -> model.trackRealtimeEventError((RealtimeMessage) message, error)),
                            error -> model.onPrivateBroadcastMetadataError(error)));
            if (userDetails != null) {
                // Warnings are fetched only for configs with user warnings enabled. LATEST keeps
                // just the newest config under backpressure. With delayErrors false, the first
                // error from any warnings stream ends the whole chain.
                model.broadcastDisposables.add(model.configRepository.getLiveConfig()
                        .filter(LiveConfig::isUserWarningEnabled)
                        .toFlowable(BackpressureStrategy.LATEST)
                        .flatMap(config -> model.getUserWarnings(userDetails, config), false,
                                Flowable.bufferSize(), Flowable.bufferSize())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ErrorSafeConsumer.safeConsumer(
                                warning -> model.onUserWarning((SnsUserWarning) warning),
                                UserWarningErrorHandler.INSTANCE),
                                error -> model.onUserWarningError((Throwable) error)));
            }
        } else if (model.offersEnabled) {
            model.broadcastDisposables.add(model.videoRepository.offers()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ErrorSafeConsumer.safeConsumer(
                            message -> model.onOffersMessage((RealtimeMessage) message),
                            (message, error) -> model.trackRealtimeEventError((RealtimeMessage) message, error)),
                            error -> model.onOffersError(error)));
        }

        // Events, likes, guests and diamonds are subscribed for every video. Each stream gets its
        // own BroadcastViewModelCallback.
        model.broadcastDisposables.add(model.broadcastEventsRepository.subscribeToBroadcast(objectId)
                .N(Long.MAX_VALUE, new BroadcastViewModelCallback(model))
                .q(BroadcastViewModel::checkBroadcastEvent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ErrorSafeConsumer.safeConsumer(
                        event -> model.onBroadcastEvent((Event) event),
                        (event, error) -> model.onEventConsumerError(event, error)),
                        error -> model.onEventsError(error)));

        model.broadcastDisposables.add(model.broadcastEventsRepository.subscribeToBroadcastLikes(objectId)
                .N(Long.MAX_VALUE, new BroadcastViewModelCallback(model))
                .q(BroadcastViewModel::checkLikesEvent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ErrorSafeConsumer.safeConsumer(
                        event -> model.onLikesEvent((Event) event),
                        (event, error) -> model.onEventConsumerError(event, error)),
                        error -> model.onEventsError(error)));

        // Favorites need the broadcaster's user; a video without user details skips this stream.
        if (user != null) {
            model.broadcastDisposables.add(model.broadcastEventsRepository
                    .subscribeToBroadcastFavorites(objectId, user.getObjectId())
                    .N(Long.MAX_VALUE, new BroadcastViewModelCallback(model))
                    .q(BroadcastViewModel::checkFavoritesEvent)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ErrorSafeConsumer.safeConsumer(
                            event -> model.onFavoritesEvent((Event) event),
                            (event, error) -> model.onEventConsumerError(event, error)),
                            error -> model.onEventsError(error)));
        }

        model.broadcastDisposables.add(model.broadcastEventsRepository.subscribeToBroadcastGuests(objectId)
                .N(Long.MAX_VALUE, new BroadcastViewModelCallback(model))
                .q(BroadcastViewModel::checkGuestsEvent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ErrorSafeConsumer.safeConsumer(
                        event -> model.onGuestsEvent((Event) event),
                        (event, error) -> model.onEventConsumerError(event, error)),
                        error -> model.onEventsError(error)));

        model.broadcastDisposables.add(model.broadcastEventsRepository.subscribeToBroadcastDiamonds(objectId)
                .N(Long.MAX_VALUE, new BroadcastViewModelCallback(model))
                .q(BroadcastViewModel::checkDiamondsEvent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ErrorSafeConsumer.safeConsumer(
                        event -> model.onDiamondsEvent((Event) event),
                        (event, error) -> model.onEventConsumerError(event, error)),
                        error -> model.onEventsError(error)));

        // Needs both the feature flag and a broadcaster user. Each current-user value is mapped to
        // that user's event stream for this broadcast.
        if (model.currentUserEventsEnabled && user != null) {
            model.broadcastDisposables.add(model.profileRepository.getCurrentUser().G()
                    .flatMap(currentUser -> model.currentUserBroadcastEvents(objectId, user, currentUser), false,
                            Flowable.bufferSize(), Flowable.bufferSize())
                    .N(Long.MAX_VALUE, new BroadcastViewModelCallback(model))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ErrorSafeConsumer.safeConsumer(
                            event -> model.onCurrentUserBroadcastEvent(event),
                            (event, error) -> model.onEventConsumerError(event, error)),
                            error -> model.onEventsError((Throwable) error)));
        }

        if (model.topFansEnabled) {
            model.broadcastDisposables.add(model.broadcastEventsRepository.subscribeToBroadcastTopFans(objectId)
                    .K(BroadcastViewModel::topFansStreamOperator)
                    .q(BroadcastViewModel::checkTopFansEvent)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ErrorSafeConsumer.safeConsumer(
                            event -> model.onTopFansEvent((Event) event),
                            (event, error) -> model.onEventConsumerError(event, error)),
                            error -> model.onEventsError(error)));
        }

        // Only viewers make this call, so a broadcaster never registers a view of their own
        // broadcast.
        if (!broadcaster) {
            model.broadcastDisposables.add(model.videoRepository.viewBroadcast().s(Schedulers.io()).m().o());
        }
        // Runs last, after every stream has been added, using the values read at the start.
        model.onBroadcastSubscribed(viewer, objectId, broadcaster);
    }

    @Override
    @Nullable
    public SnsVideoViewer getViewer() {
        return currentViewer;
    }

    /**
     * A null message is ignored. The previous contestant is taken from the cached message, and
     * that cache is replaced only while the heart break animation runs. So the mute comparison
     * uses the last cached contestant, not the last one received.
     */
    @MainThread
    public final void handleNextDateContestantStart(@Nullable NextDateContestantStartMessage nextDateContestantStartMessage) {
        if (nextDateContestantStartMessage == null) {
            return;
        }

        SnsNextDateContestantData nextDateContestantData = nextDateContestantStartMessage.getData();
        if (this.nextDateContestantStartMessage != null) {
            int prevStreamClientId = this.nextDateContestantStartMessage.getData().getStreamClientId();
            // When the stream client id changes, the previous contestant's audio is muted. The
            // same contestant arriving again leaves its audio untouched.
            if (prevStreamClientId != nextDateContestantData.getStreamClientId()) {
                muteGuestAudio(prevStreamClientId);
            }
        }

        // A null date match counts as false.
        dateMatch = Boolean.TRUE.equals(nextDateContestantData.getDateMatch());
        // The broadcast id follows the contestant's network id from the newest message, even when
        // handling is deferred.
        broadcastId = nextDateContestantData.getUserNetworkId();
        onNextDateContestantChanged();
        if (nextDateHelper != null && nextDateHelper.isNextDateActivated()) {
            nextDateHelper.onContestantStart(nextDateContestantStartMessage);
            // if the heart break animation is running, cache the message and handle it later
            if (nextDateHelper.getHeartBreakAnimationStatus() == 1) {
                this.nextDateContestantStartMessage = nextDateContestantStartMessage;
            } else if (nextDateHelper != null && nextDateHelper.isNextDateActivated()) {
                handleNextDateContestant(nextDateContestantStartMessage.getData());
            }
        }
    }

    public boolean isNotification() {
        return BroadcastSourceKt.isNotification(broadcastViewModel.broadcastSource);
    }

    /**
     * Results for other request codes, or with any permission denied, are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_BROADCAST_VIDEO && PermissionUtils.allPermissionsGranted(grantResults)) {
            broadcastViewModel.onVideoPermissionsGranted();
        }
    }

    /**
     * visibility is a View visibility constant. reloadMessages takes precedence over
     * isScrollToBottom: after a reload no scroll is attempted.
     */
    public final void updateChatLayout(final int visibility, boolean reloadMessages, boolean isScrollToBottom) {
        if (chatInputLayout != null) {
            chatInputLayout.a(visibility);
        }

        if (chatInputFragment != null) {
            boolean shouldShowTooltip = visibility == View.VISIBLE;
            chatInputFragment.updateInputState();

            if (chatInputFragment.inputView != null) {
                // The existing tooltip is hidden on every call, whatever the visibility.
                chatInputFragment.inputView.tooltipController.hideTooltip(3);
            }
            // The mystery wheel tooltip is only considered when the chat becomes visible and the
            // preferences still allow it.
            if (shouldShowTooltip && chatInputFragment.preferences.canShowMysteryWheelTooltip()) {
                SnsInputView inputView = chatInputFragment.inputView;
                boolean shouldSetShown;
                // Skipped while that other tooltip is present. The shown flag is left unset then,
                // so a later visible call tries again.
                if (!inputView.tooltipController.hasToolTip(1)) {
                    inputView.tooltipController.hideTooltip(2);
                    Tooltip.Builder builder = inputView.tooltipController.createTooltipBuilder(2);
                    builder.a(inputView.mysteryWheelButton, Tooltip.Gravity.TOP);
                    builder.c(inputView.getResources(), R.string.sns_mystery_wheel_tooltip);
                    builder.e(R.style.Sns_TooltipLayout_VideoCallChatCallout);
                    builder.d();
                    builder.u = false;
                    Tooltip.ClosePolicy closePolicy = Tooltip.ClosePolicy.c;
                    builder.d();
                    builder.g = closePolicy.a;
                    builder.h = 0L;
                    builder.b();
                    new Tooltip.TooltipViewImpl(inputView.getContext(), builder).show();
                    shouldSetShown = true;
                } else {
                    shouldSetShown = false;
                }
                // setting mystery wheel tooltip shown to make sure we're only showing it once
                if (shouldSetShown) {
                    chatInputFragment.preferences.setMysteryWheelTooltipShown();
                }
            }
        }

        if (chatMessagesFragment != null) {
            ChatMessageAdapter chatMessageAdapter = chatMessagesFragment.adapter;
            if (chatMessageAdapter != null && chatMessagesFragment.recyclerView != null) {
                if (reloadMessages) {
                    // Clears the adapter, the cached items and the gift messages together, so none
                    // of the old content comes back on the next layout.
                    chatMessageAdapter.clear();
                    chatMessageAdapter.notifyDataSetChanged();
                    chatMessagesFragment.chatState.cachedItems.clear();
                    if (chatMessagesFragment.giftMessagesView != null) {
                        chatMessagesFragment.giftMessagesView.reset();
                    }
                } else if (isScrollToBottom) {
                    RecyclerView.LayoutManager layoutManager = chatMessagesFragment.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager && chatMessagesFragment.adapter != null) {
                        boolean reverseLayout = ((LinearLayoutManager) layoutManager).getReverseLayout();
                        // A reversed layout keeps the newest item at position 0; otherwise the
                        // last index is used. For example, 10 items not reversed scroll to 9.
                        int positionToScroll = reverseLayout ? 0 : chatMessagesFragment.adapter.getItemCount() - 1;
                        chatMessagesFragment.recyclerView.scrollToPosition(positionToScroll);
                    }
                }

                boolean visible = visibility == View.VISIBLE;
                // add layout listeners while the chat is visible, remove them when it is hidden
                if (visible) {
                    if (!chatMessagesFragment.layoutListenersDisabled) {
                        chatMessagesFragment.messagesLayout.getViewTreeObserver().addOnGlobalLayoutListener(chatMessagesFragment.globalLayoutListener);
                        chatMessagesFragment.overlayLayout.getViewTreeObserver().addOnGlobalLayoutListener(chatMessagesFragment.globalLayoutListener);
                    }
                } else {
                    // Removal does not depend on layoutListenersDisabled; both views drop the
                    // listener whenever the chat is hidden.
                    chatMessagesFragment.messagesLayout.getViewTreeObserver().removeOnGlobalLayoutListener(chatMessagesFragment.globalLayoutListener);
                    chatMessagesFragment.overlayLayout.getViewTreeObserver().removeOnGlobalLayoutListener(chatMessagesFragment.globalLayoutListener);
                }

                // A locked visibility keeps the chat as it is. updateLayout still runs either way.
                if (!chatMessagesFragment.isVisibilityLocked()) {
                    chatMessagesFragment.setChatVisible(visible);
                }
                chatMessagesFragment.updateLayout();
            }
        }

        // clear animations <-- the chat was cleared so we need to clear the animations too
        if (reloadMessages) {
            animationsDisplayManager.cancelAll();
        }

        // While broadcasting, this call can only make animations visible, never hide them.
        // Otherwise animation visibility follows the chat.
        if (!isBroadcasting() || visibility == View.VISIBLE) {
            animationsDisplayManager.setAnimationVisibility(visibility);
        }
    }

    /**
     * Reports permissions as granted without looking at any result.
     */
    @Override
    public void handleBroadcastVideoPermissions() {
        broadcastViewModel.onVideoPermissionsGranted();
    }

    @Nullable
    @Override
    public String getBroadcasterNetworkUserId() {
        return SnsUtils.getTmgUserNetworkId(getBroadcast());
    }

    /**
     * The adapter wins over the fragment. Its item comes from the view pager's current position,
     * so broadcastsViewPager must be set whenever broadcastAdapter is. Returns null when neither
     * is present.
     */
    @Override
    @SuppressLint("ReturnMissingNullable")
    @Nullable
    public SnsVideo getBroadcast() {
        if (broadcastAdapter != null) {
            return broadcastAdapter.getBroadcastAt(broadcastsViewPager.getCurrentItem());
        } else if (broadcastFragment != null) {
            return broadcastFragment.video;
        }
        return null;
    }

    @Override
    public int getUserId() {
        return userId;
    }

    /**
     * Null when there is no messages fragment or the participant is unknown to its chat state.
     */
    @Nullable
    @Override
    public String getChatParticipantId(@NonNull String participantTmgUserNetworkId) {
        SnsChatParticipant chatParticipant = chatMessagesFragment != null
                ? chatMessagesFragment.chatState.getParticipant(participantTmgUserNetworkId)
                : null;
        return chatParticipant != null ? chatParticipant.getObjectId() : null;
    }

    /**
     * The engine's mute state changes only with a service, in broadcaster mode, and while the end
     * screen fragment is absent. The menu is closed in every case, so streamerMenuView must be
     * set.
     */
    public final void updateMute(boolean active) {
        if (broadcastService != null && isBroadcaster && !Fragments.hasFragment(getHostFragmentManager(), BroadcastEndStreamerFragment.class.getSimpleName())) {
            streamerMenuView.setMuteMenuItemChecked(active);
            broadcastService.getStreamer().rtcEngine.muteLocalAudioStream(active);
        }
        streamerMenuView.close();
    }

    /**
     * Order matters: the input is closed and the action intercepted before any early return, so
     * both happen even when guests are disabled or there is no service.
     */
    @Override
    public void guestBtnClicked() {
        if (chatInputFragment != null) {
            chatInputFragment.closeInput();
        }
        interceptAction(ActionType.REQUEST_GUEST);
        boolean isGuestRequestDisabled = isGuestRequestDisabled();

        if (isGuestRequestDisabled) {
            new SimpleDialogFragment.Builder()
                    .setMessage(R.string.sns_next_date_guest_disabled_dialog_message)
                    .setPositiveButton(R.string.btn_ok)
                    .show(getHostFragmentManager(), "guest_feature_disabled");
            return;
        }

        // Without a broadcast service, the intro dialog is not shown and onGuestButtonClick is not
        // called.
        if (broadcastService == null) {
            return;
        }

        boolean hasUserSeenJoinGuestNUE = PreferenceHelper.getBooleanPreference(activity,
                PREF_KEY_HAS_SEEN_JOIN_GUEST_BROADCAST_NUE, false);
        // The first tap only shows the intro and marks it seen; that tap does not reach
        // onGuestButtonClick. The flag is written as soon as the dialog is shown, so dismissing it
        // still counts as seen.
        if (!hasUserSeenJoinGuestNUE) {
            SnsUserDetails userDetails = getBroadcast().getUserDetails();
            String firstName = userDetails.getFirstName();
            Gender gender = userDetails.getGender();

            GuestBroadcastJoinNueFragment fragment = new GuestBroadcastJoinNueFragment();
            // Capacity matches the two arguments put below.
            Bundle arguments = new Bundle(2);
            arguments.putString("KEY_FIRST_NAME", firstName);
            arguments.putSerializable("KEY_GENDER", gender);
            fragment.setArguments(arguments);
            fragment.setTargetFragment(fragment.getTargetFragment(), R.id.sns_join_guest_broadcast_nue_modal);
            fragment.show(getHostFragmentManager(), GuestBroadcastJoinNueFragment.class.getSimpleName());
            PreferenceHelper.putBooleanPreference(activity, PREF_KEY_HAS_SEEN_JOIN_GUEST_BROADCAST_NUE, true);
        } else {
            onGuestButtonClick();
        }
    }

    /**
     * Builds a new component on each call.
     */
    @Override
    public SnsLiveBroadcastComponent getLiveBroadcastInjector(@NonNull Context context) {
        return Injector.getSnsLiveComponent(context).liveBroadcastComponentBuilder().build();
    }

    /**
     * coordinatorLayout must be set before any snackbar is shown, since the result is declared
     * non-null.
     */
    @Override
    @NonNull
    public View getSnackbarView() {
        return coordinatorLayout;
    }
}
