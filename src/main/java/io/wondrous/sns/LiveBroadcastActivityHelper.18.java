package io.wondrous.sns;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import com.meetme.broadcast.BroadcastService;
import com.meetme.util.OptionalBoolean;
import com.meetme.util.Strings;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.PreferenceHelper;
import com.meetme.util.android.ui.HeartView;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.selvetor.di.viewmodel.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.events.RuntimeBroadcastEventManager;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.chat.ChatViewModel;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.model.BotwRank;
import io.wondrous.sns.data.model.ChatMessageOptions;
import io.wondrous.sns.data.model.SnsChat;
import io.wondrous.sns.data.model.SnsChatMessage;
import io.wondrous.sns.data.model.SnsChatParticipant;
import io.wondrous.sns.data.model.SnsMiniProfile;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsUserDetailsKt;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.StreamerType;
import io.wondrous.sns.data.model.battles.BattleStreamer;
import io.wondrous.sns.data.model.battles.SnsBattle;
import io.wondrous.sns.data.model.broadcast.chat.BattleEndChatMessage;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.economy.RechargeMenuSource;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.nextdate.viewer.ViewerNextDateHelper;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.rewards.RewardMenuTooltipPreference;
import io.wondrous.sns.rewards.SnsRewardedVideoManager;
import io.wondrous.sns.rewards.SnsRewardsView;
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager;
import io.wondrous.sns.ui.widgets.SnsBroadcastsViewPager;
import io.wondrous.sns.util.ShareUrlParams;
import io.wondrous.sns.util.TooltipHelper;
import io.wondrous.sns.util.navigation.NavigationController;
import io.wondrous.sns.videofeatures.VideoFeaturesViewModel;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Glue between the live broadcast screen and its fragments, views and view models. It implements
 * the callbacks those pieces call back into.
 */
public class LiveBroadcastActivityHelper implements com.meetme.broadcast.BroadcastCallback, View.OnClickListener,
        KeyboardChangeListener.OnKeyboardChangedListener, TopFansAdapter.TopFansCallback,
        ViewerOverflowMenuView.ViewerOverflowMenuInterface, NextDateListener, SnsPollWidget.VoteCallback,
        ChallengesWidget.ChallengesCallback {

    @Nullable
    public ChatInputFragment mChatInputFragment;
    @Nullable
    public ChatMessagesFragment mChatMessagesFragment;

    @Deprecated
    @Nullable
    public BroadcastService mBroadcastService;
    @Inject
    public BroadcastTracker mBroadcastTracker;
    @Inject
    public SnsTracker mSnsTracker;

    public View mContentView;
    public int retryCount = 0;

    public boolean isBroadcaster;
    public AppCompatActivity activity;
    @Inject
    public SnsAppSpecifics appSpecifics;
    @Inject
    public StreamerProfileViewManager streamerProfileViewManager;
    @Inject
    public GiftsRepository giftsRepository;
    @Inject
    public ProfileRepository profileRepository;
    @Inject
    public NavigationController.Factory navigationControllerFactory;
    public NavigationController navigationController;
    @Inject
    public RxTransformer rxTransformer;
    @Inject
    public RuntimeBroadcastEventManager broadcastEventManager;
    @Inject
    public AnimationsDisplayManager animationsDisplayManager;

    @ViewModel
    @Inject
    public BroadcastViewModel broadcastViewModel;

    @ViewModel
    @Inject
    public VideoFeaturesViewModel videoFeaturesViewModel;

    @ViewModel
    @Inject
    public BroadcastLevelsViewModel levelsViewModel;

    @ViewModel
    @Inject
    public BroadcastAnimationsViewModel animationsViewModel;

    public SnsStreamerMenuView streamerMenuView;
    public SnsBroadcastsViewPager broadcastsViewPager;
    public HeartView heartView;
    public ToggleButton toggleButton;
    public SnsRewardsView rewardsView;
    public View controlsView;
    public View overlayView;
    public View bottomView;
    public TextView titleView;
    public TextView subtitleView;

    @Nullable
    public BaseNextDateHelper nextDateHelper;
    @Nullable
    public SnsVideoGuestBroadcast pendingGuestBroadcast;
    public final BroadcastHandler broadcastHandler = new BroadcastHandler();
    public boolean bouncerFlag;
    @NonNull
    public final ArrayList<SnsVideoGuestBroadcast> guestBroadcasts = new ArrayList<>();
    public int broadcastState = 0;
    public boolean isBattleActive = false;

    @Nullable
    public SnsRewardedVideoManager rewardedVideoManager;
    public boolean isLiveBonusShown = false;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    public Runnable pendingRunnable;
    @Inject
    public RewardMenuTooltipPreference rewardMenuTooltipPreference;
    public TooltipHelper tooltipHelper = new TooltipHelper();

    /**
     * Shows the rewarded-video tooltip at most once per install. It needs the live bonus to be
     * shown, rewards to be allowed and the tooltip not blocked; otherwise it does nothing.
     */
    @MainThread
    public final void showRewardVideoTooltip() {
        if (isLiveBonusShown && canShowRewards() && !isRewardsTooltipBlocked()) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("PreferenceHelper", 0);
            // The raw value is read because getBoolean throws ClassCastException when the key
            // holds another type. A missing key gives DEFAULT, which is not TRUE, so the tooltip
            // shows.
            OptionalBoolean isShown = !sharedPreferences.contains("PREF_KEY_SHOW_REWARD_VIDEO_TOOLTIP")
                    ? OptionalBoolean.DEFAULT
                    : OptionalBoolean.from(sharedPreferences.getAll().get("PREF_KEY_SHOW_REWARD_VIDEO_TOOLTIP"));
            // Shown once, then remembered in preferences
            if (!isShown.equals(OptionalBoolean.TRUE)) {
                Tooltip.Builder tooltipBuilder = tooltipHelper.createTooltipBuilder(6);
                tooltipBuilder.e(io.wondrous.sns.core.R.style.Sns_TooltipLayout_Reward);
                tooltipBuilder.a(rewardsView, Tooltip.Gravity.TOP);
                tooltipBuilder.d();
                tooltipBuilder.u = true;
                tooltipBuilder.d();
                tooltipBuilder.o = 3000L;
                String text = getStringById(io.wondrous.sns.core.R.string.sns_rewarded_tooltip_text);
                tooltipBuilder.d();
                tooltipBuilder.b = text;
                Tooltip.ClosePolicy closePolicy = new Tooltip.ClosePolicy();
                closePolicy.a(true, false);
                closePolicy.b(true, true);
                tooltipBuilder.d();
                tooltipBuilder.g = closePolicy.a;
                tooltipBuilder.h = 5000L;
                tooltipBuilder.b();
                Context context = rewardsView.getContext();
                new Tooltip.TooltipViewImpl(context, tooltipBuilder).show();
                // The flag is written only after show() returns, so an exception while showing
                // leaves it unset and the tooltip is tried again on the next call. The read above
                // opens the "PreferenceHelper" file directly, so the once-only check holds only
                // while this helper writes to that same file.
                PreferenceHelper.putBooleanPreference(activity, "PREF_KEY_SHOW_REWARD_VIDEO_TOOLTIP", true);
            }
        }
    }

    /**
     * Restores the non-battle layout, controls and chat, then may post one end-of-battle line in
     * chat. Animations are resumed on every path that reaches the chat step, including the early
     * return.
     */
    public void onBattleEnded(SnsBattle battle, @Nullable String winnerUserId, int leftScore, int rightScore) throws Exception {
        refreshBroadcastLayout();
        if (isBroadcaster) {
            List<String> order = broadcastViewModel.getBottomMenuOrder();
            streamerMenuView.reorderBottomMenu(order);
        }
        animateControls(View.VISIBLE);
        setControlsVisibility(View.VISIBLE);
        controlsView.setVisibility(View.VISIBLE);
        setStreamerInfoVisibility(View.VISIBLE);
        refreshOptionsMenu();

        if (mChatInputFragment != null) {
            mChatInputFragment.onBattleEnded();
        }

        // mChatMessagesFragment must be set here; it is dereferenced without a check.
        ChatMessagesFragment chatFragment = mChatMessagesFragment;
        // Puts the chat list back to the standard height and leaves battle mode before any result
        // message is added.
        chatFragment.messagesHeight = chatFragment.getResources()
                .getDimensionPixelSize(io.wondrous.sns.core.R.dimen.sns_broadcast_chat_messages_height);
        ViewGroup.LayoutParams layoutParams = chatFragment.messagesView.getLayoutParams();
        layoutParams.height = chatFragment.messagesHeight;
        chatFragment.messagesView.setLayoutParams(layoutParams);
        chatFragment.chatViewModel.setInBattle(false);
        chatFragment.setChatExpanded(true);
        // A 0–0 result, disabled battle chat or a null battle skips the message entirely.
        if ((leftScore != 0 || rightScore != 0) && chatFragment.chatViewModel.battleChatEnabled && battle != null) {
            BroadcastCallback callback = chatFragment.callback;
            if (callback != null) {
                boolean broadcasting = callback.isBroadcasting();
                SnsVideo broadcast = chatFragment.callback.getBroadcast();
                String tagName = battle.getTag().getDisplayName();
                BattleStreamer streamer;
                int ownScore = leftScore;
                int otherScore = rightScore;
                // The side is picked by matching the shown broadcast against the left streamer.
                // Anything else counts as the right side and the scores swap. Example: left 120,
                // right 80, watching the right streamer gives own 80, other 120.
                if (broadcast.getObjectId().equals(battle.getLeftStreamer().getBroadcastId())) {
                    streamer = battle.getLeftStreamer();
                } else {
                    streamer = battle.getRightStreamer();
                    ownScore = rightScore;
                    otherScore = leftScore;
                }
                boolean won;
                // An explicit winner id overrides the scores. With no winner id a tie counts as a
                // loss, because 50 > 50 is false.
                if (winnerUserId != null) {
                    won = winnerUserId.equals(streamer.getProfile().getObjectId());
                } else {
                    won = ownScore > otherScore;
                }
                String text;
                if (broadcasting) {
                    // A lost battle without points posts no end message
                    if (ownScore <= 0 && !won) {
                        animationsDisplayManager.resume();
                        return;
                    }
                    // Formatted in the default locale, e.g. 1234 becomes "1,234" under US English.
                    String score = NumberFormat.getInstance().format(ownScore);
                    text = chatFragment.getString(won ? io.wondrous.sns.core.R.string.sns_battles_win_chat_streamer
                            : io.wondrous.sns.core.R.string.sns_battles_lose_chat_streamer, score, tagName);
                } else {
                    text = won
                            ? chatFragment.getString(io.wondrous.sns.core.R.string.sns_battles_win_chat_viewer,
                            streamer.getProfile().getFirstName(), tagName)
                            : chatFragment.getString(io.wondrous.sns.core.R.string.sns_battles_lose_chat_viewer, tagName);
                }
                chatFragment.addMessage(new BattleEndChatMessage(text));
            }
        }

        animationsDisplayManager.resume();
    }

    public void playGuestGiftAnimation(BroadcastAnimationsViewModel.GiftAnimation animationGift) {
        if (animationGift.isForGuest()) {
            findBroadcastFragment().giftAnimationView.playAnimation(animationGift.getAnimation(), animationsViewModel);
        }
    }

    /**
     * A null count throws NullPointerException when unboxed into the int field.
     */
    public void setPendingCount(Integer count) throws Exception {
        this.broadcastState = count;
    }

    /**
     * Ends every tracked guest broadcast through the view model, then empties the list.
     * updateGuestState runs only when something was cleared.
     */
    public final void clearGuestBroadcasts() {
        if (guestBroadcasts.isEmpty()) {
            return;
        }
        for (SnsVideoGuestBroadcast guestBroadcast : guestBroadcasts) {
            broadcastViewModel.endGuestBroadcast(guestBroadcast.getObjectId(), null);
        }
        guestBroadcasts.clear();
        updateGuestState();
    }

    /**
     * Returns true only when the touch is consumed. With no fragment manager or broadcast layout,
     * nothing is consumed.
     */
    @Override
    public boolean sendLikesClicked(MotionEvent event) {
        if (getHostFragmentManager() == null) {
            return false;
        }
        BroadcastFragment broadcastFragment = findBroadcastFragment();
        boolean broadcastFragmentLayoutSet = broadcastFragment != null && broadcastFragment.broadcastLayout != null;
        if (!broadcastFragmentLayoutSet) {
            return false;
        }

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!isBroadcaster) {
                    // message 12 keeps sending likes while the button is held
                    broadcastHandler.sendEmptyMessageDelayed(12, ViewConfiguration.getKeyRepeatTimeout());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                if (!isBroadcaster) {
                    // A still-queued message 12 means the repeat has not been cancelled yet.
                    // Removing it stops the repeat, and continuous hearts are switched off before
                    // the final like is sent.
                    if (broadcastHandler.hasMessages(12)) {
                        broadcastHandler.removeMessages(12);
                        heartView.setContinuous(false);
                    }
                    sendLikeAndTrack(true);
                } else if (getBroadcast() != null) {
                    dismissFansDialog();
                    showViewers();

                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Used to blur the story preview used on the Blind Date.
     * @param nextDateBlurRadius blur radius; 0 resets the blur
     */
    @Override
    public void setBlindDateBlurRadius(int nextDateBlurRadius) {
        // Only a ViewerNextDateHelper may receive blur data; any other helper, including null,
        // fails fast. Without a broadcast service the radius is ignored.
        if (!(nextDateHelper instanceof ViewerNextDateHelper)) {
            throw new AssertionError("Received Blind Date Blur data without the right helper: " + nextDateHelper);
        }
        if (mBroadcastService != null) {
            if (nextDateBlurRadius == 0) {
                resetNextDateBlur();
            } else {
                mBroadcastService.getStreamer().setBlurRadius(nextDateBlurRadius);
            }
        }
    }


    @Override
    public void setBroadcastChatAlpha(float alpha) {
        if (mChatMessagesFragment != null) {
            mChatMessagesFragment.messagesView.setAlpha(alpha);
            mChatMessagesFragment.chatOverlayView.setAlpha(alpha);
        }
    }


    @Override
    public void setBroadcastSwipeEnabled(boolean enabled) {
        broadcastsViewPager.setCanSwipe(enabled);
    }


    /**
     * The toggle follows the shown broadcast, matched without regard to case. During a battle it
     * also follows when the battle's right streamer is the shown broadcast. onStreamerFollowed
     * runs for any follow, matched or not.
     */
    @Override
    public void setFollowing(boolean following, @NonNull String objectId) {
        String containerBroadcastId = getBroadcast().getObjectId();
        if (objectId.equalsIgnoreCase(containerBroadcastId)) {
            toggleButton.setChecked(following);
            toggleButton.setVisibility(View.VISIBLE);
        } else if (broadcastViewModel.isInBattle()) {
            // In Battles
            if (broadcastViewModel.battle.getValue().getRightStreamer().getBroadcastId().equals(containerBroadcastId)) {
                toggleButton.setChecked(following);
                toggleButton.setVisibility(View.VISIBLE);
            }
        }
        if (following) {
            onStreamerFollowed();
        }
    }

    @Override
    public void setFollowingInStreamingFragment() {
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            fragment.followingState = OptionalBoolean.TRUE;
        }
    }

    @Override
    public void setNextDateUserCanJoinGame(boolean canJoin) {
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            fragment.nextDateGameView.setCurrentUserCanJoinGame(canJoin);
        }
    }

    /**
     * Input is always dismissed, but sharing needs a broadcast with user details, a user and a
     * non-empty full name. Otherwise nothing else happens.
     */
    @Override
    public void shareBtnClicked() {
        if (mChatInputFragment != null) {
            mChatInputFragment.dismissInput();
        }
        if (getBroadcast() != null && getBroadcast().getUserDetails() != null
                && getBroadcast().getUserDetails().getUser() != null
                && !Strings.isEmpty(getBroadcast().getUserDetails().getFullName())) {
            // A pending guest broadcast marks the battle active and runs the guest-share step
            // before the share sheet opens.
            if (pendingGuestBroadcast != null) {

                isBattleActive = true;
                onGuestBroadcastShare();
            }
            String streamerId = getBroadcast().getUserDetails().getUser().getObjectId();
            String name = getBroadcast().getUserDetails().getFullName();
            ShareUrlParams params = new ShareUrlParams(streamerId, name);
            String urlVideo = appSpecifics.getShareUrl();
            if (Strings.isEmpty(urlVideo)) {
                params = new ShareUrlParams(streamerId, null);
                urlVideo = appSpecifics.getShareUrl();
            }
            // appSpecifics must be an SnsAppSpecificsTagged, or this cast throws
            // ClassCastException.
            String message = activity.getString(io.wondrous.sns.core.R.string.sns_share_stream, getBroadcast().getUserDetails().getFullName(), ((SnsAppSpecificsTagged)appSpecifics).appDefinition.getAppName(), urlVideo);
            ShareCompat.IntentBuilder.from(activity).setType("text/plain").setText(message).startChooser();
            mSnsTracker.track(TrackingEvent.VIEWER_OPEN_SHARE_PROMPT);
            mBroadcastTracker.onBroadcastSharedByViewer(getBroadcast(), profileRepository.getCurrentUserSync());
        }
    }


    /**
     * Turns one incoming chat event into a chat line by its type. Events for another chat name are
     * dropped. Events that arrive with no broadcast or user details are only reported to the
     * tracker.
     */
    @Override
    public void showCensoredChatMessage(@NonNull SnsChatMessage chatMessage) {
        ChatMessagesFragment chatFragment = mChatMessagesFragment;
        if (chatFragment != null) {
            ChatMessageOptions options = new ChatMessageOptions(BotwRank.NONE, null, null, StreamerType.SINGLE);
            SnsVideo broadcast = chatFragment.broadcast;
            if (broadcast != null && broadcast.getUserDetails() != null) {
                SnsChat chat = chatFragment.chat;
                if (chat != null && chat.getName().equals(chatMessage.getName())) {
                    if ("bouncer".equals(chatMessage.getType())) {
                        String text = chatFragment.getString(io.wondrous.sns.core.R.string.sns_bouncer_kicked_message,
                                chatMessage.getParticipant().getFullName(), chatMessage.getText());
                        chatFragment.addMessage(new BouncerChatMessage(chatMessage, text, options));
                    } else if ("follow".equals(chatMessage.getType())) {
                        SnsUserDetailsKt userDetails = chatFragment.broadcast.getUserDetails();
                        String text = chatMessage.getParticipant().hasBadgeType("topGifter")
                                ? chatFragment.getString(io.wondrous.sns.core.R.string.sns_broadcast_chat_top_gifter_followed,
                                userDetails.getFirstName())
                                : chatFragment.getString(io.wondrous.sns.core.R.string.sns_broadcast_chat_followed,
                                chatMessage.getParticipant().getFirstName(), userDetails.getFirstName());
                        chatFragment.addMessage(new FollowChatMessage(chatMessage, text, options));
                    } else if ("viewer".equals(chatMessage.getType())) {
                        String text = chatFragment.getString(io.wondrous.sns.core.R.string.sns_broadcast_chat_joined);
                        ChatViewModel chatViewModel = chatFragment.chatViewModel;
                        // Join notices go to joinMessages rather than the list. Without a live
                        // config they are dropped. Only one kind is sent, in this order of
                        // priority: top gifter, bouncer, plain viewer. Each kind is gated by its
                        // own config switch.
                        if (chatViewModel.liveConfig != null) {
                            if (chatMessage.getParticipant().hasBadgeType("topGifter")
                                    && chatViewModel.liveConfig.getJoinNotificationsConfig().getTopGifterEnabled()
                                    && options.getBotwRank() == BotwRank.NONE) {
                                chatViewModel.joinMessages.setValue(new TopGifterJoinChatMessage(chatMessage, text, options));
                            } else if (chatMessage.getParticipant().isBouncer()
                                    && chatViewModel.liveConfig.getJoinNotificationsConfig().getBouncerEnabled()) {
                                chatViewModel.joinMessages.setValue(new BouncerJoinChatMessage(chatMessage, text, options));
                            } else if (chatViewModel.liveConfig.getJoinNotificationsConfig().getViewerEnabled()) {
                                chatViewModel.joinMessages.setValue(new JoinChatMessage(chatMessage, text, options));
                            }
                        }
                    } else if ("viewer-level".equals(chatMessage.getType())) {
                        // Level-up lines need a viewer level on the options; without one nothing
                        // is added.
                        if (options.getViewerLevel() != null) {
                            String milestoneText = options.getViewerLevel().getMilestoneText();
                            chatFragment.addMessage(new ViewerLevelUpMessage(chatMessage, milestoneText, options));
                        }
                    } else {
                        // Any type not matched above is shown as a plain chat message.
                        chatFragment.addMessage(new ScmChatMessage(chatMessage, options));
                    }
                }
            } else {
                chatFragment.tracker.trackException(new NullPointerException("FIXME! Received new message while broadcast or user details is null"));
            }
        }

    }

    /**
     * When following is allowed, the network compatibility check runs in the background before the
     * profile opens. A failed check counts as compatible, so the profile still shows.
     */
    @Override
    public void showMiniProfile(@NonNull SnsUserDetails userDetails, boolean allowFollow, boolean showTip, @Nullable String messageId) {
        if (allowFollow) {
            BroadcastViewModel model = broadcastViewModel;
            String networkName = userDetails.getSocialNetwork().name();
            model.disposables.add(model.configRepository.getCrossNetworkCompatibilityConfig()
                    .map(config -> BroadcastViewModel.isCompatibleNetwork(networkName, config))
                    .onErrorReturnItem(Boolean.TRUE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(compatible -> model.showMiniProfileIfCompatible(userDetails, compatible)));
        } else {
            showMiniProfile(userDetails.getUser().getObjectId(), showTip, messageId);
        }
    }

    /**
     * Resolves a network user id to the user's object id before opening the mini profile. The
     * subscription lives in disposables, and errors go to onRewardError.
     */
    @Override
    public void showNextDateMiniProfile(@NonNull String userId, @Nullable String messageId) {
        disposables.add(
                broadcastViewModel.profileRepository.getMiniProfileFromNetworkUserId(userId, null)
                        .map(SnsMiniProfile::getUserDetails)
                        .map(userDetails -> userDetails.getUser().getObjectId())
                        .compose(rxTransformer.composeSingleSchedulers())
                        .subscribe(id -> showMiniProfile(id, false, null, messageId), this::onRewardError)
        );
    }

    @Override
    public void showRechargeScreen(@NonNull RechargeMenuSource source) {
        ((SnsAppSpecificsTagged)appSpecifics).economyManager.showRecharge(activity, source);
    }

    /**
     * The message id comes from the matching chat participant, if any, and the battle id is null
     * outside a battle. getCurrentUserSync runs on the calling thread.
     */
    @Override
    public void showStreamerProfile(@NonNull SnsUserDetails userDetails, boolean showTip) {
        String socialNetworkId = userDetails.getObjectId();
        String networkName = userDetails.getSocialNetwork().name();
        String userId = userDetails.getUser().getObjectId();
        SnsChatParticipant streamer = mChatMessagesFragment != null
                ? mChatMessagesFragment.findParticipant(userId) : null;
        String messageId = streamer == null ? null : streamer.getObjectId();
        boolean isCurrentUser = TextUtils.equals(userId, profileRepository.getCurrentUserSync().getObjectId());
        SnsBattle battle = broadcastViewModel.battle.getValue();
        String battleId = battle == null ? null : battle.getBattleId();
        streamerProfileViewManager.create(
                userDetails.getNetworkUserId(),
                socialNetworkId,
                networkName,
                userId,
                "Stream",
                getBroadcast(),
                messageId,
                battleId,
                isBroadcasting(),
                showTip,
                bouncerFlag,
                true,
                true,
                isCurrentUser,
                canShowProfileActions()
        ).show(activity);
    }
}
