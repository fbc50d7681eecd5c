package io.wondrous.sns;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.meetme.broadcast.BroadcastService;
import com.meetme.broadcast.VideoStreamer;
import com.meetme.broadcast.event.AudioStateEvent;
import com.meetme.broadcast.service.StreamingViewModel;
import com.meetme.util.Strings;
import com.meetme.util.android.KeyboardChangeListener;
import com.meetme.util.android.Toaster;
import com.meetme.util.android.ui.HeartView;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.selvetor.di.viewmodel.ViewModel;

import io.agora.rtc.Constants;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.maybe.MaybeIgnoreElementCompletable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.broadcast.BroadcastViewModel;
import io.wondrous.sns.broadcast.VideoEventHandler;
import io.wondrous.sns.broadcast.interuption.BroadcastInterruptionView;
import io.wondrous.sns.broadcast.service.StreamingServiceLifecycleReceiver;
import io.wondrous.sns.broadcast.service.StreamingServiceReceiver;
import io.wondrous.sns.broadcast.start.BroadcastStartFragment;
import io.wondrous.sns.challenges.widget.ChallengesWidget;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.PurchaseInfoRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.config.VideoConfig;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.battles.BattleRematchStatus;
import io.wondrous.sns.data.model.battles.BattleStreamer;
import io.wondrous.sns.data.model.battles.BattleStreamerInfo;
import io.wondrous.sns.data.model.battles.BattlesBroadcastMessage;
import io.wondrous.sns.data.model.battles.SnsBattle;
import io.wondrous.sns.interfaces.LiveOptionsMenu;
import io.wondrous.sns.nextdate.BaseNextDateHelper;
import io.wondrous.sns.nextdate.NextDateListener;
import io.wondrous.sns.polls.widget.SnsPollWidget;
import io.wondrous.sns.rewards.SnsRewardedVideoManager;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.ui.InternalAgoraView;
import io.wondrous.sns.ui.views.PollView;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.challenges.ChallengeView;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Connects the broadcast service, the streaming view model and the activity's views.
 * serviceReceiver wires all stream events when the service starts and releases them when it stops.
 */
public class LiveBroadcastActivityHelper implements com.meetme.broadcast.BroadcastCallback, View.OnClickListener,
        KeyboardChangeListener.OnKeyboardChangedListener, TopFansAdapter.TopFansCallback,
        ViewerOverflowMenuView.ViewerOverflowMenuInterface, NextDateListener, SnsPollWidget.VoteCallback,
        ChallengesWidget.ChallengesCallback {
    public TextView rematchButton;
    public boolean bouncerFlag;
    public AppCompatActivity activity;
    public PollView pollView;
    @Inject
    public SnsAppSpecifics appSpecifics;
    @Nullable
    public ChallengeView challengeView;
    public ViewerOverflowMenuView overflowMenuView;
    @Inject
    public VideoRepository videoRepository;
    @Inject
    public GiftsRepository giftsRepository;
    @Nullable
    public BroadcastFragment broadcastFragment;
    public boolean isBroadcaster;
    @ViewModel
    @Inject
    public BroadcastViewModel broadcastViewModel;
    @Nullable
    public List<LiveOptionsMenu> optionsMenuItems;
    @Nullable
    public BaseNextDateHelper nextDateHelper;
    @Nullable
    public SnsVideoGuestBroadcast guestBroadcast;
    @Nullable
    public Runnable pendingRunnable;
    @Inject
    public ConfigRepository configRepository;
    // When not null the rewarded video feature is enabled
    @Nullable
    public SnsRewardedVideoManager rewardedVideoManager;
    public View contentView;
    @Deprecated
    public VideoEventHandler videoEventHandler;
    @Inject
    public PurchaseInfoRepository purchaseInfoRepository;
    public TextView titleView;
    @Nullable
    public StreamingViewModel streamingViewModel;
    public TextView subtitleView;
    @Deprecated
    @Nullable
    public BroadcastService broadcastService;
    @Inject
    public SnsTracker snsTracker;
    public HeartView heartView;
    public CoordinatorLayout coordinatorLayout;
    public BroadcastInterruptionView interruptionView;
    public LinearLayout controlsLayout;
    public View headerView;
    public View footerView;
    public View controlsView;
    public int retryCount = 0;
    public final BroadcastHandler broadcastHandler = new BroadcastHandler();
    @Nullable
    public String pendingBroadcastId = null;
    @Nullable
    public List<SnsVideo> videos = null;
    public boolean isResumed = false;
    public boolean isStopped = false;
    /**
     * Holds only subscriptions tied to the current service. It is cleared on every start and on
     * stop.
     */
    public CompositeDisposable disposables2 = new CompositeDisposable();
    /**
     * The callbacks reach helper state through LiveBroadcastActivityHelper.this, so the receiver
     * lives only as long as this helper.
     */
    public StreamingServiceReceiver serviceReceiver = new StreamingServiceLifecycleReceiver() {
        // Maps the config's audio scenario and profile strings to engine enums. TextUtils.isEmpty
        // also covers null, which keeps null out of the string switches. Any empty or unrecognised
        // string becomes DEFAULT.
        public Pair toAudioOptions(VideoConfig config) throws Exception {
            String audioScenario = config.getAudioScenario();
            boolean empty = TextUtils.isEmpty(audioScenario);
            // Starts at 0 because the "speechStandard" case assigns nothing. That string must
            // still resolve to index 0, which is SPEECH_STANDARD.
            int profileIndex = 0;
            Constants.AudioScenario scenario;
            if (empty) {
                scenario = Constants.AudioScenario.DEFAULT;
            } else {
                int scenarioIndex;
                switch (audioScenario) {
                    case "showRoom":
                        scenarioIndex = 3;
                        break;
                    case "education":
                        scenarioIndex = 1;
                        break;
                    case "gameStreaming":
                        scenarioIndex = 2;
                        break;
                    case "chatRoomEntertainment":
                        scenarioIndex = 0;
                        break;
                    case "chatRoomGaming":
                        scenarioIndex = 4;
                        break;
                    default:
                        scenarioIndex = -1;
                        break;
                }
                // The switch index picks the enum, and -1 falls through to DEFAULT. For example
                // "gameStreaming" gives 2, which gives GAME_STREAMING.
                scenario = scenarioIndex != 0
                        ? scenarioIndex != 1
                        ? scenarioIndex != 2
                        ? scenarioIndex != 3 ? scenarioIndex != 4 ? Constants.AudioScenario.DEFAULT : Constants.AudioScenario.CHATROOM_GAMING
                        : Constants.AudioScenario.SHOWROOM : Constants.AudioScenario.GAME_STREAMING
                        : Constants.AudioScenario.EDUCATION : Constants.AudioScenario.CHATROOM_ENTERTAINMENT;
            }
            String audioProfile = config.getAudioProfile();
            Constants.AudioProfile profile;
            if (TextUtils.isEmpty(audioProfile)) {
                profile = Constants.AudioProfile.DEFAULT;
            } else {
                switch (audioProfile) {
                    case "musicHighQualityStereo":
                        profileIndex = 4;
                        break;
                    case "speechStandard":
                        break;
                    case "musicStandard":
                        profileIndex = 1;
                        break;
                    case "musicHighQuality":
                        profileIndex = 3;
                        break;
                    case "musicStandardStereo":
                        profileIndex = 2;
                        break;
                    default:
                        profileIndex = -1;
                        break;
                }
                // For example "musicStandardStereo" gives 2, which gives MUSIC_STANDARD_STEREO,
                // and an unknown name gives -1, which gives DEFAULT.
                profile = profileIndex != 0
                        ? profileIndex != 1
                        ? profileIndex != 2
                        ? profileIndex != 3
                        ? profileIndex != 4 ? Constants.AudioProfile.DEFAULT : Constants.AudioProfile.MUSIC_HIGH_QUALITY_STEREO
                        : Constants.AudioProfile.MUSIC_HIGH_QUALITY : Constants.AudioProfile.MUSIC_STANDARD_STEREO
                        : Constants.AudioProfile.MUSIC_STANDARD : Constants.AudioProfile.SPEECH_STANDARD;
            }
            // Order is profile first, scenario second. applyAudioOptions casts pair.first and
            // pair.second in that order.
            return new Pair<>(profile, scenario);
        }

        public void applyAudioOptions(Pair pair) throws Exception {
            LiveBroadcastActivityHelper helper = LiveBroadcastActivityHelper.this;
            // Throws NullPointerException when appSpecifics was not injected. A non-null instance
            // of another type fails the cast with ClassCastException.
            if ((SnsAppSpecificsTagged) helper.appSpecifics == null) {
                throw null;
            }
            BroadcastService service = helper.broadcastService;
            if (service != null) {
                VideoStreamer streamer = service.getStreamer();
                Constants.AudioProfile first = (Constants.AudioProfile) pair.first;
                Constants.AudioScenario second = (Constants.AudioScenario) pair.second;
                // The audio profile can only be applied before joining a channel
                if (streamer.channelName == null) {
                    int value = Constants.AudioProfile.getValue(first);
                    int value1 = Constants.AudioScenario.getValue(second);
                    streamer.engine.setAudioProfile(value, value1);
                } else {
                    String s = "setAudioProfile: " + first + ", " + second
                            + "; should be called before joining a channel";
                }
            }
        }

        @Override
        public void onServiceStarted(@NonNull BroadcastService service) {
            LiveBroadcastActivityHelper helper = LiveBroadcastActivityHelper.this;
            if ((SnsAppSpecificsTagged) helper.appSpecifics == null) {
                throw null;
            }
            // Runs only while the broadcast hasn't ended, the helper is resumed and the engine is
            // ready. Otherwise the start is ignored, and no later call repeats it unless the
            // service starts again.
            if (!helper.isBroadcastEnded() && LiveBroadcastActivityHelper.this.isResumed && service.getStreamer().isEngineReady()) {
                if (LiveBroadcastActivityHelper.this.isBroadcaster && service.getStreamer().channelName != null) {
                    // Leave the current channel first, then start again
                    StreamingViewModel viewModel = service.getViewModel();
                    // When this chain completes, onServiceStarted runs again and rechecks every
                    // condition above. On error the exception is only tracked and the start is not
                    // retried.
                    Maybe maybe = viewModel.hasChannel().m(Boolean::booleanValue).g(hasChannel -> viewModel.leaveChannel());
                    Disposable disposable = new MaybeIgnoreElementCompletable<>(maybe).s(Schedulers.io())
                            .l(AndroidSchedulers.mainThread())
                            .subscribe(() -> onServiceStarted(service), e -> LiveBroadcastActivityHelper.this.snsTracker.trackException(e));
                    LiveBroadcastActivityHelper.this.disposables2.add(disposable);
                    return;
                }
                LiveBroadcastActivityHelper helper1 = LiveBroadcastActivityHelper.this;
                StreamingViewModel viewModel = service.getViewModel();
                // Disposes subscriptions left from an earlier start before adding new ones, so a
                // repeated start never delivers each stream event twice.
                helper1.disposables2.clear();
                // Must be set before the audio-options subscription below. applyAudioOptions does
                // nothing while broadcastService is null.
                helper1.broadcastService = service;
                service.getStreamer().resumeAudio();
                helper1.broadcastService.getStreamer().setBroadcastParams(helper1.isBroadcaster, helper1.broadcastViewModel.videoEncoderConfiguration, true);
                helper1.streamingViewModel = viewModel;
                if ((SnsAppSpecificsTagged) helper1.appSpecifics == null) {
                    throw null;
                }
                // Every subscription goes into disposables2 so a stop or the next start releases
                // them together.
                helper1.disposables2.addAll(helper1.configRepository.getVideoConfig().subscribeOn(Schedulers.io())
                        .subscribe(config -> LiveBroadcastActivityHelper.applyVideoConfig(viewModel, config)),
                        helper1.streamingViewModel.onJoinChannel().Q(event -> helper1.onJoinChannel(event)),
                        helper1.streamingViewModel.getLocalUserId().subscribe(userId -> helper1.onLocalUserId(userId)),
                        helper1.streamingViewModel.onLeaveChannel().Q(event -> helper1.onLeaveChannel(event)),
                        helper1.streamingViewModel.onReconnected().Q(event -> helper1.onReconnected(event)),
                        helper1.streamingViewModel.onConnectionLost().Q(event -> helper1.onConnectionLost(event)),
                        helper1.streamingViewModel.onConnectionInterrupted().Q(event -> helper1.onConnectionInterrupted(event)),
                        helper1.streamingViewModel.onAlternateVideoAvailable().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(streamId -> helper1.checkNextDate(streamId)),
                        helper1.streamingViewModel.onBroadcasterMuteAudio().F(AndroidSchedulers.mainThread()).Q(event -> helper1.onBroadcasterMuteAudio(event)),
                        helper1.streamingViewModel.onUserMuteAudio().F(AndroidSchedulers.mainThread()).Q(event -> helper1.onUserMuteAudio(event)),
                        helper1.streamingViewModel.onBroadcasterLeft().F(AndroidSchedulers.mainThread()).Q(event -> helper1.onBroadcasterLeft(event)),
                        helper1.streamingViewModel.onAlternateBroadcasterLeft().F(AndroidSchedulers.mainThread()).Q(event -> helper1.onAlternateBroadcasterLeft(event)),
                        helper1.streamingViewModel.audioStateEvents().Q(event -> helper1.onAudioStateChanged(event)));
                // Observed with the activity as lifecycle owner rather than through disposables2,
                // so clearing disposables2 does not remove this observer.
                helper1.streamingViewModel.getEngineCreationError().observe(helper1.activity, error -> helper1.handleError(error));
                VideoEventHandler eventHandler = helper1.videoEventHandler;
                // The handler is assigned before the listener is registered so the first events
                // already reach broadcastHandler.
                eventHandler.handler = helper1.broadcastHandler;
                helper1.broadcastService.addListener(eventHandler);
                // Only the broadcaster pushes its encoder configuration to the engine and the
                // local view profile.
                if (helper1.isBroadcaster) {
                    VideoEncoderConfiguration encoderConfiguration = helper1.broadcastViewModel.videoEncoderConfiguration;
                    service.getStreamer().engine.setVideoEncoderConfiguration(encoderConfiguration);
                    InternalAgoraView.setBroadcasterVideoProfile(encoderConfiguration);
                    if ((SnsAppSpecificsTagged) helper1.appSpecifics == null) {
                        throw null;
                    }
                }
                // The pending id is consumed once. It becomes a video object appended to videos
                // and is then nulled, so a later restart cannot append it again.
                if (!Strings.isEmpty(LiveBroadcastActivityHelper.this.pendingBroadcastId)) {
                    LiveBroadcastActivityHelper helper2 = LiveBroadcastActivityHelper.this;
                    if (helper2.videos == null) {
                        helper2.videos = new ArrayList<>(1);
                    }
                    LiveBroadcastActivityHelper helper3 = LiveBroadcastActivityHelper.this;
                    helper3.videos.add(helper3.videoRepository.createBroadcastObject(helper3.pendingBroadcastId));
                    LiveBroadcastActivityHelper.this.pendingBroadcastId = null;
                }
                LiveBroadcastActivityHelper.this.refreshBroadcastLayout();
                LiveBroadcastActivityHelper helper2 = LiveBroadcastActivityHelper.this;
                if (helper2.isBroadcaster) {
                    BroadcastFragment fragment = helper2.broadcastFragment;
                    if (fragment != null) {
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        String simpleName = BroadcastStartFragment.class.getSimpleName();
                        // The tag lookup keeps a repeated start from stacking a second
                        // BroadcastStartFragment in the container.
                        if (childFragmentManager.findFragmentByTag(simpleName) == null) {
                            fragment.broadcastStartFragment = new BroadcastStartFragment();
                            FragmentTransaction transaction = childFragmentManager.beginTransaction();
                            transaction.add(io.wondrous.sns.core.R.id.sns_fragmentContainer, fragment.broadcastStartFragment, simpleName);
                            transaction.commit();
                        }
                    }
                }
                LiveBroadcastActivityHelper helper3 = LiveBroadcastActivityHelper.this;
                // A failure reading the config falls back to DEFAULT profile and DEFAULT scenario.
                // The result is applied on the main thread.
                helper3.disposables2.add(helper3.configRepository.getVideoConfig().map(this::toAudioOptions)
                        .onErrorReturnItem(new Pair<>(Constants.AudioProfile.DEFAULT, Constants.AudioScenario.DEFAULT))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::applyAudioOptions));
                return;
            }
        }

        @Override
        public void onServiceStopped() {
            LiveBroadcastActivityHelper helper = LiveBroadcastActivityHelper.this;
            if ((SnsAppSpecificsTagged) helper.appSpecifics == null) {
                throw null;
            }
            helper.disposables2.clear();
            LiveBroadcastActivityHelper.this.broadcastService = null;
        }
    };

    /**
     * The flag is inverted, so hidden=true calls showOrHideFace(false).
     */
    public static void showOrHideFace(BroadcastFragment fragment, boolean hidden) {
        fragment.streamerView.showOrHideFace(!hidden);
    }

    /**
     * Sends the event's name under the key "event" as one GENERIC tracking event. A null helper
     * throws NullPointerException.
     */
    public static void trackGenericEvent(LiveBroadcastActivityHelper helper, TrackingEvent event) {
        if (helper == null) {
            throw null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("event", event.eventName);
        helper.snsTracker.track(TrackingEvent.GENERIC, bundle);
    }

    /**
     * Copies the two streaming switches from the config onto the view model.
     */
    public static void applyVideoConfig(StreamingViewModel model, VideoConfig config) throws Exception {
        model.setWithSwitchChannelApi(config.isSwitchChannelEnabled());
        model.setWithPreemptFrames(config.isPreemptiveVideoEnabled());
    }

    /**
     * The rematch toast shows only to a broadcasting broadcaster who has not sent a request, and
     * only when status is REQUESTED. The status is passed to battlesView in every case where the
     * fragment exists and this is the broadcaster.
     */
    public final void onBattleRematchStatusChanged(@NonNull BattleRematchStatus status) {
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null && isBroadcaster) {
            if (fragment.viewModel.isBroadcasting() && !fragment.battlesView.getSentRematchRequest()
                    && status == BattleRematchStatus.REQUESTED) {
                SnsBattle battle = fragment.battle;
                if (battle != null) {
                    // Name of the opponent who requested the rematch
                    String s = battle.getRightStreamer().getBroadcastId().equals(fragment.video.getObjectId())
                            ? fragment.battle.getLeftStreamer().getProfile().getFirstName()
                            : fragment.battle.getRightStreamer().getProfile().getFirstName();
                    Toaster.show(fragment.getContext(),
                            fragment.getString(io.wondrous.sns.core.R.string.sns_battles_rematch_snackbar, s));
                }
            }
            fragment.battlesView.updateBattleRematchStatus(status);
        }
    }

    /**
     * Rebuilds the overflow menu in the list's order. An empty list leaves the current items in
     * place, and unknown names are skipped.
     */
    public final void setOverflowMenuItems(@NonNull List<String> list) {
        if (list.size() == 0) {
            return;
        }
        ViewerOverflowMenuView view = overflowMenuView;
        view.removeAllViews();
        for (String s : list) {
            int itemIndex = -1;
            switch (s) {
                case "leaderboard":
                    itemIndex = 3;
                    break;
                case "vip":
                    itemIndex = 4;
                    break;
                case "guest":
                    itemIndex = 1;
                    break;
                case "level":
                    itemIndex = 0;
                    break;
                case "share":
                    itemIndex = 2;
                    break;
                default:
                    break;
            }
            TextView itemView;
            // Index -1 from the default case matches no branch, so itemView stays null.
            if (itemIndex != 0) {
                if (itemIndex != 1) {
                    if (itemIndex != 2) {
                        if (itemIndex != 3) {
                            if (itemIndex != 4) {
                                itemView = null;
                            } else {
                                itemView = view.vipItem;
                            }
                        } else {
                            itemView = view.leaderboardItem;
                        }
                    } else {
                        itemView = view.shareItem;
                    }
                } else {
                    itemView = view.guestItem;
                }
            } else {
                itemView = view.levelItem;
            }
            if (itemView != null) {
                // A name repeated in the list would add the same view twice. ViewGroup.addView
                // rejects that with IllegalStateException.
                view.addView(itemView);
                view.bindItem(itemView, view.getItemConfig(s));
            }
        }
    }

    /**
     * On STARTING, a remote stream keeps its audio only if it belongs to uid 1, the guest, the
     * current next-date contestant or the battle opponent. Every other uid is muted. Other states
     * are ignored.
     */
    public void onAudioStateChanged(AudioStateEvent event) throws Exception {
        int uid = event.getUid();
        if (event.getState() == AudioStateEvent.State.STARTING) {
            // 1 when the stream belongs to a known streamer, 0 when its audio is muted
            int allowed;
            if (uid == 1) {
                if ((SnsAppSpecificsTagged) appSpecifics == null) {
                    throw null;
                }
                allowed = 1;
            } else {
                SnsVideoGuestBroadcast broadcast = guestBroadcast;
                int noStreamId = -1;
                // The guest's stream client id is a string parsed as long and then narrowed to
                // int. A non-numeric id throws NumberFormatException. With no guest, -1 stands in
                // and matches no uid.
                if (uid == (broadcast != null ? (int) Long.parseLong(broadcast.getStreamClientId()) : -1)) {
                    if ((SnsAppSpecificsTagged) appSpecifics == null) {
                        throw null;
                    }
                    allowed = 1;
                } else if (uid == (isNextDateActive() ? nextDateHelper.getCurrentContestantStreamId() : -1)) {
                    if ((SnsAppSpecificsTagged) appSpecifics == null) {
                        throw null;
                    }
                    allowed = 1;
                } else {
                    SnsBattle battle = broadcastViewModel.currentBattle.getValue();
                    BattleStreamer rightStreamer;
                    if (battle != null) {
                        rightStreamer = battle.getRightStreamer();
                    } else {
                        rightStreamer = null;
                    }
                    int battleStreamId;
                    // The opponent's id comes from the current battle when in a battle. Otherwise
                    // it comes from the second entry of the battles message stream ids, which must
                    // then hold at least two entries.
                    if (isInBattle() && rightStreamer != null && rightStreamer.getStreamClientId() != null) {
                        battleStreamId = rightStreamer.getStreamClientId();
                    } else {
                        battleStreamId = -1;
                    }
                    if (battleStreamId == -1) {
                        BattlesBroadcastMessage battlesMessage = broadcastViewModel.battlesMessage.getValue();
                        battleStreamId = battlesMessage != null
                                ? ((BattleStreamerInfo) battlesMessage.getStreamIds().get(1)).getBattleStreamClientId() : noStreamId;
                    }
                    if (uid != battleStreamId) {
                        allowed = 0;
                    } else {
                        if ((SnsAppSpecificsTagged) appSpecifics == null) {
                            throw null;
                        }
                        allowed = 1;
                    }
                }
            }
            if (allowed == 0) {
                if ((SnsAppSpecificsTagged) appSpecifics == null) {
                    throw null;
                }
                // Requires broadcastService to be non-null when a non-allowed stream starts.
                broadcastService.getStreamer().engine.muteRemoteAudioStream(uid, true);
            }
        }
    }
}
