/*
 * Hosts the home screen's main content area. For each HomeItemAction from the HomeViewModel's
 * menu-selection stream, it either swaps a child fragment into R.id.app_main_content_container or
 * launches a separate activity. When the home config enables it, a bottom navigation view is
 * inflated from a stub and kept in step with that same stream and with alert counts. The fragment
 * also serves as its own content manager root and hands banner strategy, ad registration and
 * chat-ad animation to a HomeContentAdObserver. onCreate fills in the ContentManagerImpl that
 * onAttach builds, so it relies on the usual attach-then-create lifecycle order.
 */
package com.obbevio.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meetme.util.Objects;
import com.obbevio.R;
import com.obbevio.activity.ExternalFragmentActivity;
import com.obbevio.activity.TaggedActivity;
import com.obbevio.ads.AdUtils;
import com.obbevio.ads.ChatAdAnimatorListener;
import com.obbevio.ads.config.banner.BottomAdContainerConfigVariant;
import com.obbevio.ads.interstitial.AdInterstitial;
import com.obbevio.ads.singleton.SingletonBannerContainerLayout;
import com.obbevio.api.v1.model.Alerts;
import com.obbevio.api.v1.model.Pinchpoint;
import com.obbevio.browse.BrowseGridFragment;
import com.obbevio.browse.BrowseMode;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.data.alerts.OnAlertsChangedCallback;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.variant.ChatAdAnimationVariant;
import com.obbevio.feed.NewsfeedMainFragment;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.fragment.TaggedFragment;
import com.obbevio.fragment.content.ContentBannerDelegate;
import com.obbevio.fragment.content.ContentManager;
import com.obbevio.fragment.content.ContentManagerImpl;
import com.obbevio.fragment.content.ContentManagerProvider;
import com.obbevio.friends.fragments.FriendsMainFragment;
import com.obbevio.home.navigation.BottomNavigationUpdateVisibilityObserver;
import com.obbevio.home.navigation.HomeBottomNavigationView;
import com.obbevio.invites.InviteFriendActivity;
import com.obbevio.luv.LuvMainFragment;
import com.obbevio.meetme.MeetmeMainFragment;
import com.obbevio.model.alerts.FriendRequestAlert;
import com.obbevio.pets.PetsMainFragment;
import com.obbevio.profile.main.ProfileMainFragment;
import com.obbevio.profile.profile_simple.ProfilePrimarySimpleFragment;
import com.obbevio.profile.viewers.ProfileViewersFragment;
import com.obbevio.settings.SettingsFragment;
import com.obbevio.settings.TaggedSettingsActivity;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsBroadcastActivity;
import com.obbevio.sns.browse.SnsLiveBrowseFragment;
import com.obbevio.sns.followers.SnsFavoritesActivity;
import com.obbevio.sns.levels.LevelViewerProgressTaggedActivity;
import com.obbevio.store.StoreActivityBuilder;
import com.obbevio.store.credits.CreditsStoreActivity;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentState;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.TaggedUtility;
import com.obbevio.vip.join.VipJoinActivity;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.economy.TmgGiftsRepository;
import io.wondrous.sns.data.model.feed.LiveFeedTab;

import javax.inject.Inject;

public class HomeContentFragment extends TaggedAuthFragment
        implements ContentManagerProvider, ContentBannerDelegate, ChatAdAnimatorListener,
        OnAlertsChangedCallback {

    /**
     * Stays null when the bottom navigation is disabled in the home config, so every use of it has
     * to be null-checked.
     */
    @Nullable
    public HomeBottomNavigationView bottomNavigationView;

    /**
     * Manages the child fragments in the main content container and is returned from
     * provideContentManager; it is built in onAttach and gets its primary user id in onCreate.
     */
    public ContentManagerImpl contentManager;
    public HomeViewModel viewModel;
    /**
     * Created in onCreate with this fragment; the ad delegate methods and updateSelectedItem pass
     * their work through it.
     */
    public HomeContentAdObserver adObserver;

    @Inject public GiftsRepository giftsRepository;
    @Inject public FriendRequestAlert friendRequestAlert;
    @Inject public AppExperiments experiments;
    @Inject public AdInterstitial interstitialAd;

    @Inject public SnsAppSpecificsTagged snsAppSpecifics;

    /**
     * Builds fragment arguments that name this class and carry no extra arguments.
     */
    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(HomeContentFragment.class, null);
    }

    /**
     * Static accessor that the bottom-nav listener inside the anonymous Consumer uses to reach the
     * view model.
     */
    public static HomeViewModel getViewModel(HomeContentFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public void onAlertsChanged(Alerts alerts) {
        // Alerts that arrive while there is no bottom navigation are dropped.
        if (bottomNavigationView != null) {
            bottomNavigationView.setAlerts(alerts);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection and the content manager come before super.onAttach, so both are in place while
        // the superclass attach logic runs.
        fragmentUserLocalComponent().inject(this);
        contentManager = new ContentManagerImpl(activity,
                getChildFragmentManager(), R.id.app_main_content_container);

        super.onAttach(activity);

        // Cleared after super.onAttach, so this fragment keeps no parent content manager and acts
        // as the root one.
        mParentContentManager = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HomeViewModel model = HomeViewModel.from(requireActivity());
        // Throws with the given message if the host activity supplies no HomeViewModel.
        Objects.requireNonNullMessage(model, "HomeContentFragment must be attached to HomeActivity");
        viewModel = model;

        // Set here rather than in onAttach, because the primary user id is read after the
        // superclass onCreate has run.
        contentManager.primaryUserId = getPrimaryUserId();

        adObserver = new HomeContentAdObserver(this);
        registerLifeCycleFromOnCreate(adObserver, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_content_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HomeConfig config = experiments.homeConfig();
        // Only inflated when enabled; otherwise bottomNavigationView stays null and only the
        // action handler further down subscribes.
        if (config.isBottomNavEnabled()) {
            ViewStub viewStub = view.findViewById(R.id.bottom_navigation_viewstub);
            final HomeBottomNavigationView bottomNav = (HomeBottomNavigationView) viewStub.inflate();
            bottomNav.setMenuItems(config.getSelectableItems().list());

            viewModel.getOnMenuSelected()
                    .as(disposeView())
                    .subscribe(new Consumer<HomeItemAction>() {
                        // Built once per subscriber, so the same listener is reattached after each
                        // programmatic selection.
                        HomeBottomNavigationView.OnHomeItemSelectedListener listener = type -> getViewModel(HomeContentFragment.this)
                                .selectMenu(type, null, true, HomeItemAction.Source.BOTTOM_MENU);

                        @Override
                        public void accept(HomeItemAction action) throws Exception {
                            // The listener is detached while the active item is set, so marking
                            // the item that the stream already reported cannot go back through
                            // selectMenu as a new bottom-menu selection.
                            bottomNav.setOnHomeItemSelectedListener(null);
                            bottomNav.setActiveOrIgnoreIfMissing(action.getItem());
                            bottomNav.setOnHomeItemSelectedListener(listener);
                        }
                    });

            bottomNavigationView = bottomNav;

            // Tied to the view lifecycle, this observer gets the keyboard tracker view and the
            // content container, presumably to show or hide the bar as content or keyboard
            // changes.
            getViewLifecycleOwner().getLifecycle().addObserver(new BottomNavigationUpdateVisibilityObserver(bottomNav,
                    view.findViewById(R.id.app_main_content_keyboard_tracker),
                    getChildFragmentManager(),
                    R.id.app_main_content_container));

            if (bottomNavigationView != null) {
                bottomNavigationView.setIncentivizedLiveTab(getChildFragmentManager());
            }
        }

        // Subscribed whether or not the bottom nav exists, and disposed with the view, so every
        // menu selection reaches handleHomeItemAction only while a view is present.
        viewModel.getOnMenuSelected()
                .as(disposeView())
                .subscribe(action -> handleHomeItemAction(action));

    }

    @Override
    public void onDestroyView() {
        // The lookup yields null when no home item has been opened yet; whatever it finds is
        // handed to FragmentUtils.removeFragment before the superclass tears down the view.
        Fragment homeItemFragment = getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
        FragmentUtils.removeFragment(getChildFragmentManager(), homeItemFragment);
        super.onDestroyView();
    }

    @Override
    public ContentManager provideContentManager() {
        return contentManager;
    }

    /**
     * pushStrategy and popStrategy pass the banner container strategy through to adObserver, which
     * holds the strategy state.
     */
    @Override
    public void pushStrategy(BottomAdContainerConfigVariant.Strategy strategy) {
        adObserver.pushStrategy(strategy);
    }

    @Override
    public void popStrategy() {
        adObserver.popStrategy();
    }

    @Override
    public <T extends Fragment & ContentAdDelegate> void register(T fragment) {
        adObserver.register(fragment);
    }

    @Override
    public <T extends Fragment & ContentAdDelegate> void unregister(T fragment) {
        adObserver.unregister(fragment);
    }

    @Override
    public void onNeedsAdAnimation(Runnable endAction) {
        // Each guard exits silently. The animation runs only when the experiment is on and the
        // fragment is attached, visible and its activity alive.
        if (mExperimentsManager == null) { return; }

        if (!ChatAdAnimationVariant.enabled(mExperimentsManager)) { return; }
        if (!TaggedUtility.isContextAlive(getActivity())) { return; }
        if (!isVisible()) { return; }
        if (!isAdded()) { return; }

        HomeContentAdObserver observer = adObserver;
        // Only animate when the banner is set up and no animation is running yet
        boolean canAnimate = observer.bannerContainer != null && observer.nativeAdContainer != null
                && (observer.animator == null || !observer.animator.isRunning());
        if (canAnimate) {
            View bannerView = observer.nativeAdContainer;
            long startDelay = ChatAdAnimationVariant.getStartDelay(observer.experimentsManager);
            long duration = ChatAdAnimationVariant.getDuration(observer.experimentsManager);
            int measuredHeight = bannerView.getMeasuredHeight();
            // The target height is capped by the global banner dimension. For example, a measured
            // height of 300 px and a dimension of 150 px animate from 0 to 150 px, while a
            // measured 100 px animates only to 100 px.
            int bannerHeight = bannerView.getResources()
                    .getDimensionPixelOffset(com.obbevio.ads.R.dimen.global_banner_height);
            // Collapses the banner first, so the growth starts from nothing instead of jumping
            // back from its full height.
            AdUtils.setHeight(bannerView, 0);
            ValueAnimator animator = ValueAnimator.ofInt(0, Math.min(measuredHeight, bannerHeight));
            animator.addUpdateListener(animation -> AdUtils.applyAnimatedHeight(bannerView, animation));
            animator.setStartDelay(startDelay);
            animator.setDuration(duration);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The banner goes back to its own height once grown.
                    AdUtils.setHeight(bannerView, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // endAction runs only once the animation finishes, after the height is
                    // restored.
                    endAction.run();
                }
            });
            animator.start();
            // Stored on the observer, so the canAnimate check can see a running animation on the
            // next call.
            observer.animator = animator;
        }
    }

    /**
     * Passes the selected item to the ad observer and refreshes it.
     *
     * @param action selected item
     */
    public void updateSelectedItem(HomeItemAction action) {
        // The item type is stored before the refresh, so updateAdVisibility works from the newly
        // selected item.
        adObserver.itemType = action.getItem();
        adObserver.updateAdVisibility();
    }

    public final void openHomeItem(HomeItemAction action, Bundle args, boolean forceReplace) {
        Bundle actionArgs = action.getBundle();
        // args is expected to come from a createState or newInstance call, and any fragment
        // arguments already inside it are the starting point of the merge.
        Bundle presetArgs = args == null ? null : args.getBundle("args_fragment_args");

        Bundle arguments = new Bundle();
        if (presetArgs != null) { arguments.putAll(presetArgs); }
        // Action arguments are copied last, so they win on a key clash. For example, preset {tab:
        // a} and action {tab: b} give {tab: b}.
        if (actionArgs != null) { arguments.putAll(actionArgs); }

        args.putBundle("args_fragment_args", arguments);

        // Selectable items live in the content container. Others open through
        // ExternalFragmentActivity with the same merged args.
        if (action.isSelectable()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            String className = FragmentState.getFragmentName(args);
            Fragment currentMainFragment = fragmentManager.findFragmentById(R.id.app_main_content_container);
            String currentName = currentMainFragment == null ? null : currentMainFragment.getClass().getName();

            // The child fragment is only rebuilt when the requested class differs from the one
            // shown, or when forceReplace is set; otherwise only the action bar is refreshed for
            // the fragment already there.
            if (forceReplace || !className.equals(currentName)) {
                Fragment instance = FragmentState.instantiateFragment(requireActivity(), args);
                FragmentUtils.replaceFragment(fragmentManager, instance, R.id.app_main_content_container, null);
                updateActionBarForFragment(instance);
                // Called only after a real replacement, so the options menu is rebuilt for the new
                // fragment.
                invalidateOptionsMenu();
            } else {
                updateActionBarForFragment(currentMainFragment);
            }
        } else {
            ExternalFragmentActivity.start(requireContext(), args);
        }
    }

    public final void handleHomeItemAction(HomeItemAction action) {

        boolean fromUser = action.isFromUser();
        Bundle mainArgs = action.getBundle();
        // The fragment that was showing before this action, used by several cases to reuse an open
        // screen instead of replacing it.
        Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.app_main_content_container);

        switch (action.getItem()) {
            case ITEM_BROWSE:
                openHomeItem(action, BrowseGridFragment.newInstance(BrowseMode.DEFAULT), false);
                // Interstitial ads are shown only for user-initiated selections, gated by separate
                // new-experience and old-experience switches for Browse and Meet Me.
                if (fromUser && mAdSwitchesInt.isInterstitialNewExperience()) {
                    interstitialAd.show();
                }
                break;
            case ITEM_MEET_ME:
                String userId = BundleUtils.getString(mainArgs, "args_first_user_id");

                // When Meet Me is already showing, it is switched to the game tab, and a first
                // player is created only if the action carried a user id. Otherwise the fragment
                // is opened with that id, which may be null.
                if (currentFragment instanceof MeetmeMainFragment) {
                    MeetmeMainFragment meetmeFragment = (MeetmeMainFragment) currentFragment;
                    updateActionBarForFragment(currentFragment);
                    meetmeFragment.showTab("page_game");

                    if (!TextUtils.isEmpty(userId)) {
                        meetmeFragment.playerRepository.createMeetmePlayer(meetmeFragment.getPrimaryUserId(), userId,
                                new MeetmeMainFragment.FirstPlayerCallback(meetmeFragment));
                    }
                } else {
                    openHomeItem(action, MeetmeMainFragment.createState(userId), false);
                }

                if (fromUser && mAdSwitchesInt.isInterstitialOldExperience()) {
                    interstitialAd.show();
                }
                SingletonBannerContainerLayout.hideNativeBottomAd(getContext());
                break;

            case ITEM_PETS:
                openHomeItem(action, PetsMainFragment.createState(), false);
                break;

            case ITEM_MESSAGES:
                // Selecting Messages while conversations are already shown does nothing here.
                if (!(currentFragment instanceof ConversationsFragment)) {
                    openHomeItem(action, ConversationsFragment.createState(), false);
                }
                break;

            case ITEM_PROFILE_VIEWERS:
                openHomeItem(action, ProfileViewersFragment.createState(true, "home.profile"), false);
                break;

            case ITEM_FRIENDS:
                boolean triggerFriendsAlert = friendRequestAlert.isTrigger();
                String friendsTab = triggerFriendsAlert ? "page_request" : "page_friends_all";

                // An open friends screen is only switched in place when a friend request alert is
                // pending, and the return skips the selected-item update at the end. Without an
                // alert, openHomeItem sees the same class and only refreshes the action bar, so
                // the open tab is kept.
                if (currentFragment instanceof FriendsMainFragment && triggerFriendsAlert) {
                    ((FriendsMainFragment) currentFragment).showTab(friendsTab);
                    return;
                }
                openHomeItem(action, FriendsMainFragment.createState(friendsTab), false);

                break;

            case ITEM_NEWSFEED:
                openHomeItem(action, NewsfeedMainFragment.createState(), false);
                break;

            case ITEM_LUV:
                openHomeItem(action, LuvMainFragment.createState(), false);
                break;

            case ITEM_STREAM_FEED:
                TmgGiftsRepository repository = (TmgGiftsRepository) giftsRepository;
                Single.fromCallable(repository::loadGifts);

                Bundle actionBundle = action.getBundle();

                if (actionBundle != null) {
                    LiveFeedTab defaultTab = LiveFeedTab.TRENDING;
                    final String SNS_EXTRA_TAB = "extra_starting_tab";
                    // Falls back to the TRENDING name when the action bundle has no starting tab.
                    String startingTabString = actionBundle.getString(SNS_EXTRA_TAB, defaultTab.name());

                    if (!TextUtils.isEmpty(startingTabString)) {
                        try {
                            // valueOf throws IllegalArgumentException for a name outside
                            // LiveFeedTab. The catch below then leaves the activity intent
                            // untouched and the feed still opens.
                            defaultTab = LiveFeedTab.valueOf(startingTabString);
                            Intent newHostActivityIntent = getActivity().getIntent();
                            newHostActivityIntent.putExtra(SNS_EXTRA_TAB, defaultTab);
                            ((HomeActivity) getActivity()).onNewIntent(newHostActivityIntent);
                        } catch (IllegalArgumentException iae) {
                            // No valid value found in LiveFeedTab
                        }
                    }
                }

                // forceReplace is true, so the live feed fragment is rebuilt even when it is
                // already showing, picking up any new starting tab.
                openHomeItem(action, SnsLiveBrowseFragment.createState(), true);
                break;

            case ITEM_LIKES_YOU:
                if (currentFragment instanceof MeetmeMainFragment) {
                    ((MeetmeMainFragment) currentFragment).showTab("page_likes_you");
                    updateActionBarForFragment(currentFragment);
                } else {
                    openHomeItem(action, MeetmeMainFragment.createState(null, "page_likes_you"), false);
                }
                SingletonBannerContainerLayout.hideNativeBottomAd(getContext());
                break;

            case ITEM_PROFILE:
                String uId = BundleUtils.getString(action.getBundle(), "profile_arg_user_id");
                // Another user's non-empty id opens the full profile fragment. A missing id or the
                // primary user's own id opens the simple primary profile.
                openHomeItem(action,
                        !TextUtils.isEmpty(uId) && !isPrimaryUser(uId) ?
                               ProfileMainFragment.createState() :
                               ProfilePrimarySimpleFragment.createState(), false);
                break;

            // From Store down to Levels, the items other than Browse Boost and Video Call launch
            // activities and leave the content container as it is.
            case ITEM_STORE:
                StoreActivityBuilder.launch(getActivity(), "home.store");
                break;

            case ITEM_STORE_CREDITS:
                CreditsStoreActivity.start(requireContext());
                break;

            case ITEM_LIFESTREAM:
                SnsBroadcastActivity.start(requireActivity());
                break;

            case ITEM_INVITES:
                InviteFriendActivity.start(requireActivity());
                break;

            case ITEM_FAVORITES:
                SnsFavoritesActivity.start(requireActivity());
                break;

            case ITEM_SETTINGS:
                mVipSync.sync();
                TaggedSettingsActivity.start(requireActivity(), SettingsFragment.class);
                break;

            case ITEM_BROWSE_BOOST:
                openHomeItem(action, BrowseGridFragment.newInstance(BrowseMode.BOOST), false);
                break;

            case ITEM_VIP: {
                VipJoinActivity.VipJoinParamsActivity vipIntentBuilder = VipJoinActivity.builder();
                vipIntentBuilder.pinchpoint = Pinchpoint.SHELF_VIP_ITEM;
                vipIntentBuilder.trigger = "home.shelf_vip";
                vipIntentBuilder.start(getContext());
                break;
            }

            case ITEM_VIDEOCALL:
                String userIdToChat = (String) mainArgs.get("arg_user_id");
                String broadcasterIdToChat = (String) mainArgs.get("arg_broadcast_id");
                // A video call starts directly only when conversations are already shown.
                // Otherwise conversations open and no call is started.
                if (currentFragment instanceof ConversationsFragment) {
                    ((ConversationsFragment) currentFragment).startVideoCall(userIdToChat, broadcasterIdToChat);
                } else {
                    openHomeItem(action, ConversationsFragment.createState(), false);
                }
                break;
            case ITEM_LEVELS:
                Context levelFragmentContext = requireContext();
                levelFragmentContext.startActivity(
                        LevelViewerProgressTaggedActivity.createIntent(levelFragmentContext, "me"));
                break;
        }

        // Posted so the ad observer learns the new item after the current work finishes.
        // Non-selectable items and the early friends return never reach this.
        if (action.isSelectable()) {
            post(() -> updateSelectedItem(action));
        }
    }

    /**
     * Set the action bar title according to the fragment.
     *
     * @param currentFragment that action bar should represent.
     */
    public final void updateActionBarForFragment(Fragment currentFragment) {
        TaggedActivity activity = (TaggedActivity) getActivity();
        // Without an activity the action bar is left as it is.
        if (activity == null) {
            return;
        }

        activity.getSupportActionBar().setDisplayOptions(10);
        // The fragment must be a TaggedFragment, since its title resource id becomes the activity
        // title.
        activity.setTitle(((TaggedFragment) currentFragment).getTitleResId());
    }

}
