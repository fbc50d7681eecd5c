package io.wondrous.sns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.MenuItem;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.snackbar.Snackbar;
import com.meetme.broadcast.BroadcastService;
import com.meetme.broadcast.service.StreamingViewModel;
import com.meetme.util.OptionalBoolean;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.PreferenceHelper;
import com.meetme.util.android.ui.HeartView;
import com.meetme.util.time.SnsClock;
import com.selvetor.di.viewmodel.ViewModel;
import com.selvetor.sns.features.SnsFeatures;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.wondrous.sns.botw.BotwViewModel;
import io.wondrous.sns.broadcast.BroadcastAdapter;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.VideoEventHandler;
import io.wondrous.sns.broadcast.end.streamer.BroadcastEndStreamerFragment;
import io.wondrous.sns.broadcast.events.RuntimeBroadcastEventManager;
import io.wondrous.sns.broadcast.fans.BroadcastTopFansView;
import io.wondrous.sns.broadcast.guest.menu.GuestMenuBottomSheetFragment;
import io.wondrous.sns.broadcast.interuption.BroadcastInterruptionView;
import io.wondrous.sns.broadcast.service.StreamingServiceProvider;
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory;
import io.wondrous.sns.challenges.viewmodel.ChallengesViewModel;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.data.AdVideoRepository;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.PollsRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.PurchaseInfoRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.config.EconomyConfig;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay;
import io.wondrous.sns.data.model.nextdate.NextDateContestantStartMessage;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.economy.AbsGiftMenuDialogFragment;
import io.wondrous.sns.economy.GesturesPreferenceHelper;
import io.wondrous.sns.economy.GuestGiftMenuDialogFragment;
import io.wondrous.sns.economy.GuestGiftSelectedListener;
import io.wondrous.sns.economy.UnlockablesDiskCacheCleaner;
import io.wondrous.sns.followers.FollowersViewModel;
import io.wondrous.sns.interfaces.LiveOptionsMenu;
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder;
import io.wondrous.sns.levels.view.LevelBadgeView;
import io.wondrous.sns.livebonus.LiveBonusViewModel;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.polls.end.PollsEndViewModel;
import io.wondrous.sns.polls.start.PollsStartViewModel;
import io.wondrous.sns.polls.votes.PollsVoteViewModel;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.profileresult.UserProfileResult;
import io.wondrous.sns.rewards.RewardMenuFragment;
import io.wondrous.sns.rewards.RewardMenuTooltipPreference;
import io.wondrous.sns.rewards.RewardProvider;
import io.wondrous.sns.rewards.RewardsMenuViewModel;
import io.wondrous.sns.rewards.RewardsViewModel;
import io.wondrous.sns.rewards.SnsRewardedVideoManager;
import io.wondrous.sns.rewards.SnsRewardsView;
import io.wondrous.sns.rewards.TooltipData;
import io.wondrous.sns.rewards.rewarditem.RewardItem;
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.ui.DiamondAnimationHelper;
import io.wondrous.sns.ui.FreeGiftView;
import io.wondrous.sns.ui.views.PollView;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.challenges.ChallengeView;
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager;
import io.wondrous.sns.ui.views.menu.OnMenuPrepareListener;
import io.wondrous.sns.ui.widgets.SnsBroadcastsViewPager;
import io.wondrous.sns.util.FavoritesStreamHistoryHelper;
import io.wondrous.sns.util.MiniProfileViewManager;
import io.wondrous.sns.util.TooltipHelper;
import io.wondrous.sns.util.navigation.NavigationController;
import io.wondrous.sns.videofeatures.VideoFeaturesViewModel;
import io.wondrous.sns.views.SnsChatInputLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Holds the views, state and listeners for a live broadcast screen and is itself the callback for
 * the broadcast, keyboard, top fans, overflow menu, next date, poll and challenge widgets. Most
 * fields are public and injected, so other classes can read and write them directly.
 */
public class LiveBroadcastActivityHelper implements com.meetme.broadcast.BroadcastCallback, View.OnClickListener,
        KeyboardChangeListener.OnKeyboardChangedListener, TopFansAdapter.TopFansCallback,
        ViewerOverflowMenuView.ViewerOverflowMenuInterface, NextDateListener, SnsPollWidget.VoteCallback,
        ChallengesWidget.ChallengesCallback {

    @Inject
    public ConfigRepository configRepository;

    @Inject
    public ProfileRepository profileRepository;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public MiniProfileViewManager miniProfileViewManager;

    @Inject
    public StreamerProfileViewManager streamerProfileViewManager;

    @Inject
    public RuntimeBroadcastEventManager broadcastEventManager;

    @Inject
    public BroadcastTracker broadcastTracker;

    @Inject
    public SnsTracker snsTracker;

    @Inject
    public PurchaseInfoRepository purchaseInfoRepository;

    @Inject
    public SnsImageLoader imageLoader;

    @Inject
    public SnsClock clock;

    @Inject
    @ViewModel
    public BotwViewModel botwViewModel;

    @Inject
    @ViewModel
    public BroadcastViewModel broadcastViewModel;

    @Inject
    @ViewModel
    public BroadcastLevelsViewModel levelsViewModel;

    @Inject
    @ViewModel
    public BroadcastAnimationsViewModel animationsViewModel;

    @Inject
    @ViewModel
    public VideoFeaturesViewModel videoFeaturesViewModel;

    @Inject
    @ViewModel
    public PollsStartViewModel pollsStartViewModel;

    @Inject
    @ViewModel
    public PollsVoteViewModel pollsVoteViewModel;

    @Inject
    @ViewModel
    public PollsEndViewModel pollsEndViewModel;

    @Inject
    @ViewModel
    public RewardsViewModel rewardsViewModel;

    @Inject
    @ViewModel
    public RewardsMenuViewModel rewardsMenuViewModel;

    @Inject
    @ViewModel
    public LiveBonusViewModel liveBonusViewModel;

    @Inject
    @ViewModel
    public ChallengesViewModel challengesViewModel;

    @ViewModel
    @NonNull
    public FollowersViewModel followersViewModel;

    @Inject
    public VideoRepository videoRepository;

    @Inject
    public ChatRepository chatRepository;

    @Inject
    public GiftsRepository giftsRepository;

    @Inject
    public PollsRepository pollsRepository;

    @Inject
    public UnlockablesDiskCacheCleaner unlockablesCacheCleaner;

    @Inject
    public GesturesPreferenceHelper gesturesPreferenceHelper;

    @Inject
    public RewardMenuTooltipPreference rewardMenuTooltipPreference;

    @Inject
    public AnimationsDisplayManager animationsDisplayManager;

    @Inject
    public AdVideoRepository adVideoRepository;

    @Inject
    public InventoryRepository inventoryRepository;

    @Inject
    public SnsFeatures features;

    @Inject
    public StreamingServiceProviderFactory streamingServiceProviderFactory;

    @Inject
    public RxTransformer rxTransformer;

    @Inject
    public NavigationController.Factory navigationControllerFactory;

    @Inject
    public LiveFlags liveFlags;

    @Deprecated
    public VideoEventHandler videoEventHandler;

    public AppCompatActivity activity;

    @Inject
    public SnsAppSpecifics appSpecifics;

    public NavigationController navigationController;

    public CoordinatorLayout coordinatorLayout;

    public FrameLayout containerLayout;

    public View contentView;

    public ActionMenuView actionMenuView;

    public TextView titleView;

    public TextView subtitleView;

    public ViewerOverflowMenuView viewerOverflowMenu;

    /**
     * Starts at 0 for each new helper.
     */
    public int retryCount = 0;

    /**
     * Final and created with the helper, so it exists before any broadcast callback arrives.
     */
    public final BroadcastHandler broadcastHandler = new BroadcastHandler();

    public SnsBroadcastsViewPager broadcastsViewPager;

    @Nullable
    public ChatMessagesFragment chatMessagesFragment;

    @Nullable
    public BroadcastEndStreamerFragment broadcastEndFragment;

    @Nullable
    public ChatInputFragment chatInputFragment;

    public LevelBadgeView levelBadge;

    public HeartView heartView;

    public ImageView avatarImageView;

    public TextView fullNameView;

    public TextView countTextView;

    public BroadcastTopFansView topFansView;

    public LinearLayout controlsLayout;

    public BroadcastInterruptionView interruptionView;

    public FreeGiftView freeGiftView;

    public SnsRewardsView rewardsView;

    @Nullable
    public ChallengeView challengeView;

    @Nullable
    public BroadcastAdapter broadcastAdapter;

    /**
     * Final and created with the helper, so a default menu exists even while liveOptionsMenus is
     * null.
     */
    public final LiveOptionsMenu defaultOptionsMenu = new LbahOptionsMenu();

    @Nullable
    public List<LiveOptionsMenu> liveOptionsMenus;

    public boolean endOnResume = false;

    public boolean hasShownBotw = false;

    public boolean isFollowing = false;

    public View controlsView;

    @Nullable
    public SnsVideoViewer currentViewer = null;

    @Nullable
    public String pendingBroadcastId = null;

    @Nullable
    public String broadcasterId = null;

    @Nullable
    public List<SnsVideo> videos = null;

    /**
     * Final and never null, so callers change its contents rather than replace the list.
     */
    @NonNull
    public final ArrayList<SnsVideoGuestBroadcast> guestBroadcasts = new ArrayList<>();

    @Nullable
    public SnsVideoGuestBroadcast pendingGuestBroadcast;

    @Nullable
    public SnsVideoGuestBroadcast currentGuestBroadcast;

    public int broadcastStatus = 0;

    @Deprecated
    public int currentStreamCount = 0;

    public long lastDiamondCount = 0L;

    public int currentPosition = 0;

    @Nullable
    public BaseNextDateHelper nextDateHelper;

    @Nullable
    public NextDateContestantStartMessage contestantStartMessage;

    public String objectId;

    public boolean isLoading;

    public boolean isStopping;

    @Deprecated
    @Nullable
    public BroadcastService broadcastService;

    public int broadcastState = 0;

    public final BroadcastPageChangedListener pageChangeListener = new BroadcastPageChangedListener();

    public LeaderboardBottomSheetHolder leaderboardSheetHolder;

    public boolean isResumed = false;

    public boolean isBattleActive = false;

    @Nullable
    public SnsChatInputLayout chatInputLayout;

    public View broadcastInfoView;

    public boolean fansTooltipShown = false;

    public boolean isLiveBonusShown = false;

    public boolean forceControlsRefresh = false;

    @Nullable
    public RewardMenuFragment rewardMenuFragment;

    @Nullable
    public TooltipData tooltipData;

    @Nullable
    public SnsRewardedVideoManager rewardedVideoManager;

    @Nullable
    public Runnable pendingRunnable;

    public ImageView topGifterBadge;

    public boolean isRewardShown = false;

    public long elapsedMillis;

    @Nullable
    public CountDownTimer countDownTimer;

    @Nullable
    public Snackbar snackbar;

    @Nullable
    public Disposable pendingDisposable;

    public Disposable activeDisposable;

    public Observable<EconomyConfig> economyConfigObservable;

    public Map<String, String> attributes = new HashMap<>();

    /**
     * Not final. After dispose(), a CompositeDisposable also disposes anything added to it later,
     * while clear() leaves it usable. To keep adding after a dispose, replace the instance.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Kept apart from disposables so the two sets of subscriptions can be cleared or disposed
     * separately.
     */
    public CompositeDisposable viewDisposables = new CompositeDisposable();

    public boolean isBroadcaster;

    public ToggleButton toggleButton;

    public TooltipHelper tooltipHelper = new TooltipHelper();

    public SnsPollWidget pollWidget;

    public PollView pollView;

    public TextView coinsText;

    public boolean closeButtonHidden;

    public boolean isChatHidden;

    public View overlayView;

    @Nullable
    public DiamondAnimationHelper diamondAnimationHelper;

    public SnsStreamerMenuView streamerMenuView;

    @Nullable
    public BroadcastFragment broadcastFragment;

    public View bottomBarView;

    public LiveBroadcastActivityModel activityModel;

    public FavoritesStreamHistoryHelper favoritesHistoryHelper;

    public View footerView;

    public View bottomNavigationWrapper;

    /**
     * Reads the current broadcast and its user details on every delivery, so it should only be
     * registered while getBroadcast() returns a broadcast that has user details.
     */
    public BroadcastReceiver giftSentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent giftSent) {
                FavoritesStreamHistoryHelper helper = favoritesHistoryHelper;
                String streamerId = getBroadcast().getUserDetails().getObjectId();
                BroadcastFragment fragment = findBroadcastFragment();

                // An intent without this extra reads as false, so it is neither tracked as a sent
                // gift nor followed by the tooltip.
                boolean isGiftSend = giftSent.getBooleanExtra("isGiftSend", false);
                if (isGiftSend) {
                    broadcastTracker.onGiftSent();
                }

                // The null check on fragment comes first, so fragment.broadcast is only read when
                // a broadcast fragment exists. The chance is rolled before the suppression check
                // for this streamer is made.
                boolean showFavTooltip = fragment != null && helper.isUnrestricted(fragment.broadcast)
                        && helper.rollChance(helper.config.getGiftChanceTrigger()) && !helper.shouldSuppressPrompt(streamerId);
                if (showFavTooltip) {
                    // The prompt is recorded whenever the combined condition holds, whatever
                    // isGiftSend is. The tooltip and the "Gift" prompt appear only for a sent
                    // gift.
                    helper.recordPrompt(streamerId);
                    if (isGiftSend) {
                        showFavoriteTooltip(helper.config.getGiftShowDuration(),
                                io.wondrous.sns.core.R.string.sns_favorite_streamer_tip);
                        showFavoritePrompt("Gift");
                    }
                }
            }
        };

    public boolean hasGuestTooltipShown;

    public View pipOverlayView;

    public boolean hasPendingAnimation = false;

    public boolean hasPendingRetry = false;

    @Nullable
    public StreamingViewModel streamingViewModel;

    public StreamingServiceProvider streamingServiceProvider;

    public View headerView;

    @Nullable
    public Object hostFragment = null;

    @Nullable
    public List<kotlin.Pair<RewardProvider, RewardItem>> rewardItemPairs;

    @Nullable
    public String pendingProfileId;

    /**
     * Gives each guest menu sheet this helper's callback while the sheet is started and removes it
     * on stop. A stopped sheet then keeps no reference to the helper and sends it no events.
     */
    public FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
            // The super calls come first so the base behaviour runs before the callback is
            // swapped.
            super.onFragmentStarted(fm, f);
            if (f instanceof GuestMenuBottomSheetFragment) {
                ((GuestMenuBottomSheetFragment) f).setCallback(guestMenuCallback);
            }
        }

        @Override
        public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentStopped(fm, f);
            if (f instanceof GuestMenuBottomSheetFragment) {
                ((GuestMenuBottomSheetFragment) f).setCallback(null);
            }
        }
    };

    /**
     * Routes guest menu actions back into this helper. It is only attached to sheets between their
     * start and stop.
     */
    public GuestMenuBottomSheetFragment.Callback guestMenuCallback = new GuestMenuBottomSheetFragment.Callback() {
        @Override
        public void onShowProfile(@NonNull String objectId) {
            showMiniProfile(objectId, false, null);
        }

        @Override
        public void onShowGifts(@NonNull String guestObjectId, @NonNull String guestBroadcastId) {
            // The mystery gift tab is only offered to a broadcaster who is currently streaming
            final boolean showMysteryGift = isBroadcaster && broadcastService != null
                    && broadcastService.getStreamer().isStreaming();
            GuestGiftMenuDialogFragment giftMenuDialogFragment = new GuestGiftMenuDialogFragment();
            // Arguments are set before show() so the dialog has them from its first creation.
            giftMenuDialogFragment.setArguments(AbsGiftMenuDialogFragment.createArguments(false, false, showMysteryGift, false));
            // The listener is bound to the broadcast shown now, together with the chosen guest and
            // guest broadcast ids.
            GuestGiftSelectedListener callback = new GuestGiftSelectedListener(broadcastViewModel, getBroadcast().getObjectId(), guestObjectId, guestBroadcastId);
            giftMenuDialogFragment.show(getHostFragmentManager(), GuestGiftMenuDialogFragment.TAG);
            giftMenuDialogFragment.setGiftSelectedListener(callback);
        }

        @Override
        public void onFollow(@NonNull UserProfileResult result) {
            followUser(result, OptionalBoolean.FALSE);
        }

        @Override
        public void onDisplaySelected(@NonNull GuestDisplay display) {
            // When no broadcast fragment is found, the display choice is dropped.
            BroadcastFragment fragment = findBroadcastFragment();
            if (fragment != null) {
                fragment.guestViewModel.guestDisplaySelected(display);
            }
        }
    };

	/**
	 * Returns true only for the four magic menu ids it handles. Any other item returns false and
	 * is left to other handlers.
	 */
	public MenuItem.OnMenuItemClickListener magicMenuItemClickListener = item -> {
        final int id = item.getItemId();
        if (io.wondrous.sns.core.R.id.sns_broadcast_menu_magic_backgrounds == id) {
            snsTracker.track(TrackingEvent.MAGIC_MENU_BACKGROUNDS_OPENED);
            // Passes the effect id currently held for that tab, which may be null.
            showMagicMenuTab("backgrounds", this.backgroundEffectId);
            return true;
        } else if (io.wondrous.sns.core.R.id.sns_broadcast_menu_magic_masks == id) {
            snsTracker.track(TrackingEvent.MAGIC_MENU_MASKS_OPENED);
            showMagicMenuTab("masks", this.facemaskEffectId);
            return true;
        } else if (io.wondrous.sns.core.R.id.sns_broadcast_menu_magic_gestures == id) {
            snsTracker.track(TrackingEvent.MAGIC_MENU_GESTURES_OPENED);
            showGesturesDialog();
            return true;
        } else if (io.wondrous.sns.core.R.id.sns_broadcast_menu_magic_touchup == id) {
            // The checked state is flipped first, so the value saved under
            // "pref_key_is_touch_up_selected" and the value applied are both the new state.
            item.setChecked(!item.isChecked());
            PreferenceHelper.putBoolean(activity, "pref_key_is_touch_up_selected", item.isChecked());
            setTouchUpEnabled(item.isChecked());
            return true;
        }
        return false;
    };

    /**
     * Whenever the menu is prepared, the touch-up item is refreshed through
     * updateMagicTouchupItem.
     */
    public OnMenuPrepareListener menuPrepareListener = this::updateMagicTouchupItem;

    public final ActionMenuView.OnMenuItemClickListener actionMenuItemClickListener = this::handleMenuItemClick;

    @Nullable
    public String backgroundEffectId;

    @Nullable
    public String facemaskEffectId;

    public TextView headerTextView;

    @Nullable
    public String fallbackObjectId;
}
