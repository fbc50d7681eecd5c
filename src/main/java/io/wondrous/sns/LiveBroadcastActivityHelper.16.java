package io.wondrous.sns;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.meetme.broadcast.BroadcastCallback;
import com.meetme.broadcast.BroadcastService;
import com.meetme.broadcast.VideoStreamer;
import com.meetme.broadcast.event.UserMuteAudioEvent;
import com.meetme.util.Strings;
import com.meetme.util.android.Animations;
import com.meetme.util.android.FragmentUtils;
import com.meetme.util.android.Fragments;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.Views;
import com.meetme.util.android.helper.InputHelper;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.selvetor.di.viewmodel.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.botw.BotwViewModel;
import io.wondrous.sns.broadcast.BroadcastAdapter;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastMode;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.end.streamer.BroadcastEndStreamerFragment;
import io.wondrous.sns.broadcast.fans.BroadcastTopFansView;
import io.wondrous.sns.broadcast.guest.menu.GuestMenuArgs;
import io.wondrous.sns.broadcast.guest.menu.GuestMenuBottomSheetFragment;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment;
import io.wondrous.sns.broadcast.interuption.BroadcastInterruptionView;
import io.wondrous.sns.challenges.ChallengesStartDialog;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.chat.ui.views.AnimatingGiftMessagesView;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.LiveVideoButtons;
import io.wondrous.sns.data.config.NextDateConfig;
import io.wondrous.sns.data.config.TopStreamerConfig;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.broadcast.chat.DateNightEventChatMessage;
import io.wondrous.sns.data.model.nextdate.NextDateContestantStartMessage;
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData;
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.interceptor.ActionType;
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder;
import io.wondrous.sns.levels.view.LevelBadgeView;
import io.wondrous.sns.livebonus.LiveBonusViewModel;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateActiveGameFeatures;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.nextdate.contestant.NextDateContestantView;
import io.wondrous.sns.nextdate.datenight.DateNightModalDialogUtils;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateHelper;
import io.wondrous.sns.polls.start.PollsStartViewModel;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.rewards.RewardMenuFragment;
import io.wondrous.sns.rewards.SnsRewardsView;
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.ui.drawables.GuestBroadcastState;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.challenges.ChallengeView;
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager;
import io.wondrous.sns.ui.widgets.SnsBroadcastsViewPager;
import io.wondrous.sns.util.MiniProfileViewManager;
import io.wondrous.sns.util.SnsTheme;
import io.wondrous.sns.util.SnsUtils;
import io.wondrous.sns.util.TooltipHelper;
import io.wondrous.sns.util.navigation.NavigationController;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Routes broadcast, click, keyboard, next-date, poll and challenge callbacks for one live
 * broadcast screen to the views, fragments and view models it holds. View fields are dereferenced
 * without checks, so they must be bound before any callback arrives.
 */
public class LiveBroadcastActivityHelper implements
    BroadcastCallback,
    View.OnClickListener,
    KeyboardChangeListener.OnKeyboardChangedListener,
    TopFansAdapter.TopFansCallback,
    ViewerOverflowMenuView.ViewerOverflowMenuInterface,
    NextDateListener,
    SnsPollWidget.VoteCallback,
    ChallengesWidget.ChallengesCallback {

    @Inject
    public SnsAppSpecifics appSpecifics;

    @Inject
    public LiveFlags liveFlags;

    @Inject
    public MiniProfileViewManager miniProfileViewManager;

    @Inject
    public StreamerProfileViewManager streamerProfileViewManager;

    @Inject
    public GiftsRepository giftsRepository;

    @ViewModel
    @Inject
    public BroadcastViewModel broadcastViewModel;

    @ViewModel
    @Inject
    public BotwViewModel botwViewModel;

    @ViewModel
    @Inject
    public BroadcastLevelsViewModel levelsViewModel;

    @ViewModel
    @Inject
    public PollsStartViewModel pollsStartViewModel;

    @ViewModel
    @Inject
    public LiveBonusViewModel liveBonusViewModel;

    @Inject
    public ConfigRepository configRepository;

    @Inject
    public NavigationController.Factory navigationControllerFactory;

    @Inject
    public BroadcastTracker broadcastTracker;

    @Inject
    public SnsTracker snsTracker;

    @Inject
    public AnimationsDisplayManager animationsDisplayManager;

    @Deprecated
    @Nullable
    public BroadcastService broadcastService;

    @Nullable
    public BroadcastAdapter broadcastAdapter;

    @Nullable
    public BaseNextDateHelper nextDateHelper;

    @Nullable
    public NextDateContestantStartMessage nextDateContestantStartMessage;

    public AppCompatActivity activity;

    @Inject
    public RxTransformer rxTransformer;

    public LeaderboardBottomSheetHolder leaderboardSheetHolder;

    public CompositeDisposable disposables = new CompositeDisposable();

    public TooltipHelper tooltipHelper = new TooltipHelper();

    public final BroadcastHandler broadcastHandler = new BroadcastHandler();

    @Nullable
    public ChatInputFragment chatInputFragment;

    @Nullable
    public RewardMenuFragment rewardMenuFragment;

    @Nullable
    public BroadcastFragment broadcastFragment;

    @Nullable
    public ChatMessagesFragment chatMessagesFragment;

    @Nullable
    public BroadcastEndStreamerFragment broadcastEndFragment;

    @Nullable
    public ChallengeView challengeView;

    public ViewerOverflowMenuView viewerOverflowMenu;
    public BroadcastInterruptionView interruptionView;
    public SnsStreamerMenuView streamerMenuView;
    public ActionMenuView actionMenuView;
    public View controlsView;
    public LevelBadgeView levelBadge;
    public TextView headerTextView;
    public TextView secondaryTextView;
    public SnsRewardsView rewardsView;
    public ImageView avatarImageView;
    public View broadcasterInfoView;
    public View overlayView;
    public View contentView;
    public BroadcastTopFansView topFansView;
    public SnsBroadcastsViewPager broadcastsViewPager;

    public boolean isFollowing = false;

    @Nullable
    public List<SnsVideo> videos = null;

    @NonNull
    public final ArrayList<SnsVideoGuestBroadcast> guestBroadcasts = new ArrayList<>();

    public boolean forceControlsRefresh = false;

    public boolean isBroadcaster;
    public boolean dateMatch;
    public boolean hasGuestTooltipShown = false;

    /**
     * Closes the profile overlays first. It then removes all five fragments in a single
     * transaction so they leave together. Each field is nulled so later null checks see no
     * fragment.
     */
    public final void clearFragments() {
        streamerProfileViewManager.closeIfFound(activity);
        miniProfileViewManager.closeIfFound(activity);

        FragmentManager fragmentManager = getHostFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        FragmentUtils.removeFragment(transaction, broadcastFragment);
        broadcastFragment = null;
        FragmentUtils.removeFragment(transaction, chatInputFragment);
        chatInputFragment = null;
        FragmentUtils.removeFragment(transaction, rewardMenuFragment);
        rewardMenuFragment = null;
        FragmentUtils.removeFragment(transaction, chatMessagesFragment);
        chatMessagesFragment = null;
        FragmentUtils.removeFragment(transaction, broadcastEndFragment);
        broadcastEndFragment = null;
        Fragments.commitTransaction(transaction);
    }

    public final void updateBottomMenu() {
        // A null appSpecifics throws NullPointerException here. One that is not
        // SnsAppSpecificsTagged throws ClassCastException. Either way this happens before any UI
        // is touched.
        if ((SnsAppSpecificsTagged) appSpecifics == null) {
            throw null;
        }
        if (chatInputFragment != null) {
            // The flag passed is whether the share item is visible in the viewer overflow menu.
            chatInputFragment.onPollStarted(viewerOverflowMenu.isMenuItemVisible("share"));
        }

        if (isBroadcaster) {
            streamerMenuView.reorderBottomMenu(broadcastViewModel.streamerBottomMenu);
        } else {
            viewerOverflowMenu.setPollsEnabled(true);
            pollsStartViewModel.fetchCatalog();
        }
    }

    public void setVipVisible(Boolean isVip) {
        ViewerOverflowMenuView menuView = viewerOverflowMenu;
        // Unboxing the Boolean means a null isVip throws NullPointerException.
        boolean visible = isVip;
        // Records the state in the map as well as on the view, so isMenuItemVisible("vip") agrees
        // with what is shown.
        menuView.menuItemVisibility.put("vip", visible);
        menuView.vipView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void onUserMuteAudio2(UserMuteAudioEvent event) {
        broadcastViewModel.userMuteAudioEvents.onNext(event);
    }

    public final void updateGuestState() {
        // Guest state is only updated while broadcasting; viewers keep their current state.
        if (!isBroadcasting()) {
            return;
        }
        boolean shouldShowNotification = false;
        if (guestBroadcasts != null) {
            // Shows the new-requests state if any request was created strictly after the last-seen
            // time. With last seen 1000, a request at 1000 does not count and one at 1001 does.
            // The loop stops at the first match.
            long lastSeenGuestRequests = GuestRequestsFragment.getLastSeenTimestamp(activity);
            for (int i = 0; i < guestBroadcasts.size(); i++) {
                SnsVideoGuestBroadcast guestBroadcast = guestBroadcasts.get(i);
                if (guestBroadcast.getCreatedAt().getTime() > lastSeenGuestRequests) {
                    shouldShowNotification = true;
                    break;
                }
            }
        }

        GuestBroadcastState newState = shouldShowNotification ? GuestBroadcastState.BROADCASTER_NEW_REQUESTS : GuestBroadcastState.BROADCASTER_NONE;
        updateGuestBroadcastState(newState);
    }

    @Override
    public void onBattleStarted() {
        // Same appSpecifics guard as in updateBottomMenu.
        if ((SnsAppSpecificsTagged) appSpecifics == null) {
            throw null;
        }
        if (chatInputFragment != null) {
            // Buttons stay available if any one of share, leaderboard or level is visible.
            boolean showButtons
                = viewerOverflowMenu.isMenuItemVisible("share")
                || viewerOverflowMenu.isMenuItemVisible("leaderboard")
                || viewerOverflowMenu.isMenuItemVisible("level");
            chatInputFragment.onBattleStarted(showButtons);
        }
        ChatMessagesFragment chatFrag = chatMessagesFragment;
        // chatMessagesFragment must be set when a battle starts. The gift view inside it may be
        // null.
        AnimatingGiftMessagesView giftView = chatFrag.animatingGiftMessagesView;
        if (giftView != null) {
            giftView.clear();
        }
        chatFrag.setExpanded(false);
        chatFrag.chatMessagesView.setBattleMode(true);

        chatFrag.messagesHeight = chatFrag.getResources().getDimensionPixelSize(R.dimen.sns_battles_chat_messages_height);
        ViewGroup.LayoutParams params = chatFrag.messagesContainer.getLayoutParams();
        // The battle height is stored on the fragment and then applied by re-setting the layout
        // params, which requests a new layout.
        params.height = chatFrag.messagesHeight;
        chatFrag.messagesContainer.setLayoutParams(params);

        updateControlsVisibility(View.VISIBLE, false, false);

        refreshOptionsMenu();

        // Broadcasters stop running animations; viewers regain swiping between broadcasts.
        if (isBroadcaster) {
            animationsDisplayManager.stopAnimations();
        } else {
            broadcastsViewPager.setCanSwipe(true);
        }
        leaderboardSheetHolder.dismiss();
    }

    @Override
    public void onBlindDateBlurEnded() {
        if (nextDateHelper != null) {
            String broadcastId = SnsUtils.getVideoObjectId(getBroadcast());
            // No broadcast or no id means the blur-end notice is skipped.
            if (broadcastId != null) {
                nextDateHelper.onBlindDateBlurEnded(broadcastId);
            }
        }
    }

    @Override
    public void onBroadcastModeChanged(BroadcastMode mode) {
        // Switches on the enum's ordinal, so reordering BroadcastMode constants changes which
        // branch runs. Ordinals 0, 1 and 3 reset the excluded animation area to an empty rect.
        // Ordinal 2 keeps whatever area was set before.
        switch (mode.ordinal()) {
            case 0:
            case 1:
            case 3:
                controlsView.setBackgroundResource(R.drawable.sns_broadcaster_info_bg_default);
                topFansView.setEnabled(true);
                animationsDisplayManager.setExcludedArea(new Rect(0, 0, 0, 0));
                break;
            case 2:
                TypedValue backgroundValue = SnsTheme.resolveAttribute(activity, R.attr.snsBroadcastGuestLargeHostHeaderBg);
                controlsView.setBackgroundResource(backgroundValue.resourceId);
                topFansView.setEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancelChallenge() {
        if ((SnsAppSpecificsTagged) appSpecifics == null) {
            throw null;
        }
        challengeView.showCancelDialog(activity);
    }

    @Override
    public void onChangeActiveGameContestantConnection(@Nullable SnsNextDateContestantData data) {
        if ((SnsAppSpecificsTagged) appSpecifics == null) {
            throw null;
        }

        // Asserts the main thread before touching fragment views.
        checkMainThread();
        BroadcastFragment broadcastFragment = findBroadcastFragment();
        if (broadcastFragment != null) {
            broadcastFragment.updateNextDateViews();
        }

        if (data != null) {
            Boolean dateMatch = data.getDateMatch();
            // A null match flag counts as false. A null data argument leaves dateMatch unchanged.
            this.dateMatch = Boolean.TRUE.equals(dateMatch);
            handleNextDateContestant(data);
        }
    }

    @Override
    public void onClick(View v) {
        // Any SurfaceView click is treated as a back press.
        if (v instanceof SurfaceView) {
            onBackPressed();
            return;
        }

        int viewId = v.getId();
        if (viewId == android.R.id.home) {
            // Back handling gets the first chance; the broadcast is exited only if nothing
            // consumed it.
            boolean isHandled = handleBackPressed();
            if (!isHandled) {
                exitBroadcast();
            }
        } else if (viewId == R.id.viewsCount || viewId == R.id.diamondCount || viewId == R.id.viewerViewsAndLikesLayout) {
            // A second tap while the fans dialog is open dismisses it instead of opening another.
            if (getHostFragmentManager().findFragmentByTag("fragments:fans") != null) {
                dismissFansDialog();
                dismissTooltip();
                return;
            }

            boolean hideKeyboard = InputHelper.hideKeyboard(activity);
            // Waits 500 ms when hideKeyboard reports the keyboard was hidden, otherwise handles
            // the message at once.
            broadcastHandler.sendEmptyMessageDelayed(14, hideKeyboard ? 500 : 0);

        } else if (viewId == R.id.broadcastInfoContainer || viewId == R.id.favoriteCount) {
            if (!isBroadcaster) {
                SnsVideo broadcast = getBroadcast();
                // Broken state is reported to the tracker and the click is dropped rather than
                // crashing. The fragment only has to exist; it is not used further.
                if (broadcast == null || broadcast.getUserDetails() == null) {
                    snsTracker.trackException(new NullPointerException("FIXME: Wrong state, broadcast or details is null"));
                    return;
                }

                BroadcastFragment broadcastFragment = findBroadcastFragment();
                if (broadcastFragment == null) {
                    snsTracker.trackException(new NullPointerException("FIXME: Wrong state, broadcastFragment is null"));
                    return;
                }

                showBroadcasterProfile(broadcast.getUserDetails(), true);
            } else {
                // The broadcaster's tap is re-dispatched as a tap on the header view and handled
                // by that view's id.
                onClick(headerTextView);
            }
        } else if (viewId == R.id.followStar) {
            if (!isBroadcaster) {
                // The action is intercepted before the follow is sent. findBroadcastFragment must
                // return a fragment here, since the result is used unchecked.
                interceptAction(ActionType.FAVOURITE_STREAMER);
                liveFlags.setFlag(true);
                BroadcastFragment broadcastFragment = findBroadcastFragment();
                broadcastFragment.followBroadcaster("broadcast_header");
                tooltipHelper.hideTooltip(3);
            }
        } else if (viewId == R.id.topStreamerBadge) {
            BroadcastViewModel model = broadcastViewModel;
            // The subscription is held by the view model's disposables, so it lives as long as the
            // model. The URL is posted on the main thread.
            model.disposables.add(model.configRepository.getLiveConfig()
                .map(LiveConfig::getTopStreamerConfig)
                .map(TopStreamerConfig::getLearnMoreUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model.topStreamerLearnMoreUrl::setValue));
        } else if (viewId == R.id.topGifterBadge) {
            disposables.add(
                configRepository.getLiveConfig()
                .subscribeOn(io.reactivex.schedulers.Schedulers.c)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(liveConfig -> {
                    // An empty URL turns off the learn-more link. The dialog is shown only after
                    // the config arrives.
                    String learnMoreUrl = liveConfig.getTopGifterLearnMoreUrl();
                    LiveUtils.createTopGifterDialog(
                        learnMoreUrl,
                        !Strings.isEmpty(learnMoreUrl),
                        isBroadcasting()
                    ).show(getHostFragmentManager(), null);
                })
            );
        } else if (viewId == R.id.sns_challenges_create) {
            // Repeated taps do not stack a second dialog under the same tag.
            if (getHostFragmentManager().findFragmentByTag("ChallengesStartDialog") != null) {
                return;
            }

            new ChallengesStartDialog().show(getHostFragmentManager(), "ChallengesStartDialog");
        }
    }

    @Override
    public void onDateNightBadgeClick() {
        DateNightModalDialogUtils.buildLearnMoreDialog(activity)
            .show(getHostFragmentManager(),
                "DateNightModalDialogUtils:dialog:learnMore",
                R.id.sns_request_date_night_learn_more_dialog);
    }

    @Override
    public void onDateNightStateChanged(boolean started) {
        // The chat line is added only when the chat fragment exists. The game mode visuals are
        // refreshed in every case.
        if (chatMessagesFragment != null) {
            if ((SnsAppSpecificsTagged) appSpecifics == null) {
                throw null;
            }
            int message = started ? R.string.sns_date_night_broadcast_started_chat_message : R.string.sns_date_night_broadcast_ended_chat_message;
            chatMessagesFragment.addMessage(new DateNightEventChatMessage(chatMessagesFragment.getString(message)));
        }

        onNextDateGameModeChanged();
    }

    @Override
    public void onFaceDetection(final boolean hasFaces, final int blurLevel) {
        // Returns early without a service or fragment; the fragment is looked up again below.
        if (broadcastService == null || findBroadcastFragment() == null) {
            return;
        }

        final VideoStreamer streamer = broadcastService.getStreamer();
        final BroadcastFragment fragment = findBroadcastFragment();

        // The view update is posted through broadcastHandler, while the streamer settings change
        // synchronously on the calling thread.
        broadcastHandler.post(() -> {
            showOrHideFace(fragment, hasFaces);
        });

        // Found faces turn pre-processing off; no faces applies the given blur level.
        if (hasFaces) {
            streamer.disablePreProcessing();
        } else {
            streamer.setBlurLevel(blurLevel);
        }
    }

    @Override
    public void onGuestBroadcastViewClicked(@NonNull SnsUserDetails details) {
        // Guest broadcasters get the mini profile. Everyone else gets the guest overflow menu,
        // shown once under its tag.
        if (isGuestBroadcaster()) {
            showMiniProfile(details, false, isGuestBroadcaster(), null);
        } else {
            String guestObjectId = details.getUser().getObjectId();
            // getBroadcast must be non-null here.
            String broadcastObjectId = getBroadcast().getObjectId();
            GuestMenuArgs args = new GuestMenuArgs(broadcastObjectId, guestObjectId, isBroadcasting());
            GuestMenuBottomSheetFragment.showSingle(getHostFragmentManager(), "guest-overflow", args);
        }
    }

    @Override
    public void onGuestBroadcastViewOutsideClicked() {
        onBackPressed();
    }

    @Override
    public void onKeyboardChanged(boolean visible) {
        // The tooltip flag simply mirrors keyboard visibility.
        hasGuestTooltipShown = visible;
        handleKeyboardChanged(visible);
    }

    @Override
    public void onNextBroadcast(boolean isDiscovery) {
        if ((SnsAppSpecificsTagged) appSpecifics == null) {
            throw null;
        }
        // Chat state is reset even when the viewer stays on the broadcast.
        chatMessagesFragment.updateState(null, false);
        // Advances only for discovery or when the viewer should not stay. On the last page it goes
        // to browse instead. With count 5, current 4 goes to browse and current 2 moves to 3. With
        // an empty adapter the last index is -1, so the else branch runs.
        if (isDiscovery || !shouldStayOnBroadcast()) {
            if (broadcastsViewPager != null && broadcastAdapter != null) {
                if (broadcastsViewPager.getCurrentItem() == broadcastAdapter.getCount() - 1) {
                    navigateToBrowse2();
                } else {
                    // Otherwise, select the next broadcast.
                    broadcastsViewPager.setCurrentItem(broadcastsViewPager.getCurrentItem() + 1);
                }
            }
        }
    }

    @Override
    public void onNextDateAcceptDateClick() {
        // Only the streamer-side helper can accept a date or end the game; other helpers ignore
        // these clicks.
        if (nextDateHelper instanceof StreamerNextDateHelper) {
            ((StreamerNextDateHelper) nextDateHelper).acceptDate();
        }
    }

    @Override
    public void onNextDateEndGameButtonClick() {
        if (nextDateHelper instanceof StreamerNextDateHelper) {
            ((StreamerNextDateHelper) nextDateHelper).endGame();
        }
    }

    @Override
    public void onNextDateFeatureUpdated(@Nullable SnsNextDateFeature feature) {
        if (feature != null) {
            BroadcastViewModel model = broadcastViewModel;
            // Cleared first so a feature without contestant data does not keep the previous id. A
            // null feature leaves both fields untouched.
            model.contestantNetworkId = null;
            model.nextDateGameId = feature.getGameData().getGameId();

            SnsNextDateContestantData contestant = feature.getContestantData();
            if (contestant != null) {
                model.contestantNetworkId = contestant.getUserNetworkId();
            }
        }
    }

    @Override
    public void onNextDateGameActivated(boolean activated) {
        if ((SnsAppSpecificsTagged) appSpecifics == null) {
            throw null;
        }

        tooltipHelper.hideTooltip(7);

        onNextDateGameModeChanged();

        if (isFollowing) {
            // The level badge is only toggled while following.
            Views.setVisibleOrGone(!activated, levelBadge);
        }

        final BroadcastFragment fragment = findBroadcastFragment();

        if (fragment != null) {
            if (activated) {
                // Top margin of the contestant view. Viewers add the controls height, broadcasters
                // hide the action menu instead. With overlay top 120 and controls height 80, a
                // viewer gets 200 and a broadcaster gets 120.
                int contentYOffset = overlayView.getTop();
                if (isBroadcasting()) {
                    actionMenuView.setVisibility(View.GONE);
                } else {
                    contentYOffset += controlsView.getHeight();
                }
                fragment.contestsView.showContests(false);
                // Alpha starts at 0 so the fade begins from invisible.
                fragment.nextDateFrameContainer.setAlpha(0);
                Animations.createFadeAnimator(0, fragment.nextDateFrameContainer, fragment.nextDateOverlay).start();

                FrameLayout.LayoutParams contestantsLayoutParams = (FrameLayout.LayoutParams) fragment.contestantView.getLayoutParams();
                contestantsLayoutParams.topMargin = contentYOffset;
                fragment.contestantView.setLayoutParams(contestantsLayoutParams);
                fragment.contestantView.setListener(fragment.new NextDateContestantListener());
                fragment.contestantView.setContentState(NextDateContestantView.ContentState.WAITING);
            } else {
                actionMenuView.setVisibility(View.VISIBLE);
                fragment.hideNextDateViews();
            }
        }

        if (isBroadcasting()) {
            if (activated) {
                // Streamer buttons come from the next-date config and fall back to the default set
                // on error. Any battle search is cancelled.
                disposables.add(
                    configRepository.getNextDateConfig()
                    .map(NextDateConfig::getStreamerButtons)
                    .compose(rxTransformer.composeObservableSchedulers())
                    .onErrorReturnItem(LiveVideoButtons.DEFAULT)
                    .subscribe(this::onBottomMenuLoaded)
                );

                broadcastViewModel.cancelBattleSearch();
                streamerMenuView.getBattlesView().setWaitingIndicator(false);
            } else {
                // Restores the regular streamer menu order.
                streamerMenuView.reorderBottomMenu(broadcastViewModel.getStreamerBottomMenu());
            }
        } else {
            // For viewers, an overridden rewards view is left alone unless a controls refresh is
            // forced.
            if (isRewardsOverridden() && !forceControlsRefresh) {
                return;
            }

            Views.setVisibleOrGone(!activated, rewardsView);
        }
    }

    @Override
    public void onNextDateGameModeChanged() {
        final BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null && nextDateHelper != null) {
            // Frame priority is date night, then blind date, then the default frames.
            NextDateActiveGameFeatures activeGameFeatures = nextDateHelper.getActiveGameFeatures();
            if (activeGameFeatures.isDateNightActive()) {
                fragment.leftFrameView.setImageResource(R.drawable.sns_date_night_frame_left);
                fragment.rightFrameView.setImageResource(R.drawable.sns_date_night_frame_right);
            } else if (activeGameFeatures.isBlindDateActive()) {
                fragment.leftFrameView.setImageResource(R.drawable.sns_blind_date_frame_left);
                fragment.rightFrameView.setImageResource(R.drawable.sns_blind_date_frame_right);
            } else {
                fragment.leftFrameView.setImageResource(R.drawable.sns_ic_next_date_frame_left);
                fragment.rightFrameView.setImageResource(R.drawable.sns_ic_next_date_frame_right);
            }
        }

        if (nextDateHelper != null) {
            // The background, avatar and info view all follow whether next date is active.
            boolean nextDateEnabled = isNextDateActive();
            int broadcasterBgResId = nextDateEnabled
                ? nextDateHelper.getBroadcasterInfoBackgroundResId()
                : R.drawable.sns_broadcaster_info_bg_default;
            controlsView.setBackgroundResource(broadcasterBgResId);
            Views.setVisibleOrGone(nextDateEnabled, avatarImageView, broadcasterInfoView);
            if (nextDateEnabled) {
                broadcasterInfoView.getLayoutParams().width =
                    getActivityResources().getDimensionPixelOffset(nextDateHelper.getBroadcasterInfoSpaceDimenId());
                avatarImageView.setImageResource(nextDateHelper.getBroadcasterInfoDecorResId());
            }
        }
    }

    @Override
    public void onNextDateHeartBreakAnimationEnded() {
        if (nextDateHelper != null) {
            nextDateHelper.setHeartBreakAnimationStatus(2);
        }
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            fragment.updateNextDateViews();
        }
        // A contestant start message held back during the heart-break animation is replayed only
        // if the game is still activated.
        if (nextDateContestantStartMessage != null
            && nextDateHelper != null
            && nextDateHelper.isNextDateActivated()) {
            handleNextDateContestant(nextDateContestantStartMessage.getData());
        }
    }
}
