package io.wondrous.sns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import com.google.android.material.snackbar.Snackbar;
import com.meetme.util.Strings;
import com.meetme.util.android.Animations;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.SimpleDialogFragment;
import com.meetme.util.android.Toaster;
import com.meetme.util.android.ui.HeartView;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.selvetor.di.viewmodel.ViewModel;
import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.botw.BotwViewModel;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel$1;
import io.wondrous.sns.broadcast.fans.BroadcastTopFansView;
import io.wondrous.sns.broadcast.interuption.BroadcastInterruptionView;
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.config.GuestStreamingConfig;
import io.wondrous.sns.data.config.LevelsConfig;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.economy.TmgGiftsRepository;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.SnsFreeGift;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.data.model.battles.BattleVoteMessage;
import io.wondrous.sns.data.model.battles.SnsBattle;
import io.wondrous.sns.data.model.battles.SnsBattleTopFansListMessage;
import io.wondrous.sns.data.model.battles.VoteTotal;
import io.wondrous.sns.data.model.levels.Level;
import io.wondrous.sns.data.model.levels.realtime.LevelsStreamerLevelChangedMessage;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder;
import io.wondrous.sns.levels.view.LevelBadgeView;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.rewards.RewardsMenuViewModel;
import io.wondrous.sns.rewards.SnsRewardedVideoManager;
import io.wondrous.sns.rewards.SnsRewardsView;
import io.wondrous.sns.streamer.settings.StreamerSettingBottomSheetFragment;
import io.wondrous.sns.streamer.settings.StreamerSettingsArgs;
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.ui.FreeGiftView;
import io.wondrous.sns.ui.drawables.GuestBroadcastState;
import io.wondrous.sns.ui.views.PollView;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.menu.OnMenuPrepareListener;
import io.wondrous.sns.ui.widgets.SnsBroadcastsViewPager;
import io.wondrous.sns.util.SnsUtils;
import io.wondrous.sns.util.TooltipHelper;
import io.wondrous.sns.views.SnsChatInputLayout;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LiveBroadcastActivityHelper
        implements com.meetme.broadcast.BroadcastCallback,
        View.OnClickListener,
        KeyboardChangeListener.OnKeyboardChangedListener,
        TopFansAdapter.TopFansCallback,
        ViewerOverflowMenuView.ViewerOverflowMenuInterface, NextDateListener,
        SnsPollWidget.VoteCallback,
        ChallengesWidget.ChallengesCallback {

    public TextView titleView;
    public boolean chatRestricted;
    public ImageView avatarImageView;
    public boolean hasPendingRetry;
    @Nullable
    public Snackbar snackbar;
    public View broadcasterInfoView;
    public boolean hasPendingAnimation;
    public View bottomBar;
    @Nullable
    public SnsChatInputLayout chatAndInputContainer;
    public LevelBadgeView levelBadge;
    public AppCompatActivity activity;
    public PollView pollView;
    @Inject
    public SnsAppSpecifics appSpecifics;
    public SnsPollWidget pollWidget;
    @Inject
    public SnsImageLoader imageLoader;
    public SnsStreamerMenuView streamerMenuView;
    @Inject
    public LiveFlags liveFlags;
    public FrameLayout containerLayout;
    @Inject
    public StreamerProfileViewManager streamerProfileViewManager;
    public BroadcastTopFansView topFansView;
    public ViewerOverflowMenuView viewerOverflowMenu;
    @Inject
    public GiftsRepository giftsRepository;
    @Nullable
    public BroadcastFragment broadcastFragment;
    public boolean isBroadcaster;
    @ViewModel
    @Inject
    public BroadcastViewModel broadcastViewModel;
    @ViewModel
    @Inject
    public BotwViewModel botwViewModel;
    public LeaderboardBottomSheetHolder leaderboardSheetHolder;
    @ViewModel
    @Inject
    public BroadcastLevelsViewModel levelsViewModel;
    @ViewModel
    @Inject
    public RewardsMenuViewModel rewardsMenuViewModel;
    @Inject
    public StreamingServiceProviderFactory streamingServiceProviderFactory;
    @Nullable
    public Runnable pendingRunnable;
    @Inject
    public ConfigRepository configRepository;
    @Nullable
    public SnsRewardedVideoManager rewardedVideoManager;
    public View contentView;
    public TextView headerTextView;
    public TextView subtitleView;
    public TextView fullNameView;
    @Nullable
    public ChatMessagesFragment chatMessagesFragment;
    public SnsBroadcastsViewPager fragmentContainer;
    @Inject
    public SnsTracker snsTracker;
    public HeartView heartView;
    @Inject
    public RxTransformer rxTransformer;
    public CoordinatorLayout coordinatorLayout;
    public BroadcastInterruptionView interruptionView;
    public LinearLayout controlsLayout;
    public View overlayView;
    public View bottomBarView;
    @Inject
    public SnsFeatures features;
    public ToggleButton toggleButton;
    public View controlsView;
    public View footerView;
    public View headerView;
    public TextView coinsText;
    public View overlayView2;
    public ImageView topGifterBadge;
    public TextView countTextView;
    public FreeGiftView freeGiftView;
    public LiveBroadcastActivityModel activityModel;
    public SnsRewardsView rewardsView;
    public ActionMenuView actionMenuView;
    public int retryCount = 0;
    public final BroadcastHandler broadcastHandler = new BroadcastHandler(null);
    @Nullable
    public String pendingBroadcastId = null;
    @NonNull
    public final ArrayList<SnsVideoGuestBroadcast> guestBroadcasts = new ArrayList<>();
    public int currentPosition = 0;
    public boolean guestPulseActive = false;
    /**
     * All Rx subscriptions made by this helper are collected here.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public TooltipHelper tooltipHelper = new TooltipHelper();
    /**
     * Fixed listener instances are kept in fields so the same objects are registered with the
     * menus.
     */
    public OnMenuPrepareListener menuPrepareListener = this::onPrepareMenu;
    public final ActionMenuView.OnMenuItemClickListener actionMenuItemClickListener = this::onMenuItemClicked;

    /**
     * This must run after injection and after isBroadcaster is set, because it reads injected
     * fields and picks the broadcaster or viewer branch. The content view is set first so the
     * lookups below can find their views.
     */
    public void setUpViews() {
        activity.setContentView(R.layout.sns_activity_live_broadcast);
        chatAndInputContainer = activity.findViewById(R.id.chatAndInputContainer);
        chatMessagesFragment = (ChatMessagesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.chatFragment);
        // This needs the chat fragment to be present in the layout; a missing fragment fails here.
        chatMessagesFragment.callback = this;
        ViewCompat.setPaddingRelative(chatMessagesFragment.messagesView, 0, 0, retryCount, 0);
        freeGiftView = findView(R.id.sns_free_gift_view);
        actionMenuView = findView(R.id.optionsMenu);
        actionMenuView.setOnMenuItemClickListener(actionMenuItemClickListener);
        contentView = findView(R.id.viewerViewsAndLikesLayout);
        headerTextView = findView(R.id.viewsCount);
        subtitleView = findView(R.id.viewerLikesCount);
        overlayView2 = findView(R.id.topStreamerBadge);
        topGifterBadge = findView(R.id.topGifterBadge);
        fullNameView = findView(R.id.title);
        fragmentContainer = findView(R.id.pager);
        heartView = findView(R.id.heartView);
        coordinatorLayout = findView(R.id.coordinatorLayout);
        interruptionView = findView(R.id.interruptionView);
        overlayView = findView(R.id.header);
        bottomBarView = findView(R.id.header_right);
        controlsLayout = findView(R.id.viewerButtonsContainer);
        controlsView = findView(R.id.broadcastInfoContainer);
        footerView = findView(R.id.badgesContainer);
        headerView = findView(R.id.diamondViewersAndLikesContainer);
        coinsText = findView(R.id.diamondCount);
        toggleButton = findView(R.id.followStar);
        countTextView = findView(R.id.diamondCountIncrement);
        titleView = findView(R.id.favoriteCount);
        rewardsView = findView(R.id.sns_rewards_view);
        avatarImageView = findView(R.id.sns_next_date_broadcast_info_decoration);
        broadcasterInfoView = findView(R.id.sns_next_date_broadcast_info_space);
        bottomBar = findView(R.id.sns_next_date_viewer_join_queue_container);
        levelBadge = findView(R.id.levelBadgeBtn);
        topFansView = findView(R.id.topFansView);
        topFansView.init(imageLoader);
        topFansView.setCallback(this);
        // Top fans are enabled from the view model's value at setup time only.
        topFansView.setEnabled(broadcastViewModel.topFansEnabled);
        controlsLayout.addOnLayoutChangeListener(this::onLayoutChanged);
        pollView = findView(R.id.sns_pollView);
        pollWidget = findView(R.id.sns_pollWidget);
        pollWidget.setCallback(this);
        containerLayout = findView(R.id.challengesContainer);
        contentView.setOnClickListener(this);
        coinsText.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        controlsView.setOnClickListener(this);
        overlayView2.setOnClickListener(this);
        topGifterBadge.setOnClickListener(this);
        titleView.setOnClickListener(this);
        streamerMenuView = findView(R.id.buttonContainer);
        streamerMenuView.setTooltipHelper(tooltipHelper);
        streamerMenuView.setMenuListener(new SnsStreamerMenuView.SnsStreamerMenuListener() {
            @Override
            public void onStreamerMenuOverflowChanged(boolean overflowActive) {
                if (chatMessagesFragment != null) {
                    // The visibility change is posted, so the fragment is checked again when the
                    // runnable runs. INVISIBLE keeps the messages' layout space while the overflow
                    // menu covers them.
                    broadcastHandler.post(() -> {
                        if (chatMessagesFragment != null) {
                            chatMessagesFragment.setMessagesVisibility(overflowActive ? View.INVISIBLE : View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            public void onStreamerMenuReordered(@NonNull String sortId) {
                // Reordering re-applies the new-requests state to the guest button so its pulse
                // restarts. This only happens while guest requests are pending.
                if ("guest".equals(sortId)) {
                    if (!guestBroadcasts.isEmpty()) {
                        updateGuestBroadcastState(GuestBroadcastState.BROADCASTER_NEW_REQUESTS);
                    }
                }
            }
        });
        streamerMenuView.addOnMenuItemClickListener(magicMenuItemClickListener);
        streamerMenuView.addOnPrepareMenuListener(menuPrepareListener);
        streamerMenuView.setOnButtonClickListener(this::handleMenuAction);
        if (isBroadcaster) {
            // Each config flag is loaded on the io scheduler and applied on the main thread. If
            // the fetch fails, onErrorReturnItem(FALSE) hides the button.
            disposables.add(configRepository.getBattlesConfig()
                    .map(it -> it.getBattlesEnabled() && it.getCanStartBattle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturnItem(Boolean.FALSE)
                    .subscribe(streamerMenuView::showBattlesView));
            disposables.add(configRepository.getLiveConfig()
                    .map(LiveConfig::isPollsEnabled)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturnItem(Boolean.FALSE)
                    .subscribe(streamerMenuView::showPolls));
            disposables.add(configRepository.getLevelsConfig()
                    .map(LevelsConfig::getShouldShowOverflowStreamerMenuButton)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturnItem(Boolean.FALSE)
                    .subscribe(streamerMenuView::showLevel));
            if (features.isActive(SnsFeature.NEXT_DATE)) {
                disposables.add(configRepository.getNextDateConfig()
                        .map(it -> it.getEnabled() && it.getGameButtonVisible())
                        .compose(rxTransformer.composeObservableSchedulers())
                        .onErrorReturnItem(Boolean.FALSE)
                        .subscribe(streamerMenuView::showNextDate));
            }
            // This applies the view model's value right away. The LiveConfig result above arrives
            // later on the main thread and sets the polls button again.
            streamerMenuView.showPolls(broadcastViewModel.pollsEnabled);

            // Several menu toggles are read from a single LiveConfig emission.
            disposables.add(configRepository.getLiveConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(liveConfig -> {
                        streamerMenuView.showFavoritesBlast(liveConfig.isFavoriteBlastEnabled());
                        streamerMenuView.showGuestView(liveConfig.getGuestStreamingConfig().isEnabled());

                        streamerMenuView.showMuteButtonView(liveConfig.getMuteButtonConfig().getEnabled());

                        streamerMenuView.showEditDescriptionView(liveConfig.getStreamDescriptionConfig().getEnabled());
                    }));

            // This forces the guest button on. The LiveConfig subscription above sets it again
            // from its own flag when it emits.
            if (appSpecifics.isGuestBroadcastingEnabled()) {
                streamerMenuView.showGuestView(true);
            }
            // Broadcasters use the streamer menu, so the viewer button row is hidden.
            controlsLayout.setVisibility(View.GONE);


        } else {
            viewerOverflowMenu = findView(R.id.viewerOverflowMenu);
            viewerOverflowMenu.setListener(this);
            disposables.add(configRepository.getLevelsConfig()
                    .map(LevelsConfig::getShouldShowOverflowMenuButton)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturnItem(Boolean.FALSE)
                    .subscribe(this::onShowOverflowMenuButton));
            // LiveData observers are tied to the activity's lifecycle; Rx subscriptions go into
            // disposables.
            broadcastViewModel.shareEnabled.observe(activity, this::onShareToggled);
            disposables.add(configRepository.getLiveConfig()
                    .map(LiveConfig::getGuestStreamingConfig)
                    .map(GuestStreamingConfig::isEnabled)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturnItem(Boolean.FALSE)
                    .subscribe(this::onGuestToggled));
            broadcastViewModel.leaderboardEnabled.observe(activity, this::onLeaderboardToggled);
            broadcastViewModel.vipVisible.observe(activity, this::setVipVisible);
            if (appSpecifics == null) {
                throw null;
            }
            // viewer buttons, added in this order
            String[] viewerMenu = {"free_gift", "watch_video", "next_date_join"};
            // Clear the row first so the buttons can be added in the listed order. addView throws
            // for a view that still has a parent, and removeAllViews detaches any of these views
            // that are already children of this layout.
            controlsLayout.removeAllViews();
            for (final String action : viewerMenu) {
                switch (action) {
                    case "free_gift":
                        controlsLayout.addView(freeGiftView);
                        break;
                    case "watch_video":
                        controlsLayout.addView(rewardsView);
                        break;
                    case "next_date_join":
                        controlsLayout.addView(bottomBar);
                        break;
                }
            }
            // Viewers use the button row and overflow menu instead of the streamer menu.
            streamerMenuView.setVisibility(View.GONE);
        }
    }

    public final void onBattleTopFansUpdated(@Nullable SnsBattleTopFansListMessage message) {
        if (message != null) {
            BroadcastFragment fragment = getBroadcastFragment();
            if (fragment.battle == null) {
                if (fragment.appSpecifics == null) {
                    throw null;
                }
            } else {
                String broadcastId = message.getBroadcastId();
                // Only the left streamer's broadcast id is compared. Any other id updates the
                // right side.
                if (fragment.battle.getLeftStreamer().getBroadcastId().equals(broadcastId)) {
                    fragment.battleStatusView.onLeftTopFansUpdated(message.getFansInDescendingOrder());
                } else {
                    fragment.battleStatusView.onRightTopFansUpdated(message.getFansInDescendingOrder());
                }
            }
        }
    }

    public final void onViewerDetailsLoaded(@NonNull SnsVideoViewer viewer) {
        if (viewer.isDataAvailable() && viewer.isBlocked()) {
            // Viewing stops before moving on, and the move is tagged REASON_BLOCKED. This only
            // happens when viewer data is available and marks the viewer as blocked.
            stopViewing();
            goToNextBroadcast(NextBroadcastReason.REASON_BLOCKED);
        }
    }

    public void onFreeGiftClicked(SnsFreeGift gift, VideoGiftProduct product, View view) {
        String orderId = gift.getOrderId();
        // An empty order id returns before anything is sent or tracked.
        if (Strings.isEmpty(orderId)) {
            return;
        }
        // Clearing the listener stops a second tap from sending the same free gift again.
        freeGiftView.setOnClickListener(null);
        BroadcastViewModel model = broadcastViewModel;
        CompositeDisposable modelDisposables = model.disposables;
        Single single = ((TmgGiftsRepository) model.giftsRepository).giftsApi.sendFreeGift(orderId)
                .t(TmgGiftsRepository::convertResponse);
        Completable completable = new CompletableFromSingle<>(single)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        BroadcastViewModel$1 observer = new BroadcastViewModel$1(model);
        // The observer is held by the view model's disposables, so the send's lifetime follows the
        // view model rather than this helper.
        completable.subscribe(observer);
        modelDisposables.add(observer);
        // "standard" is checked before "free", so a product with both tags counts as a standard
        // gift. A product with neither tag tracks nothing. Tracking happens when the send is
        // started, not when it completes.
        if (product.getCategoryTags().contains("standard")) {
            snsTracker.track(TrackingEvent.STANDARD_GIFT_SENT);
        } else if (product.getCategoryTags().contains("free")) {
            snsTracker.track(TrackingEvent.FREE_GIFT_SENT);
        }
    }

    public void onReportSuccess(Void v) {
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_report_broadcaster_confirmation_success_title)
                .setMessage(getResources().getString(R.string.sns_report_broadcaster_confirmation_success_message,
                        ((SnsAppSpecificsTagged) appSpecifics).appInfo.getAppName()))
                .setPositiveButton(R.string.btn_ok)
                .show(getHostFragmentManager(), "report_success");
    }

    public void onGenericError(Throwable e) {
        // A null throwable is ignored: no toast, no tracking, and the loading state is left as it
        // is.
        if (e != null) {
            Toaster.show(getContext(), R.string.errors_generic_default_try_again);
            snsTracker.trackException(e);
            hideLoading();
        }
    }

    public final void updateGuestBroadcastState(@NonNull GuestBroadcastState state) {
        // Viewers only update the overflow menu icon. The streamer menu and rewarded video state
        // are broadcaster-only.
        if (!isBroadcaster) {
            viewerOverflowMenu.setGuestBroadcastIconState(state);
            return;
        }
        SnsRewardedVideoManager videoManager = rewardedVideoManager;
        if (videoManager != null) {
            // The rewarded video manager is told whether the guest is inactive before it
            // refreshes.
            videoManager.guestInactive = state == GuestBroadcastState.VIEWER_INACTIVE;
            videoManager.update();
        }
        ImageView guestView = streamerMenuView.getGuestView();
        // The drawable level is the enum ordinal, so reordering the GuestBroadcastState constants
        // changes which icon each state shows.
        guestView.setImageLevel(state.ordinal());
        if (state == GuestBroadcastState.BROADCASTER_NEW_REQUESTS) {
            // A pulse already running is left alone, so repeated new-request updates do not
            // restart it.
            if (guestView.getAnimation() == null) {
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.sns_pulse);
                animation.setAnimationListener(new Animations.SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation endedAnimation) {
                        // keep pulsing after a short pause while still active
                        if (guestPulseActive) {
                            // The 2000 ms start offset puts a two-second pause before each
                            // repeated pulse. The offset stays on the animation object, so later
                            // repeats keep it.
                            endedAnimation.setStartOffset(2000L);
                            guestView.startAnimation(endedAnimation);
                        } else {
                            Animations.clear(guestView);
                        }
                    }
                });
                guestView.startAnimation(animation);
            }
        } else {
            Animations.clear(guestView);
        }
    }

    @MainThread
    public final void onBattleVotes(@NonNull LiveDataEvent<BattleVoteMessage> event) {
        // Content is read through getContentIfNotHandled, and a null result is ignored.
        BattleVoteMessage message = event.getContentIfNotHandled();
        if (message != null) {
            BroadcastFragment fragment = getBroadcastFragment();
            if (fragment.battle == null) {
                if (fragment.appSpecifics == null) {
                    throw null;
                }
            } else {
                for (VoteTotal total : message.getVoteTotals()) {
                    String userId = total.getUserId();
                    int votes = total.getVotes();
                    // Votes are matched to a side by user id. A total whose id matches neither
                    // streamer is ignored.
                    if (userId.equals(fragment.battle.getLeftStreamer().getUserId())) {
                        fragment.battleStatusView.setLeftScore(votes);
                        // This skips the right-streamer check once the left side has taken the
                        // votes.
                        continue;
                    }
                    if (userId.equals(fragment.battle.getRightStreamer().getUserId())) {
                        fragment.battleStatusView.setRightScore(votes);
                    }
                }
            }
        }
    }

    public final void showStreamerSettings(List<StreamerSettingsArgs> list) {
        // The settings sheet is shown first, then the streamer menu is closed.
        StreamerSettingBottomSheetFragment.newInstance(list).show(getHostFragmentManager(), null);
        streamerMenuView.close();
    }

    public void onStreamerLevelChanged(LevelsStreamerLevelChangedMessage message) {
        if (message != null) {
            Level newLevel = message.getNewLevel();
            // With no animation URL, the level-up is completed at once so nothing waits on an
            // animation.
            if (newLevel.getLevelUpAnimationUrl() == null) {
                levelsViewModel.onLevelUpAnimationComplete(newLevel);
            } else if (isBroadcasting()) {
                disposables.add(getLevelChangedView().showStreamerLevelChanged(newLevel)
                        .z(level -> levelsViewModel.onLevelUpAnimationComplete(level)));
            } else {
                // Viewers need the broadcaster's details for the animation. Without them, the
                // level-up is completed directly.
                SnsUserDetails userDetails = SnsUtils.getUserDetails(getBroadcast());
                if (userDetails != null) {
                    disposables.add(getLevelChangedView().showStreamerLevelChangedForViewer(newLevel, userDetails)
                            .z(level -> levelsViewModel.onLevelUpAnimationComplete(level)));
                } else {
                    levelsViewModel.onLevelUpAnimationComplete(newLevel);
                }
            }
        }
    }

    @MainThread
    public final void setChatRestricted(boolean restricted) {
        // The restriction is kept both here and on the messages adapter so the two stay in step.
        // This needs setUpViews to have set chatMessagesFragment.
        chatRestricted = restricted;
        chatMessagesFragment.messagesAdapter.restricted = restricted;
    }

    public final void onBattleWinner(@NonNull String userId) {
        BroadcastFragment fragment = getBroadcastFragment();
        SnsBattle battle = fragment.battle;
        if (battle == null) {
            if (fragment.appSpecifics == null) {
                throw null;
            }
        } else if (battle.getLeftStreamer().getUserId().equals(userId)) {
            fragment.battleStatusView.leftWins();
        } else {
            fragment.battleStatusView.rightWins();
        }
        // This runs after the status view update, and it also runs when no battle is set.
        onBattleEnded();
    }
}
