package io.wondrous.sns;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.util.Pair;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import com.meetme.broadcast.BroadcastService;
import com.meetme.util.android.Animations;
import com.meetme.util.android.Bundles;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.Toaster;
import com.meetme.util.android.Views;
import com.meetme.util.android.ui.HeartView;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.selvetor.di.viewmodel.ViewModel;
import io.agora.rtc.RtcEngine;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.events.RuntimeBroadcastEventManager;
import io.wondrous.sns.broadcast.fans.BroadcastTopFansView;
import io.wondrous.sns.broadcast.service.StreamingServiceProvider;
import io.wondrous.sns.challenges.viewmodel.ChallengesViewModel;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.config.ChallengesConfig;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.config.SnsHeartIcon;
import io.wondrous.sns.data.exception.TemporarilyUnavailableException;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.battles.BattleChallengeMessage;
import io.wondrous.sns.data.model.promotion.PromotionsLiveBonusMessage;
import io.wondrous.sns.data.model.rewards.RewardTypeKt;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.economy.AbsPurchasableMenuDialogFragment;
import io.wondrous.sns.economy.UnlockablesDialogFragment;
import io.wondrous.sns.followers.FollowersViewModel;
import io.wondrous.sns.interceptor.ActionType;
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder;
import io.wondrous.sns.livebonus.LiveBonusViewModel;
import io.wondrous.sns.livebonus.view.LiveBonusReceivedView;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.nextdate.contestant.NextDateContestantView;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateHelper;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateViewModel;
import io.wondrous.sns.nextdate.viewer.ViewerNextDateHelper;
import io.wondrous.sns.nextdate.viewer.ViewerNextDateViewModel;
import io.wondrous.sns.polls.end.PollsEndViewModel;
import io.wondrous.sns.polls.start.PollsStartViewModel;
import io.wondrous.sns.polls.votes.PollsVoteViewModel;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.rewards.RewardMenuFragment;
import io.wondrous.sns.rewards.RewardMenuTooltipPreference;
import io.wondrous.sns.rewards.RewardProvider;
import io.wondrous.sns.rewards.RewardVideoStatusListener;
import io.wondrous.sns.rewards.RewardedVideo;
import io.wondrous.sns.rewards.RewardsMenuViewModel;
import io.wondrous.sns.rewards.RewardsViewModel;
import io.wondrous.sns.rewards.SnsRewardedVideoManager;
import io.wondrous.sns.rewards.SnsRewardsView;
import io.wondrous.sns.rewards.rewarditem.RewardItem;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.ui.views.PollView;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.challenges.ChallengeView;
import io.wondrous.sns.util.MiniProfileViewManager;
import io.wondrous.sns.util.TooltipHelper;
import io.wondrous.sns.util.navigation.NavigationController;
import io.wondrous.sns.videofeatures.VideoFeaturesViewModel;
import io.wondrous.sns.views.SnsChatInputLayout;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LiveBroadcastActivityHelper  
		implements com.meetme.broadcast.BroadcastCallback, View.OnClickListener,
		KeyboardChangeListener.OnKeyboardChangedListener, TopFansAdapter.TopFansCallback,
		ViewerOverflowMenuView.ViewerOverflowMenuInterface, NextDateListener, SnsPollWidget.VoteCallback,
		ChallengesWidget.ChallengesCallback {

	public AppCompatActivity activity;

	public NavigationController navigationController;

	@Nullable
	public SnsRewardedVideoManager rewardedVideoManager;

	public boolean isBroadcaster;

	@Deprecated
	@Nullable
	public BroadcastService broadcastService;

	public StreamingServiceProvider streamingServiceProvider;

	@ViewModel
	@Inject
	public BroadcastLevelsViewModel levelsViewModel;

	@ViewModel
	@Inject
	public BroadcastViewModel broadcastViewModel;

	@ViewModel
	@Inject
	public LiveBonusViewModel liveBonusViewModel;

	@ViewModel
	@Inject
	public PollsVoteViewModel pollsVoteViewModel;

	@ViewModel
	@Inject
	public PollsStartViewModel pollsStartViewModel;

	@ViewModel
	@Inject
	public PollsEndViewModel pollsEndViewModel;

	@ViewModel
	@Inject
	public ChallengesViewModel challengesViewModel;

	@ViewModel
	@NonNull
	public FollowersViewModel followersViewModel;

	@ViewModel
	@Inject
	public VideoFeaturesViewModel videoFeaturesViewModel;

	@ViewModel
	@Inject
	public RewardsViewModel rewardsViewModel;

	@ViewModel
	@Inject
	public RewardsMenuViewModel rewardsMenuViewModel;

	@Inject
	public RxTransformer rxTransformer;

	@Inject
	public ViewModelProvider.Factory viewModelFactory;

	@Inject
	public SnsAppSpecifics appSpecifics;

	@Inject
	public MiniProfileViewManager miniProfileViewManager;

	@Inject
	public SnsTracker snsTracker;

	@Inject
	public ConfigRepository configRepository;

	@Inject
	public SnsImageLoader imageLoader;

	@Inject
	public GiftsRepository giftsRepository;

	public TextView fullNameView;

	public TextView subtitleView;

	public TextView headerTextView;

	public View bottomBarView;

	public SnsRewardsView rewardsView;

	@Inject
	public InventoryRepository inventoryRepository;

	@Inject
	public RuntimeBroadcastEventManager broadcastEventManager;

	public View overlayView;

	public SnsStreamerMenuView streamerMenuView;

	public PollView pollView;

	public ActionMenuView actionMenuView;

	public HeartView heartView;

	/**
	 * Used only for viewers in the controls layout
	 */
	public LinearLayout controlsLayout;

	public BroadcastTopFansView topFansView;

	@Nullable
	public SnsChatInputLayout chatInputLayout;

	public LeaderboardBottomSheetHolder leaderboardSheetHolder;

	public int retryCount = 0;
	public boolean endOnResume = false;
	public boolean hasShownBotw = false;

	public final BroadcastHandler broadcastHandler = new BroadcastHandler();


	@Nullable
	public ChatMessagesFragment chatMessagesFragment;

	@Nullable
	public RewardMenuFragment rewardMenuFragment;

	public final BroadcastPageChangedListener pageChangeListener = new BroadcastPageChangedListener();

	@Nullable
	public BaseNextDateHelper nextDateHelper;

	public boolean fansTooltipShown = false;
	public boolean isLiveBonusShown = false;
	public boolean forceControlsRefresh = false;
	public boolean isRewardShown = false;

	public CompositeDisposable disposables = new CompositeDisposable();

	public TooltipHelper tooltipHelper = new TooltipHelper();

	@Inject
	public RewardMenuTooltipPreference rewardMenuTooltipPreference;

	@Nullable
	public List<kotlin.Pair<RewardProvider, RewardItem>> rewardItemPairs;

	@Nullable
	public SnsVideoGuestBroadcast guestBroadcast;

	@Nullable
	public Runnable pendingRunnable;

	@Nullable
	public SnsVideoGuestBroadcast pendingGuestBroadcast;

	@Nullable
	public ChallengeView challengeView;

	/**
	 * Completes at once when a challenge view already exists. Otherwise the emitter is handed to
	 * setupChallengeView only when the live config has challenges enabled; a disabled config is
	 * filtered out and nothing here signals the emitter. The config subscription goes into
	 * disposables, so it ends with them.
	 */
	public final Completable createChallengesCompletable() {
		if (challengeView != null) {
			return Completable.complete();
		}
		return Completable.create(emitter -> disposables.add(configRepository.getLiveConfig()
				.map(LiveConfig::getChallengesConfig)
				.filter(ChallengesConfig::getEnabled)
				.map(config -> new Pair<>(config.getCanCreate(), config.getOnboardingTooltipEnabled()))
				.compose(rxTransformer.composeObservableSchedulers())
				.subscribe(value -> setupChallengeView(emitter, (Pair) value))));
	}

	public final void setHeartVisible(boolean visible) {
		if (isBroadcaster) {
			Views.setVisible(visible, heartView);
		}
	}

	/**
	 * Message 22 is removed on every call, including the calls that return early below.
	 */
	public final void onGuestStreamReady(Integer streamId) {
		broadcastHandler.removeMessages(22);
		if (!broadcastViewModel.isGuestBroadcastEnabled() || findBroadcastFragment() == null) {
			return;
		}
		// With a guest view already shown, an inactive stream tears it down (-1 means no stream
		// id), while an active one leaves the current view as is. A second guest view is never
		// created.
		if (hasGuestBroadcast()) {
			if (!isStreamActive(streamId)) {
				onGuestRemoved(-1);
			}
			return;
		}
		if (!isStreamActive(streamId)) {
			return;
		}

		SurfaceView view = broadcastService.getStreamer().createRemoteView(streamId);
		// Switching GONE to INVISIBLE makes the overlay take part in layout again while it stays
		// hidden. An overlay that is already VISIBLE is left alone.
		if (overlayView.getVisibility() == View.GONE) {
			overlayView.setVisibility(View.INVISIBLE);
		}
		BroadcastFragment fragment = findBroadcastFragment();
		fragment.showGuestView(view, guestBroadcast);
		// The exit button appears only on the side that is broadcasting. The camera button is
		// always hidden while a guest is shown.
		fragment.headerView.setExitButtonVisibility(fragment.callback.isBroadcasting() ? View.VISIBLE : View.GONE);
		fragment.headerView.setCameraButtonVisibility(View.GONE);
		if (isBroadcasting()) {
			actionMenuView.setVisibility(View.GONE);
		}
	}

	public final boolean canPerformAction(ActionType type) {
		return false;
	}

	/**
	 * Unmutes the guest's remote audio, then shows the contestant content. A round is accepted
	 * only by a streamer-side helper and only while the broadcast is known.
	 */
	public final void onGuestStreamAccepted(int streamId) {
		BroadcastService service = broadcastService;
		if (service != null) {
			service.getStreamer().rtcEngine.muteRemoteAudioStream(streamId, false);
		}
		BroadcastFragment fragment = findBroadcastFragment();
		if (fragment != null) {
			fragment.contestantView.setContentState(NextDateContestantView.ContentState.CONTENT_SHOWN);

			if (nextDateHelper instanceof StreamerNextDateHelper) {
				SnsVideo broadcast = getBroadcast();
				if (broadcast != null) {
					((StreamerNextDateHelper) nextDateHelper).acceptRound(broadcast.getObjectId());
				}
			}
		}
	}

	/**
	 * With a current guest, the new one replaces it. Otherwise the request is accepted. In both
	 * cases errors become Result.fail, so the outcome always reaches guestBroadcastResult as a
	 * value, never as a stream error.
	 */
	public final void acceptGuestBroadcast(SnsVideoGuestBroadcast video) {
		if (guestBroadcast != null) {
			broadcastViewModel.replaceGuestBroadcast(guestBroadcast.getObjectId(), video);
		} else {
			BroadcastViewModel model = broadcastViewModel;
			String objectId = video.getObjectId();
			model.disposables.add(model.guestRepository.acceptGuestBroadcastRequest(objectId)
					.map(Result::success)
					.onErrorReturn(Result::fail)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(model.guestBroadcastResult::setValue));
		}
	}

	/**
	 * The stream client id is parsed as a long and narrowed to int, keeping the low 32 bits. For
	 * example, "4294967297" becomes 1. A non-numeric id throws NumberFormatException.
	 */
	public final void onGuestBroadcastResult(@NonNull Result<SnsVideoGuestBroadcast> result) {
		if (result.isSuccess()) {
			guestBroadcast = result.data;
			SnsVideo video = getBroadcast();
			// The guest stream starts only if the guest belongs to the broadcast now on screen and
			// no guest view is shown yet.
			if (video.getObjectId().equals(guestBroadcast.getBroadcast().getObjectId())) {
				if (!hasGuestBroadcast()) {
					onGuestStreamReady((int) Long.parseLong(guestBroadcast.getStreamClientId()));
				}
			}
		} else {
			// On failure the guest's audio is muted before message 17 is sent. Nothing is muted
			// when there is no stored guest (-1).
			if (hasGuestBroadcast()) {
				int streamId = guestBroadcast != null ? (int) Long.parseLong(guestBroadcast.getStreamClientId()) : -1;
				if (streamId != -1) {
					broadcastService.getStreamer().rtcEngine.muteRemoteAudioStream(streamId, true);
				}
				broadcastHandler.sendEmptyMessage(17);
			}
		}
	}

	/**
	 * guestBroadcast is cleared before acceptGuestBroadcast, so that call takes the accept path
	 * rather than the replace path.
	 */
	public final void onGuestRemovedResult(@NonNull Result<SnsVideoGuestBroadcast> result) {
		if (result.isSuccess()) {
			BroadcastFragment fragment = findBroadcastFragment();
			fragment.guestListener.guestRemoved();
			guestBroadcast = null;
			acceptGuestBroadcast(result.data);
		} else {
			// Only a temporary-unavailability error is shown to the user. Other failures are
			// dropped here.
			if (result.error instanceof TemporarilyUnavailableException) {
				Toaster.show(activity, R.string.sns_guest_maintenance_error);
			}
		}
	}

	/**
	 * False when there is no current guest or its viewer or viewer id is null. The new guest's
	 * viewer must be non-null.
	 */
	public final boolean isSameViewer(SnsVideoGuestBroadcast newGuestBroadcast) {
		return guestBroadcast != null && guestBroadcast.getVideoViewer() != null &&
				guestBroadcast.getVideoViewer().getObjectId() != null &&
				guestBroadcast.getVideoViewer().getObjectId().equals(newGuestBroadcast.getVideoViewer().getObjectId());
	}

	public final void showUnlockablesDialog(String sourceType, String id) {
		UnlockablesDialogFragment dialog = new UnlockablesDialogFragment();

		Bundles.Builder builder = Bundles.builder(AbsPurchasableMenuDialogFragment.createArguments(true, false, false,
				null, false));
		builder.bundle.putString("arg_source_type", sourceType);
		builder.bundle.putString("arg_selected_item", id);
		dialog.setArguments(builder.build());
		dialog.setTargetFragment(null, R.id.sns_request_unlockables_dialog);
		dialog.show(getHostFragmentManager(), UnlockablesDialogFragment.TAG);
	}

	/**
	 * first is whether to show, second is whether this side streams. When broadcasting without
	 * streaming, no helper is created and any earlier helper is kept. A viewer gets a viewer
	 * helper whatever the second flag says.
	 */
	public void onNextDateRoleChanged(String id, Pair<Boolean, Boolean> streamingViewing) throws Exception {
		boolean show = streamingViewing.first;
		boolean streaming = streamingViewing.second;
		if (!show) {
			return;
		}

		ViewModelProvider provider = ViewModelProviders.of(activity, viewModelFactory);
		if (isBroadcasting() && streaming) {
			StreamerNextDateViewModel streamerNextDateViewModel = provider.get(StreamerNextDateViewModel.class);
			nextDateHelper = new StreamerNextDateHelper(activity, this, id, streamerNextDateViewModel, streamerMenuView, appSpecifics);
		} else if (!isBroadcasting()) {
			ViewerNextDateViewModel viewerNextDateViewModel = provider.get(ViewerNextDateViewModel.class);
			final ViewerNextDateHelper helper = new ViewerNextDateHelper(activity, this, viewerNextDateViewModel, appSpecifics, tooltipHelper);
			nextDateHelper = helper;
			helper.setCurrentBroadcastId(id);
		}
	}

	public final void showLiveBonusReceived(PromotionsLiveBonusMessage message) {
		if (message == null) {
			return;
		}
		// Requires appSpecifics to be an SnsAppSpecificsTagged; any other implementation throws
		// ClassCastException here.
		LiveBonusReceivedView view = new LiveBonusReceivedView(activity, ((SnsAppSpecificsTagged) appSpecifics).imageLoader);
		((ViewGroup) findView(R.id.broadcastOverlaysContainer)).addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// The full-size bonus view is removed from its parent once the animation emits, before the
		// view model is told whether it was shown.
		disposables.add(view.show(message.getRewardAmount())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(shown -> {
					Views.removeFromParent(view);
					liveBonusViewModel.onBonusReceivedAnimationComplete(shown);
				}));
	}

	public final boolean isActivityFinishing() {
		return activity.isFinishing();
	}

	/**
	 * Each icon is loaded only when configured; a missing one leaves the current heart icon in
	 * place.
	 */
	public final void setHeartIcons(SnsHeartIcon config) {
		if (config.getSender() != null) {
			imageLoader.getBitmapAsync(config.getSender(), result -> heartView.setNearIcon(result));
		}

		if (config.getOther() != null) {
			imageLoader.getBitmapAsync(config.getOther(), icon -> heartView.setFarIcon(icon));
		}
	}

	public final void setupRewardedVideo() {
		RewardedVideo rewardedVideo = appSpecifics.getRewardedVideo();
		// No-op without a rewarded video or an activity. In that case rewardedVideoManager stays
		// null.
		if (rewardedVideo == null || activity == null) {
			return;
		}
		rewardsView.setMainIcon(R.drawable.sns_rewards_live);

		rewardedVideoManager = new SnsRewardedVideoManager(activity,
				rewardedVideo, rewardsView, getStringById(R.string.sns_reward_video_message_title));
		rewardedVideoManager.statusListener = new RewardVideoStatusListener() {
			@Override
			public void onAdvIconShow(int rewardAmount) {
				forceControlsRefresh = true;
				// The availability check runs only when no reward is playing. It waits for both
				// reward status and video config, and any error counts as unavailable. The reward
				// text is set either way.
				if (!isRewardPlaying()) {
					Views.setVisible(Boolean.TRUE, rewardsView);
					BroadcastViewModel model = broadcastViewModel;
					model.disposables.add(Observable.zip(
							model.rewardRepository.getRewardStatus().subscribeOn(Schedulers.io()),
							model.configRepository.getIncentivizedVideoConfig().subscribeOn(Schedulers.io()),
							(status, config) -> BroadcastViewModel.isRewardVideoAvailable(rewardAmount, status, config))
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.onErrorReturnItem(Boolean.FALSE)
							.subscribe(available -> model.setRewardVideoAvailable((Boolean) available)));
				}
				setRewardText(R.string.sns_reward_live_gifts_reward_legacy_text, rewardAmount);
			}

			@Override
			public void onAdvVideoStarted() {
				forceControlsRefresh = false;
				isRewardShown = true;
				// Audio of the RTC engine is turned off while the ad plays.
				if (broadcastService != null) {
					RtcEngine engine = broadcastService.getStreamer().rtcEngine;
					if (engine != null) {
						engine.disableAudio();
					}
				}
				refreshAfterAdvStart();
			}
		};

		SnsRewardedVideoManager manager = rewardedVideoManager;
		// The listener is set before load, so load results reach the manager.
		if (manager.activity != null) {
			manager.rewardedVideo.setRewardListener(manager);
			manager.rewardedVideo.load(manager.activity, "live");
		}
	}

	/**
	 * Stored before showRewardVideoTooltip runs, so the tooltip sees the new value.
	 */
	public final void setLiveBonusShown(Boolean isLiveBonusShown) {
		this.isLiveBonusShown = isLiveBonusShown;
		showRewardVideoTooltip();
	}

	public final void showProfileAndToggleOverlay(SnsUserDetails badgeUserDetails, boolean viewingGuestProfile) {
		showStreamerProfile(badgeUserDetails, viewingGuestProfile);
		toggleAnimatedOverlay();
	}

	/**
	 * Battles go first, then the configured order. This happens only for the broadcaster, with
	 * battles enabled and at least one pending challenge.
	 */
	public final void reorderBattlesMenu() {
		List<BattleChallengeMessage> challenges = broadcastViewModel.battleChallenges.getValue();
		if (isBroadcaster && broadcastViewModel.battlesEnabled && challenges != null && !challenges.isEmpty()) {
			ArrayList<String> menuOrder = new ArrayList<>();
			menuOrder.add("battles");
			menuOrder.addAll(broadcastViewModel.getBottomMenuOrder());
			streamerMenuView.reorderBottomMenu(menuOrder);
		}
	}

	/**
	 * Nothing is sent when heartbeats are disabled.
	 */
	public void onHeartbeatConfig(HeartbeatConfig config) throws Exception {
		if (config.isEnabled()) {
			broadcastHandler.sendEmptyMessage(21);
		}
	}

	public final void setControlsVisible(boolean controlsVisible) {
		int tempVisible;
		boolean wasOverlayVisible;
		boolean wasControlsVisible;
		boolean wasStreamerMenuVisible;

		// A viewer never shows the streamer menu, and a broadcaster never shows the controls
		// layout.
		if (!isBroadcaster) {
			streamerMenuView.setVisibility(View.GONE);
		}

		if (isBroadcaster) {
			controlsLayout.setVisibility(View.GONE);
		}

		// Hide other views right away.
		if (controlsVisible) {
			heartView.setVisibility(View.GONE);
			controlsLayout.setVisibility(View.GONE);
			topFansView.setVisibility(View.GONE);
		}

		// These states are read after the immediate hides above, so they reflect them.
		wasOverlayVisible = (overlayView.getVisibility() == View.VISIBLE);
		wasStreamerMenuVisible = (streamerMenuView.getVisibility() == View.VISIBLE);
		wasControlsVisible = (controlsLayout.getVisibility() == View.VISIBLE);

		if (broadcastViewModel.pollsEnabled && broadcastViewModel.hasActivePoll()) {
			tempVisible = (controlsVisible) ? View.GONE : View.VISIBLE;
			Animations.createFadeAnimator(tempVisible, pollView, 200L).start();
		}

		// Add a background behind the chat box while the keyboard is open.
		if (controlsVisible) {
			chatInputLayout.setBackgroundResource(R.color.sns_chat_container_background_with_keyboard);
		} else {
			chatInputLayout.setBackground(null);
		}

		// Because the hides above already set controlsLayout GONE, a true argument never passes
		// this check. Only the fade back in runs here, and only while the overlay is visible and
		// both menus are hidden.
		if (wasOverlayVisible && controlsVisible == wasStreamerMenuVisible && controlsVisible == wasControlsVisible) {
			tempVisible = (controlsVisible) ? View.GONE : View.VISIBLE;

			List<Animator> animatorList = new ArrayList<>(2);
			if (isBroadcaster) {
				animatorList.add(Animations.createFadeAnimator(tempVisible, streamerMenuView, 200L));
			} else {
				animatorList.add(Animations.createFadeAnimator(tempVisible, controlsLayout, 200L));
			}

			animatorList.add(Animations.createFadeAnimator(tempVisible, heartView, 200L));
			animatorList.add(Animations.createFadeAnimator(tempVisible, topFansView, 200L));

			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.playTogether(animatorList);
			animatorSet.start();
		}
	}

	public final void setupRewardsButton() {
		// Visibility follows the offerwall provider only when there is exactly one reward and it
		// is an offer type.
		if (rewardItemPairs != null && rewardItemPairs.size() == 1 && RewardTypeKt.getOfferRewards()
				.stream().anyMatch(rewardType -> rewardItemPairs.get(0).getFirst().getType().equals(rewardType))) {
			rewardsViewModel
					.offerwallProviderLiveData("live")
					.observe(activity, nullableProvider -> rewardsView
							.setVisibility(nullableProvider.data != null
									? View.VISIBLE
									: View.GONE));
		}

		for (kotlin.Pair<RewardProvider, RewardItem> pair : rewardItemPairs) {
			pair.getFirst().load(activity, "live");
		}

		rewardsView.setOnClickListener(v -> {
			// A single reward opens directly; more open the menu. Either way the menu tooltip is
			// disabled for good and dismissed.
			if (rewardItemPairs != null && rewardItemPairs.size() == 1) {
				rewardItemPairs.get(0).getFirst().open(activity, getStringById(R.string.sns_reward_video_message_title), "live");
			} else {
				rewardMenuFragment = RewardMenuFragment.newInstance("live");
				rewardMenuFragment.setListener(LiveBroadcastActivityHelper.this::onRewardMenuAction);
				rewardMenuFragment.show(getHostFragmentManager(), RewardMenuFragment.TAG);
			}
			rewardMenuTooltipPreference.disable();
			dismissTooltip();
		});
	}

	public void onNewIntent(Intent intent) {
		if (intent == null) {
			return;
		}

		// Broadcaster state has changed, reload activity.
		if (isBroadcaster != intent.getBooleanExtra("is_broadcaster", false)) {
			activity.setIntent(intent);
			clearFragments();
			activity.recreate();
		} else {
			handleIntent(intent);
			// Set after handleIntent, marking the next broadcast change as caused by the new
			// intent.
			pageChangeListener.pendingReason = NextBroadcastReason.REASON_NEW_INTENT;

			if (leaderboardSheetHolder != null) {
				leaderboardSheetHolder.dismiss();
			}
			if (miniProfileViewManager != null) {
				miniProfileViewManager.closeIfFound(activity);
			}
		}
	}

	public void onChatLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		if (chatMessagesFragment != null) {
			int paddingEnd = Math.max(v.getWidth(), retryCount);
			ViewCompat.setPaddingRelative(chatMessagesFragment.messagesView, 0, 0, paddingEnd, 0);
		}
	}
}
