package io.wondrous.sns;

import android.animation.AnimatorSet;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProvider;
import com.meetme.broadcast.BroadcastNotificationReceiver;
import com.meetme.broadcast.BroadcastService;
import com.meetme.broadcast.VideoStreamer;
import com.meetme.broadcast.service.StreamingViewModel;
import com.meetme.broadcast.ui.NotificationIconTask;
import com.meetme.util.Strings;
import com.meetme.util.android.FragmentUtils;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.PermissionUtils;
import com.meetme.util.android.PreferenceHelper;
import com.meetme.util.android.helper.InputHelper;
import com.meetme.util.android.ui.HeartView;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.selvetor.di.viewmodel.ViewModel;

import helper.bundle.util.common.TextBuilderHelper;

import io.agora.rtc.video.VideoEncoderConfiguration;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.battles.challenges.BattlesChallengesFragment;
import io.wondrous.sns.broadcast.BroadcastAdapter;
import io.wondrous.sns.broadcast.BroadcastLevelsViewModel;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder;
import io.wondrous.sns.broadcast.LiveBroadcastNotification;
import io.wondrous.sns.broadcast.VideoEventHandler;
import io.wondrous.sns.broadcast.events.RuntimeBroadcastEventManager;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment;
import io.wondrous.sns.broadcast.interuption.BroadcastInterruptionView;
import io.wondrous.sns.challenges.viewmodel.ChallengesViewModel;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.config.NextDateConfig;
import io.wondrous.sns.data.model.SnsUserDetailsKt;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.data.model.battles.SnsBattle;
import io.wondrous.sns.data.model.nextdate.NextDateQueueUpdatedMessage;
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData;
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature;
import io.wondrous.sns.data.model.polls.Poll;
import io.wondrous.sns.interfaces.LiveOptionsMenu;
import io.wondrous.sns.leaderboard.main.LeaderboardBottomSheetHolder;
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressDialogFragment;
import io.wondrous.sns.levels.view.LevelChangedView;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateActiveGameFeatures;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.nextdate.viewer.ViewerNextDateHelper;
import io.wondrous.sns.polls.votes.PollsVoteViewModel;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Glue between the live broadcast activity and its broadcast, chat, poll, battle and next-date
 * features. Injected fields are filled before use; members marked Nullable are null-checked before
 * each use.
 */
public class LiveBroadcastActivityHelper implements com.meetme.broadcast.BroadcastCallback, View.OnClickListener,
        KeyboardChangeListener.OnKeyboardChangedListener, TopFansAdapter.TopFansCallback,
        ViewerOverflowMenuView.ViewerOverflowMenuInterface, NextDateListener, SnsPollWidget.VoteCallback,
        ChallengesWidget.ChallengesCallback {

    @Inject
    public BroadcastTracker mBroadcastTracker;
    @Inject
    public GiftsRepository mGiftsRepository;
    @Inject
    @ViewModel
    public BroadcastViewModel mBroadcastViewModel;
    @Inject
    @ViewModel
    public BroadcastLevelsViewModel mLevelsViewModel;
    @Inject
    @ViewModel
    public PollsVoteViewModel mPollsVoteViewModel;
    @Inject
    @ViewModel
    public ChallengesViewModel mChallengesViewModel;
    @Inject
    public ConfigRepository mConfigRepository;
    @Inject
    public ViewModelProvider.Factory mViewModelFactory;
    @Inject
    public SnsAppSpecifics mAppSpecifics;
    @Inject
    public SnsTracker mSnsTracker;
    @Inject
    public SnsImageLoader mImageLoader;
    @Inject
    public AnimationsDisplayManager mAnimationsDisplayManager;
    @Inject
    public RuntimeBroadcastEventManager mBroadcastEventManager;
    public AppCompatActivity mActivity;
    @Deprecated
    public VideoEventHandler videoEventHandler;
    public LeaderboardBottomSheetHolder mLeaderboardSheetHolder;
    public View mOverlayView;
    public LinearLayout mControlsLayout;
    @Nullable
    public ChatInputFragment mChatInputFragment;
    @Nullable
    public ChatMessagesFragment mChatMessagesFragment;
    @Deprecated
    @Nullable
    public BroadcastService broadcastService;
    public HeartView mHeartView;
    public TextView mSubtitleView;
    public boolean isBroadcaster;
    public boolean isResumed = false;
    public BroadcastInterruptionView mInterruptionView;
    @Nullable
    public StreamingViewModel mStreamingViewModel;
    public int retryCount = 0;
    public final BroadcastHandler broadcastHandler = new BroadcastHandler();
    @Nullable
    public SnsVideoViewer currentViewer = null;
    @Nullable
    public String broadcasterId = null;
    @Nullable
    public String pendingBroadcastId = null;
    public int broadcastState = 0;
    @Nullable
    public List<LiveOptionsMenu> liveOptionsMenus;
    public SnsStreamerMenuView streamerMenuView;
    @Nullable
    public BroadcastAdapter broadcastAdapter;
    public TextView headerTextView;
    public View controlsView;
    public ViewerOverflowMenuView viewerOverflowMenu;
    public ActionMenuView actionMenuView;
    public long elapsedMillis;
    @Nullable
    public CountDownTimer countDownTimer;
    public SnsPollWidget pollWidget;
    public Disposable pendingDisposable;
    @Nullable
    public BaseNextDateHelper nextDateHelper;
    public boolean isKeyboardVisible = false;
    public CompositeDisposable disposables = new CompositeDisposable();
    @Nullable
    public SnsVideoGuestBroadcast guestBroadcast;
    public boolean isGuestStreamPaused = false;
    @Nullable
    public SnsVideoGuestBroadcast pendingGuestBroadcast;
    @Nullable
    public Disposable pendingDisposable2;

    public void updateMagicTouchupItem(Menu menu) {
        MenuItem touchup = menu.findItem(io.wondrous.sns.core.R.id.sns_broadcast_menu_magic_touchup);
        if (touchup != null) {
            // The preference is treated as checked when it has never been set.
            boolean checked = PreferenceHelper.getBoolean(mActivity, "pref_key_is_touch_up_selected", true);
            touchup.setChecked(checked);
        }
    }

    public void onNextDateError(Throwable throwable) throws Exception {
        // Errors are ignored
    }

    public final void onNextDateFeatureChanged(@Nullable SnsNextDateFeature feature) {
        // A null feature ends a running game. A non-null feature joins only when the helper is a
        // ViewerNextDateHelper. Every other combination is ignored.
        if (feature == null && hasActiveNextDateGame()) {
            // Game stopped
            nextDateHelper.endNextDateGame();
        } else if (feature != null && nextDateHelper instanceof ViewerNextDateHelper) {
            // Game started
            ((ViewerNextDateHelper) nextDateHelper).joinBroadcastWithActiveGame(feature);
        }
    }

    public final void handleNextDateContestant(SnsNextDateContestantData contestant) {
        // Contestant updates are dropped unless a next-date helper exists and is activated, and
        // the broadcast fragment is found.
        if (nextDateHelper != null && nextDateHelper.isNextDateActivated()) {
            BroadcastFragment fragment = findBroadcastFragment();
            if (fragment != null) {
                // broadcastState is compared with the contestant's stream client id. Equality
                // means the current user is the contestant, so this device publishes its own
                // camera instead of showing a remote view.
                boolean currentUserIsContestant = broadcastState == contestant.getStreamClientId();
                NextDateActiveGameFeatures activeGameFeatures = nextDateHelper.getActiveGameFeatures();
                fragment.nextDateView.setCurrentUserInBox(currentUserIsContestant);
                fragment.nextDateView.startContestantStream(contestant, activeGameFeatures);
                if (currentUserIsContestant) {
                    long timeLeftSeconds = contestant.getTimeLeftSeconds();
                    BroadcastFragment fragment2 = findBroadcastFragment();
                    if (fragment2 != null && broadcastService != null) {
                        VideoStreamer streamer = broadcastService.getStreamer();
                        if (nextDateHelper instanceof ViewerNextDateHelper) {
                            ((ViewerNextDateHelper) nextDateHelper).applyVideoEffectIfNeeded(streamer, mStreamingViewModel, timeLeftSeconds);
                        }

                        // The next-date contestant encoder profile is applied before the role
                        // change, so the stream published below already uses that profile.
                        VideoEncoderConfiguration config = VideoStreamer.createEncoderConfig(
                                mAppSpecifics.getVideoConfig().getNextDateContestantVideoProfile());
                        streamer.engine.setVideoEncoderConfiguration(config);
                        // Publish the local stream as a broadcaster
                        streamer.engine.setClientRole(1);
                        if (streamer.cameraIndex != 1) {
                            streamer.switchCamera();
                        }
                        // The local preview is created for the same id, broadcastState, that was
                        // matched against the contestant's stream client id.
                        SurfaceView surfaceView = streamer.createLocalView(broadcastState);
                        refreshOptionsMenu();
                        // Both z-order flags let the surface draw above the other views in the
                        // next-date box.
                        surfaceView.setZOrderOnTop(true);
                        surfaceView.setZOrderMediaOverlay(true);
                        fragment2.nextDateView.addVideoSurfaceView(surfaceView);
                        // One second after the local surface is added, the stream is reported
                        // ready on the main thread. Each branch overwrites pendingDisposable2, but
                        // the previous subscription stays in disposables and is released with
                        // them.
                        pendingDisposable2 = Single.timer(1L, TimeUnit.SECONDS)
                            .s(AndroidSchedulers.mainThread())
                            .z(tick -> {
                                onRemoteStreamReady(broadcastState);
                            });
                        disposables.add(pendingDisposable2);
                    }
                } else if (isBroadcasting()) {
                    // Broadcaster path: the loading timeout comes from the next-date config, and
                    // the contestant source is awaited for that many seconds. Success reports the
                    // event's uid; failure goes to onLoadingTimeoutError.
                    pendingDisposable2 = mConfigRepository.getNextDateConfig()
                        .map(NextDateConfig::getLoadingTimeoutDurationSeconds)
                        .flatMapSingle(timeoutSeconds -> resolveContestantSource(contestant, timeoutSeconds))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> onRemoteStreamReady(event.getUid()), this::onLoadingTimeoutError);
                    disposables.add(pendingDisposable2);
                } else {
                    // Viewer path: readiness waits for the first video frame of the contestant's
                    // stream. The remote surface is added right away, before that frame arrives.
                    pendingDisposable2 = mStreamingViewModel.waitForFirstVideoFrame(contestant.getStreamClientId())
                        .C(Schedulers.io())
                        .s(AndroidSchedulers.mainThread())
                        .z(event -> onRemoteStreamReady(event.getUid()));
                    disposables.add(pendingDisposable2);
                    addContestantSurface(contestant);
                }
            }
        }

    }

    public final void addContestantSurface(SnsNextDateContestantData contestantData) {
        BroadcastFragment fragment2 = findBroadcastFragment();
        if (fragment2 != null && broadcastService != null) {
            VideoStreamer streamer = broadcastService.getStreamer();
            SurfaceView remoteView = streamer.createRemoteView(contestantData.getStreamClientId());
            remoteView.setZOrderOnTop(true);
            remoteView.setZOrderMediaOverlay(true);
            fragment2.nextDateView.addVideoSurfaceView(remoteView);
        }
    }

    public void onShareToggled(Boolean aBoolean) {
        // Unboxing throws NullPointerException if aBoolean is null. The same holds for the guest
        // and leaderboard toggles.
        boolean visible = aBoolean;
        viewerOverflowMenu.menuItemStates.put("share", visible);
        viewerOverflowMenu.shareView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onGuestToggled(Boolean aBoolean) throws Exception {
        boolean visible = aBoolean;
        viewerOverflowMenu.menuItemStates.put("guest", visible);
        viewerOverflowMenu.guestView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onLeaderboardToggled(Boolean aBoolean) {
        boolean visible = aBoolean;
        viewerOverflowMenu.menuItemStates.put("leaderboard", visible);
        viewerOverflowMenu.leaderboardView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Recreates the options menu from the current set of {@link LiveOptionsMenu}s.
     */
    public void rebuildOptionsMenu() {
        // onTick in showFavoritePrompt only tracks while isResumed is true.
        isResumed = true;
        Menu menu = actionMenuView.getMenu();
        MenuInflater menuInflater = mActivity.getMenuInflater();
        liveOptionsMenus = null;
        menu.clear();
        for (LiveOptionsMenu liveOptionsMenu : getOptionsMenus()) {
            liveOptionsMenu.onCreateMenu(menuInflater, menu);
        }
        // Padding is stripped from the action item views after every option menu has inflated its
        // items.
        for (int i = 0; i < actionMenuView.getChildCount(); i++) {
            View child = actionMenuView.getChildAt(i);
            if (child instanceof ActionMenuItemView) {
                child.setPadding(0, 0, 0, 0);
            }
        }
        // Runs after creation so every item exists when it is prepared.
        prepareOptionsMenu(menu);
    }

    /**
     * Tracks the prompt, then polls once a second for up to 30 seconds, about 30 ticks, to see
     * whether the user favorited. Any earlier timer is cancelled first, so only one prompt is
     * tracked at a time.
     */
    public final void showFavoritePrompt(final String trigger) {
        Bundle bundle = TextBuilderHelper.bundleOf("trigger", trigger);
        mSnsTracker.track(TrackingEvent.DISPLAY_FAVORITE_PROMPT, bundle);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(30000L, 1000L) {

            public long elapsedSeconds;

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks while not resumed are skipped. No event is sent if the 30 seconds run out,
                // since onFinish does nothing.
                if (isResumed) {
                    BroadcastFragment fragment = findBroadcastFragment();
                    if (fragment == null) {
                        return;
                    }
                    if (!fragment.favoriteViewModel.isFavorited()) {
                        return;
                    }
                    // Integer division truncates. For example, 12,500 ms since elapsedMillis gives
                    // 12.
                    elapsedSeconds = (System.currentTimeMillis() - elapsedMillis) / 1000L;
                    bundle.putString("trigger", trigger);
                    bundle.putLong("time since prompt", elapsedSeconds);
                    mSnsTracker.track(TrackingEvent.FAVORITED_AFTER_PROMPT, bundle);
                    // Cancelling after the first tracked favorite sends FAVORITED_AFTER_PROMPT at
                    // most once per prompt.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    public void onBattleError(Throwable throwable) throws Exception {
        // Errors are ignored
    }

    /**
     * Does nothing without a current poll. If the poll is visible, the pending timer is removed
     * and the poll ends at once. Otherwise the winning animation starts on subscribe and the poll
     * ends 5 seconds later.
     */
    public final void toggleWinningPoll(boolean currentlyVisible) {
        Poll currentPoll = mBroadcastViewModel.currentPoll.getValue();
        if (currentPoll == null) {
            return;
        }
        if (currentlyVisible) {
            if (pendingDisposable != null) {
                disposables.remove(pendingDisposable);
            }
            onPollEnded();
        } else {
            pendingDisposable = Observable.timer(5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(ignore -> pollWidget.playWinningAnimation(currentPoll))
                .subscribe(tick -> onPollEnded());
            disposables.add(pendingDisposable);
        }
    }

    public final void toggleControls() {
        // Any animator still running on the overlay is cancelled, so the new visibility animation
        // doesn't compete with it.
        Object tag = mOverlayView.getTag(io.wondrous.sns.core.R.id.view_tag_animator);
        if (tag instanceof AnimatorSet) {
            ((AnimatorSet) tag).cancel();
        }
        // The target visibility is the opposite of the overlay's current visibility.
        animateControls(mOverlayView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void leaderboardBtnClicked() {
        // The chat input is closed first so the keyboard doesn't stay over the sheet.
        ChatInputFragment fragment = mChatInputFragment;
        if (fragment != null) {
            fragment.closeInput();
        }
        mLeaderboardSheetHolder.show();
    }

    @Override
    public void levelBtnClicked() {
        ChatInputFragment fragment = mChatInputFragment;
        if (fragment != null) {
            fragment.closeInput();
        }
        LevelViewerProgressDialogFragment.showDialog(mActivity);
    }

    public final LevelChangedView createLevelChangedView() {
        LevelChangedView view = new LevelChangedView(mActivity, mAnimationsDisplayManager, mImageLoader);
        ((ViewGroup) findView(io.wondrous.sns.core.R.id.broadcastOverlaysContainer)).addView(view, -1, -1);
        return view;
    }

    public final void onNextDateQueueUpdated(@Nullable NextDateQueueUpdatedMessage message) {
        BaseNextDateHelper helper = nextDateHelper;
        if (helper != null) {
            // A null message counts as an empty queue.
            helper.onQueueUpdate(message != null ? message.getQueueCount() : 0);
        }
    }

    /**
     * Order: the guest broadcast is handled first, then the next-date stop, then streaming for the
     * current role. Analytics are flushed and isResumed cleared on every path.
     */
    public void onActivityStop() {
        boolean finishing = mActivity.isFinishing();
        // An active guest broadcast from this user is ended outright. Any other guest broadcast
        // only gets message 17 posted to broadcastHandler.
        if (isGuestBroadcaster() && "active".equalsIgnoreCase(guestBroadcast.getStatus())) {
            endGuestBroadcast();
        } else if (hasGuestBroadcast()) {
            broadcastHandler.sendEmptyMessage(17);
        }
        BaseNextDateHelper helper = nextDateHelper;
        if (helper instanceof ViewerNextDateHelper) {
            ((ViewerNextDateHelper) helper).onStop();
        }
        if (broadcastService != null) {
            // A pending guest broadcast survives a stop that isn't a finish, as long as an adapter
            // exists: streaming is paused and flagged. Otherwise the guest state is reset.
            if (pendingGuestBroadcast != null && !finishing && broadcastAdapter != null) {
                isGuestStreamPaused = true;
                pauseStreaming();
            } else if (pendingGuestBroadcast != null) {
                resetGuestState();
            }
            // The broadcaster stops streaming on every stop, closes the guest-request and
            // battle-challenge sheets, and drops queued handler work. Clearing the handler keeps
            // it from delivering events after the stop.
            if (isBroadcaster) {
                stopStreaming(true);
                GuestRequestsFragment.closeIfFound(getHostFragmentManager());
                BattlesChallengesFragment.closeIfFound(getHostFragmentManager());
                VideoEventHandler eventHandler = videoEventHandler;
                boolean started = eventHandler.started;
                Handler handler = eventHandler.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                eventHandler.handler = null;
            } else if (!finishing && broadcastAdapter != null && isLiveBroadcastActive()) {
                List<?> fragments = FragmentUtils.findFragmentsByClass(getHostFragmentManager(), BroadcastFragment.class);
                for (Object item : fragments) {
                    BroadcastFragment fragment = (BroadcastFragment) item;
                    if (fragment.streamViewModel.isPlaying()) {
                        fragment.setVideoEnabled(false);
                        break;
                    }
                }
                AppCompatActivity activity = mActivity;
                BroadcastService service = broadcastService;
                SnsAppSpecifics specifics = mAppSpecifics;
                SnsImageLoader loader = mImageLoader;
                SnsVideo broadcast = getBroadcast();
                // Show a notification for the still running broadcast
                if (broadcast != null && broadcast.isActive() && broadcast.getUserDetails() != null) {
                    if (PermissionUtils.hasRequiredPermissions(activity)) {
                        SnsUserDetailsKt userDetails = broadcast.getUserDetails();
                        // The notification is built only when the broadcaster has both a square
                        // profile picture and a first name, because both are shown in it.
                        if (!Strings.isEmpty(userDetails.getProfilePicSquare()) && !Strings.isEmpty(userDetails.getFirstName())) {
                            SnsUserDetailsKt broadcasterDetails = broadcast.getUserDetails();
                            TypedValue value = new TypedValue();
                            activity.getTheme().resolveAttribute(io.wondrous.sns.core.R.attr.colorPrimary, value, true);
                            int color = value.data;
                            String title = activity.getString(io.wondrous.sns.core.R.string.sns_broadcast_notif_title,
                                    ((SnsAppSpecificsTagged) specifics).appConfig.getAppName());
                            String body = activity.getString(io.wondrous.sns.core.R.string.sns_broadcast_notif_body,
                                    broadcasterDetails.getFirstName());
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity,
                                    "io.wondrous.sns.broadcast");
                            builder.g(title);
                            builder.f(body);
                            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                            style.b = NotificationCompat.Builder.e(title);
                            style.j(body);
                            builder.setStyle(style);
                            builder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(),
                                    com.obbevio.R.mipmap.ic_launcher));
                            builder.B.icon = com.obbevio.R.mipmap.ic_launcher;
                            builder.j = 2;
                            builder.v = color;
                            // The leave action is a one-shot broadcast to
                            // BroadcastNotificationReceiver.
                            PendingIntent leaveIntent = PendingIntent.getBroadcast(activity, 0,
                                    BroadcastNotificationReceiver.createMessageIntent(1), PendingIntent.FLAG_ONE_SHOT);
                            builder.addAction(io.wondrous.sns.core.R.drawable.ic_bc_close,
                                    activity.getString(io.wondrous.sns.core.R.string.sns_broadcast_leave), leaveIntent);
                            LiveBroadcastIntentBuilder intentBuilder = new LiveBroadcastIntentBuilder(activity, specifics);
                            intentBuilder.setBroadcastId(broadcast.getObjectId());
                            // Tapping the notification reopens this broadcast by its object id.
                            builder.f = PendingIntent.getActivity(activity, 0, intentBuilder.build(), PendingIntent.FLAG_ONE_SHOT);
                            Notification notification = builder.b();
                            int channelName = io.wondrous.sns.core.R.string.sns_live_broadcasts;
                            // Notification channels exist only from API 26. The channel is created
                            // under the builder's channel id before the notification is posted.
                            if (Build.VERSION.SDK_INT >= 26) {
                                String channelId = notification.getChannelId();
                                if (!Strings.isEmpty(channelId)) {
                                    NotificationManager notificationManager = (NotificationManager) activity.getSystemService("notification");
                                    if (notificationManager != null) {
                                        notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                                                activity.getString(channelName), 2));
                                    }
                                }
                            }
                            // The service supplies the notification id. The same id is used to
                            // post the notification and for NotificationIconTask, so the loaded
                            // profile picture replaces the launcher icon on that notification.
                            int notificationId = service.onAppVisibilityChange(true, notification);
                            new NotificationManagerCompat(activity).notify(notificationId, notification);
                            new NotificationIconTask(activity, builder,
                                    (context, imageUrl) -> LiveBroadcastNotification.loadLargeIcon(loader, specifics, context, imageUrl),
                                    notificationId).execute(new String[]{userDetails.getProfilePicSquare()});
                        }
                    }
                }
            } else {
                // Finishing, no adapter, or the broadcast isn't live: handler callbacks are
                // dropped and streaming stops.
                VideoEventHandler eventHandler = videoEventHandler;
                boolean started = eventHandler.started;
                Handler handler = eventHandler.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                eventHandler.handler = null;
                stopStreaming(true);
            }
        }
        mBroadcastTracker.flushEvents();
        isResumed = false;
    }

    public void onBattleSubscribed(BroadcastFragment fragment, SnsBattle battle, Disposable disposable) throws Exception {
        // Controls are hidden before the battle is shown.
        animateControls(View.GONE);
        fragment.showBattle(battle, true, mBroadcastViewModel.battleConfig);
    }

    /**
     * Back is consumed in this order: streamer menu, open chat input, view model, keyboard. Only
     * then are the controls toggled; this method never finishes the activity.
     */
    public final void handleBackPressed() {
        if (streamerMenuView.close()) {
            return;
        }
        ChatInputFragment fragment = mChatInputFragment;
        if (fragment != null && fragment.inputView.isOpen) {
            fragment.closeInput();
        } else if (!mBroadcastViewModel.consumeBackPress()) {
            if (isKeyboardVisible) {
                setChatFocused(false);
                InputHelper.hideKeyboard(mActivity);
            } else {
                toggleControls();
            }
        }
    }

    public final void resetChat() {
        BroadcastViewModel model = mBroadcastViewModel;
        // Cached messages are cleared before reloading, so reloaded messages aren't appended to
        // stale ones.
        model.chatMessages.clear();
        model.reloadChat();
        ChatMessagesFragment messagesFragment = mChatMessagesFragment;
        if (messagesFragment != null) {
            messagesFragment.clearMessages();
        }
        refreshChatViews();
    }

}
