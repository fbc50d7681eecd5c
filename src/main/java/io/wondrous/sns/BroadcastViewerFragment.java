/*
 * Hosts the viewer's side of a live broadcast: the lifecycle callbacks bind the attach context,
 * create the leaderboard holder, turn on the options menu and look up the header, overflow menu,
 * bottom controls and goals views. Every options-menu callback is passed to menuCallbacks, which
 * is built with this fragment. Questions about the broadcast read the values currently held by
 * mBroadcastViewModel, and closing or battle visibility is handed to the host through
 * requireBroadcastCallbacks. Lookups added to subscriptions are cleared when the view goes, and
 * mActivity is only set between onAttach and onDetach.
 */
package io.wondrous.sns;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.meetme.util.time.SnsClock;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.battles.BattlesViewModel;
import io.wondrous.sns.botw.BotwViewModel;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.OverlayQueueViewModel;
import io.wondrous.sns.broadcast.VideoEventsViewModel;
import io.wondrous.sns.broadcast.ads.VideoAdsTracker;
import io.wondrous.sns.broadcast.ads.VideoAdsViewModel;
import io.wondrous.sns.broadcast.boost.ActiveStreamerBoostViewModel;
import io.wondrous.sns.broadcast.events.RuntimeBroadcastEventManager;
import io.wondrous.sns.broadcast.guest.GuestViewModel;
import io.wondrous.sns.broadcast.guest.navigation.GuestNavigationViewModel;
import io.wondrous.sns.challenges.onboarding.ChallengesOnboardingViewModel;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.PollsRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.PurchaseInfoRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.economy.GesturesPreferenceHelper;
import io.wondrous.sns.economy.UnlockablesDiskCacheCleaner;
import io.wondrous.sns.followers.FollowersViewModel;
import io.wondrous.sns.goals.viewmodel.GoalsViewModel;
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder;
import io.wondrous.sns.livebonus.LiveBonusViewModel;
import io.wondrous.sns.liveonboarding.LiveOnboardingViewModel;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextguest.NextGuestViewModel;
import io.wondrous.sns.nextguest.navigation.NextGuestNavigationViewModel;
import io.wondrous.sns.polls.end.PollsEndViewModel;
import io.wondrous.sns.polls.start.PollsStartViewModel;
import io.wondrous.sns.polls.votes.PollsVoteViewModel;
import io.wondrous.sns.profile.roadblock.ProfileRoadblockTriggerViewModel;
import io.wondrous.sns.interfaces.LiveOptionsMenu;
import io.wondrous.sns.rewards.RewardMenuTooltipPreference;
import io.wondrous.sns.rewards.RewardsMenuViewModel;
import io.wondrous.sns.rewards.RewardsViewModel;
import io.wondrous.sns.spotlights.SpotlightsViewModel;
import io.wondrous.sns.streamer.effects.StreamerTouchUpSelectedPreference;
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.goals.GoalView;
import io.wondrous.sns.ui.views.lottie.AnimationDisplay;
import io.wondrous.sns.util.MiniProfileManager;
import io.wondrous.sns.util.navigation.NavigationController;
import io.wondrous.sns.videofeatures.VideoFeaturesViewModel;
import sns.premium.data.model.SnsPremiumSubscriptionDefinition;
import sns.premium.nav.SnsPremiumSubscriptionNavigator;
import sns.rewards.RewardsProviderViewModel;

/**
 * The viewer's live screen: the header with the broadcaster's info, the overflow menu and the chat
 * of the broadcast a viewer watches. LbahComponent fills the fields below.
 */
public class BroadcastViewerFragment extends Fragment implements ViewerOverflowMenuView.ViewerOverflowMenuInterface {

    public static final int REQUEST_CODE = 1;

    // Set by LbahComponent.
    public AnimationDisplay mAnimationsManager;
    public SnsAppSpecifics mAppSpecifics;
    public BroadcastTracker mBroadcastTracker;
    public ChatRepository mChatRepository;
    public ConfigRepository mConfigRepository;
    public SnsFeatures mFeatures;
    public GesturesPreferenceHelper mGesturesPreferenceHelper;
    public GiftsRepository mGiftsRepository;
    public ImageLoader mImageLoader;
    public InventoryRepository mInventoryRepository;
    public LiveBroadcastTooltipsHelper mLiveBroadcastTooltipsHelper;
    public LiveFlags mLiveFlags;
    public MiniProfileManager mMiniProfileManager;
    public NavigationController.Factory mNavFactory;
    public PollsRepository mPollsRepository;
    public ProfileRepository mProfileRepository;
    public PurchaseInfoRepository mPurchaseInfoRepository;
    public RewardMenuTooltipPreference mRewardMenuTooltipPreference;
    public RuntimeBroadcastEventManager mRuntimeBroadcastEventManager;
    public RxTransformer mRxTransformer;
    public SnsClock mSnsClock;
    public SnsProfileRepository mSnsProfileRepository;
    public StreamerProfileViewManager mStreamerProfileViewManager;
    public StreamerTouchUpSelectedPreference mStreamerTouchUpSelectedPreference;
    public SnsTracker mTracker;
    public VideoAdsTracker mVideoAdsTracker;
    public UnlockablesDiskCacheCleaner mUnlockablesDiskCacheCleaner;
    public VideoRepository mVideoRepository;
    public ViewModelProvider.Factory mViewModelFactory;
    public SnsPremiumSubscriptionNavigator premiumSubscriptionNavigator;
    public SnsPremiumSubscriptionDefinition premiumSubscriptionDefinition;

    /**
     * Like the services above, these view models are read here but never assigned. getBroadcast,
     * getGuestBroadcast, isGuestBroadcaster, isInBattle, reportBroadcast and onBroadcastsLoaded
     * all dereference mBroadcastViewModel, so it must be set before any of them runs.
     */
    public BroadcastAnimationsViewModel mAnimationsViewModel;
    public BotwViewModel mBotwViewModel;
    public BroadcastViewModel mBroadcastViewModel;
    public ChallengesOnboardingViewModel mChallengesOnboardingViewModel;
    public FollowersViewModel mFollowersViewModel;
    public GoalsViewModel mGoalsViewModel;
    public GuestNavigationViewModel mGuestNavViewModel;
    public GuestViewModel mGuestViewModel;
    public BroadcastLevelsViewModel mLevelsViewModel;
    public LiveBonusViewModel mLiveBonusViewModel;
    public NextGuestNavigationViewModel mNextGuestNavViewModel;
    public NextGuestViewModel mNextGuestViewModel;
    public LiveOnboardingViewModel mOnboardingViewModel;
    public PollsEndViewModel mPollsEndViewModel;
    public PollsStartViewModel mPollsStartViewModel;
    public PollsVoteViewModel mPollsVoteViewModel;
    public RewardsMenuViewModel mRewardsMenuViewModel;
    public RewardsProviderViewModel mRewardsProviderViewModel;
    public RewardsViewModel mRewardsViewModel;
    public ProfileRoadblockTriggerViewModel mRoadblockViewModel;
    public VideoEventsViewModel mVideoEventsViewModel;
    public VideoFeaturesViewModel mVideoFeaturesViewModel;
    public VideoAdsViewModel mVideoAdsViewModel;
    public SpotlightsViewModel mSpotlightsViewModel;
    public OverlayQueueViewModel overlayQueueViewModel;
    public ActiveStreamerBoostViewModel activeStreamerBoostViewModel;
    public BattlesViewModel battlesViewModel;

    /**
     * Set in onAttach and nulled in onDetach, so getSupportFragmentManager and
     * refreshLiveOptionsMenu only work while the fragment is attached.
     */
    public AppCompatActivity mActivity;
    /**
     * Both this and themeContext are set to the attach context in onAttach, and getViewContext
     * returns themeContext.
     */
    public Context context;
    /** The context that the screen's views are themed with. */
    public Context themeContext;

    /**
     * Created in onCreate over getChildFragmentManager(), so it is null before onCreate has run.
     */
    public LeaderboardBottomSheetHolder mLeaderboardNavigator;
    /**
     * Optional. onOverflowMenuOptionSelected checks it for null before use.
     */
    @Nullable
    public ChatInputFragment mChatInputFragment;
    @Nullable
    public ChatMessagesFragment mChatMessagesFragment;
    /** Set while the broadcast is in next date mode. */
    @Nullable
    public BaseNextDateHelper nextDateHelper;

    /** The active broadcasts found for a looked-up broadcaster; null until the first one. */
    @Nullable
    public List<SnsVideo> loadedBroadcasts;
    /** Holds the lookups run for this screen. */
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * This view and the four below are looked up in onViewCreated, so they are null before the
     * view exists.
     */
    public View mHeader;
    /**
     * Its children are reordered by applyStreamerButtonsOrder, which finds them by tag.
     */
    public ViewGroup bottomControls;
    /**
     * restoreViewsAfterBattle shows this container only when goalView is non-null.
     */
    public ViewGroup goalsContainer;
    @Nullable
    public GoalView goalView;
    public View broadcasterInfoView;
    /** The overflow menu, which holds the guest item. */
    public ViewerOverflowMenuView mGuestViewHolder;

    public boolean reportHidden;
    public boolean hdStreamQualityToggleVisible;
    public boolean isHdStreamQuality;
    /** Whether the viewer was accepted as a guest and waits to start broadcasting. */
    public boolean mAwaitingGuestBroadcast;
    /**
     * Starts true, and only onSwipeBetweenBroadcastsEnabled changes it.
     */
    public boolean swipeBetweenBroadcastsEnabled = true;
    /** Whether the user of this screen is the one broadcasting. */
    public boolean isStreamer;
    /**
     * Read back through isVideoAdShown.
     */
    public boolean videoAdShown;
    /** Whether a broadcaster profile is being looked up. */
    public boolean profileLookupInProgress;

    /**
     * The host activity must be an AppCompatActivity, or the cast throws ClassCastException.
     * themeContext starts out equal to the attach context.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        themeContext = context;
        mActivity = (AppCompatActivity) requireActivity();
    }

    /**
     * setHasOptionsMenu(true) is what makes the framework call the three options-menu overrides
     * below.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLeaderboardNavigator = new LeaderboardBottomSheetHolder(getChildFragmentManager());
        setHasOptionsMenu(true);
    }

    /** The screen's options menu: close, report and the HD stream toggle. */
    public final LiveOptionsMenu menuCallbacks = new BroadcastMenuCallbacks(this);

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menuCallbacks.onCreateMenu(inflater, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        menuCallbacks.onPrepareMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // menuCallbacks gets the item first, and the super call is only reached when it returns
        // false.
        return menuCallbacks.onMenuItemClick(item) || super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.sns_fragment_broadcast_viewer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The layout must contain sns_viewer_overflow_menu, since setListener is called on the
        // lookup without a null check. Registering this fragment makes it receive the overflow
        // menu's ViewerOverflowMenuInterface calls.
        super.onViewCreated(view, savedInstanceState);
        mHeader = view.findViewById(R.id.sns_broadcast_header);
        broadcasterInfoView = view.findViewById(R.id.sns_broadcaster_info);
        mGuestViewHolder = view.findViewById(R.id.sns_viewer_overflow_menu);
        bottomControls = view.findViewById(R.id.sns_bottom_controls);
        goalsContainer = view.findViewById(R.id.sns_goals_container);
        mGuestViewHolder.setListener(this);
    }

    /**
     * clear() disposes every running lookup but leaves the CompositeDisposable usable, so a view
     * created again later can add new ones. dispose() would make it reject later additions.
     */
    @Override
    public void onDestroyView() {
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Nulling the activity here is what limits the activity-based methods to the attached
        // period.
        mActivity = null;
        super.onDetach();
    }

    /** The broadcast being watched; null until it is loaded. */
    @Nullable
    public SnsVideo getBroadcast() {
        // Reads the value the view model holds right now, without observing it, so a caller gets
        // null until the broadcast is set.
        return mBroadcastViewModel.getBroadcast().getValue();
    }

    /** The guest broadcast the viewer takes part in; null while there is none. */
    @Nullable
    public SnsVideoGuestBroadcast getGuestBroadcast() {
        // Like getBroadcast, this reads the current value only.
        return mBroadcastViewModel.getGuestBroadcastUpdates().getValue();
    }

    public boolean isGuestBroadcaster() {
        return mBroadcastViewModel.isGuestBroadcaster();
    }

    public boolean isInBattle() {
        return mBroadcastViewModel.isInBattle();
    }

    /**
     * This is the activity's fragment manager, not the child one, so fragments added through it
     * belong to the activity. It needs mActivity to be set.
     */
    public FragmentManager getSupportFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }

    /**
     * Returns themeContext, which is the attach context as set in onAttach.
     */
    public Context getViewContext() {
        return themeContext;
    }

    /** The host decides whether the click closes the broadcast. */
    public void closeBtnClicked() {
        BroadcastCallbackProviderKt.requireBroadcastCallbacks(this).closeBtnClicked();
    }

    public void reportBroadcast() {
        // Passes the current broadcast, which is null if none has loaded yet.
        mBroadcastViewModel.reportBroadcast(getBroadcast());
    }

    public void onSwipeBetweenBroadcastsEnabled(boolean enabled) {
        swipeBetweenBroadcastsEnabled = enabled;
    }

    public void onProfileLookupFinished() {
        // Only clears the flag; nothing in this class sets it to true.
        profileLookupInProgress = false;
    }

    /** Closes the chat's overflow menu once one of its items was picked. */
    public void onOverflowMenuOptionSelected() {
        // The chat input fragment is optional, so the menu is only hidden when one is set.
        if (mChatInputFragment != null) {
            mChatInputFragment.hideOverflowMenu();
        }
    }

    public boolean isVideoAdShown() {
        return videoAdShown;
    }

    /** The host shows or hides its views around a battle. */
    public void setViewsVisibility(int visibility) {
        BroadcastCallbackProviderKt.requireBroadcastCallbacks(this).onToggleViewsForBattles(visibility);
    }

    public void setTopViewsVisibility(int visibility) {
        // Touches only the header, unlike setViewsVisibility, which leaves the decision to the
        // host.
        mHeader.setVisibility(visibility);
    }

    /** Shows the first of the loaded broadcasts. */
    public void onBroadcastsLoaded() {
        // Expects loadedBroadcasts to be non-null and non-empty; element 0 becomes the broadcast
        // the view model holds.
        mBroadcastViewModel.getBroadcast().setValue(loadedBroadcasts.get(0));
    }

    /** A broadcast that cannot be watched closes the screen, as the close button does. */
    public void onBroadcastUnavailable() {
        closeBtnClicked();
    }

    /** The whole screen is laid over the video. */
    public void setOverlayVisibility(int visibility) {
        // requireView() throws IllegalStateException when called before onCreateView or after
        // onDestroyView.
        requireView().setVisibility(visibility);
    }

    /** The goals come back only where a goal view was added. */
    public void restoreViewsAfterBattle() {
        // For example, with goalView null the container becomes GONE even if it was visible before
        // the battle.
        goalsContainer.setVisibility(goalView != null ? View.VISIBLE : View.GONE);
    }

    /** Puts the streamer's bottom buttons, tagged with their names, in the given order. */
    public void applyStreamerButtonsOrder(List<String> order) {
        // Each name that matches a child is removed and added back at the end, so the named
        // buttons end up last, in list order, after the unnamed ones. Starting from [A,B,C] with
        // order ["C","A"], the steps give [A,B,C] and then [B,C,A]. Names with no match are
        // skipped, and a repeated name moves its button to the end again: ["A","B","A"] on [A,B,C]
        // gives [C,B,A].
        for (String name : order) {
            View button = bottomControls.findViewWithTag(name);
            if (button != null) {
                bottomControls.removeView(button);
                bottomControls.addView(button);
            }
        }
    }

    public void refreshLiveOptionsMenu() {
        // Invalidating the menu makes the framework call the options-menu callbacks again, so
        // menuCallbacks rebuilds the menu from the current state.
        mActivity.invalidateOptionsMenu();
    }
}
