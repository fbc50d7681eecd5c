package io.wondrous.sns;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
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
import com.meetme.broadcast.BroadcastService;
import com.meetme.broadcast.VideoStreamer;
import com.meetme.broadcast.event.JoinChannelEvent;
import com.meetme.broadcast.event.VideoDecodedEvent;
import com.meetme.broadcast.service.StreamingViewModel;
import com.meetme.util.Objects;
import com.meetme.util.Strings;
import com.meetme.util.android.Bundles;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.ui.HeartView;
import com.selvetor.di.viewmodel.ViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.broadcast.BroadcastAdapter;
import io.wondrous.sns.broadcast.BroadcastAnimationsViewModel;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.end.streamer.BroadcastEndStreamerFragment;
import io.wondrous.sns.broadcast.events.RuntimeBroadcastEventManager;
import io.wondrous.sns.broadcast.interuption.BroadcastInterruptionView;
import io.wondrous.sns.broadcast.interuption.StreamerInterruptionCountDown;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.data.AdVideoRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.PurchaseInfoRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.config.EconomyConfig;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.data.model.battles.SnsBattle;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.data.rx.SingleSubscriber;
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateHelper;
import io.wondrous.sns.nextdate.viewer.ViewerNextDateHelper;
import io.wondrous.sns.polls.votes.PollsVoteViewModel;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.rewards.SnsRewardedVideoManager;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.ui.FreeGiftView;
import io.wondrous.sns.ui.fragments.ContentWarningDialogFragment;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.widgets.SnsBroadcastsViewPager;
import io.wondrous.sns.util.TooltipHelper;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Ties a live broadcast screen together. It receives broadcast, keyboard, menu, next date, poll
 * and challenge callbacks and routes timed work through broadcastHandler.
 */
public class LiveBroadcastActivityHelper implements com.meetme.broadcast.BroadcastCallback, View.OnClickListener,
        KeyboardChangeListener.OnKeyboardChangedListener, TopFansAdapter.TopFansCallback,
        ViewerOverflowMenuView.ViewerOverflowMenuInterface, NextDateListener, SnsPollWidget.VoteCallback,
        ChallengesWidget.ChallengesCallback {

    public boolean viewerFetched;
    public View headerView;
    /**
     * Set when a finish request arrives before the helper is started.
     */
    public boolean pendingFinish;
    public View nextDateButton;
    public AppCompatActivity activity;
    public long elapsedMillis;
    @Inject
    public SnsAppSpecifics appSpecifics;
    @Nullable
    public CountDownTimer countDownTimer;
    @Inject
    public LiveFlags liveFlags;
    public FrameLayout containerLayout;
    @Inject
    public VideoRepository videoRepository;
    @Nullable
    public BroadcastAdapter broadcastAdapter;
    @Inject
    public GiftsRepository giftsRepository;
    public Disposable pendingDisposable;
    @Nullable
    public BroadcastFragment broadcastFragment;
    public boolean isResumed;
    @ViewModel
    @Inject
    public BroadcastViewModel broadcastViewModel;
    public Observable<EconomyConfig> economyConfig;
    public LeaderboardBottomSheetHolder leaderboardSheetHolder;
    @Nullable
    public BaseNextDateHelper nextDateHelper;
    @ViewModel
    @Inject
    public BroadcastLevelsViewModel levelsViewModel;
    @Nullable
    public String pendingBroadcastId;
    @ViewModel
    @Inject
    public BroadcastAnimationsViewModel animationsViewModel;
    @Nullable
    public BroadcastEndStreamerFragment endStreamerFragment;
    public boolean contestantLeft;
    @ViewModel
    @Inject
    public PollsVoteViewModel pollsVoteViewModel;
    @Nullable
    public SnsVideoGuestBroadcast guestBroadcast;
    @Nullable
    public SnsVideoGuestBroadcast pendingGuestBroadcast;
    @Nullable
    public Runnable pendingRunnable;
    @Nullable
    public SnsRewardedVideoManager rewardedVideoManager;
    public View controlsLayout;
    @Inject
    public PurchaseInfoRepository purchaseInfoRepository;
    /**
     * Holds the highest viewer count shown so far as its tag.
     */
    public TextView viewerCountText;
    @Nullable
    public StreamingViewModel streamingViewModel;
    public TextView headerTextView;
    @Deprecated
    @Nullable
    public BroadcastService broadcastService;
    @Nullable
    public ChatMessagesFragment chatMessagesFragment;
    @Inject
    public BroadcastTracker broadcastTracker;
    public SnsBroadcastsViewPager broadcastsViewPager;
    @Inject
    public SnsTracker snsTracker;
    public HeartView heartView;
    @Inject
    public RxTransformer rxTransformer;
    public CoordinatorLayout coordinatorLayout;
    @Inject
    public AdVideoRepository adVideoRepository;
    public BroadcastInterruptionView interruptionView;
    @Inject
    public RuntimeBroadcastEventManager broadcastEventManager;
    public LinearLayout bottomBar;
    public View overlayView;
    public ToggleButton toggleButton;
    public View progressBar;
    public View snackbarAnchorView;
    public TextView coinsText;
    public View footerView;
    public ImageView topGifterBadge;
    public TextView footerLoadingText;
    public FreeGiftView freeGiftView;
    public ActionMenuView actionMenuView;
    public int retryCount = 0;
    public boolean readyToStart = false;
    public final BroadcastHandler broadcastHandler = new BroadcastHandler();
    /**
     * Current broadcast viewer
     */
    @Nullable
    public SnsVideoViewer currentViewer = null;
    @Nullable
    public List<SnsVideo> broadcasts = null;
    @Deprecated
    public int viewerRequestCount = 0;
    public long viewerRequestTime = 0L;
    public int broadcastState = 0;
    public boolean isStarted = false;
    public boolean pendingStateRefresh = false;
    public boolean bottomSheetShown = false;
    /**
     * Holds general subscriptions. Channel joins and leaves go into channelDisposables instead.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public CompositeDisposable channelDisposables = new CompositeDisposable();
    public TooltipHelper tooltipHelper = new TooltipHelper();
    public boolean hasGuestTooltipShown = false;
    public boolean hasPendingGuestJoinSheetShow = false;

    /**
     * Handles the messages posted for the current broadcast.
     */
    @Deprecated
    public class BroadcastHandler extends Handler {

        /**
         * This runs on the looper of the thread that created the handler, since the handler is
         * built with no looper argument.
         */
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            LiveBroadcastActivityHelper helper = LiveBroadcastActivityHelper.this;
            // Before start, every queued and delayed message is dropped, including the
            // self-reposting heart and like messages. Only a finish request is kept, as
            // pendingFinish.
            if (!helper.isStarted) {
                if (message.what == 2) {
                    helper.pendingFinish = true;
                }
                // Passing null removes every pending message and posted runnable on this handler,
                // not just the current one.
                removeCallbacksAndMessages(null);
                return;
            }
            BroadcastService service = helper.broadcastService;
            // This check runs before the switch, so every case below may use broadcastService and
            // its streamer without a null check. An unavailable streamer also clears the whole
            // queue.
            if (service == null || !service.getStreamer().isReady()) {
                removeCallbacksAndMessages(null);
                helper.onStreamerUnavailable();
                return;
            }
            switch (message.what) {
                case 2:
                    // Any obj other than Boolean.TRUE, including null, finishes with false.
                    helper.finishBroadcast(Boolean.TRUE.equals(message.obj));
                    break;
                case 3:
                    // connection interrupted
                    LiveBroadcastActivityHelper.trackConnectionEvent(helper, TrackingEvent.CONNECTION_INTERRUPTED);
                    // Swiping to another broadcast is blocked while the connection is down. A
                    // reconnect or a lost connection while resumed enables it again.
                    helper.broadcastsViewPager.setCanSwipe(false);
                    helper.interruptionView.setVisibility(View.VISIBLE);
                    if (helper.isBroadcasting()) {
                        // Streamers get a 30000 ms countdown, which is 30 seconds. Viewers get a
                        // fixed message and have their overlays closed.
                        helper.interruptionView.showCountDown(30000L, new StreamerInterruptionCountDown(helper.activity));
                    } else {
                        helper.interruptionView.setDescription(io.wondrous.sns.core.R.string.sns_broadcast_interuption);
                        helper.dismissOverlays();
                    }
                    // Only viewers have their next date button disabled during the interruption.
                    if (helper.nextDateHelper instanceof ViewerNextDateHelper) {
                        helper.nextDateButton.setEnabled(false);
                    }
                    break;
                case 4:
                    // connection lost
                    LiveBroadcastActivityHelper.trackConnectionEvent(helper, TrackingEvent.CONNECTION_LOST);
                    // The end screen is shown only while resumed. Otherwise nothing changes here.
                    if (helper.isResumed) {
                        helper.onBroadcastEnd(true);
                        helper.broadcastsViewPager.setCanSwipe(true);
                    }
                    break;
                case 5: {
                    // reconnected
                    LiveBroadcastActivityHelper.trackConnectionEvent(helper, TrackingEvent.RECONNECTED);
                    // Guest broadcasters still cannot swipe after reconnecting.
                    helper.broadcastsViewPager.setCanSwipe(!helper.isGuestBroadcaster());
                    helper.interruptionView.setVisibility(View.GONE);
                    helper.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    if (!helper.isBroadcasting() && helper.findBroadcastFragment() != null) {
                        helper.broadcastViewModel.refreshBroadcast(helper.findBroadcastFragment().broadcast.getObjectId());
                    }
                    // The three flags are read once, so every refresh decision below uses the same
                    // snapshot. Next date status is fetched only when next date is active and the
                    // broadcast is not interactive. Interactive state is never fetched while next
                    // date is active.
                    boolean interactive = helper.broadcastViewModel.isInteractive();
                    boolean nextDateActive = helper.isNextDateActive();
                    boolean hasGuestBroadcast = helper.hasGuestBroadcast();
                    if (!nextDateActive && (interactive || helper.isBroadcasting()) && helper.findBroadcastFragment() != null) {
                        helper.broadcastViewModel.fetchInteractiveState(helper.findBroadcastFragment().broadcast.getObjectId());
                    }
                    if (!interactive && nextDateActive) {
                        BaseNextDateHelper nextDate = helper.nextDateHelper;
                        if (nextDate instanceof StreamerNextDateHelper) {
                            nextDate.fetchNextDateStatus();
                        }
                    }
                    if (!interactive && !nextDateActive && hasGuestBroadcast) {
                        SnsVideo broadcast = helper.getBroadcast();
                        if (broadcast != null) {
                            helper.broadcastViewModel.fetchGuestState(broadcast.getObjectId());
                        }
                    }
                    break;
                }
                case 9: {
                    // broadcast info updated
                    Object obj = message.obj;
                    if (obj instanceof SnsVideo) {
                        SnsVideo video = (SnsVideo) obj;
                        int totalViewers = video.getTotalViewers();
                        // The tag is a high-water mark, so the shown count only moves up. With a
                        // tag of 120, a total of 100 is ignored, and 130 is shown and stored. A
                        // missing or non-Integer tag shows whatever arrives, even 0.
                        if (helper.viewerCountText.getTag() instanceof Integer) {
                            if ((Integer) helper.viewerCountText.getTag() < totalViewers) {
                                helper.updateViewerCount(totalViewers);
                                helper.viewerCountText.setTag(totalViewers);
                            }
                        } else {
                            helper.updateViewerCount(totalViewers);
                            helper.viewerCountText.setTag(totalViewers);
                        }
                        // A broadcast counts as ended only once its data is available. A resumed
                        // helper with a fragment shows the end state, maybe a content warning, and
                        // loads warnings, then breaks before finishBroadcast. Otherwise the screen
                        // finishes at once.
                        if (video.isDataAvailable() && !video.isActive()) {
                            if (helper.isResumed && helper.broadcastFragment != null) {
                                helper.onBroadcastEnd(false);
                                String endedReason = video.getEndedReason();
                                if (ContentWarningDialogFragment.shouldShowWarning(endedReason)) {
                                    String objectId = video.getObjectId();
                                    ContentWarningDialogFragment fragment = new ContentWarningDialogFragment();
                                    Bundles.Builder builder = new Bundles.Builder();
                                    builder.bundle.putString(ContentWarningDialogFragment.KEY_BROADCAST_ID, objectId);
                                    builder.bundle.putString(ContentWarningDialogFragment.KEY_ENDED_REASON, endedReason);
                                    fragment.setArguments(builder.build());
                                    fragment.show(helper.getSupportFragmentManager(), "contentWarning");
                                }
                                BroadcastViewModel model = helper.broadcastViewModel;
                                model.disposables.add(model.videoRepository.getWarnings().C(Schedulers.io())
                                        .s(AndroidSchedulers.mainThread()).v(new ArrayList<>())
                                        .z(warnings -> model.onWarningsLoaded(warnings)));
                                break;
                            }
                            helper.finishBroadcast(false);
                        }
                    }
                    break;
                }
                case 10: {
                    // start viewing the selected broadcast
                    if (helper.isBroadcasting()) {
                        break;
                    }
                    BroadcastFragment fragment = helper.findBroadcastFragment();
                    if (fragment != null) {
                        // An ended broadcast leaves the channel and hides the menu instead of
                        // joining.
                        if (fragment.ended) {
                            helper.dismissOverlays();
                            helper.channelDisposables.add(helper.streamingViewModel.leaveCurrentChannel().subscribe());
                            helper.actionMenuView.setVisibility(View.GONE);
                            break;
                        }
                        VideoStreamer streamer = helper.broadcastService.getStreamer();
                        String broadcastId = fragment.broadcast.getObjectId();
                        String previousChannel = streamer.channelName;
                        // The fragment's broadcast differs from the streamer's channel, so all
                        // per-viewer state is reset before joining. Clearing the viewer count tag
                        // lets the new broadcast's first count show even if it is lower than the
                        // old one.
                        if (!broadcastId.equals(previousChannel)) {
                            if (helper.isNextDateActive()) {
                                helper.nextDateHelper.endNextDateGame();
                            }
                            // The start path further down stays closed until readyToStart is set
                            // again.
                            helper.readyToStart = false;
                            helper.broadcastsViewPager.setCanSwipe(false);
                            if (helper.isGuestBroadcaster()) {
                                helper.endGuestBroadcast();
                            }
                            helper.resetBroadcastUi();
                            helper.pendingStateRefresh = false;
                            helper.currentViewer = null;
                            helper.viewerRequestCount = 0;
                            helper.viewerRequestTime = 0L;
                            helper.viewerFetched = false;
                            helper.viewerCountText.setTag(null);
                            helper.setBottomBarVisibility(View.GONE);
                            // A non-empty previous channel means this is a switch, so the old
                            // stream is hidden and its viewing is ended before the new channel is
                            // joined. An empty one means this is the first join, which is tracked
                            // as a view from the current source.
                            if (!Strings.isEmpty(previousChannel)) {
                                // switching away from another channel
                                fragment.setStreamVisible(false);
                                helper.videoRepository.endViewingBroadcast(previousChannel)
                                        .compose(helper.rxTransformer.composeSingleSchedulers())
                                        .subscribe(new SingleSubscriber<>());
                                helper.dismissOverlays();
                                helper.broadcastTracker.onBroadcastEndedForViewer();
                                CompositeDisposable channelDisposables = helper.channelDisposables;
                                StreamingViewModel streamingViewModel = helper.streamingViewModel;
                                Objects.requireNonNull(streamingViewModel);
                                channelDisposables.add(streamingViewModel.joinIfNeeded(broadcastId)
                                        .l(AndroidSchedulers.mainThread())
                                        .n(event -> helper.onSwitchedChannelJoined(event)));
                                break;
                            }
                            helper.broadcastTracker.onBroadcastViewFromSource(helper.getViewSource());
                            CompositeDisposable channelDisposables = helper.channelDisposables;
                            StreamingViewModel streamingViewModel = helper.streamingViewModel;
                            Objects.requireNonNull(streamingViewModel);
                            channelDisposables.add(streamingViewModel.joinIfNeeded(broadcastId).r(Schedulers.io())
                                    .l(AndroidSchedulers.mainThread())
                                    .n(event -> helper.onFirstChannelJoined(event)));
                            break;
                        }
                        // The channel is the same but there is no active stream yet, so viewer
                        // state is reset and the channel is joined. Each event is checked against
                        // previousChannel with isNewChannelEvent.
                        if (fragment.activeStream == null) {
                            helper.viewerRequestCount = 0;
                            helper.viewerRequestTime = 0L;
                            helper.viewerFetched = false;
                            helper.currentViewer = null;
                            CompositeDisposable channelDisposables = helper.channelDisposables;
                            StreamingViewModel streamingViewModel = helper.streamingViewModel;
                            Objects.requireNonNull(streamingViewModel);
                            channelDisposables.add(streamingViewModel.joinIfNeeded(broadcastId)
                                    .l(AndroidSchedulers.mainThread())
                                    .g(event -> helper.isNewChannelEvent(previousChannel, event))
                                    .d(event -> helper.onJoinChannelEvent((JoinChannelEvent) event))
                                    .g(event -> helper.isJoinSuccessful((JoinChannelEvent) event))
                                    .r(Schedulers.io()).l(AndroidSchedulers.mainThread())
                                    .o(event -> helper.onVideoDecoded((VideoDecodedEvent) event),
                                            error -> helper.onJoinFailed(error)));
                            break;
                        }
                        // The broadcast starts only when the channel already has an active stream,
                        // no join is pending and readyToStart is set. Otherwise this message does
                        // nothing.
                        if (helper.broadcastViewModel.joinDisposables.size() <= 0 && helper.readyToStart) {
                            SnsVideo broadcast = fragment.broadcast;
                            // The battle is read before prepareBroadcast runs, and the battle
                            // state is loaded against that value.
                            SnsBattle battle = helper.broadcastViewModel.battle.getValue();
                            helper.prepareBroadcast(broadcast);
                            ChatMessagesFragment chatFragment = helper.chatMessagesFragment;
                            if (chatFragment != null) {
                                chatFragment.setBroadcastId(broadcast.getObjectId());
                            }
                            fragment.setBroadcastActive(true);
                            // A refresh deferred until start runs once here and is then cleared.
                            if (helper.pendingStateRefresh) {
                                helper.pendingStateRefresh = false;
                                helper.refreshState();
                            }
                            BroadcastViewModel model = helper.broadcastViewModel;
                            String objectId = broadcast.getObjectId();
                            model.disposables.add(model.loadBattleState(objectId, battle).C(Schedulers.io())
                                    .s(AndroidSchedulers.mainThread())
                                    .z(result -> model.onBattleStateLoaded(objectId, result)));
                            BaseNextDateHelper nextDate = helper.nextDateHelper;
                            if (nextDate instanceof ViewerNextDateHelper) {
                                nextDate.fetchNextDateStatus();
                            }
                            helper.disposables.add(helper.broadcastViewModel.refreshBroadcastInfo().subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(result -> helper.onBroadcastInfoLoaded(result),
                                            error -> helper.onBroadcastInfoError(error)));
                        }
                        break;
                    }
                    // This is reached only when no broadcast fragment exists yet. With a non-empty
                    // broadcast list, a callback waits for the first BroadcastFragment to resume,
                    // removes itself so it fires only once, and posts this message again. The
                    // false flag keeps it from watching child fragment managers.
                    helper.snsTracker.trackException(new IllegalStateException("doOnStartBroadcast: BroadcastFragment not set up yet."));
                    List<SnsVideo> broadcasts = helper.broadcasts;
                    if (broadcasts != null && !broadcasts.isEmpty()) {
                        FragmentManager manager = helper.getSupportFragmentManager();
                        // retry once a broadcast fragment has been set up
                        manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                                if (f instanceof BroadcastFragment) {
                                    fm.unregisterFragmentLifecycleCallbacks(this);
                                    helper.broadcastHandler.sendEmptyMessage(10);
                                }
                            }
                        }, false);
                    }
                    break;
                }
                case 11: {
                    // remaining hearts to add, one per key repeat delay
                    int remaining = message.arg1;
                    if (remaining > 0) {
                        helper.heartView.add(1, true, false);
                        sendMessageDelayed(obtainMessage(11, remaining - 1, 0),
                                ViewConfiguration.getKeyRepeatDelay());
                    }
                    break;
                }
                case 12:
                    helper.sendLike(false);
                    // This message reposts itself, so a like goes out every key repeat delay until
                    // message 12 is removed or the guards above clear the queue.
                    sendEmptyMessageDelayed(12, ViewConfiguration.getKeyRepeatDelay());
                    break;
                case 13:
                    // Queued duplicates are dropped, so a burst of refresh requests becomes one
                    // fetch.
                    helper.broadcastHandler.removeMessages(13);
                    helper.disposables.add(helper.broadcastViewModel.refreshBroadcastInfo().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> helper.onBroadcastInfoRefreshed(result),
                                    error -> helper.onBroadcastInfoRefreshError(error)));
                    break;
                case 14:
                    helper.showViewers();
                    break;
                case 17: {
                    // a remote stream ended; obj holds its stream client id
                    Object obj = message.obj;
                    // A missing or non-Integer id becomes -1, which is then compared against the
                    // battle, contestant and guest stream ids.
                    int streamId;
                    if (obj instanceof Integer) {
                        streamId = (Integer) obj;
                    } else {
                        streamId = -1;
                    }
                    if (helper.isBattleActive()) {
                        Integer streamClientId = helper.broadcastViewModel.battle.getValue()
                                .getRightStreamer().getStreamClientId();
                        // The null check must come first, since the equality comparison unboxes
                        // the Integer.
                        if (streamClientId != null && streamClientId == streamId) {
                            helper.findBroadcastFragment().battleView.rightEndedBroadcast();
                        }
                    }
                    if (helper.isNextDateActive()) {
                        BaseNextDateHelper nextDate = helper.nextDateHelper;
                        // Only the streamer side records that its contestant left.
                        if (nextDate instanceof StreamerNextDateHelper
                                && nextDate.getCurrentContestantStreamId() == streamId) {
                            helper.contestantLeft = true;
                        }
                    }
                    if (helper.hasGuestBroadcast()) {
                        helper.onGuestStreamEnded(streamId);
                    }
                    break;
                }
                case 21:
                    // Only a guest broadcaster refreshes broadcast info for this message.
                    if (!helper.isGuestBroadcaster()) {
                        break;
                    }
                    helper.disposables.add(helper.broadcastViewModel.refreshBroadcastInfo().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> helper.onGuestBroadcastInfoLoaded(result),
                                    error -> helper.onGuestBroadcastInfoError(error)));
                    break;
                case 22:
                    helper.refreshBroadcastState();
                    break;
                case 23:
                    // battle ended by this client
                    helper.snsTracker.track(TrackingEvent.BATTLE_ENDED_BY_CLIENT);
                    helper.broadcastViewModel.endBattle(null);
                    break;
                default:
                    break;
            }
        }
    }
}
