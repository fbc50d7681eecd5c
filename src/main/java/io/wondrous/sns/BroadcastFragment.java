package io.wondrous.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.meetme.broadcast.BroadcastService;
import com.meetme.util.Objects;
import com.meetme.util.OptionalBoolean;
import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.disposables.CompositeDisposable;
import io.wondrous.sns.battles.loading.BattlesLoadingFragment;
import io.wondrous.sns.broadcast.BroadcastFragmentViewModel;
import io.wondrous.sns.broadcast.BroadcastMode;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.StreamingViewModel;
import io.wondrous.sns.broadcast.service.StreamingServiceLifecycleReceiver;
import io.wondrous.sns.broadcast.service.StreamingServiceProvider;
import io.wondrous.sns.broadcast.contest.view.ContestFlipperView;
import io.wondrous.sns.broadcast.guest.GuestBroadcasterView;
import io.wondrous.sns.broadcast.start.BroadcastStartFragment;
import io.wondrous.sns.chat.ui.views.AnimatingGiftMessagesView;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.config.BattlesConfig;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.model.SnsMiniProfile;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.battles.SnsBattle;
import io.wondrous.sns.data.model.challenges.Challenge;
import io.wondrous.sns.data.rx.RxSchedulers;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.logger.perf.SnsPerformanceTracer;
import io.wondrous.sns.nextdate.contestant.NextDateContestantView;
import io.wondrous.sns.nextguest.NextGuestContestantView;
import io.wondrous.sns.nextguest.NextGuestJoinBtnView;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.tracking.SnsPermissionStateEventsTracker;
import io.wondrous.sns.ui.BattlesView;
import io.wondrous.sns.ui.views.lottie.AnimationListener;
import sns.anim.scene.data.AnimationMedia;
import io.wondrous.sns.ui.views.lottie.ViewGroupAnimationDisplay;
import kotlin.jvm.functions.Function1;
import sns.sound.manager.SnsSoundManager;

import java.util.Collections;

/**
 * One page of the broadcasts pager: shows the video of one broadcast with its guest, battle and
 * next date views. The host activity (a {@link BroadcastCallbackProvider}) drives it through the
 * fields and methods below.
 */
public class BroadcastFragment extends Fragment {

    public static final String ARG_BROADCAST_ID = "BroadcastFragment.ARG_BROADCAST_ID";
    public static final String LAST_IN_PAGER = "BroadcastFragment.LAST_IN_PAGER";
    public static final String LOADING_DELAY_MILLIS = "BroadcastFragment.LOADING_DELAY_MILLIS";

    // Set by BroadcastFragmentComponent.
    public BroadcastFragmentViewModel viewModel;
    /**
     * The view model the guest menu reports to: the broadcast screen's view model, which the
     * screen's helper also asks for the guest and broadcasting state of the page.
     */
    public BroadcastViewModel guestViewModel;
    public SnsAppSpecifics appSpecifics;
    public BroadcastTracker broadcastTracker;
    public ConfigRepository configRepository;
    public ImageLoader imageLoader;
    public SnsProfileRepository profileRepository;
    public RxSchedulers rxTransformer;
    public SnsSoundManager soundManager;
    public VideoRepository videoRepository;
    public ViewModelProvider.Factory viewModelFactory;
    public SnsFeatures snsFeatures;
    public SnsPerformanceTracer performanceTracer;
    public SnsTracker snsTracker;
    public SnsPermissionStateEventsTracker permissionStateEventsTracker;

    public BroadcastCallback callback;
    /** The streaming service's view model, taken when the page's binding to the service is ready. */
    public StreamingViewModel streamViewModel;
    public StreamingServiceProvider streamingServiceProvider;

    /** The broadcast of this page: the repository's cached one, else one holding only its id until it loads. */
    public SnsVideo video;
    public SnsMiniProfile userProvider;
    public SnsBattle battle;
    /** The surface of the channel's own stream, once it shows on this page. */
    public SurfaceView activeStream;
    public BroadcastMode currentBroadcastMode;

    /** Whether the current user follows the broadcaster; DEFAULT while unknown. */
    @NonNull
    public OptionalBoolean followingState = OptionalBoolean.DEFAULT;

    public boolean isBroadcaster;
    public boolean isBroadcastActive;
    public boolean isBroadcastJoined;
    public boolean lastInPager;
    public boolean hasEnded;
    public boolean viewDestroyed = true;
    public long loadingDelayMillis;
    /** elapsedRealtime at which the broadcast became active on this page. */
    public long viewStartTime;

    public BroadcastStartFragment broadcastStartFragment;
    public BattlesLoadingFragment battlesLoadingFragment;

    public View broadcastLayout;
    public ViewGroup videoContainer;
    public ViewGroup broadcastModeView;
    public View loadingView;
    public TextView countdownView;
    public View contestContainer;
    /** The broadcast's contests; hidden while the host's controls are. */
    public ContestFlipperView contestsView;
    public AnimatingGiftMessagesView giftAnimations;

    // One battle view; the host reaches it under each of these names.
    public BattlesView battlesView;
    public BattlesView battleView;
    public BattlesView battleController;
    public BattlesView battleStatusView;

    // One next date contestant view; the host reaches it under each of these names.
    public NextDateContestantView nextDateContestantView;
    public NextDateContestantView contestantView;
    public NextDateContestantView nextDateView;
    public NextDateContestantView broadcastControls;
    public NextGuestContestantView nextGuestContestantView;
    /** The viewer's button to join the next date line. */
    public NextGuestJoinBtnView nextDateGameView;
    public View nextDateFrameContainer;
    public View nextDateOverlay;
    public ImageView leftFrameView;
    public ImageView rightFrameView;

    // The guest view inside broadcastModeView; the host reaches it under each of these names.
    public GuestBroadcasterView streamerView;
    public GuestBroadcasterView guestControls;
    public GuestBroadcasterView guestListener;
    public GuestBroadcasterView guestViewManager;
    /** Plays the guests' gift animations over the guest view. */
    public final GuestGiftAnimations giftAnimationView = new GuestGiftAnimations();
    public io.wondrous.sns.ui.GuestBroadcasterView headerView;
    public io.wondrous.sns.ui.GuestBroadcasterView controlsView;

    public final CompositeDisposable disposables = new CompositeDisposable();

    /** Whether a screen of this page lies over the broadcast. */
    public final OverlayState overlayState = new OverlayState();

    public static void invokeCallback(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void invokeHandler(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void invokeListener(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void invokeAction(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void invokeObserver(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void invokeReceiver(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void invokeTarget(Object value, Function1 function) {
        function.invoke(value);
    }

    /**
     * Fragment result listener of this page. The page registers for no result key of its own, so
     * a result reaching it changes nothing.
     */
    public static void onFragmentResult(BroadcastFragment fragment, String key, Bundle args) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement BroadcastCallbackProvider, or the cast throws.
        callback = (BroadcastCallback) Objects.requireNonNull(((BroadcastCallbackProvider) context).getBroadcastCallback());
        isBroadcaster = callback.isBroadcasting();
        SnsLiveLookup.get(context).fragmentComponentBuilder().fragment(this).build().broadcastComponent().inject(this);
        // As the live preview does: bound to the streaming service while attached.
        streamingServiceProvider = new StreamingServiceProvider(context, false);
        streamingServiceProvider.bind(new StreamingServiceLifecycleReceiver() {
            @Override
            public void onServiceStarted(@NonNull BroadcastService service) {
                streamViewModel = service.getViewModel();
            }

            @Override
            public void onServiceStopped() {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guestViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(BroadcastViewModel.class);
        Bundle args = getArguments();
        if (args != null) {
            lastInPager = args.getBoolean(LAST_IN_PAGER);
            loadingDelayMillis = args.getLong(LOADING_DELAY_MILLIS);
            String broadcastId = args.getString(ARG_BROADCAST_ID);
            if (broadcastId != null && videoRepository != null) {
                video = videoRepository.getCachedVideo(broadcastId);
                if (video == null) {
                    // Not loaded yet: the id-only broadcast the host's pager holds for this page.
                    video = videoRepository.createBroadcastObject(broadcastId);
                }
            }
        }
        if (video == null && isBroadcaster) {
            // The broadcaster's page shows the host's own broadcast.
            video = callback.getBroadcast();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_fragment_broadcast, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDestroyed = false;
        broadcastLayout = view;
        videoContainer = view.findViewById(R.id.sns_broadcast_video_container);
        broadcastModeView = view.findViewById(R.id.sns_broadcast_mode_view);
        loadingView = view.findViewById(R.id.loadingOverlayView);
        countdownView = view.findViewById(R.id.sns_broadcast_countdown);
        contestContainer = view.findViewById(R.id.contest_banner_view);
        contestsView = view.findViewById(R.id.sns_broadcast_contests);
        giftAnimations = view.findViewById(R.id.sns_broadcast_gift_animations);
        battlesView = view.findViewById(R.id.sns_broadcast_battles_view);
        battleView = battlesView;
        battleController = battlesView;
        battleStatusView = battlesView;
        nextDateContestantView = view.findViewById(R.id.sns_broadcast_next_date_contestant);
        contestantView = nextDateContestantView;
        nextDateView = nextDateContestantView;
        broadcastControls = nextDateContestantView;
        nextGuestContestantView = view.findViewById(R.id.sns_broadcast_next_guest_contestant);
        nextDateGameView = view.findViewById(R.id.sns_broadcast_next_date_join);
        nextDateFrameContainer = view.findViewById(R.id.sns_broadcast_next_date_frame);
        nextDateOverlay = view.findViewById(R.id.sns_broadcast_next_date_overlay);
        leftFrameView = view.findViewById(R.id.sns_broadcast_next_date_frame_left);
        rightFrameView = view.findViewById(R.id.sns_broadcast_next_date_frame_right);
        streamerView = view.findViewById(R.id.sns_guest_view);
        guestControls = streamerView;
        guestListener = streamerView;
        guestViewManager = streamerView;
        headerView = view.findViewById(R.id.sns_broadcast_header);
        controlsView = headerView;
        if (video == null || !video.isDataAvailable()) {
            showLoading();
            if (video != null) {
                // The page holds only the broadcast's id: the repository loads the rest.
                disposables.add(videoRepository.getBroadcast(video.getObjectId())
                        .compose(rxTransformer.composeSingleSchedulers())
                        .subscribe(loaded -> {
                            // The pager's lists take the loaded broadcast in the placeholder's place, so the
                            // adapter still finds this page and a later resume adds no second page for it.
                            Collections.replaceAll(((LiveBroadcastActivityHelper) callback).broadcastAdapter.videos, video, loaded);
                            Collections.replaceAll(((LiveBroadcastActivityHelper) callback).videos, video, loaded);
                            video = loaded;
                        }, snsTracker::trackException));
            }
        }
    }

    @Override
    public void onDestroyView() {
        viewDestroyed = true;
        giftAnimationView.release();
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        callback = null;
        streamingServiceProvider.unbind();
        super.onDetach();
    }

    /**
     * The battle loading screen's end: the round has started, so the gift messages held back
     * while it counted down are revealed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == R.id.sns_request_battles_match_loading && resultCode == Activity.RESULT_OK
                && giftAnimations != null) {
            giftAnimations.setShouldQueueBattleGiftReveal(false);
        }
    }

    /** Replaces the video shown on this page with the given surface. */
    public void setVideoView(SurfaceView surfaceView) {
        activeStream = surfaceView;
        videoContainer.removeAllViews();
        videoContainer.addView(surfaceView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView.setVisibility(View.GONE);
    }

    public void setVideoEnabled(boolean enabled) {
        for (int i = 0; i < videoContainer.getChildCount(); i++) {
            videoContainer.getChildAt(i).setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStreamVisible(boolean visible) {
        videoContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setBroadcastActive(boolean active) {
        isBroadcastActive = active;
        if (active) {
            viewStartTime = SystemClock.elapsedRealtime();
        }
    }

    public void setBroadcastJoined(boolean joined) {
        isBroadcastJoined = joined;
        if (joined) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /** Shows the seconds left before the next broadcast; a negative value hides the countdown. */
    public void setCountdown(int seconds) {
        if (seconds < 0) {
            countdownView.setVisibility(View.GONE);
        } else {
            countdownView.setText(String.valueOf(seconds));
            countdownView.setVisibility(View.VISIBLE);
        }
    }

    public void onBroadcastEnded(int reason) {
        hasEnded = true;
        isBroadcastActive = false;
        setVideoEnabled(false);
    }

    public void showGuestView(SurfaceView surfaceView, SnsVideoGuestBroadcast guestBroadcast) {
        addGuestView(surfaceView, isBroadcaster);
    }

    public void attachGuestView(SurfaceView surfaceView, SnsVideoGuestBroadcast guestBroadcast) {
        showGuestView(surfaceView, guestBroadcast);
    }

    /** Puts the guest's surface in the guest view; the exit button shows only for the broadcaster. */
    public void addGuestView(SurfaceView surfaceView, boolean isBroadcaster) {
        streamerView.setVisibility(View.VISIBLE);
        streamerView.setVideoView(surfaceView);
        streamerView.setExitButtonVisibility(isBroadcaster);
    }

    public void onBattleCreated(SnsBattle battle, boolean isGuestTerminated) {
        this.battle = battle;
        if (isGuestTerminated) {
            streamerView.setVisibility(View.GONE);
        }
        battlesView.setVisibility(View.VISIBLE);
    }

    /** Puts a battle surface on the left (the own broadcast) or the right (the opponent) side. */
    public void addBattleVideoView(SurfaceView surfaceView, boolean left) {
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (left) {
            battlesView.setLeftChallengerVideoView(surfaceView, lp);
        } else {
            battlesView.setRightChallengerVideoView(surfaceView, lp);
        }
    }

    public void addOpponentView(SurfaceView surfaceView, boolean left) {
        addBattleVideoView(surfaceView, left);
    }

    /** Shows the battle on this page and starts its round. */
    public void showBattle(SnsBattle battle, boolean isGuestTerminated, BattlesConfig config) {
        joinBattle(battle, isGuestTerminated, config);
        battlesView.startTimer();
    }

    /** Shows the battle on this page with its round set up; the round starts later. */
    public void joinBattle(SnsBattle battle, boolean isGuestTerminated, BattlesConfig config) {
        onBattleCreated(battle, isGuestTerminated);
        battlesView.setBattleInfo((int) battle.getRoundDuration(), battle.getCooldownSeconds(),
                battle.getTimeRemainingPillDurationSeconds(), battle.getTag().getName());
    }

    /** Shows the battle on this page and starts its round after delayMillis. */
    public void startBattle(SnsBattle battle, boolean isGuestTerminated, long delayMillis) {
        joinBattle(battle, isGuestTerminated, null);
        battlesView.postDelayed(battlesView::startTimer, delayMillis);
    }

    public void endBattle(boolean showResult) {
        battlesView.cleanupBattle();
        // Gifts still held back for the round's start are revealed at the latest now.
        if (giftAnimations != null) {
            giftAnimations.setShouldQueueBattleGiftReveal(false);
        }
        if (!showResult) {
            battlesView.setVisibility(View.GONE);
        }
        battle = null;
    }

    public void showChallenge(Challenge challenge) {
        battlesView.setChallengesViewsVisibility(true);
    }

    public void onChallengeChanged(Challenge challenge) {
        showChallenge(challenge);
    }

    public void updateNextDateViews() {
        nextDateFrameContainer.setVisibility(View.VISIBLE);
        nextDateContestantView.setVisibility(View.VISIBLE);
    }

    public void hideNextDateViews() {
        nextDateFrameContainer.setVisibility(View.GONE);
        nextDateContestantView.setVisibility(View.GONE);
    }

    public void removeHeartBreakAnimations() {
        nextDateOverlay.setVisibility(View.GONE);
    }

    /** Follows the broadcaster of this page and tells the host. */
    public void followBroadcaster(String source) {
        SnsUserDetails broadcaster = video.getUserDetails();
        String userId = broadcaster.getObjectId();
        followingState = OptionalBoolean.TRUE;
        disposables.add(profileRepository.follow(userId, true, source, video.getObjectId())
                .compose(rxTransformer.completableSchedulers())
                .subscribe(() -> {
                    if (callback != null) {
                        callback.setFollowing(true, userId);
                    }
                }, error -> followingState = OptionalBoolean.DEFAULT));
    }

    public void favouriteStreamer(String source) {
        followBroadcaster(source);
    }

    /**
     * The guests' gift animations (the animations view model's kind), played over the guest view
     * while it shows a guest; the display is made on the first one and released with the view.
     */
    public class GuestGiftAnimations {

        private ViewGroupAnimationDisplay display;

        public void playAnimation(AnimationMedia media, AnimationListener listener) {
            if (streamerView == null || !streamerView.hasGuestBroadcast()) {
                return;
            }
            if (display == null) {
                display = new ViewGroupAnimationDisplay(streamerView);
            }
            display.enqueue(media, listener);
        }

        void release() {
            if (display != null) {
                display.destroy();
                display = null;
            }
        }
    }

    /**
     * The page's overlays: active while its broadcast start screen or its battle loading screen
     * is added.
     */
    public class OverlayState {

        public boolean isActive() {
            return (broadcastStartFragment != null && broadcastStartFragment.isAdded())
                    || (battlesLoadingFragment != null && battlesLoadingFragment.isAdded());
        }
    }

    /** Hands the next date contestant's clicks to the host. */
    public class NextDateContestantListener implements NextDateContestantView.ClickListener {

        @Override
        public void onVoteButtonClick(int votesCount) {
            callback.onNextDateVoteButtonClick(votesCount);
        }

        @Override
        public void onAcceptDateClick() {
            callback.onNextDateAcceptDateClick();
        }

        @Override
        public void heartBreakAnimationEnded() {
            callback.onNextDateHeartBreakAnimationEnded();
        }

        @Override
        public void onBlindDateBlurEnded() {
            callback.onBlindDateBlurEnded();
        }

        @Override
        public void onReportContestantClick(@NonNull String userId, @NonNull String streamClientId) {
            callback.onNextDateReportContestantClick(userId, streamClientId);
        }
    }
}
