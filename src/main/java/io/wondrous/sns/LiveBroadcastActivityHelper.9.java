package io.wondrous.sns;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.savedstate.SavedStateRegistry;
import com.meetme.broadcast.BroadcastService;
import com.meetme.broadcast.service.StreamingViewModel;
import com.meetme.util.android.FragmentBuilder;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.Views;
import com.meetme.util.android.ui.HeartView;
import com.meetme.util.androidx.lifecycle.LiveDataUtils;
import com.selvetor.di.viewmodel.ViewModel;
import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.botw.BotwViewModel;
import io.wondrous.sns.broadcast.BroadcastAdapter;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.VideoEventHandler;
import io.wondrous.sns.broadcast.fans.BroadcastTopFansView;
import io.wondrous.sns.broadcast.interuption.BroadcastInterruptionView;
import io.wondrous.sns.broadcast.service.StreamingServiceProvider;
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory;
import io.wondrous.sns.challenges.viewmodel.ChallengesViewModel;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.PollsRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.config.EconomyConfig;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.model.Gender;
import io.wondrous.sns.data.model.SnsTopFan;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.data.model.nextdate.NextDateContestantStartMessage;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.economy.UnlockablesDiskCacheCleaner;
import io.wondrous.sns.follower_blast.FollowerBlastHelper;
import io.wondrous.sns.followers.FollowersViewModel;
import io.wondrous.sns.interfaces.LiveOptionsMenu;
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder;
import io.wondrous.sns.levels.view.LevelBadgeView;
import io.wondrous.sns.livebonus.LiveBonusViewModel;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.polls.votes.PollsVoteViewModel;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.rewards.RewardMenuFragment;
import io.wondrous.sns.rewards.RewardProvider;
import io.wondrous.sns.rewards.RewardsMenuViewModel;
import io.wondrous.sns.rewards.SnsRewardedVideoManager;
import io.wondrous.sns.rewards.SnsRewardsView;
import io.wondrous.sns.rewards.TooltipData;
import io.wondrous.sns.rewards.rewarditem.RewardItem;
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.ui.FreeGiftView;
import io.wondrous.sns.ui.views.PollView;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.challenges.ChallengeView;
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager;
import io.wondrous.sns.ui.widgets.SnsBroadcastsViewPager;
import io.wondrous.sns.util.ConfigurableMiniProfileFragmentManager;
import io.wondrous.sns.util.FavoritesStreamHistoryHelper;
import io.wondrous.sns.util.MiniProfileViewManager;
import io.wondrous.sns.util.SnsTheme;
import io.wondrous.sns.util.SnsUtils;
import io.wondrous.sns.util.TooltipHelper;
import io.wondrous.sns.util.navigation.NavigationController;

import it.sephiroth.android.library.tooltip.Tooltip;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Drives the live broadcast screen for both the broadcaster and viewers. onCreate binds view model
 * streams to the activity's lifecycle and branches on isBroadcaster for role-specific features.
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

    public TextView headerTextView;
    public boolean isFollowing;
    public ImageView topGifterBadge;
    public boolean rematchYesSelected;
    public View overlayView;
    public boolean closeButtonHidden;
    public View actionsView;
    public LevelBadgeView levelBadge;
    public AppCompatActivity mActivity;
    public long elapsedMillis;
    public PollView pollView;
    @Inject
    public SnsAppSpecifics mAppSpecifics;
    public SnsPollWidget pollWidget;
    @Inject
    public SnsImageLoader mImageLoader;
    public SnsStreamerMenuView streamerMenuView;
    @Inject
    public LiveFlags mLiveFlags;
    public FrameLayout containerLayout;
    @Inject
    public MiniProfileViewManager miniProfileViewManager;
    @Nullable
    public ChallengeView challengeView;
    @Inject
    public StreamerProfileViewManager streamerProfileViewManager;
    public BroadcastTopFansView topFansView;
    public ViewerOverflowMenuView viewerOverflowMenu;
    @Nullable
    public BroadcastAdapter broadcastAdapter;
    @Inject
    public GiftsRepository mGiftsRepository;
    public Disposable pendingDisposable;
    @Nullable
    public BroadcastFragment broadcastFragment;
    @Inject
    public ProfileRepository mProfileRepository;
    @Nullable
    public ChatInputFragment chatInputFragment;
    @Inject
    public PollsRepository pollsRepository;
    public boolean isBroadcaster;
    @ViewModel
    @Inject
    public BroadcastViewModel mBroadcastViewModel;
    public Observable<EconomyConfig> economyConfig;
    @Nullable
    public List<LiveOptionsMenu> liveOptionsMenus;
    @ViewModel
    @Inject
    public BotwViewModel botwViewModel;
    public LeaderboardBottomSheetHolder leaderboardSheetHolder;
    @Nullable
    public BaseNextDateHelper nextDateHelper;
    @ViewModel
    @Inject
    public BroadcastLevelsViewModel levelsViewModel;
    @Nullable
    public String previousBroadcastStreamId;
    @Nullable
    public NextDateContestantStartMessage nextDateContestantStartMessage;
    @ViewModel
    @Inject
    public BroadcastAnimationsViewModel animationsViewModel;
    public String broadcastId;
    @ViewModel
    @Inject
    public RewardsMenuViewModel rewardsMenuViewModel;
    public boolean nextContestantPending;
    public boolean dateMatch;
    @ViewModel
    @Inject
    public PollsVoteViewModel pollsVoteViewModel;
    @Nullable
    public Disposable pendingDisposable2;
    @Nullable
    public SnsVideoGuestBroadcast guestBroadcast;
    @Nullable
    public SnsVideoGuestBroadcast pendingGuestBroadcast;
    @ViewModel
    @NonNull
    public FollowersViewModel followersViewModel;
    @ViewModel
    @Inject
    public LiveBonusViewModel liveBonusViewModel;
    @Inject
    public StreamingServiceProviderFactory streamingServiceProviderFactory;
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
    public View contentView;
    @Deprecated
    public VideoEventHandler videoEventHandler;
    public TextView titleView;
    @Nullable
    public StreamingViewModel streamingViewModel;
    @Inject
    public NavigationController.Factory navigationControllerFactory;
    public TextView subtitleView;
    @Deprecated
    @Nullable
    public BroadcastService mBroadcastService;
    public NavigationController navigationController;
    @Nullable
    public ChatMessagesFragment chatMessagesFragment;
    public SnsBroadcastsViewPager broadcastsViewPager;
    @Nullable
    public RewardMenuFragment rewardMenuFragment;
    @Inject
    public SnsTracker mSnsTracker;
    public HeartView heartView;
    @Nullable
    public TooltipData tooltipData;
    public CoordinatorLayout coordinatorLayout;
    @Nullable
    public List<kotlin.Pair<RewardProvider, RewardItem>> rewardItemPairs;
    public BroadcastInterruptionView interruptionView;
    public LinearLayout controlsLayout;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public View controlsView;
    @Inject
    public SnsFeatures features;
    public ToggleButton toggleButton;
    @Inject
    public AnimationsDisplayManager animationsDisplayManager;
    public View headerView;
    @Inject
    public UnlockablesDiskCacheCleaner unlockablesDiskCacheCleaner;
    public View footerView;
    public View bottomBarView;
    public TextView labelView;
    public View broadcasterInfoView;
    public ImageView avatarImageView;
    public TextView countTextView;
    public FreeGiftView freeGiftView;
    public LiveBroadcastActivityModel activityModel;
    public SnsRewardsView rewardsView;
    public FavoritesStreamHistoryHelper favoritesHistoryHelper;
    public ActionMenuView actionMenuView;
    public int sideMenuItemWidth = 0;
    public boolean endOnResume = false;
    public boolean hasShownBotw = false;
    public final BroadcastHandler broadcastHandler = new BroadcastHandler(null);
    public boolean streamerLevelBadgeVisible = false;
    @Nullable
    public SnsVideoViewer currentViewer = null;
    @Nullable
    public String broadcasterId = null;
    @Nullable
    public String pendingBroadcastId = null;
    @NonNull
    public final ArrayList<SnsVideoGuestBroadcast> guestBroadcasts = new ArrayList<>();
    public int broadcastStatus = 0;
    @Deprecated
    public int currentStreamCount = 0;
    public long lastDiamondCount = 0L;
    public int currentPosition = 0;
    public int broadcastState = 0;
    /**
     * Holds Rx subscriptions that are not bound to a lifecycle owner, such as labelVisibility and
     * the disk cache cleanup.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public TooltipHelper tooltipHelper = new TooltipHelper();
    public boolean bouncerFlag = false;

    public void onCreate(@NonNull AppCompatActivity activity) {
        mActivity = activity;
        SnsTheme.apply(activity);
        // Every @Inject field, including the view models, is null until this call, so it must come
        // before any use of them below.
        Injector.get(activity).activityComponentBuilder().activity(activity).build().lbahComponent().inject(this);
        navigationController = navigationControllerFactory.create(activity);
        streamingServiceProvider = streamingServiceProviderFactory.create(activity);
        FragmentManager manager = getHostFragmentManager();
        leaderboardSheetHolder = new LeaderboardBottomSheetHolder(manager);
        ConnectableObservable<EconomyConfig> observable = configRepository.getEconomyConfig().replay();
        // replay() with refCount shares one upstream subscription to the economy config among all
        // subscribers and hands cached values to late ones. With a zero timeout on the trampoline
        // scheduler, the upstream is disposed as soon as the last subscriber leaves. A subscriber
        // arriving after that subscribes to getEconomyConfig() again instead of reading the old
        // cache.
        economyConfig = observable.refCount(1, 0L, TimeUnit.NANOSECONDS, Schedulers.trampoline());
        // Every observer below uses the activity as lifecycle owner, so LiveData drops them when
        // it is destroyed and no manual removal is needed.
        mBroadcastViewModel.broadcast.observe(activity, this::onBroadcastChanged);
        mBroadcastViewModel.likes.observe(activity, this::onLikeReceived);
        mBroadcastViewModel.favorites.observe(activity, this::onFavoriteChanged);
        mBroadcastViewModel.guestBroadcastUpdates.observe(activity, this::onGuestBroadcastChanged);
        mBroadcastViewModel.diamonds.observe(activity, this::onDiamondsReceived);
        mBroadcastViewModel.viewers.observe(activity, this::onViewerReceived);
        mBroadcastViewModel.freeGifts.observe(activity, this::onFreeGiftReceived);
        mBroadcastViewModel.broadcastEndEvents.observe(activity, this::onBroadcastEnded);
        mBroadcastViewModel.bouncers.observe(activity, this::onBouncerAdded);
        mBroadcastViewModel.kickEvents.observe(activity, this::onKicked);
        mBroadcastViewModel.viewResults.observe(activity, this::onBroadcastViewResult);
        mBroadcastViewModel.followStatus.observe(activity, this::onFollowStatusChanged);
        mBroadcastViewModel.formattedViewerCount.observe(activity, count -> countTextView.setText(String.valueOf(count)));
        mBroadcastViewModel.guestStatus.observe(activity, this::onGuestStatusChanged);
        mBroadcastViewModel.guestBroadcastStartResults.observe(activity, this::onGuestBroadcastStarted);
        mBroadcastViewModel.guestBroadcastEndResults.observe(activity, this::onGuestBroadcastEnded);
        mBroadcastViewModel.topFans.observe(activity, this::setTopFans);
        mBroadcastViewModel.streamDescription.observe(activity, this::onStreamDescriptionChanged);
        mBroadcastViewModel.giftMessages.observe(activity, this::onGiftMessage);
        mBroadcastViewModel.sentGifts.observe(activity, this::onGiftSent);
        mBroadcastViewModel.nextBroadcast.observe(activity, this::onNextBroadcast);
        mBroadcastViewModel.errors.observe(activity, this::onBroadcastError);
        mBroadcastViewModel.viewersCount.observe(activity, this::onViewersCountChanged);
        mBroadcastViewModel.shoutouts.observe(activity, this::onShoutout);
        mBroadcastViewModel.loading.observe(activity, this::setLoading);
        mBroadcastViewModel.streamerStats.observe(activity, this::onStreamerStats);
        mBroadcastViewModel.viewerStats.observe(activity, this::onViewerStats);
        mBroadcastViewModel.streamerBonus.observe(activity, this::onStreamerBonus);
        // Only the configurable manager uses the mini profile config; with any other manager it is
        // never observed.
        if (miniProfileViewManager instanceof ConfigurableMiniProfileFragmentManager) {
            mBroadcastViewModel.miniProfileConfig.observe(activity, this::onMiniProfileConfig);
        }
        mBroadcastViewModel.heartIcon.observe(activity, this::onHeartIconChanged);
        mBroadcastViewModel.broadcastTags.observe(activity, this::onBroadcastTags);
        mBroadcastViewModel.guestEnabled.observe(activity, this::onGuestEnabled);
        mBroadcastViewModel.viewerMenu.observe(activity, this::onViewerMenu);
        // getContentIfNotHandled() returns the user only the first time. A redelivered event, as
        // when the activity is recreated and observers are added again, does not reopen the mini
        // profile. The user counts as the streamer only when equal to the current broadcast's user
        // details; with no broadcast, every user is treated as not the streamer.
        mBroadcastViewModel.showMiniProfileEvents.observe(activity, event -> {
            SnsUserDetails userDetails = event.getContentIfNotHandled();
            if (userDetails != null) {
                SnsUserDetails broadcasterDetails = SnsUtils.getUserDetails(getBroadcast());
                boolean isStreamer = broadcasterDetails != null && broadcasterDetails.equals(userDetails);
                showMiniProfile(userDetails.getUser().getObjectId(), isStreamer, null);
            }
        });
        mBroadcastViewModel.battleChallenges.observe(activity, this::onBattleChallenge);
        mBroadcastViewModel.battleChallengeAccepted.observe(activity, this::onBattleChallengeAccepted);
        mBroadcastViewModel.battleStarted.observe(activity, this::onBattleStarted);
        mBroadcastViewModel.battleEnded.observe(activity, this::onBattleEnded);
        mBroadcastViewModel.battleScores.observe(activity, this::onBattleScoresChanged);
        mBroadcastViewModel.battleVotes.observe(activity, this::onBattleVote);
        mBroadcastViewModel.battleSkips.observe(activity, this::onBattleSkipped);
        mBroadcastViewModel.battleErrors.observe(activity, this::onBattleError);
        mBroadcastViewModel.battleStatus.observe(activity, this::onBattleStatus);
        mBroadcastViewModel.battleTopFans.observe(activity, this::onBattleTopFans);
        mBroadcastViewModel.battleRematches.observe(activity, this::onBattleRematch);
        mBroadcastViewModel.battleRematchDeclined.observe(activity, this::onBattleRematchDeclined);
        mBroadcastViewModel.battleRematchStatus.observe(activity, this::onBattleRematchStatus);
        mBroadcastViewModel.battleTimer.observe(activity, this::onBattleTimer);
        mBroadcastViewModel.battleLeft.observe(activity, this::onBattleLeft);
        mBroadcastViewModel.pollsVisible.observe(activity, visible -> Views.setVisible(visible, pollWidget));
        mBroadcastViewModel.nextDateStart.observe(activity, this::onNextDateStarted);
        mBroadcastViewModel.nextDateEnd.observe(activity, this::onNextDateEnded);
        mBroadcastViewModel.nextDateQueue.observe(activity, this::onNextDateQueueChanged);
        mBroadcastViewModel.nextDateStatus.observe(activity, this::onNextDateStatus);
        mBroadcastViewModel.nextDateDecision.observe(activity, this::onNextDateDecision);
        mBroadcastViewModel.contestantStart.observe(activity, this::onContestantStart);
        mBroadcastViewModel.contestantEnd.observe(activity, this::onContestantEnd);
        mBroadcastViewModel.nextDateMatch.observe(activity, this::onNextDateMatch);
        mBroadcastViewModel.nextDateLikes.observe(activity, this::onNextDateLikes);
        mBroadcastViewModel.pollStart.observe(activity, this::onPollStarted);
        mBroadcastViewModel.pollUpdates.observe(activity, this::onPollUpdated);
        mBroadcastViewModel.pollEnd.observe(activity, this::onPollEnded);
        mBroadcastViewModel.pollVotes.observe(activity, this::onPollVote);
        mBroadcastViewModel.streamerSettings.observe(activity, this::onStreamerSettings);
        liveBonusViewModel.getLiveBonusReceived().observe(activity, this::onLiveBonusReceived);
        mBroadcastViewModel.diamondsBalance.observe(activity, this::onDiamondsBalance);
        pollsVoteViewModel.getSendVoteError().observe(activity, this::onSendVoteError);
        mBroadcastViewModel.challengesEnabled.observe(activity, this::onChallengesEnabled);
        mBroadcastViewModel.challengesConfig.observe(activity, this::onChallengesConfig);
        mBroadcastViewModel.challenge.observe(activity, challenge -> challengesViewModel.setChallenge(challenge));
        challengesViewModel.getChallengeCanceled().observe(activity, this::onChallengeCanceled);
        challengesViewModel.getChallengeRealtime().observe(activity, this::onChallengeUpdated);
        // isBroadcaster decides which observers are registered below, so it must hold its final
        // value before the role checks further down run.
        handleIntent(getIntent());
        BroadcastHandler handler = this.broadcastHandler;
        videoEventHandler = new VideoEventHandler(handler, false);
        VideoRepository repository = mVideoRepository();
        SnsTracker tracker = this.mSnsTracker;
        (activityModel = new LiveBroadcastActivityModel(repository, tracker, 30, 3000L)).register();
        // Two observers share this stream. This one displays only non-guest animations.
        // onGuestAnimation, registered next, also receives every animation, including the ones
        // handled here.
        animationsViewModel.getAnimations().observe(activity, animation -> {
            if (!animation.isForGuest()) {
                animationsDisplayManager.display(animation.getAnimation(), animationsViewModel);
            }
        });
        animationsViewModel.getAnimations().observe(activity, this::onGuestAnimation);
        animationsViewModel.getBattleAnimations().observe(activity, this::onBattleAnimation);
        animationsViewModel.getBattleMessages().observe(activity, this::onBattleMessage);
        // getDimension returns pixels for the current display as a float. The cast drops the
        // fraction, so 52.5 becomes 52.
        sideMenuItemWidth = (int) getResources().getDimension(io.wondrous.sns.core.R.dimen.sns_side_menu_item_width);
        // The config is read on the io scheduler and delivered on the main thread, where the
        // observer updates views.
        LiveDataUtils.toLiveData(mBroadcastViewModel.configRepository.getLiveConfig().map(LiveConfig::getFavoritesTooltipConfig)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())).observe(activity, this::setFavoritesConfig);
        if (!isBroadcaster) {
            mBroadcastViewModel.streamTips.observe(activity, this::onStreamTips);
            botwViewModel.botw.observe(activity, this::onBotwChanged);
        }
        if (isBroadcaster) {
            // A false value does nothing here; this observer only ever shows the magic option,
            // never hides it.
            mBroadcastViewModel.magicEnabled.observe(activity, enabled -> {
                if (enabled) {
                    streamerMenuView.showMagic(Boolean.TRUE);
                }
            });
            // A null config is ignored and leaves the current menu order unchanged.
            mBroadcastViewModel.magicMenuConfig.observe(activity, config -> {
                if (config != null) {
                    streamerMenuView.setMagicMenuOrder(config.getOrder());
                }
            });
            mBroadcastViewModel.broadcastSettings.observe(activity, this::onBroadcastSettings);
            mBroadcastViewModel.guestRequestCount.observe(activity, this::onGuestRequestCount);
            mBroadcastViewModel.onScreenMessagingEnabled.observe(activity, enabled -> streamerMenuView.showOnScreenMessaging(enabled));
            // Only the broadcaster hosts a BroadcastFragment. It is added under its simple class
            // name as tag, so it can be found again by that tag in the host fragment manager.
            FragmentBuilder builder = new FragmentBuilder(activity);
            builder.fragmentManager = getHostFragmentManager();
            builder.fragment = new BroadcastFragment();
            builder.tag = BroadcastFragment.class.getSimpleName();
            broadcastFragment = (BroadcastFragment) builder.add(io.wondrous.sns.core.R.id.broadcastContainer);
            mBroadcastViewModel.broadcasterStats.observe(activity, this::onBroadcasterStats);
        } else {
            // These menu streams are observed only on the viewer side.
            mBroadcastViewModel.hiddenMenuItems.observe(activity, this::onHiddenMenuItems);
            mBroadcastViewModel.viewerMenuItems.observe(activity, this::onViewerMenuItems);
        }
        if (features.isActive(SnsFeature.LEVELS)) {
            // The badge stays hidden while a guest is broadcasting, even when the level model
            // reports it visible. The flag keeps the model's own value apart from that guest
            // condition.
            levelsViewModel.isStreamerLevelBadgeVisible().observe(activity, visible -> {
                streamerLevelBadgeVisible = visible;
                Views.setVisible(visible && !isGuestBroadcasting(), levelBadge);
            });
            levelsViewModel.getCurrentStreamerLevelBadgeUrl().observe(activity, this::onStreamerLevelBadgeUrl);
            levelsViewModel.getOnStreamerLevelChanged().observe(activity, this::onStreamerLevelChanged);
            levelsViewModel.viewerLevelChanges().observe(activity, this::onViewerLevelChanged);
            levelsViewModel.getShowViewerGrantedXpDialog().observe(activity, this::showViewerGrantedXpDialog);
        }
        // The rewards menu is wired only for viewers and only while the feature is active.
        if (!isBroadcaster && features.isActive(SnsFeature.REWARDS_MENU)) {
            rewardsMenuViewModel.getLiveProviderItems().observe(activity, this::onRewardProviderItems);
            rewardsMenuViewModel.getIconPath().observe(activity, iconPath -> rewardsView.setIconPath(iconPath));
            rewardsMenuViewModel.getIconOfferAmount().observe(activity, amount -> rewardsView.setOfferAmount(amount));
            // The tooltip data is kept for later use rather than shown now.
            rewardsMenuViewModel.getTooltipData().observe(activity, data -> tooltipData = data);
        }
        // The cleanup is started and forgotten. It is kept in disposables so it shares their
        // lifetime.
        disposables.add(unlockablesDiskCacheCleaner.performClean().m().subscribe());
        mBroadcastViewModel.shareEvents.observe(activity, this::onShare);
        // followersViewModel is not injected. It is taken from the activity-scoped
        // ViewModelProvider, so a recreated activity gets the same instance back.
        LiveDataUtils.toLiveDataStream((followersViewModel = ViewModelProviders.of(activity, viewModelFactory).get(FollowersViewModel.class))
                .getFollowerBlastResponse())
                .observe(activity, event -> FollowerBlastHelper.showFollowerBlastDialog(event, getHostFragmentManager(), getResources()));
        LiveDataUtils.toLiveDataStream(followersViewModel.getFollowerBlastError())
                .observe(activity, e -> FollowerBlastHelper.showFollowerBlastErrorDialog(e, getHostFragmentManager()));
        // With false, only fragments held directly by the host manager are reported, not their
        // child fragments.
        getHostFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false);
        // labelVisibility is an Rx stream rather than LiveData, so it is not tied to the
        // lifecycle; its subscription lives in disposables instead.
        disposables.add(mBroadcastViewModel.labelVisibility.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(visible -> Views.setVisible(visible, labelView)));
        // This key must match the one read back below. Registering the same key twice on one
        // registry throws, so onCreate must run only once per activity instance.
        activity.getSavedStateRegistry().registerSavedStateProvider("LiveBroadCastActivityHelperStateKey", this::saveState);
        // Restore the state saved by saveState when the activity is recreated
        SavedStateRegistry savedStateRegistry = activity.getSavedStateRegistry();
        // isRestored() is checked first because consumeRestoredStateForKey throws before the
        // registry is restored. The bundle can be consumed only once; a second call for the same
        // key returns null.
        if (savedStateRegistry.isRestored()) {
            Bundle bundle = savedStateRegistry.consumeRestoredStateForKey("LiveBroadCastActivityHelperStateKey");
            if (bundle != null) {
                // These keys must match the ones written by saveState. When the stream id is
                // absent it falls back to an empty string, not null.
                endOnResume = bundle.getBoolean("mEndOnResume");
                previousBroadcastStreamId = bundle.getString("mPreviousBroadcastStreamId", "");
            }
        }
    }

    /**
     * tip is a string resource id, formatted with the streamer's first name. duration is
     * multiplied by 1000 before it reaches the builder, so 5 becomes 5000.
     */
    public final void showFavoriteTooltip(int duration, int tip) {
        // No tooltip is shown without a broadcast that has user details, or for a guest
        // broadcaster. This also keeps the getFirstName call below from running on null details.
        if (getBroadcast() == null || getBroadcast().getUserDetails() == null || mBroadcastViewModel.isGuestBroadcaster()) {
            return;
        }
        // Update the tooltip based on gender if needed
        if (tip == io.wondrous.sns.core.R.string.sns_favorite_streamer_tip && getBroadcast() != null
                && getBroadcast().getUserDetails() != null) {
            if (getBroadcast().getUserDetails().getGender() == Gender.FEMALE) {
                tip = io.wondrous.sns.core.R.string.sns_favorite_streamer_tip_female;
            } else if (getBroadcast().getUserDetails().getGender() == Gender.MALE) {
                tip = io.wondrous.sns.core.R.string.sns_favorite_streamer_tip_male;
            }
        }
        String text = mActivity.getString(tip, getBroadcast().getUserDetails().getFirstName());
        Tooltip.Builder builder = tooltipHelper.createTooltipBuilder(3);
        builder.e(io.wondrous.sns.core.R.style.Sns_TooltipLayout_Favorite);
        builder.a(toggleButton, Tooltip.Gravity.BOTTOM);
        builder.d();
        builder.u = false;
        builder.d();
        builder.b = text;
        Tooltip.ClosePolicy policy = new Tooltip.ClosePolicy();
        policy.a(false, false);
        policy.b(false, false);
        builder.d();
        builder.g = policy.a;
        builder.h = duration * 1000;
        builder.b();
        Context context = toggleButton.getContext();
        Tooltip.TooltipViewImpl currentTip = new Tooltip.TooltipViewImpl(context, builder);
        currentTip.show();
        // Wall-clock time at which the tooltip was shown.
        elapsedMillis = System.currentTimeMillis();
    }

    /**
     * The view is made visible even when the list is empty.
     */
    public final void setTopFans(List<SnsTopFan> topFans) {
        topFansView.setItems(topFans);
        topFansView.setVisibility(View.VISIBLE);
    }
}
