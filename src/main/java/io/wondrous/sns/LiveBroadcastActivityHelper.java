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
import io.wondrous.sns.broadcast.StreamingViewModel;
import com.meetme.util.OptionalBoolean;
import io.wondrous.sns.util.KeyboardChangeListener;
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
import io.wondrous.sns.leaderboard.main.LeaderboardMainFragmentArgs;
import io.wondrous.sns.leaderboard.main.LeaderboardTypeToShow;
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
import sns.rewards.RewardProvider;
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
import com.meetme.util.android.ui.TooltipHelper;
import io.wondrous.sns.util.navigation.NavigationController;
import io.wondrous.sns.videofeatures.VideoFeaturesViewModel;
import io.wondrous.sns.views.SnsChatInputLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import androidx.fragment.app.FragmentTransaction;
import com.meetme.broadcast.VideoStreamer;
import com.meetme.broadcast.event.AudioStateEvent;
import com.meetme.util.Strings;
import com.meetme.util.android.Toaster;
import com.obbevio.sns.SnsAppSpecificsTagged;
import io.agora.rtc.Constants;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.maybe.MaybeIgnoreElementCompletable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.broadcast.service.StreamingServiceLifecycleReceiver;
import io.wondrous.sns.broadcast.service.StreamingServiceReceiver;
import io.wondrous.sns.broadcast.start.BroadcastStartFragment;
import io.wondrous.sns.data.config.VideoConfig;
import io.wondrous.sns.data.model.battles.BattleRematchStatus;
import io.wondrous.sns.data.model.battles.BattleStreamer;
import io.wondrous.sns.data.model.battles.BattleStreamerInfo;
import io.wondrous.sns.data.model.battles.BattlesBroadcastMessage;
import io.wondrous.sns.data.model.battles.SnsBattle;
import io.wondrous.sns.ui.InternalAgoraView;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.annotation.MainThread;
import androidx.core.view.ViewCompat;
import com.meetme.util.android.Animations;
import com.meetme.util.android.SimpleDialogFragment;
import com.selvetor.sns.features.SnsFeature;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.observers.DisposableCompletableObserver;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.config.GuestStreamingConfig;
import io.wondrous.sns.data.config.LevelsConfig;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.economy.TmgGiftsRepository;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer;
import io.wondrous.sns.data.model.SnsFreeGift;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.broadcast.chat.StreamDescriptionChatMessage;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.data.model.GuestStatus;
import io.wondrous.sns.data.model.Shoutout;
import io.wondrous.sns.data.model.battles.BattleSkipResponse;
import io.wondrous.sns.data.model.battles.SnsTag;
import io.wondrous.sns.data.model.broadcast.guest.GuestSettings;
import io.wondrous.sns.data.model.battles.BattleVoteMessage;
import io.wondrous.sns.data.model.battles.SnsBattleTopFansListMessage;
import io.wondrous.sns.data.model.battles.VoteTotal;
import io.wondrous.sns.data.model.levels.Level;
import io.wondrous.sns.data.model.levels.realtime.LevelsStreamerLevelChangedMessage;
import io.wondrous.sns.streamer.settings.StreamerSettingBottomSheetFragment;
import io.wondrous.sns.streamer.settings.StreamerSettingsArgs;
import io.wondrous.sns.ui.drawables.GuestBroadcastState;
import io.wondrous.sns.util.SnsUtils;
import android.app.Activity;
import android.view.SurfaceView;
import android.view.WindowManager;
import androidx.core.content.ContextCompat;
import com.meetme.util.Objects;
import com.meetme.util.TextHelper;
import com.meetme.util.android.FragmentBuilder;
import com.meetme.util.android.FragmentUtils;
import com.obbevio.navigation.DeepLinkNavigator;
import com.obbevio.navigation.deeplink.AppUri;
import com.obbevio.navigation.deeplink.DeepLinkBrowseNavigator;
import io.wondrous.sns.battles.loading.BattlesLoadingFragment;
import io.wondrous.sns.battles.pending.BattlesPendingDialog;
import io.wondrous.sns.battles.start.BattlesStartDialog;
import io.wondrous.sns.battles.tags.BattlesTagDialog;
import io.wondrous.sns.broadcast.BroadcastSourceKt;
import io.wondrous.sns.broadcast.LevelsUserGrantedReward;
import io.wondrous.sns.broadcast.NextBroadcastEvent;
import io.wondrous.sns.configurations.HeartbeatConfig;
import io.wondrous.sns.data.model.SnsBouncer;
import io.wondrous.sns.data.model.RemoveUserType;
import io.wondrous.sns.data.model.battles.BattleRematchMessage;
import io.wondrous.sns.data.model.nextdate.NextDateEndedMessage;
import io.wondrous.sns.data.model.SnsUserDetailsKt;
import io.wondrous.sns.data.model.battles.BattleStatusMessage;
import io.wondrous.sns.data.rx.SingleSubscriber;
import io.wondrous.sns.economy.UnlockablesDialogFragment;
import io.wondrous.sns.levels.grantxp.ViewerGrantedXpDialogFragment;
import io.wondrous.sns.ui.fragments.BouncerDialogFragment;
import io.wondrous.sns.util.SnsTheme;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import io.wondrous.sns.broadcast.event.JoinChannelEvent;
import com.meetme.util.android.Views;
import com.meetme.util.android.helper.InputHelper;
import io.wondrous.sns.battles.challenges.BattlesChallengesFragment;
import io.wondrous.sns.battles.maintenance.BattlesMaintenanceFragment;
import io.wondrous.sns.broadcast.guest.nue.GuestBroadcastJoinNueFragment;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment;
import io.wondrous.sns.data.config.ChallengesConfig;
import io.wondrous.sns.data.config.TopStreamerConfig;
import io.wondrous.sns.data.model.SnsBadgeTier;
import io.wondrous.sns.data.model.SnsFavorite;
import io.wondrous.sns.data.model.battles.SnsBattlesFeature;
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetrics;
import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature;
import android.net.Uri;
import com.faceunity.entity.BaseEffect;
import com.faceunity.entity.FaceUnityEffect;
import com.faceunity.entity.GestureEffect;
import com.meetme.broadcast.faceunity.FUManager;
import com.meetme.util.android.ActivityUtils;
import com.meetme.util.android.Bundles;
import com.meetme.util.android.Fragments;
import com.meetme.util.android.PermissionUtils;
import app.sns.data.functions.ViewModelFunctions;
import io.wondrous.sns.battles.BattlesSnackbarDialog;
import io.wondrous.sns.contentguidelines.ContentGuidelinesFragment;
import io.wondrous.sns.data.comparator.GuestTimestampComparator;
import io.wondrous.sns.data.model.BattleAction;
import io.wondrous.sns.data.model.SnsBroadcastPermissions;
import io.wondrous.sns.data.model.UnlockableProduct;
import io.wondrous.sns.data.model.battles.BattleChallengeMessage;
import io.wondrous.sns.data.model.challenges.Challenge;
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason;
import io.wondrous.sns.economy.GiftMenuDialogFragment;
import io.wondrous.sns.economy.RechargeMenuSource;
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgressDialogFragment;
import io.wondrous.sns.model.UserWarningAcknowledgeData;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateHelper;
import io.wondrous.sns.economy.RechargeAccountActivity;
import io.wondrous.sns.polls.start.PollsStartDialog;
import io.wondrous.sns.ui.fragments.BouncerEducationDialogFragment;
import java.util.Collections;
import android.content.res.Resources;
import androidx.fragment.app.DialogFragment;
import com.faceunity.FaceUnityLoader;
import io.wondrous.sns.broadcast.event.VideoDecodedEvent;
import com.obbevio.license.FaceUnityTaggedAuthPack;
import io.reactivex.SingleSource;
import io.wondrous.sns.battles.skip.BattlesSkipDialog;
import io.wondrous.sns.botw.BotwModalData;
import io.wondrous.sns.data.config.MagicMenuConfig;
import io.wondrous.sns.data.model.SnsLike;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.nextdate.viewer.ViewerNextDateHelper;
import io.wondrous.sns.ui.fragments.BotwCongratsDialogFragment;
import io.wondrous.sns.ui.fragments.ContentWarningDialogFragment;
import io.wondrous.sns.ui.fragments.SimpleTextInputDialogFragment;
import io.wondrous.sns.ui.views.SnsBattlesStatusView;
import java.util.concurrent.TimeoutException;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import androidx.core.app.ActivityCompat;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.meetme.broadcast.event.UserMuteAudioEvent;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.wondrous.sns.data.exception.OperationForbiddenException;
import io.wondrous.sns.data.model.SnsDiamond;
import io.wondrous.sns.interceptor.ActionType;
import io.wondrous.sns.ui.fragments.InappropriateDescriptionDialogFragment;
import io.wondrous.sns.ui.views.challenges.ChallengeCompletedView;
import androidx.lifecycle.ViewModelProviders;
import androidx.savedstate.SavedStateRegistry;
import com.meetme.util.androidx.lifecycle.LiveDataUtils;
import io.reactivex.observables.ConnectableObservable;
import io.wondrous.sns.data.model.Gender;
import io.wondrous.sns.data.model.SnsTopFan;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.follower_blast.FollowerBlastHelper;
import io.wondrous.sns.util.ConfigurableMiniProfileFragmentManager;
import it.sephiroth.android.library.tooltip.Tooltip;
import io.reactivex.CompletableEmitter;
import io.reactivex.observers.DisposableSingleObserver;
import io.wondrous.sns.data.exception.TemporarilyUnavailableException;
import io.wondrous.sns.economy.GesturesDialogFragment;
import io.wondrous.sns.levels.model.ViewerLevelChanged;
import io.agora.rtc.RtcEngine;
import io.wondrous.sns.data.config.SnsHeartIcon;
import io.wondrous.sns.data.model.promotion.PromotionsLiveBonusMessage;
import io.wondrous.sns.data.model.rewards.RewardTypeKt;
import io.wondrous.sns.economy.AbsPurchasableMenuDialogFragment;
import io.wondrous.sns.livebonus.view.LiveBonusReceivedView;
import io.wondrous.sns.nextdate.contestant.NextDateContestantView;
import io.wondrous.sns.nextdate.streamer.StreamerNextDateViewModel;
import io.wondrous.sns.nextdate.viewer.ViewerNextDateViewModel;
import io.wondrous.sns.rewards.RewardVideoStatusListener;
import io.wondrous.sns.rewards.RewardedVideo;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.wondrous.sns.data.model.SnsUserWarning;
import io.wondrous.sns.data.model.nextdate.NextDateAcceptedDateMessage;
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndMessage;
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData;
import io.wondrous.sns.data.model.rewards.RewardedVideoConfig;
import io.wondrous.sns.ui.fragments.UserWarningDialogFragment;
import android.annotation.SuppressLint;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.wondrous.sns.chat.input.view.SnsInputView;
import io.wondrous.sns.data.model.Event;
import io.wondrous.sns.data.realtime.RealtimeMessage;
import io.wondrous.sns.data.model.SnsChatParticipant;
import io.wondrous.sns.data.model.SnsUser;
import io.wondrous.sns.di.SnsLiveBroadcastComponent;
import io.wondrous.sns.rewards.RewardMenuUtils;
import org.funktionale.option.OptionKt;
import android.content.IntentFilter;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import com.faceunity.entity.TouchUpEffect;
import com.meetme.util.android.ContextMenuBottomSheet;
import com.meetme.utils.rxjava.RxViewUtils;
import io.wondrous.sns.data.model.nextdate.NextDateLoveMeterUpdatedMessage;
import io.wondrous.sns.data.model.nextdate.NextDateStartedMessage;
import io.wondrous.sns.data.model.nextdate.NextDateUpdatedMessage;
import io.wondrous.sns.data.model.nextdate.SnsNextDateGameData;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import com.meetme.broadcast.BroadcastNotificationReceiver;
import com.meetme.broadcast.ui.NotificationIconTask;
import io.wondrous.sns.broadcast.LiveBroadcastIntentBuilder;
import io.wondrous.sns.broadcast.LiveBroadcastNotification;
import io.wondrous.sns.data.config.NextDateConfig;
import io.wondrous.sns.data.model.nextdate.NextDateQueueUpdatedMessage;
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature;
import io.wondrous.sns.data.model.polls.Poll;
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressDialogFragment;
import io.wondrous.sns.levels.view.LevelChangedView;
import io.wondrous.sns.nextdate.NextDateActiveGameFeatures;
import android.graphics.Rect;
import io.wondrous.sns.broadcast.BroadcastMode;
import io.wondrous.sns.broadcast.guest.menu.GuestMenuArgs;
import io.wondrous.sns.challenges.ChallengesStartDialog;
import io.wondrous.sns.chat.ui.views.AnimatingGiftMessagesView;
import io.wondrous.sns.data.config.LiveVideoButtons;
import io.wondrous.sns.data.model.broadcast.chat.DateNightEventChatMessage;
import io.wondrous.sns.nextdate.datenight.DateNightModalDialogUtils;
import android.view.animation.LayoutAnimationController;
import androidx.annotation.DimenRes;
import io.wondrous.sns.data.exception.InsufficientBalanceException;
import io.wondrous.sns.data.exception.battles.InvalidBattleChallengeException;
import io.wondrous.sns.data.model.GestureProduct;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.vipsettings.VipSettingsDialogFragment;
import java.util.Iterator;
import java.util.ListIterator;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import androidx.core.app.ShareCompat;
import io.wondrous.sns.chat.ChatViewModel;
import io.wondrous.sns.data.model.BotwRank;
import io.wondrous.sns.data.model.ChatMessageOptions;
import io.wondrous.sns.data.model.SnsChat;
import io.wondrous.sns.data.model.SnsChatMessage;
import io.wondrous.sns.data.model.SnsMiniProfile;
import io.wondrous.sns.data.model.StreamerType;
import io.wondrous.sns.data.model.broadcast.chat.BattleEndChatMessage;
import io.wondrous.sns.util.ShareUrlParams;
import com.faceunity.FURenderer;
import io.wondrous.sns.broadcast.event.ConnectionInterruptedEvent;
import io.wondrous.sns.broadcast.event.ConnectionLostEvent;
import io.wondrous.sns.broadcast.event.LeaveChannelEvent;
import io.wondrous.sns.broadcast.event.RejoinChannelEvent;
import com.meetme.util.android.Threads;
import io.wondrous.sns.configurations.FavoritesTooltipConfig;
import io.wondrous.sns.data.exception.LimitExceededException;
import io.wondrous.sns.data.model.SnsTopFansList;
import io.wondrous.sns.data.model.challenges.ChallengeAction;
import io.wondrous.sns.data.model.challenges.SnsChallengesFeature;
import io.wondrous.sns.data.model.offers.SpecialOffer;
import io.wondrous.sns.ui.BroadcastViewersFragment;
import sns.anim.scene.data.AnimationMedia;
import io.wondrous.sns.broadcast.event.UserOfflineEvent;
import com.meetme.utils.rxjava.NoOpCompletableObserver;
import io.wondrous.sns.data.config.LeaderboardConfig;
import io.wondrous.sns.data.config.StreamerInterfaceConfig;
import io.wondrous.sns.data.exception.SnsBannedException;
import io.wondrous.sns.data.model.polls.SnsPollsFeature;
import io.wondrous.sns.data.rx.BroadcastViewResult;
import androidx.viewpager.widget.ViewPager;
import io.wondrous.sns.chat.ui.views.SnsChatShoutoutsView;
import io.wondrous.sns.chat.ui.views.SnsShoutoutLineView;
import android.os.Message;
import io.wondrous.sns.broadcast.interuption.StreamerInterruptionCountDown;

/**
 * Holds the views, state and listeners for a live broadcast screen and is itself the callback for
 * the broadcast, keyboard, top fans, overflow menu, next date, poll and challenge widgets. Most
 * fields are public and injected, so other classes can read and write them directly.
 */
/**
 * Connects the broadcast service, the streaming view model and the activity's views.
 * serviceReceiver wires all stream events when the service starts and releases them when it stops.
 */
/**
 * Streamer and viewer behaviour share this helper and are told apart by isBroadcaster, which
 * finishBroadcast can switch to false when the session continues to another broadcast.
 */
/**
 * Coordinates a live broadcast screen for both the streamer (isBroadcaster true) and viewers,
 * routing broadcast, poll, battle, challenge and menu callbacks into the views and view models it
 * holds.
 */
/**
 * Routes activity and dialog results for the live broadcast screen, for both the broadcaster and
 * the viewer. Each request code has its own branch, and most act only on RESULT_OK or a custom
 * result code.
 */
/**
 * Ties a live broadcast screen to its view models, repositories and views, reacting to broadcast
 * events, menu taps, challenges, gifts and diamonds. Most methods touch views directly.
 */
/**
 * Drives the live broadcast screen for both the broadcaster and viewers. onCreate binds view model
 * streams to the activity's lifecycle and branches on isBroadcaster for role-specific features.
 */
/**
 * Holds the live broadcast screen's state and callbacks for both sides; isBroadcaster selects the
 * broadcaster or the viewer path in most methods.
 */
/**
 * One object answers the broadcast, click, keyboard, top fans, overflow menu, next date, poll and
 * challenge callbacks for the live broadcast screen. The host sets its public fields.
 */
/**
 *
 * This is common code for the broadcast screens (both viewer and streamer).
 *
 */
/**
 * Glue between the live broadcast activity and its broadcast, chat, poll, battle and next-date
 * features. Injected fields are filled before use; members marked Nullable are null-checked before
 * each use.
 */
/**
 * Routes broadcast, click, keyboard, next-date, poll and challenge callbacks for one live
 * broadcast screen to the views, fragments and view models it holds. View fields are dereferenced
 * without checks, so they must be bound before any callback arrives.
 */
/**
 * Bridges broadcast service callbacks, view clicks, keyboard, top-fan, overflow-menu, next-date,
 * poll and challenge events to the activity's views, fragment and view models; most handlers are
 * no-ops when the helper or data they need is absent.
 */
/**
 * Glue between the live broadcast screen and its fragments, views and view models. It implements
 * the callbacks those pieces call back into.
 */
/**
 * Shared state and callbacks for a live broadcast screen, used by both the broadcaster and
 * viewers. isBroadcaster picks which branches run, and most nullable fields may be unset at any
 * point.
 */
/**
 * Bridges the live-broadcast screen and its widgets. It handles the options menu, paging between
 * broadcasts and the various widget callbacks, and keeps per-page state in public fields.
 */
/**
 * Ties a live broadcast screen together. It receives broadcast, keyboard, menu, next date, poll
 * and challenge callbacks and routes timed work through broadcastHandler.
 */
public class LiveBroadcastActivityHelper implements BroadcastCallback, LiveBroadcastView, View.OnClickListener,
        KeyboardChangeListener.OnKeyboardChangedListener, TopFansAdapter.TopFansCallback,
        ViewerOverflowMenuView.ViewerOverflowMenuInterface, NextDateListener, SnsPollWidget.VoteCallback,
        ChallengesWidget.ChallengesCallback {

    @Inject
    public ConfigRepository configRepository;

    @Inject
    public ProfileRepository profileRepository;

    /**
     * Codes posted to broadcastHandler. They must stay distinct from the other codes the handler
     * uses, such as the 21 that leaveGuestBroadcast removes.
     */
    private static final int MESSAGE_CONNECTION_INTERRUPTED = 3;
    private static final int MESSAGE_CONNECTION_LOST = 4;
    private static final int MESSAGE_FETCH_BROADCAST_SUCCESS = 5;

    /**
     * The same tag is used to look up an open viewers dialog and to show one, so at most one is
     * added at a time.
     */
    private static final String TOP_FANS_FRAGMENT = "fragments:fans";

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
    public HeartView floatingHeartView;

    @Inject
    public PurchaseInfoRepository purchaseInfoRepository;
    /**
     * Holds the highest viewer count shown so far as its tag.
     */
    public TextView viewerCountText;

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
    @Nullable
    public List<LiveOptionsMenu> optionsMenuItems;

    @Inject
    @ViewModel
    public BroadcastLevelsViewModel levelsViewModel;
    @Nullable
    public String previousBroadcastStreamId;

    @Inject
    @ViewModel
    public BroadcastAnimationsViewModel animationsViewModel;
    @Nullable
    public BroadcastEndStreamerFragment endStreamerFragment;
    public boolean contestantLeft;

    @Inject
    @ViewModel
    public VideoFeaturesViewModel videoFeaturesViewModel;

    @Inject
    @ViewModel
    public PollsStartViewModel pollsStartViewModel;

    @Inject
    @ViewModel
    public PollsVoteViewModel pollsVoteViewModel;
    @Nullable
    public Disposable pendingDisposable2;

    public void updateMagicTouchupItem(Menu menu) {
        MenuItem touchup = menu.findItem(io.wondrous.sns.core.R.id.sns_broadcast_menu_magic_touchup);
        if (touchup != null) {
            // The preference is treated as checked when it has never been set.
            boolean checked = PreferenceHelper.getBoolean(activity, "pref_key_is_touch_up_selected", true);
            touchup.setChecked(checked);
        }
    }

    public void onNextDateError(Throwable throwable) throws Exception {
        // Errors are ignored
    }

    public final void onNextDateFeatureChanged(@Nullable SnsNextDateFeature feature) {
        // A null feature ends a running game. A non-null feature joins only when the helper is a
        // ViewerNextDateHelper. Every other combination is ignored.
        if (feature == null && isNextDateActive()) {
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
                            ((ViewerNextDateHelper) nextDateHelper).applyVideoEffectIfNeeded(streamer, streamingViewModel, timeLeftSeconds);
                        }

                        // The next-date contestant encoder profile is applied before the role
                        // change, so the stream published below already uses that profile.
                        VideoEncoderConfiguration config = VideoStreamer.createEncoderConfig(
                                appSpecifics.getVideoConfig().getNextDateContestantVideoProfile());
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
                        fragment2.nextDateView.addVideoView(surfaceView);
                        // One second after the local surface is added, the stream is reported
                        // ready on the main thread. Each branch overwrites pendingDisposable2, but
                        // the previous subscription stays in disposables and is released with
                        // them.
                        pendingDisposable2 = Single.timer(1L, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tick -> {
                                onRemoteStreamReady(broadcastState);
                            });
                        disposables.add(pendingDisposable2);
                    }
                } else if (isBroadcasting()) {
                    // Broadcaster path: the loading timeout comes from the next-date config, and
                    // the contestant source is awaited for that many seconds. Success reports the
                    // event's uid; failure goes to onLoadingTimeoutError.
                    pendingDisposable2 = configRepository.getNextDateConfig()
                        .map(NextDateConfig::getLoadingTimeoutDurationSeconds)
                        .flatMapSingle(timeoutSeconds -> waitForContestantVideo(contestant, timeoutSeconds))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> onRemoteStreamReady(event.getUid()), this::onNextDateContestantLoadError);
                    disposables.add(pendingDisposable2);
                } else {
                    // Viewer path: readiness waits for the first video frame of the contestant's
                    // stream. The remote surface is added right away, before that frame arrives.
                    pendingDisposable2 = streamingViewModel.waitForFirstVideoFrame(contestant.getStreamClientId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> onRemoteStreamReady(event.getUid()));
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
            fragment2.nextDateView.addVideoView(remoteView);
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

    /** The viewer's overflow menu hides the share, guest and leaderboard items the config names. */
    public final void onHiddenMenuItems(List<String> items) {
        if (items.contains("share")) {
            onShareToggled(false);
        }
        if (items.contains("guest")) {
            viewerOverflowMenu.menuItemStates.put("guest", false);
            viewerOverflowMenu.guestView.setVisibility(View.GONE);
        }
        if (items.contains("leaderboard")) {
            onLeaderboardToggled(false);
        }
    }

    /** The streamer's guest button shows how many viewers ask to join; null counts as none. */
    public final void onGuestRequestCount(Integer count) {
        streamerMenuView.getGuestButton().setBadgeCount(count == null ? 0 : count);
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
        MenuInflater menuInflater = activity.getMenuInflater();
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
        Bundle bundle = Bundles.of("trigger", trigger);
        snsTracker.track(TrackingEvent.DISPLAY_FAVORITE_PROMPT, bundle);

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
                    if (!fragment.followingState.isTrue()) {
                        return;
                    }
                    // Integer division truncates. For example, 12,500 ms since elapsedMillis gives
                    // 12.
                    elapsedSeconds = (System.currentTimeMillis() - elapsedMillis) / 1000L;
                    bundle.putString("trigger", trigger);
                    bundle.putLong("time since prompt", elapsedSeconds);
                    snsTracker.track(TrackingEvent.FAVORITED_AFTER_PROMPT, bundle);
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

    public void onBattleError(Throwable throwable) {
        // Errors are ignored
    }

    /**
     * Does nothing without a current poll. If the poll is visible, the pending timer is removed
     * and the poll ends at once. Otherwise the winning animation starts on subscribe and the poll
     * ends 5 seconds later.
     */
    public final void toggleWinningPoll(boolean currentlyVisible) {
        Poll currentPoll = broadcastViewModel.currentPoll.getValue();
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
        Object tag = overlayView.getTag(io.wondrous.sns.core.R.id.view_tag_animator);
        if (tag instanceof AnimatorSet) {
            ((AnimatorSet) tag).cancel();
        }
        // The target visibility is the opposite of the overlay's current visibility.
        animateControls(overlayView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void leaderboardBtnClicked() {
        // The chat input is closed first so the keyboard doesn't stay over the sheet.
        ChatInputFragment fragment = chatInputFragment;
        if (fragment != null) {
            fragment.closeInput();
        }
        leaderboardSheetHolder.show();
    }

    public void levelBtnClicked() {
        ChatInputFragment fragment = chatInputFragment;
        if (fragment != null) {
            fragment.closeInput();
        }
        LevelViewerProgressDialogFragment.showDialog(activity);
    }

    public final LevelChangedView createLevelChangedView() {
        LevelChangedView view = new LevelChangedView(activity, animationsDisplayManager, imageLoader);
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
     * The screen started: the broadcast handler takes messages from now on, and a finish request
     * that arrived before (pendingFinish) is sent again.
     */
    public void onActivityStart() {
        isStarted = true;
        if (pendingFinish) {
            pendingFinish = false;
            broadcastHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Order: the guest broadcast is handled first, then the next-date stop, then streaming for the
     * current role. Analytics are flushed and isResumed cleared on every path.
     */
    public void onActivityStop() {
        isStarted = false;
        boolean finishing = activity.isFinishing();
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
                stopBroadcast(true);
                GuestRequestsFragment.closeIfFound(getHostFragmentManager());
                BattlesChallengesFragment.closeIfFound(getHostFragmentManager());
                VideoEventHandler eventHandler = videoEventHandler;
                boolean started = eventHandler.mEnabled;
                Handler handler = eventHandler.mHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                eventHandler.mHandler = null;
            } else if (!finishing && broadcastAdapter != null && isLiveBroadcastActive()) {
                List<?> fragments = FragmentUtils.getFragmentsOfType(getHostFragmentManager(), BroadcastFragment.class);
                for (Object item : fragments) {
                    BroadcastFragment fragment = (BroadcastFragment) item;
                    if (fragment.streamViewModel.isPlaying()) {
                        fragment.setVideoEnabled(false);
                        break;
                    }
                }
                AppCompatActivity activity = LiveBroadcastActivityHelper.this.activity;
                BroadcastService service = broadcastService;
                SnsAppSpecifics specifics = appSpecifics;
                SnsImageLoader loader = imageLoader;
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
                                    ((SnsAppSpecificsTagged) specifics).appDefinition.getAppName());
                            String body = activity.getString(io.wondrous.sns.core.R.string.sns_broadcast_notif_body,
                                    broadcasterDetails.getFirstName());
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity,
                                    "io.wondrous.sns.broadcast");
                            builder.setContentTitle(title);
                            builder.setContentText(body);
                            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                            style.setBigContentTitle(title);
                            style.bigText(body);
                            builder.setStyle(style);
                            builder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(),
                                    com.obbevio.R.mipmap.ic_launcher));
                            builder.setSmallIcon(com.obbevio.R.mipmap.ic_launcher);
                            builder.setPriority(NotificationCompat.PRIORITY_MAX);
                            builder.setColor(color);
                            // The leave action is a one-shot broadcast to
                            // BroadcastNotificationReceiver.
                            PendingIntent leaveIntent = PendingIntent.getBroadcast(activity, 0,
                                    BroadcastNotificationReceiver.createMessageIntent(1), PendingIntent.FLAG_ONE_SHOT);
                            builder.addAction(io.wondrous.sns.core.R.drawable.ic_bc_close,
                                    activity.getString(io.wondrous.sns.core.R.string.sns_broadcast_leave), leaveIntent);
                            LiveBroadcastIntentBuilder intentBuilder = new LiveBroadcastIntentBuilder(activity, specifics);
                            intentBuilder.setBroadcastId(broadcast.getObjectId());
                            // Tapping the notification reopens this broadcast by its object id.
                            builder.setContentIntent(PendingIntent.getActivity(activity, 0, intentBuilder.build(), PendingIntent.FLAG_ONE_SHOT));
                            Notification notification = builder.build();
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
                            NotificationManagerCompat.from(activity).notify(notificationId, notification);
                            new NotificationIconTask(activity, builder,
                                    (context, imageUrl) -> LiveBroadcastNotification.loadBitmap(loader, specifics, context, imageUrl),
                                    notificationId).execute(new String[]{userDetails.getProfilePicSquare()});
                        }
                    }
                }
            } else {
                // Finishing, no adapter, or the broadcast isn't live: handler callbacks are
                // dropped and streaming stops.
                VideoEventHandler eventHandler = videoEventHandler;
                boolean started = eventHandler.mEnabled;
                Handler handler = eventHandler.mHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                eventHandler.mHandler = null;
                stopBroadcast(true);
            }
        }
        broadcastTracker.flushEvents();
        isResumed = false;
    }

    public void onBattleSubscribed(BroadcastFragment fragment, SnsBattle battle, Disposable disposable) throws Exception {
        // Controls are hidden before the battle is shown.
        animateControls(View.GONE);
        fragment.showBattle(battle, true, broadcastViewModel.battleConfig);
    }

    @Inject
    @ViewModel
    public PollsEndViewModel pollsEndViewModel;

    @Inject
    @ViewModel
    public RewardsViewModel rewardsViewModel;
    public boolean keyboardVisible;

    @Inject
    @ViewModel
    public RewardsMenuViewModel rewardsMenuViewModel;

    @Inject
    @ViewModel
    public LiveBonusViewModel liveBonusViewModel;

    @Inject
    @ViewModel
    public ChallengesViewModel challengesViewModel;
    public TextView primaryTextView;
    public TextView secondaryTextView;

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
    public TextView secondLabelView;

    @Inject
    public LiveFlags liveFlags;
    @Nullable
    public String pendingText;

    @Deprecated
    public VideoEventHandler videoEventHandler;
    public LeaderboardBottomSheetHolder mLeaderboardSheetHolder;
    public View mOverlayView;
    public LinearLayout mControlsLayout;
    @Nullable
    public ChatInputFragment mChatInputFragment;
    @Nullable
    public ChatMessagesFragment mChatMessagesFragment;
    public TextView rematchButton;
    public boolean bouncerFlag;

    public void onCreate(@NonNull AppCompatActivity activity) {
        this.activity = activity;
        SnsTheme.applyLibraryTheme(activity);
        // Every @Inject field, including the view models, is null until this call, so it must come
        // before any use of them below.
        SnsLiveLookup.get(activity).activityComponentBuilder().activity(activity).build().lbahComponent().inject(this);
        navigationController = navigationControllerFactory.create(activity);
        streamingServiceProvider = streamingServiceProviderFactory.create(activity);
        FragmentManager manager = getHostFragmentManager();
        leaderboardSheetHolder = new LeaderboardBottomSheetHolder(manager);
        ConnectableObservable<EconomyConfig> observable = configRepository.getEconomyConfig().replay();
        // replay() with refCount shares one upstream subscription to the economy config among all
        // subscribers and hands cached values to late ones. With a zero timeout on the trampoline
        // scheduler, the upstream is disposed as soon as the last subscriber leaves. A subscriber
        // arriving after that subscribes to getEconomyConfig() again instead of reading the old
        // cache.
        economyConfig = observable.refCount(1, 0L, TimeUnit.NANOSECONDS, Schedulers.trampoline());
        // Every observer below uses the activity as lifecycle owner, so LiveData drops them when
        // it is destroyed and no manual removal is needed.
        broadcastViewModel.getBroadcast().observe(activity, this::onVideoUpdated);
        broadcastViewModel.likes.observe(activity, this::updateLikes);
        broadcastViewModel.favorites.observe(activity, this::onFavoriteChanged);
        broadcastViewModel.getGuestBroadcastUpdates().observe(activity, this::onGuestBroadcastStatusChanged);
        broadcastViewModel.diamonds.observe(activity, this::onDiamondsReceived);
        broadcastViewModel.viewers.observe(activity, this::onViewerDetailsLoaded);
        broadcastViewModel.freeGifts.observe(activity, this::onFreeGiftReceived);
        broadcastViewModel.broadcastEndEvents.observe(activity, this::onVideoUpdated);
        broadcastViewModel.bouncers.observe(activity, this::onBouncerAdded);
        broadcastViewModel.kickEvents.observe(activity, this::onKicked);
        broadcastViewModel.viewResults.observe(activity, this::handleBroadcastResult);
        broadcastViewModel.followStatus.observe(activity, this::onFollowStatusChanged);
        broadcastViewModel.formattedViewerCount.observe(activity, count -> countTextView.setText(String.valueOf(count)));
        broadcastViewModel.guestStatus.observe(activity, this::onGuestStatusChanged);
        broadcastViewModel.guestBroadcastStartResults.observe(activity, this::onGuestBroadcastResult);
        broadcastViewModel.guestBroadcastEndResults.observe(activity, this::onGuestRemovedResult);
        broadcastViewModel.topFans.observe(activity, this::setTopFans);
        broadcastViewModel.streamDescription.observe(activity, this::onStreamDescriptionChanged);
        broadcastViewModel.giftMessages.observe(activity, this::onGiftMessage);
        broadcastViewModel.sentGifts.observe(activity, this::onGiftSent);
        broadcastViewModel.nextBroadcast.observe(activity, this::onNextBroadcast);
        // A move on that requestNextBroadcast asks for goes where its reason leads (auto-next is never on here)
        disposables.add(broadcastViewModel.nextBroadcastReasonSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(reason -> onNextBroadcastEvent(new LiveDataEvent<>(new NextBroadcastEvent(reason, false)))));
        broadcastViewModel.errors.observe(activity, this::onBroadcastError);
        broadcastViewModel.viewersCount.observe(activity, this::setViewerCount);
        broadcastViewModel.shoutouts.observe(activity, this::onShoutout);
        broadcastViewModel.loading.observe(activity, this::setLoading);
        broadcastViewModel.streamerStats.observe(activity, this::onStreamerStats);
        broadcastViewModel.viewerStats.observe(activity, this::onViewerStats);
        broadcastViewModel.streamerBonus.observe(activity, this::showLiveBonusReceived);
        // Only the configurable manager uses the mini profile config; with any other manager it is
        // never observed.
        if (miniProfileViewManager instanceof ConfigurableMiniProfileFragmentManager) {
            broadcastViewModel.miniProfileConfig.observe(activity, this::onMiniProfileFlagChanged);
        }
        broadcastViewModel.heartIcon.observe(activity, this::setHeartIcons);
        broadcastViewModel.broadcastTags.observe(activity, this::onBroadcastTags);
        broadcastViewModel.guestEnabled.observe(activity, this::onGuestEnabled);
        broadcastViewModel.viewerMenu.observe(activity, this::onViewerMenu);
        // getContentIfNotHandled() returns the user only the first time. A redelivered event, as
        // when the activity is recreated and observers are added again, does not reopen the mini
        // profile. The user counts as the streamer only when equal to the current broadcast's user
        // details; with no broadcast, every user is treated as not the streamer.
        broadcastViewModel.showMiniProfileEvents.observe(activity, event -> {
            SnsUserDetails userDetails = event.getContentIfNotHandled();
            if (userDetails != null) {
                SnsUserDetails broadcasterDetails = SnsUtils.getUserDetails(getBroadcast());
                boolean isStreamer = broadcasterDetails != null && broadcasterDetails.equals(userDetails);
                showMiniProfile(userDetails.getUser().getObjectId(), isStreamer, null);
            }
        });
        broadcastViewModel.battleChallenges.observe(activity, this::updateBattleChallenges);
        broadcastViewModel.battleChallengeAccepted.observe(activity, this::onBattleChallengeAccepted);
        broadcastViewModel.battleStarted.observe(activity, battle -> onBattleStarted());
        broadcastViewModel.battleEnded.observe(activity, this::onBattleEnded);
        broadcastViewModel.battleScores.observe(activity, this::onBattleScoresChanged);
        broadcastViewModel.battleVotes.observe(activity, this::onBattleVote);
        broadcastViewModel.battleSkips.observe(activity, this::onBattleSkipped);
        broadcastViewModel.battleErrors.observe(activity, this::onBattleError);
        broadcastViewModel.battleStatus.observe(activity, this::onBattleMessage);
        broadcastViewModel.battleTopFans.observe(activity, this::onBattleTopFansUpdated);
        broadcastViewModel.battleRematches.observe(activity, this::onBattleRematch);
        broadcastViewModel.battleRematchDeclined.observe(activity, this::onBattleRematchDeclined);
        broadcastViewModel.battleRematchStatus.observe(activity, this::onBattleRematchStatusChanged);
        broadcastViewModel.battleTimer.observe(activity, this::onBattleTimer);
        broadcastViewModel.battleLeft.observe(activity, this::onBattleLeft);
        broadcastViewModel.pollsVisible.observe(activity, visible -> Views.setVisible(visible, pollWidget));
        broadcastViewModel.nextDateStart.observe(activity, this::onNextDateStarted);
        broadcastViewModel.nextDateEnd.observe(activity, this::onNextDateEnded);
        broadcastViewModel.nextDateQueue.observe(activity, this::onNextDateQueueUpdated);
        broadcastViewModel.nextDateStatus.observe(activity, this::onNextDateUpdated);
        broadcastViewModel.nextDateDecision.observe(activity, this::onNextDateDecision);
        broadcastViewModel.contestantStart.observe(activity, this::handleNextDateContestantStart);
        broadcastViewModel.contestantEnd.observe(activity, this::onContestantEnd);
        broadcastViewModel.nextDateMatch.observe(activity, this::onNextDateAccepted);
        broadcastViewModel.nextDateLikes.observe(activity, this::onLoveMeterUpdated);
        broadcastViewModel.pollStart.observe(activity, this::updatePollWidget);
        broadcastViewModel.pollUpdates.observe(activity, this::updatePollWidget);
        broadcastViewModel.pollEnd.observe(activity, this::onPollEnded);
        broadcastViewModel.pollVotes.observe(activity, this::onPollVote);
        broadcastViewModel.streamerSettings.observe(activity, this::showStreamerSettings);
        liveBonusViewModel.getLiveBonusReceived().observe(activity, this::showLiveBonusReceived);
        broadcastViewModel.diamondsBalance.observe(activity, this::setDiamondCount);
        pollsVoteViewModel.getSendVoteError().observe(activity, this::handlePollError);
        broadcastViewModel.challengesEnabled.observe(activity, this::onChallengesEnabled);
        broadcastViewModel.challengesConfig.observe(activity, this::onChallengesConfig);
        broadcastViewModel.challenge.observe(activity, challenge -> challengesViewModel.setChallenge(challenge));
        challengesViewModel.getChallengeCanceled().observe(activity, this::onChallengeCanceled);
        challengesViewModel.getChallengeRealtime().observe(activity, this::handleChallenge);
        // isBroadcaster decides which observers are registered below, so it must hold its final
        // value before the role checks further down run.
        handleIntent(getStartIntent());
        setUpViews();
        BroadcastHandler handler = this.broadcastHandler;
        videoEventHandler = new VideoEventHandler(handler, false);
        VideoRepository repository = videoRepository;
        SnsTracker tracker = this.snsTracker;
        (activityModel = new LiveBroadcastActivityModel(repository, tracker, 30, 3000L)).register();
        // Two observers share this stream. This one displays only non-guest animations.
        // playGuestGiftAnimation, registered next, also receives every animation, including the ones
        // handled here.
        animationsViewModel.getAnimations().observe(activity, animation -> {
            if (!animation.isForGuest()) {
                animationsDisplayManager.enqueue(animation.getAnimation(), animationsViewModel);
            }
        });
        animationsViewModel.getAnimations().observe(activity, this::playGuestGiftAnimation);
        animationsViewModel.getBattleAnimations().observe(activity, this::onGiftAnimation);
        animationsViewModel.getBattleMessages().observe(activity, this::onBattleMessage);
        // getDimension returns pixels for the current display as a float. The cast drops the
        // fraction, so 52.5 becomes 52.
        sideMenuItemWidth = (int) getResources().getDimension(io.wondrous.sns.core.R.dimen.sns_side_menu_item_width);
        // The config is read on the io scheduler and delivered on the main thread, where the
        // observer updates views.
        LiveDataUtils.toLiveData(broadcastViewModel.configRepository.getLiveConfig().map(LiveConfig::getFavoritesTooltipConfig)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())).observe(activity, this::setFavoritesConfig);
        if (!isBroadcaster) {
            broadcastViewModel.streamTips.observe(activity, this::onStreamTips);
            botwViewModel.modalData.observe(activity, this::showBotwCongrats);
        }
        if (isBroadcaster) {
            // A false value does nothing here; this observer only ever shows the magic option,
            // never hides it.
            broadcastViewModel.magicEnabled.observe(activity, enabled -> {
                if (enabled) {
                    streamerMenuView.showMagic(Boolean.TRUE);
                }
            });
            // A null config is ignored and leaves the current menu order unchanged.
            broadcastViewModel.magicMenuConfig.observe(activity, config -> {
                if (config != null) {
                    streamerMenuView.setMagicMenuOrder(config.getOrder());
                }
            });
            broadcastViewModel.broadcastSettings.observe(activity, this::onBroadcastSettings);
            broadcastViewModel.guestRequestCount.observe(activity, this::onGuestRequestCount);
            broadcastViewModel.onScreenMessagingEnabled.observe(activity, enabled -> streamerMenuView.showOnScreenMessaging(enabled));
            // Only the broadcaster hosts a BroadcastFragment. It is added under its simple class
            // name as tag, so it can be found again by that tag in the host fragment manager.
            FragmentBuilder builder = new FragmentBuilder(activity);
            builder.fragmentManager = getHostFragmentManager();
            builder.fragment = new BroadcastFragment();
            builder.tag = BroadcastFragment.class.getSimpleName();
            broadcastFragment = (BroadcastFragment) builder.add(io.wondrous.sns.core.R.id.broadcastContainer);
            broadcastViewModel.broadcasterStats.observe(activity, this::onBroadcasterStats);
        } else {
            // These menu streams are observed only on the viewer side.
            broadcastViewModel.hiddenMenuItems.observe(activity, this::onHiddenMenuItems);
            broadcastViewModel.viewerMenuItems.observe(activity, this::setOverflowMenuItems);
        }
        if (features.isActive(SnsFeature.LEVELS)) {
            // The badge stays hidden while a guest is broadcasting, even when the level model
            // reports it visible. The flag keeps the model's own value apart from that guest
            // condition.
            levelsViewModel.isStreamerLevelBadgeVisible().observe(activity, visible -> {
                streamerLevelBadgeVisible = visible;
                Views.setVisible(visible && !isGuestBroadcaster(), levelBadge);
            });
            levelsViewModel.getCurrentStreamerLevelBadgeUrl().observe(activity, this::loadLevelBadge);
            levelsViewModel.getOnStreamerLevelChanged().observe(activity, this::onStreamerLevelChanged);
            levelsViewModel.viewerLevelChanges().observe(activity, this::showViewerLevelChange);
            levelsViewModel.getShowViewerGrantedXpDialog().observe(activity, this::showLevelsReward);
        }
        // The rewards menu is wired only for viewers and only while the feature is active.
        if (!isBroadcaster && features.isActive(SnsFeature.REWARDS_MENU)) {
            rewardsMenuViewModel.getLiveProviderItems().observe(activity, this::setRewardItemPairs);
            rewardsMenuViewModel.getIconPath().observe(activity, iconPath -> rewardsView.setMainIcon(iconPath));
            rewardsMenuViewModel.getIconOfferAmount().observe(activity, amount -> rewardsView.setRewardAmount(String.valueOf(amount)));
            // The tooltip data is kept for later use rather than shown now.
            rewardsMenuViewModel.getTooltipData().observe(activity, data -> tooltipData = data);
        } else if (!isBroadcaster) {
            // Without the rewards menu the viewer's rewards view offers the app's rewarded video.
            setupRewardedVideo();
        }
        // The cleanup is started and forgotten. It is kept in disposables so it shares their
        // lifetime.
        disposables.add(unlockablesCacheCleaner.performClean().onErrorComplete().subscribe());
        broadcastViewModel.shareEvents.observe(activity, this::onShare);
        // followersViewModel is not injected. It is taken from the activity-scoped
        // ViewModelProvider, so a recreated activity gets the same instance back.
        LiveDataUtils.toLiveDataStream((followersViewModel = ViewModelProviders.of(activity, viewModelFactory).get(FollowersViewModel.class))
                .getFollowerBlastResponse())
                .observe(activity, event -> FollowerBlastHelper.showFollowerBlastDialog(event, getHostFragmentManager(), getResources()));
        LiveDataUtils.toLiveDataStream(followersViewModel.getFollowerBlastError())
                .observe(activity, e -> FollowerBlastHelper.showFollowerBlastErrorDialog(e, getHostFragmentManager()));
        // With false, only fragments held directly by the host manager are reported, not their
        // child fragments.
        getHostFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false);
        // labelVisibility is an Rx stream rather than LiveData, so it is not tied to the
        // lifecycle; its subscription lives in disposables instead.
        disposables.add(broadcastViewModel.labelVisibility.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(visible -> Views.setVisible(visible, labelView)));
        // This key must match the one read back below. Registering the same key twice on one
        // registry throws, so onCreate must run only once per activity instance.
        activity.getSavedStateRegistry().registerSavedStateProvider("LiveBroadCastActivityHelperStateKey", this::buildSavedState);
        // Restore the state saved by saveState when the activity is recreated
        SavedStateRegistry savedStateRegistry = activity.getSavedStateRegistry();
        // isRestored() is checked first because consumeRestoredStateForKey throws before the
        // registry is restored. The bundle can be consumed only once; a second call for the same
        // key returns null.
        if (savedStateRegistry.isRestored()) {
            Bundle bundle = savedStateRegistry.consumeRestoredStateForKey("LiveBroadCastActivityHelperStateKey");
            if (bundle != null) {
                // These keys must match the ones written by saveState. When the stream id is
                // absent it falls back to an empty string, not null.
                endOnResume = bundle.getBoolean("mEndOnResume");
                previousBroadcastStreamId = bundle.getString("mPreviousBroadcastStreamId", "");
            }
        }
    }

    /**
     * tip is a string resource id, formatted with the streamer's first name. duration is
     * multiplied by 1000 before it reaches the builder, so 5 becomes 5000.
     */
    public final void showFavoriteTooltip(int duration, int tip) {
        // No tooltip is shown without a broadcast that has user details, or for a guest
        // broadcaster. This also keeps the getFirstName call below from running on null details.
        if (getBroadcast() == null || getBroadcast().getUserDetails() == null || broadcastViewModel.isGuestBroadcaster()) {
            return;
        }
        // Update the tooltip based on gender if needed
        if (tip == io.wondrous.sns.core.R.string.sns_favorite_streamer_tip && getBroadcast() != null
                && getBroadcast().getUserDetails() != null) {
            if (getBroadcast().getUserDetails().getGender() == Gender.FEMALE) {
                tip = io.wondrous.sns.core.R.string.sns_favorite_streamer_tip_female;
            } else if (getBroadcast().getUserDetails().getGender() == Gender.MALE) {
                tip = io.wondrous.sns.core.R.string.sns_favorite_streamer_tip_male;
            }
        }
        String text = activity.getString(tip, getBroadcast().getUserDetails().getFirstName());
        Tooltip.Builder builder = tooltipHelper.createTooltipBuilder(3);
        builder.withStyleId(io.wondrous.sns.core.R.style.Sns_TooltipLayout_Favorite);
        builder.anchor(toggleButton, Tooltip.Gravity.BOTTOM);
        builder.withOverlay(false);
        builder.text(text);
        Tooltip.ClosePolicy policy = new Tooltip.ClosePolicy();
        policy.insidePolicy(false, false);
        policy.outsidePolicy(false, false);
        builder.closePolicy(policy, duration * 1000);
        builder.build();
        Context context = toggleButton.getContext();
        Tooltip.TooltipViewImpl currentTip = new Tooltip.TooltipViewImpl(context, builder);
        currentTip.show();
        // Wall-clock time at which the tooltip was shown.
        elapsedMillis = System.currentTimeMillis();
    }

    /**
     * The view is made visible even when the list is empty.
     */
    public final void setTopFans(List<SnsTopFan> topFans) {
        topFansView.setItems(topFans);
        topFansView.setVisibility(View.VISIBLE);
    }


    /**
     * Message codes for broadcastHandler; each must stay distinct, since removeMessages clears
     * every pending message with the same code.
     */
    private static final int DISMISS_3D_GIFT_VIEW = 2;
    private static final int LOAD_BROADCAST = 9;
    private static final int HIDE_GIFT_IMAGE = 11;
    private static final int FETCH_TOP_FANS = 17;
    private static final int FETCH_LATEST_GIFTS = 21;
    private static final int SHOW_WATCH_TIMES_TOOLTIP = 23;

    public AppCompatActivity activity;
    @Nullable
    public SnsVideoViewer mViewer = null;
    public int mBroadcastState = 0;
    public boolean mIsBroadcaster;

    public int mPosition = 0;
    public boolean mHasPendingAnimation;

    public TextView mHeaderTextView;
    public TextView mSubTitleTextView;
    public FrameLayout mContainerLayout;
    @Nullable
    public ChallengeView mChallengeView;
    public SnsStreamerMenuView mSnsStreamerMenuView;
    public ViewerOverflowMenuView mViewerOverflowMenuView;
    public ActionMenuView mActionMenuView;
    public View mHeaderLayout;
    public View mOverlayLayout2;
    public long mElapsedTime;

    @Inject
    public SnsAppSpecifics appSpecifics;

    public NavigationController navigationController;

    public CoordinatorLayout coordinatorLayout;
    public BroadcastInterruptionView mInterruption;

    public int userId = 0;

    public FrameLayout containerLayout;

    public View contentView;

    public ActionMenuView actionMenuView;
    public int sideMenuItemWidth = 0;

    /**
     * Message codes for broadcastHandler; finishBroadcast removes both.
     */
    private static final int MSG_HEARTBEAT = 13;
    private static final int MSG_CONTINUE_WATCHING_TOOLTIP = 23;

    public TextView titleView;
    public boolean chatRestricted;

    public TextView subtitleView;
    @Deprecated
    @Nullable
    public BroadcastService mBroadcastService;

    public boolean mEndOnResume = false;

    public boolean mForceControlsRefresh = false;

    public boolean mHasShownBotw = false;

    public final BroadcastHandler mHandler = new BroadcastHandler();

    public ViewerOverflowMenuView viewerOverflowMenu;

    /**
     * Only results carrying this request code reach onVideoPermissionsGranted.
     */
    private static final int PERMISSION_REQUEST_BROADCAST_VIDEO = 3;
    /**
     * Once true, guestBtnClicked goes straight to onGuestButtonClick.
     */
    private static final String PREF_KEY_HAS_SEEN_JOIN_GUEST_BROADCAST_NUE = "PREF_KEY_HAS_SEEN_JOIN_GUEST_BROADCAST_NUE";

    /**
     * Starts at 0 for each new helper.
     */
    public int retryCount = 0;
    public boolean readyToStart = false;

    /**
     * Final and created with the helper, so it exists before any broadcast callback arrives.
     */
    /**
     * Carries the heartbeat message and the broadcaster's delayed diamond count update.
     */
    /**
     * The connection and rejoin callbacks only post message codes here. The actual handling runs
     * later, when the handler processes them.
     */
    public final BroadcastHandler broadcastHandler = new BroadcastHandler();
    @Nullable
    public String pendingValue = null;
    public boolean pendingExit = false;
    public boolean streamerLevelBadgeVisible = false;

    public SnsBroadcastsViewPager broadcastsViewPager;

    @Nullable
    public ChatMessagesFragment chatMessagesFragment;
    public SnsBroadcastsViewPager fragmentContainer;

    @Nullable
    public BroadcastEndStreamerFragment broadcastEndFragment;
    public boolean isPaused;

    @Nullable
    public ChatInputFragment chatInputFragment;
    public boolean reportDisabled;

    public LevelBadgeView levelBadge;
    public AppCompatActivity mActivity;

    public HeartView heartView;

    public ImageView avatarImageView;

    public TextView fullNameView;

    public TextView countTextView;

    public BroadcastTopFansView topFansView;

	/**
	 * Used only for viewers in the controls layout
	 */
	public LinearLayout controlsLayout;

    public BroadcastInterruptionView interruptionView;

    public FreeGiftView freeGiftView;

    public SnsRewardsView rewardsView;
    public int count = 0;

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
			service.getStreamer().engine.muteRemoteAudioStream(streamId, false);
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
			model.disposables.add(model.videoGuestRepository.acceptGuestBroadcastRequest(objectId)
					.map(Result::success)
					.onErrorReturn(Result::fail)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(model.guestBroadcastStartResults::setValue));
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
					broadcastService.getStreamer().engine.muteRemoteAudioStream(streamId, true);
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
			fragment.guestListener.removeGuestVideoView();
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

		Bundles.Builder builder = Bundles.builder(AbsPurchasableMenuDialogFragment.createBaseArguments(true, false, false,
				false, false));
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
		LiveBonusReceivedView view = new LiveBonusReceivedView(activity, imageLoader);
		((ViewGroup) findView(R.id.broadcastOverlaysContainer)).addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// The full-size bonus view is removed from its parent once the animation emits, before the
		// view model is told whether it was shown.
		disposables.add(view.show(message.getDiamondAmount())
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
				if (!isRewardShown) {
					Views.setVisible(Boolean.TRUE, rewardsView);
					BroadcastViewModel model = broadcastViewModel;
					model.disposables.add(Observable.zip(
							model.rewardRepository.getRewardStatus().subscribeOn(Schedulers.io()),
							model.configRepository.getIncentivizedVideoConfig().subscribeOn(Schedulers.io()),
							(status, config) -> BroadcastViewModel.isRewardVideoAvailable(rewardAmount, status, config))
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.onErrorReturnItem(Boolean.FALSE)
							.subscribe(available -> model.setRewardVideoAvailable(available)));
				}
				setRewardText(R.string.sns_reward_live_gifts_reward_legacy_text, rewardAmount);
			}

			@Override
			public void onAdvVideoStarted() {
				forceControlsRefresh = false;
				isRewardShown = true;
				// Audio of the RTC engine is turned off while the ad plays.
				if (broadcastService != null) {
					RtcEngine engine = broadcastService.getStreamer().engine;
					if (engine != null) {
						engine.disableAudio();
					}
				}
				refreshControls();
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
		toggleControls();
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
    public ViewerOverflowMenuView overflowMenuView;

    @Nullable
    public BroadcastAdapter broadcastAdapter;

    @Inject
    public BroadcastTracker mBroadcastTracker;
    @Inject
    public GiftsRepository mGiftsRepository;

    /**
     * Final and created with the helper, so a default menu exists even while liveOptionsMenus is
     * null.
     */
    public final LiveOptionsMenu defaultOptionsMenu = new LbahOptionsMenu();

    @Nullable
    public List<LiveOptionsMenu> liveOptionsMenus;

    /**
     * streamingViewModel must be set before this is called; the join event is not used.
     */
    public SingleSource<VideoDecodedEvent> waitForBroadcasterVideo(JoinChannelEvent event) throws Exception {
        return streamingViewModel.waitForBroadcasterVideo().subscribeOn(Schedulers.io());
    }


    public final void showContentGuidelines(SnsBroadcastPermissions snsBroadcastPermissions) {
        String termsUrl = snsBroadcastPermissions.getTermsOfServicesUrl();
        Fragment contentGuidelinesFragment = ContentGuidelinesFragment.newInstance(
                snsBroadcastPermissions.getGuidelinesUrl(), termsUrl);

        // The request code depends on next-date mode, so the result can be routed back to the
        // right flow.
        contentGuidelinesFragment.setTargetFragment(null, !isNextDateActive()
                ? io.wondrous.sns.core.R.id.sns_request_content_guidelines
                : io.wondrous.sns.core.R.id.sns_request_content_guidelines_next_date);
        FragmentBuilder builder = new FragmentBuilder(activity);
        builder.fromActivity(activity);
        builder.fragment = contentGuidelinesFragment;
        builder.tag = ContentGuidelinesFragment.class.getSimpleName();
        // Reuses an existing guidelines fragment with the same tag on the content root instead of
        // stacking another.
        builder.reuseOrAttachFragment(android.R.id.content);
    }

    /**
     * success is unboxed, so it must not be null.
     */
    public final void handleStartResult(Boolean success) {
        if (success) {
            clearChallenge();
        } else {
            Toaster.show(activity, io.wondrous.sns.core.R.string.errors_generic_default_try_again);
        }
    }

    public final Resources getResources() {
        return activity.getResources();
    }

    public void onVideoDecoded(VideoDecodedEvent event) throws Exception {
        onStreamUidDecoded(event.getUid());
    }

    /**
     * Ignored once finishing or without a service. A timeout is tracked as a generic event
     * carrying the timeout name, then the broadcast is left after 500 ms. Any other error leaves
     * the channel and moves to the next broadcast.
     */
    public final void onJoinError(@NonNull Throwable error) {
        if (isActivityFinishing()) {
            return;
        }
        if (broadcastService == null) {
            return;
        }

        if (error instanceof TimeoutException) {
            TrackingEvent event = TrackingEvent.JOIN_TIMED_OUT;
            Bundle bundle = new Bundle();
            bundle.putString("event", event.getEventName());
            snsTracker.track(TrackingEvent.GENERIC, bundle);
            // Joining timed out: leave the broadcast after a short delay
            broadcastHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitBroadcast();
                }
            }, 500L);
        } else {
            // on error while joining move on to the next broadcast
            disposables2.add(streamingViewModel.leaveCurrentChannel().subscribe());
            requestNextBroadcast(NextBroadcastReason.REASON_LOAD_ERROR);
        }
    }

    /**
     * The streamer menu closes either way. The dialog opens only for a request code not yet
     * handled and an existing broadcast, and that code is passed through to identify the result.
     */
    public final void showEditDescription(LiveDataEvent<Integer> event) {
        streamerMenuView.close();
        Integer dialogRequestCode = event.getContentIfNotHandled();

        if (dialogRequestCode != null && getBroadcast() != null) {
            String title = getStringById(io.wondrous.sns.core.R.string.sns_stream_description);
            String hint = getStringById(io.wondrous.sns.core.R.string.sns_add_description);
            String positiveText = getStringById(io.wondrous.sns.core.R.string.sns_save);
            // The current description pre-fills the input.
            String description = getBroadcast().getStreamDescription();
            SimpleTextInputDialogFragment.createInstance(title, hint, positiveText, description, dialogRequestCode.intValue())
                    .show(getHostFragmentManager(),
                            io.wondrous.sns.core.R.id.sns_edit_stream_description,
                            "dialog_edit_description");
        }
    }


    /**
     * Checked by finishBroadcast to decide whether the active flag is cleared there.
     */
    public boolean endOnResume = false;

    public boolean hasShownBotw = false;

    public boolean isFollowing = false;

    public View controlsView;

    /**
     * Returned by getViewer and passed to onBroadcastSubscribed.
     */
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

    /**
     * Only a streamer-side helper can move on to the next contestant. The pending flag is set
     * before the call so it is already true while nextContestant runs. A viewer only gets the
     * toast.
     */
    public void onNextDateContestantLoadError(Throwable error) throws Exception {
        Toaster.toast(activity, R.string.sns_next_date_unable_to_load_contestant);
        if (nextDateHelper instanceof StreamerNextDateHelper) {
            nextContestantPending = true;
            ((StreamerNextDateHelper) nextDateHelper).nextContestant(NextDateContestantEndReason.LOADING_TIMEOUT);
        }
    }

    public void onResumed() {
        isResumed = true;
        resumeBroadcastSession();

        // The screen is kept on only while a broadcast is present.
        if (getBroadcast() != null) {
            getActivityWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // The keyboard listener is added only in portrait.
        if (KeyboardChangeListener.isPortrait(activity)) {
            KeyboardChangeListener.addListener(this, getSnackbarView());
        }
        // Gift-sent events arrive through the app-local broadcast manager under the
        // "action_gift_send" action.
        LocalBroadcastManager.getInstance(activity).registerReceiver(giftSentReceiver, new IntentFilter("action_gift_send"));

        // The listener is set before load so callbacks from this load reach the manager. Nothing
        // loads without a placement id.
        SnsRewardedVideoManager manager = rewardedVideoManager;
        if (manager != null && manager.placement != null) {
            manager.rewardedVideo.setRewardListener(manager);
            manager.rewardedVideo.load(manager.activity, manager.placement);
        }

        animationsDisplayManager.resume();

        // The flag is cleared only when audio is actually allowed back. If audio must stay off,
        // the flag stays true and a later resume tries again.
        if (isRewardShown && !shouldKeepAudioDisabled()) {
            isRewardShown = false;
            if (broadcastService != null) {
                broadcastService.getStreamer().resumeAudio();
            }
        }
    }

    /**
     * The same visibility value, for example View.GONE, is applied to the broadcaster info, header
     * and content views together.
     */
    public final void setHeaderVisibility(int visibility) {
        broadcasterInfoView.setVisibility(visibility);
        headerView.setVisibility(visibility);
        contentView.setVisibility(visibility);
    }

    @Override
    public boolean isBroadcasting() {
        return isBroadcaster;
    }

    @Override
    public boolean isGuestBroadcaster() {
        // A broadcaster is never a guest. A guest also needs a guest broadcast whose viewer data
        // has loaded.
        if (isBroadcaster || guestBroadcast == null || guestBroadcast.getVideoViewer() == null || !guestBroadcast.getVideoViewer().isDataAvailable()) {
            return false;
        }
        // The current viewer counts as the guest only when its object id equals the guest
        // viewer's. A missing id on either side gives false.
        return currentViewer != null
                && currentViewer.getObjectId() != null
                && currentViewer.getObjectId().equals(guestBroadcast.getVideoViewer().getObjectId());
    }

    /**
     * Shows the end guest dialog while a guest is connected, otherwise exits right away.
     *
     * @return true if exited without asking
     */
    public final boolean confirmEndGuest(@StringRes int titleRes, @StringRes int messageRes, @StringRes int positiveRes,
            @StringRes int negativeRes, @IdRes int requestId) {
        // The outcome is delivered later through requestId. False is returned because exiting
        // depends on the user's answer.
        if (hasGuestBroadcast()) {
            new SimpleDialogFragment.Builder()
                    .setTitle(titleRes)
                    .setMessage(messageRes)
                    .setPositiveButton(positiveRes)
                    .setNegativeButton(negativeRes)
                    .show(getHostFragmentManager(), "end_guest_dialog", requestId);
            return false;
        }
        exitBroadcast();
        return true;
    }

    /**
     * Shows the end guest dialog while a guest is connected; its answer comes back through requestId.
     *
     * @return true if no guest is connected, so the caller goes on
     */
    public final boolean showEndGuestDialogIfNeeded(@StringRes int titleRes, @StringRes int messageRes, @StringRes int positiveRes,
            @StringRes int negativeRes, @IdRes int requestId) {
        // With a guest on, confirmEndGuest shows the dialog and returns false without exiting.
        return !hasGuestBroadcast() || confirmEndGuest(titleRes, messageRes, positiveRes, negativeRes, requestId);
    }

    @Nullable
    public String pendingBroadcastId = null;

    @Nullable
    public String broadcasterId = null;

    /**
     * Stays null until an intent without an app link is handled; after that it is only appended
     * to, so repeated intents accumulate videos.
     */
    @Nullable
    public List<SnsVideo> videos = null;

    /**
     * Final and never null, so callers change its contents rather than replace the list.
     */
    /**
     * Sorted in place by timestamp before the guest requests list is shown.
     */
    /**
     * Kept sorted by GuestTimestampComparator when the guest requests sheet opens.
     */
    @NonNull
    public final ArrayList<SnsVideoGuestBroadcast> guestBroadcasts = new ArrayList<>();
    public int counter = 0;

    @Nullable
    public SnsVideoGuestBroadcast pendingGuestBroadcast;
    @Nullable
    public Runnable pendingAction;

    @Nullable
    public SnsVideoGuestBroadcast currentGuestBroadcast;

    public int broadcastStatus = 0;

    /**
     * Last total-likes value seen, with the viewer's own likes added. updateLikes only raises it.
     */
    @Deprecated
    public int currentStreamCount = 0;

    /**
     * Last lifetime diamond total seen. Starting at 0 means the first event's delta equals its
     * full total.
     */
    public long lastDiamondCount = 0L;
    public int lifetimeFollowers = 0;

    public int currentPosition = 0;
    public boolean guestPulseActive = false;

    @Nullable
    public BaseNextDateHelper nextDateHelper;
    public boolean isKeyboardVisible = false;
    @ViewModel
    @Inject
    public BroadcastLevelsViewModel broadcastLevelsViewModel;
    public String broadcastId;
    public boolean nextContestantPending;
    public boolean dateMatch;
    @Nullable
    public SnsVideoGuestBroadcast guestBroadcast;
    public boolean isGuestStreamPaused = false;

    @Nullable
    public NextDateContestantStartMessage contestantStartMessage;

    public String objectId;

    public boolean isLoading;

    public boolean isStopping;

    /**
     * When null, guestBtnClicked stops early and updateMute leaves the audio stream alone.
     */
    @Deprecated
    @Nullable
    public BroadcastService broadcastService;
    public HeartView mHeartView;
    public TextView mAudienceCountTextView;
    public SnsRewardsView mSnsRewardsView;
    public FreeGiftView mFreeGiftView;
    public SnsPollWidget mPollWidget;
    public boolean mBouncerFlag;

    @Nullable
    public ChatInputFragment mInputFragment;
    @Nullable
    public ChatMessagesFragment mChatFragment;

    @ViewModel
    @Inject
    public BroadcastViewModel mViewModel;

    @ViewModel
    @Inject
    public BotwViewModel mBotwViewModel;
    public TextView mSubtitleView;

    /**
     * Compared against battle and guest stream client ids.
     */
    /**
     * Also sent as the guest id in requestGuestBroadcast, as an unsigned string.
     */
    public int broadcastState = 0;
    public boolean isStarted = false;
    public boolean pendingStateRefresh = false;
    public boolean bottomSheetShown = false;
    public Map<String, String> trackingExtras = new HashMap<>();
    public final BroadcastPageChangedListener pageChangedListener = new BroadcastPageChangedListener();

    public final BroadcastPageChangedListener pageChangeListener = new BroadcastPageChangedListener();

    public LeaderboardBottomSheetHolder leaderboardSheetHolder;

    @Nullable
    public BaseNextDateHelper activeNextDateHelper;

    /**
     * refreshBroadcastLayout finishes the activity while this is false.
     */
    /**
     * Set true in onResumed before the session is resumed.
     */
    public boolean isResumed = false;
    public boolean pendingUpdate = false;

    /**
     * Holds the join and wait subscriptions started by onBattleUpdated.
     */
    public CompositeDisposable battleDisposables = new CompositeDisposable();

    @Override
    public void showViewers() {
        // Repeated calls while the dialog is open do nothing, so dialogs never stack.
        if (getHostFragmentManager().findFragmentByTag(TOP_FANS_FRAGMENT) == null) {
            SnsVideo broadcast = getBroadcast();
            String broadcastId = broadcast == null ? null : broadcast.getObjectId();
            SnsUserDetails details = broadcast == null ? null : broadcast.getUserDetails();
            String broadcasterName = details == null ? null : details.getFirstName();
            String broadcasterId = details == null ? null : details.getTmgUserId();
            // A missing broadcast gives a null id and zero diamonds, but the broadcaster id must
            // be present.
            long diamonds = broadcast == null ? 0L : broadcast.getBroadcasterLiftimeDiamonds();
            Objects.requireNonNull(broadcasterId);
            BroadcastViewersFragment.newInstance(broadcasterName, broadcasterId,
                "miniprofile_via_streamer_profile_top_fans", 0, diamonds, 0L, broadcastId, isBroadcasting(),
                hasGuestBroadcast(), viewersActionsEnabled)
                .show(getHostFragmentManager(), TOP_FANS_FRAGMENT);
            // Tracked only when the dialog is actually opened.
            snsTracker.track(TrackingEvent.LIVE_BROADCAST_VIEWERS);
            // Any open chat keyboard is hidden so it does not stay up under the dialog.
            ChatInputFragment fragment = chatInputFragment;
            if (fragment != null) {
                fragment.closeInput();
            }
        }
    }

    /**
     * Undoes next-date contestant streaming: face detection is turned off, the renderer is cleared
     * and effects and blur are reset. The menu is refreshed even when no service is bound.
     */
    @Override
    public void stopProvidingNextDateContestantVideo() {
        BroadcastService broadcastService = this.broadcastService;
        if (broadcastService != null) {
            VideoStreamer streamer = broadcastService.getStreamer();
            streamer.faceDetectionOn = false;
            streamer.engine.enableFaceDetection(false);
            streamer.faceDetectionOn = false;
            FUManager fuManager = streamer.faceUnityManager;
            if (fuManager != null) {
                FURenderer renderer = fuManager.renderer;
                renderer.mFaceTrackingEnabled = false;
                renderer.mFaceTracker = null;
            }
            // Same client role that leaveGuestBroadcast sets when a guest returns to viewing.
            streamer.engine.setClientRole(2);
            resetNextDateBlur();
        }
        refreshOptionsMenu();
    }

    @Override
    public void switchCamera() {
        // Ignored for plain viewers and when no service is bound.
        if (isBroadcaster || isGuestBroadcaster()) {
            BroadcastService broadcastService = this.broadcastService;
            if (broadcastService != null) {
                broadcastService.getStreamer().switchCamera();
            }
        }
    }

    /**
     * On success the guest state becomes VIEWER_PENDING and the result is kept as the pending
     * guest broadcast. Every failure resets the guest state; only the message shown differs.
     */
    public final void onGuestRequestResult(@NonNull Result<SnsVideoGuestBroadcast> result) {
        if (result.isSuccess()) {
            updateGuestBroadcastState(GuestBroadcastState.VIEWER_PENDING);
            pendingGuestBroadcast = result.data;
        } else {
            Throwable error = result.error;
            if (error instanceof TemporarilyUnavailableException) {
                Toaster.show(activity, R.string.sns_guest_maintenance_error);
                resetGuestState();
            } else if (error instanceof LimitExceededException) {
                resetGuestState();
                new SimpleDialogFragment.Builder()
                    .setTitle(R.string.sns_max_guests_reached_title)
                    .setMessage(R.string.sns_max_guests_reached_msg)
                    .setPositiveButton(R.string.btn_ok)
                    .show(getHostFragmentManager(), null);
            } else {
                Toaster.show(getAppContext(), R.string.errors_generic_default_try_again);
                resetGuestState();
            }
        }
    }

    public final void showSpecialOffer(SpecialOffer offer) {
        // Offers reach only viewers that have chat input, and only outside a battle. Each message
        // is a title and a text for the default locale, joined with "<br/>".
        if (!isBroadcaster && chatInputFragment != null && !broadcastViewModel.isBattleActive()) {
            Locale locale = Locale.getDefault();
            String chatMessage = offer.getGiftCalloutTitle(locale) + "<br/>" + offer.getGiftCalloutText(locale);
            String giftMessage = offer.getBuyCalloutTitle(locale) + "<br/>" + offer.getBuyCalloutText(locale);
            ChatInputFragment fragment = chatInputFragment;
            Fragment giftMenu = fragment.getChildFragmentManager().findFragmentByTag(GiftMenuDialogFragment.TAG);
            // If the gift menu is open, the offer goes there only. Otherwise a tooltip appears
            // over the gifts button when the input is visible, and the gifts view always gets the
            // message.
            if (giftMenu instanceof GiftMenuDialogFragment) {
                ((GiftMenuDialogFragment) giftMenu).showSpecialOfferMessage(giftMessage);
            } else {
                if (fragment.inputView.getVisibility() == View.VISIBLE) {
                    SnsInputView inputView = fragment.inputView;
                    // Any earlier tooltip with the same id is hidden first, so only one offer
                    // tooltip is shown.
                    inputView.tooltipHelper.hideTooltip(1);
                    Tooltip.Builder builder = inputView.tooltipHelper.createTooltipBuilder(1);
                    builder.anchor(inputView.giftsButton, Tooltip.Gravity.TOP);
                    builder.text(chatMessage);
                    builder.withStyleId(R.style.Sns_TooltipLayout_SpecialOffer);
                    builder.withOverlay(false);
                    Tooltip.ClosePolicy closePolicy = Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME;
                    builder.closePolicy(closePolicy, 0L);
                    builder.build();
                    Context context = inputView.getContext();
                    new Tooltip.TooltipViewImpl(context, builder).show();
                }
                fragment.giftsView.setSpecialOfferMessage(giftMessage);
            }
        }
    }

    /**
     * The throws clause matches RxJava's Consumer, so this can be passed as an error handler by
     * method reference.
     */
    public void trackError(Throwable throwable) throws Exception {
        snsTracker.trackException(throwable);
    }

    public void onGiftAnimation(LiveDataEvent<BroadcastAnimationsViewModel.GiftAnimation> event) {
        // Each event is consumed once. Null means it was already handled, and nothing plays.
        BroadcastAnimationsViewModel.GiftAnimation giftAnimation = event.getContentIfNotHandled();
        if (giftAnimation != null) {
            BroadcastFragment fragment = findBroadcastFragment();
            String userId = giftAnimation.getReceiverUserId();
            AnimationMedia media = giftAnimation.getAnimation();
            BroadcastAnimationsViewModel model = animationsViewModel;

            // Nothing plays outside a battle. Any receiver other than the left streamer, including
            // one matching neither side, plays on the right.
            SnsBattle battle = fragment.battle;
            if (battle == null) {
                return;
            }
            if (battle.getLeftStreamer().getUserId().equals(userId)) {
                fragment.battleView.playLeftAnimation(media, model);
            } else {
                fragment.battleView.playRightAnimation(media, model);
            }
        }
    }

    public void onLeaveChannel(LeaveChannelEvent event) throws Exception {
        channelUid = 0;
    }

    /**
     * Returns a guest to plain viewing: client role, visible menu, cleared guest, removed pending
     * message 21, re-enabled paging and the tracker end event.
     */
    public final void leaveGuestBroadcast() {
        BroadcastService broadcastService = this.broadcastService;
        if (broadcastService != null) {
            broadcastService.getStreamer().engine.setClientRole(2);
        }
        updateGuestBroadcastState(GuestBroadcastState.VIEWER_INACTIVE);
        actionMenuView.setVisibility(View.VISIBLE);
        guestBroadcast = null;
        broadcastHandler.removeMessages(21);
        broadcastTracker.onGuestBroadcastEnded();
        broadcastsViewPager.setCanSwipe(true);
        List<BroadcastFragment> fragments = FragmentUtils.getFragmentsOfType(
                getHostFragmentManager(), BroadcastFragment.class);
        if (!fragments.isEmpty()) {
            // Only the first fragment that has a guest broadcast is told the guest left.
            for (BroadcastFragment fragment : fragments) {
                if (fragment.guestViewModel.hasGuestBroadcast()) {
                    fragment.guestViewManager.removeGuestVideoView();
                    break;
                }
            }
        }
    }

    @MainThread
    public final void showGuestVideo(int agoraUid) {
        checkMainThread();
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            VideoStreamer streamer = broadcastService.getStreamer();
            // The remote view is created for the given uid on the streamer's current channel.
            SurfaceView surfaceView = streamer.setupRemoteView(streamer.channelName, agoraUid);
            surfaceView.setZOrderOnTop(true);
            surfaceView.setZOrderMediaOverlay(true);
            fragment.addGuestView(surfaceView, false);
            // An active realtime challenge is marked CREATE and shown again in the fragment that
            // now holds the guest view.
            Challenge challenge = challengesViewModel.getChallengeRealtime().getValue();
            if (challenge != null) {
                challenge.setAction(ChallengeAction.CREATE);
                fragment.showChallenge(challenge);
            }
        }
    }

    public final void pulseOverflowButton(boolean start) {
        View overflowView = streamerMenuView.getOverflowView();
        // Any running pulse is cancelled first, so false just stops it and true restarts it. Each
        // call gets a fresh listener and count, so one start gives at most five pulses.
        Animations.cancelAnimation(overflowView);
        if (start) {
            final Animation animation = AnimationUtils.loadAnimation(activity, R.anim.sns_pulse);
            animation.setAnimationListener(new Animations.SimpleAnimationListener() {

                public int repeatCount = 0;

                // Repeats the pulse at most four more times while resumed
                @Override
                public void onAnimationEnd(Animation animation1) {
                    if (LiveBroadcastActivityHelper.this.isResumed) {
                        if (repeatCount == 4) {
                            return;
                        }
                        View overflowView1 = overflowView;
                        overflowView1.post(() -> overflowView1.startAnimation(animation1));
                        repeatCount++;
                    } else {
                        Animations.cancelAnimation(overflowView);
                    }
                }
            });
            overflowView.startAnimation(animation);
        }
    }

    public void onGiftMessage(LiveDataEvent<BroadcastAnimationsViewModel.GiftMessage> event) {
        BroadcastAnimationsViewModel.GiftMessage giftMessage = event.getContentIfNotHandled();
        if (giftMessage != null) {
            BroadcastFragment fragment = findBroadcastFragment();
            // A streak plays on the left only when the destination is the left streamer; any other
            // id plays on the right.
            String senderId = giftMessage.getSnsGiftMessage().getSenderNetworkUserId();
            String userId = giftMessage.getSnsGiftMessage().getDestinationUserId();
            VideoGiftProduct gift = giftMessage.getGift();

            SnsBattle battle = fragment.battle;
            if (battle == null) {
                return;
            }
            if (battle.getLeftStreamer().getUserId().equals(userId)) {
                fragment.battleView.playLeftGiftStreak(senderId, gift);
            } else {
                fragment.battleView.playRightGiftStreak(senderId, gift);
            }
        }
    }

    public void onRejoinChannel(RejoinChannelEvent event) throws Exception {
        // The new uid is stored before the message is posted, so the handler sees it.
        channelUid = event.getUid();
        broadcastHandler.sendEmptyMessage(MESSAGE_FETCH_BROADCAST_SUCCESS);
    }

    public final void resetNextDateBlur() {
        BaseNextDateHelper helper = nextDateHelper;
        // Only the viewer helper holds a blur subscription. Effects are reset whenever a service
        // is bound.
        if (helper instanceof ViewerNextDateHelper) {
            ((ViewerNextDateHelper) helper).resetBlindDateBlurDisposable();
        }
        BroadcastService broadcastService = this.broadcastService;
        if (broadcastService != null) {
            broadcastService.getStreamer().disablePreProcessing();
        }
    }

    @Override
    public void updateAnimationBounds(Rect bounds) {
        animationsDisplayManager.updateMargins(bounds);
    }

    @MainThread
    public final void updateBattleChallenges(@NonNull List<BattleChallengeMessage> challenges) {
        // The badge always equals the list size, so an empty list shows 0.
        streamerMenuView.getBattlesView().setBadgeCount(challenges.size());

        if (isBroadcaster && broadcastViewModel.isBattleActive()) {
            // The broadcaster's bottom menu goes back to the model's order only in an active
            // battle once no challenges remain.
            if (challenges.isEmpty()) {
                List<String> buttonsOrder = broadcastViewModel.getBottomMenuOrder();
                streamerMenuView.reorderBottomMenu(buttonsOrder);
            }
        }
    }

    public final void updateTopFans(@NonNull SnsTopFansList topFansList) {
        topFansView.updateItems(topFansList.getTopFans());
    }

    public void setFavoritesConfig(FavoritesTooltipConfig config) {
        // Replaces any earlier helper. activity must already be set.
        this.favoritesHistoryHelper = new FavoritesStreamHistoryHelper(activity, config);
    }

    public void onConnectionLost(ConnectionLostEvent event) throws Exception {
        broadcastHandler.sendEmptyMessage(MESSAGE_CONNECTION_LOST);
    }

    /**
     * Only reports a wrong thread to the tracker. It never throws, so the caller carries on.
     */
    public final void checkMainThread() {
        if (!Threads.isMainThread()) {
            IllegalThreadStateException e = new IllegalThreadStateException(
                "Expecting to be on the main thread. Current thread: " + Thread.currentThread());
            snsTracker.trackException(e);
        }
    }

    @MainThread
    public final void onBattleUpdated(@Nullable SnsBattle battle) {
        // The live bonus state follows the battle on every update. A null battle changes nothing
        // else.
        liveBonusViewModel.updateBattleState(battle != null);
        if (battle == null) {
            // Battle ended
            return;
        }

        if (isBroadcaster) {
            updateGuestBroadcastState(GuestBroadcastState.BROADCASTER_NONE);
        }

        checkMainThread();

        // A battle and a guest broadcast are not kept together: starting a battle ends any guest
        // broadcast.
        if (isBroadcaster || isGuestBroadcaster()) {
            endGuestBroadcast();
        }

        // Every sheet, profile, dialog, tooltip and keyboard is closed so nothing covers the
        // battle UI.
        leaderboardSheetHolder.dismiss();
        miniProfileViewManager.closeIfFound(activity);
        streamerProfileViewManager.closeIfFound(activity);
        InputHelper.hideKeyboard(activity);
        dismissFansDialog();
        dismissTooltip();
        GuestRequestsFragment.closeIfFound(getHostFragmentManager());
        if (chatInputFragment != null) {
            chatInputFragment.dismissDialogs();
            chatInputFragment.collapseInput();
        }

        VideoStreamer streamer = broadcastService.getStreamer();
        Objects.requireNonNull(streamer);
        // Our broadcast is the streamer's channel name. Three cases follow: the left side is
        // another broadcast, so join it; we are on the left but the right uid is unknown, so wait
        // for the video; or the uid is known, so show it now.
        String ourBroadcastId = streamer.channelName;
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment == null) {
            return;
        }
        BattleStreamer leftStreamer = battle.getLeftStreamer();
        Integer agoraUid = battle.getRightStreamer().getStreamClientId();

        if (!leftStreamer.getBroadcastId().equals(ourBroadcastId)) {
            // Remembers whether a guest request was pending when the battle began.
            hasPendingAnimation = pendingGuestBroadcast != null;

            StreamingViewModel streamingViewModel = this.streamingViewModel;
            Objects.requireNonNull(streamingViewModel);
            // Rejoin events are filtered out, so only the first join reaches onBattleReady.
            battleDisposables.add(streamingViewModel.joinIfNeeded(leftStreamer.getBroadcastId(), /* backToViewer= */ false)
                .filter(event -> !event.isReJoined())
                .flatMapSingleElement(this::waitForBroadcasterVideo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onBattleJoinStarted(fragment, battle, disposable))
                .subscribe(event -> onBattleReady(event.getUid()), this::onJoinBattleError)
            );
        } else if (agoraUid == null) {
            // Waits at most 10 seconds for the first alternate video uid. A timeout or error goes
            // to onFetchBroadcastError.
            battleDisposables.add(this.streamingViewModel.onAlternateVideoAvailable()
                .timeout(10L, TimeUnit.SECONDS)
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onBattleJoinStarted(fragment, battle, disposable))
                .subscribe(this::showGuestVideo, this::onFetchBroadcastError)
            );
        } else {
            // Already joined the battle streamer, only the UI needs to show it
            animateControls(View.GONE);
            fragment.startBattle(battle, false, broadcastViewModel.battleStartDelay);
            showGuestVideo(agoraUid);
        }

        // Runs in all three cases, before any join or wait has finished.
        streamerMenuView.getBattlesView().setWaitingIndicator(false);
        BattlesPendingDialog pendingDialog = (BattlesPendingDialog) getHostFragmentManager().findFragmentByTag(BattlesPendingDialog.class.getSimpleName());
        if (pendingDialog != null) {
            pendingDialog.dismiss(4);
        }
    }

    @MainThread
    public final void showLiveDialog(String msg) {
        LiveUtils.createTopStreamerDialog(activity, msg, isBroadcasting()).show(getHostFragmentManager(), null);
    }

    public void onBattleLoadError(Throwable error) throws Exception {
        // The error is ignored
    }

    public void onConnectionInterrupted(ConnectionInterruptedEvent event) throws Exception {
        broadcastHandler.sendEmptyMessage(MESSAGE_CONNECTION_INTERRUPTED);
    }

    /**
     * Clears the current challenge and removes or resets the challenge widget.
     */
    public final void clearChallenge() {
        BroadcastViewModel model = broadcastViewModel;
        model.currentChallenge.setValue(null);
        model.removeFeature(SnsChallengesFeature.class);

        // With no widget, only the model state is cleared.
        ChallengeView view = challengeView;
        if (view == null) {
            return;
        }

        // The broadcaster keeps the widget in the layout for reuse. A viewer's widget is removed
        // and the field nulled, so it must be recreated before the next challenge.
        if (isBroadcaster) {
            view.hideWidget();
            challengeView.resetWidget();
        } else {
            containerLayout.removeView(view);
            challengeView = null;
        }
    }

    public BroadcastInterruptionView mInterruptionView;
    @Nullable
    public StreamingViewModel mStreamingViewModel;

    public LiveBroadcastActivityModel mActivityModel;

    public final BroadcastPageChangedListener mBroadcastPageChangedListener = new BroadcastPageChangedListener();

    /**
     * Only one message 23 is queued at a time; any earlier one is removed first. The delay is the
     * time left until endDate plus 5000 ms. For example, an end 60,000 ms away gives 65,000 ms,
     * and an end 2,000 ms past gives 3,000 ms. A null endDate throws on unboxing.
     */
    public final void scheduleBroadcastTimeout(Long endDate) {
        mHandler.removeMessages(23);

        long now = mSnsClock.currentTime();
        long timeLeft = endDate - now;

        mHandler.sendEmptyMessageDelayed(23, 5000 + timeLeft);
    }

    @MainThread
    public final void openUrl(String url) {
        if (!Strings.isEmpty(url)) {
            ActivityUtils.openCustomTab(activity, Uri.parse(url));
        }
    }

    /**
     * Removes pending messages 2 and 23 first, so neither the delayed message from onUserOffline
     * nor the scheduled timeout fires after the battle has ended.
     */
    @MainThread
    public final void onBattleEnded(@Nullable SnsBattle battle) {
        mHandler.removeMessages(2);
        mHandler.removeMessages(23);

        if (hasPendingAnimation) {
            playPendingAnimation();
        }

        checkMainThread();

        if (chatInputFragment != null) {
            chatInputFragment.clearBattleState();
            chatInputFragment.refreshInputOptions();
        }

        setBattleViewsVisibility(View.GONE, false, false);

        // Hide the waiting modal if it's showing
        streamerMenuView.getBattlesView().setWaitingIndicator(false);

        animationsViewModel.setBattleEnded();

        // Scores stay 0 when no broadcast fragment is found. They are read before endBattle(true)
        // is called.
        int leftScore = 0;
        int rightScore = 0;
        BroadcastFragment bf = findBroadcastFragment();
        if (bf != null) {
            leftScore = bf.battleView.getTotalLeftScore();
            rightScore = bf.battleView.getTotalRightScore();
            bf.endBattle(true);

            // When the video is no longer active, the end is handled as unexpected. The rejoin and
            // onBattleExitComplete are skipped.
            if (!bf.video.isActive()) {
                onUnexpectedEnd(false);
                return;
            }
        }

        final String broadcastId = broadcastViewModel.broadcastId.getValue();
        final SnsVideo broadcast = getBroadcast();
        // Final copies are needed because leftScore and rightScore are reassigned, so the lambda
        // below cannot capture them directly.
        final int fleftScore = leftScore;
        final int frightScore = rightScore;

        // From here on streamingViewModel must be set. It is read once so the lambdas all use the
        // same instance.
        final StreamingViewModel streamingViewModel = this.streamingViewModel;
        Objects.checkNotNull(streamingViewModel);

        Completable exitBattleCompletable;
        // MaybeIgnoreElementCompletable turns the Maybe into a Completable and drops any success
        // value. For the broadcaster, only finishing the join matters.
        if (isBroadcaster) {
            exitBattleCompletable = new MaybeIgnoreElementCompletable<>(
                streamingViewModel.joinIfNeeded(broadcast.getObjectId(), isBroadcaster));
        }
        else {
            // For viewers, the broadcast fragment shows loading when one is present. Stream switch
            // events are checked with isReJoined, and waitForBroadcasterVideo is chained with a
            // 10-second argument. The decoded uid is reported through onStreamUidDecoded.
            Maybe<VideoDecodedEvent> videoDecodedEventMaybe = streamingViewModel
                .joinIfNeeded(broadcast.getObjectId(), isBroadcaster)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    BroadcastFragment fragment = findBroadcastFragment();
                    if (fragment != null) {
                        fragment.showLoading();
                    }
                }).filter(streamSwitchEvent -> !streamSwitchEvent.isReJoined())
                .flatMap(streamSwitchEvent -> streamingViewModel.waitForBroadcasterVideo().timeout(10L, TimeUnit.SECONDS).toMaybe());
            exitBattleCompletable = new MaybeIgnoreElementCompletable<>(videoDecodedEventMaybe
                .switchIfEmpty(Maybe.just(new VideoDecodedEvent(1, 0, 0, 0)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(videoDecodedEvent -> onStreamUidDecoded(videoDecodedEvent.getUid())));
        }

        // onBattleExitComplete runs only after the rejoin completes. Errors go to trackError
        // instead.
        final Disposable disposable = exitBattleCompletable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                () -> onBattleExitComplete(battle, broadcastId, fleftScore, frightScore),
                this::trackError
            );
        // Kept in mDisposables so it is disposed along with the helper's other subscriptions.
        mDisposables.add(disposable);

        BattlesChallengesFragment.closeIfFound(getHostFragmentManager());
    }

    public final void handleBroadcastResult(@NonNull Result<BroadcastViewResult> result) {
        // The ban check comes before isSuccess, so a banned user sees the suspension message
        // instead of the generic error. Both paths exit the broadcast.
        if (result.error instanceof SnsBannedException) {
            Toaster.show(this.getAppContext(), io.wondrous.sns.core.R.string.sns_broadcast_suspended_body);
            exitBroadcast();
        } else if (!result.isSuccess()) {
            snsTracker.trackException(result.error);
            Toaster.show(this.getAppContext(), io.wondrous.sns.core.R.string.error_unknown);
            exitBroadcast();
        } else {
            BroadcastFragment bf = findBroadcastFragment();
            // On success, nothing happens when there is no broadcast fragment or no video in it.
            if (bf == null) {
                return;
            }

            final SnsVideo broadcast = bf.video;
            if (broadcast == null) {
                return;
            }

            broadcastViewModel.streamDescription.setValue(broadcast.getStreamDescription());
            BroadcastViewResult broadcastViewResult = result.data;
            // Joined is set only when the result belongs to the fragment's current video. A result
            // for another broadcast does not mark it joined.
            if (broadcast.getObjectId().equals(broadcastViewResult.broadcastId)) {
                bf.setBroadcastJoined(true);
            }
            showRewardVideoTooltip();
            if (features.isActive(SnsFeature.REWARDS_MENU)) {
                final TooltipData tooltipData = LiveBroadcastActivityHelper.this.tooltipData;
                // The reward tooltip needs every condition here: tooltip data, a visible rewards
                // menu, no other tooltip or overlay, no active battle, and the preference allowing
                // it. It also needs a positive soft-dismiss time, and it is not shown on next-date
                // broadcasts.
                final boolean showTooltip = tooltipData != null && isRewardsMenuVisible()
                    && !isTooltipShowing() && rewardMenuTooltipPreference.shouldShowToolTip(tooltipData)
                    && !isOverlayActive() && !broadcastViewModel.isBattleActive();
                if (showTooltip && tooltipData.getSoftDismissMilliseconds() > 0 && !isNextDateActive()) {
                    // Any tooltip already shown under id 7 is hidden before a new one is built
                    // under the same id.
                    mTooltipHelper.hideTooltip(7);
                    final Tooltip.Builder builder = mTooltipHelper.createTooltipBuilder(7);
                    builder.withStyleId(io.wondrous.sns.core.R.style.Sns_TooltipLayout_Reward);
                    builder.anchor(rewardsView, Tooltip.Gravity.TOP);
                    builder.withOverlay(true);
                    builder.showDelay(3000L);
                    final String text = getStringById(io.wondrous.sns.core.R.string.sns_reward_tooltip_text);
                    builder.text(text);
                    final Tooltip.ClosePolicy closePolicy = new Tooltip.ClosePolicy();
                    closePolicy.insidePolicy(true, false);
                    closePolicy.outsidePolicy(true, true);
                    final long softDismissMilliseconds = tooltipData.getSoftDismissMilliseconds();
                    builder.closePolicy(closePolicy, softDismissMilliseconds);
                    builder.build();
                    final Context context = rewardsView.getContext();
                    new Tooltip.TooltipViewImpl(context, builder).show();

                    // Saved only after the tooltip is shown, so the preference records the
                    // display.
                    rewardMenuTooltipPreference.save();
                }
            }

            currentViewer = broadcastViewResult.viewer;
            chatMessagesFragment.setBroadcast(broadcast, bouncerFlag);

            broadcastViewModel.onViewerJoined(currentViewer, broadcastViewResult.broadcastId, isBroadcaster);

            final Bundles.Builder eventParamsBuilder = new Bundles.Builder();

            final String source = getBroadcastSource();
            eventParamsBuilder.bundle.putString("source", source);

            // The reason is read and then cleared, so it goes out with this view event only.
            final String videoChangeReason = broadcastViewModel.videoChangeReason;
            broadcastViewModel.videoChangeReason = null;
            eventParamsBuilder.bundle.putString("videoChangeReason", videoChangeReason);

            String broadcastId = broadcastViewResult.broadcastId;
            eventParamsBuilder.bundle.putString("broadcastId", broadcastId);

            final Bundle eventParams = eventParamsBuilder.build();

            snsTracker.track(
                TrackingEvent.LIVE_VIEW_BROADCAST,
                eventParams
            );
            // The broadcast is marked viewed only when the view model allows it.
            if (broadcastViewModel.shouldMarkBroadcastViewed()) {
                broadcastViewModel.markBroadcastViewed(broadcastViewResult.broadcastId);
            }

            // Skipped when hasShownBotw is set or there is no viewer.
            if (!hasShownBotw && currentViewer != null) {
                final BotwViewModel botwViewModel = LiveBroadcastActivityHelper.this.botwViewModel;
                final String tmgUserId = broadcast.getUserDetails().getTmgUserId();
                final SnsVideoViewer viewer = currentViewer;
                // The subscription is owned by the BOTW view model's disposables, not by
                // mDisposables.
                botwViewModel.disposables.add(botwViewModel.configRepository.getLeaderboardConfig()
                    .map(LeaderboardConfig::getPreviousWeekTopNoticeModalEnabled)
                    .switchMap(enabled -> (Observable<SnsTopFansLeaderboardViewer>) botwViewModel.loadTopFans(tmgUserId, enabled))
                    .zipWith(Observable.fromArray(new BotwRank[]{BotwRank.GOLD, BotwRank.SILVER, BotwRank.BRONZE}),
                        BotwViewModel::toPair)
                    .filter(rankedFan -> BotwViewModel.isSameUser(viewer, rankedFan))
                    .zipWith(botwViewModel.profileRepository.getMiniProfileFromNetworkUserId(tmgUserId, null).toObservable(),
                        BotwViewModel::toModalData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(modalData -> botwViewModel.showModalIfNeeded(tmgUserId, modalData),
                        botwViewModel.tracker::trackException));
            }
        }
    }

    /**
     * Streamer settings are shown only when the settings order is non-empty and the overflow order
     * contains "streamerSettings". The overflow button is shown only when the button order
     * contains "overflow". For example, buttons ["gifts", "overflow"] show the button.
     */
    public void applyStreamerConfig(StreamerInterfaceConfig config) {
        final List<String> actionButtonOrder = config.getStreamerButtonsSortOrder();
        final boolean showStreamerSettings = config.getStreamerSettingsSortOrder().size() > 0
            && config.getStreamerOverflowSortOrder().contains("streamerSettings");
        final boolean showMultiPurposeMenuButton = actionButtonOrder.contains("overflow");
        streamerMenuView.showOverflow(showMultiPurposeMenuButton);
        streamerMenuView.setOverflowOrder(config.getStreamerOverflowSortOrder());
        streamerMenuView.setStreamerSettings(showStreamerSettings);
        streamerMenuView.reorderBottomMenu(actionButtonOrder);
    }

    /**
     * When a battle is showing, the left side is marked as having ended its broadcast. Message 2
     * is then posted after 5000 ms; onBattleEnded removes it.
     */
    public void onUserOffline(UserOfflineEvent event) throws Exception {
        if (broadcastViewModel.isBattleActive()) {
            findBroadcastFragment().battleView.leftEndedBroadcast();
        }

        mHandler.sendEmptyMessageDelayed(2, TimeUnit.SECONDS.toMillis(5));
    }

    /**
     * Dismisses only when the "fragments:fans" tag holds a DialogFragment. A missing fragment
     * fails instanceof and nothing happens.
     */
    public void dismissFansDialog() {
        final Fragment fansDialog = getHostFragmentManager().findFragmentByTag("fragments:fans");
        if (fansDialog instanceof DialogFragment) {
            ((DialogFragment) fansDialog).dismiss();
        }
    }

    @MainThread
    public final void onBattleReady(int uid) {
        checkMainThread();
        BroadcastFragment bf = findBroadcastFragment();

        final SnsBattle battle = broadcastViewModel.battle.getValue();
        final VideoStreamer streamer = broadcastService.getStreamer();

        // Without a battle, a reload is requested for the current broadcast and setup stops. With
        // neither a battle nor a broadcast, the error is tracked and a toast is shown.
        if (battle == null) {
            final SnsVideo broadcast = getBroadcast();
            if (broadcast != null) {
                broadcastViewModel.reloadBattle(broadcast.getObjectId());
            } else {
                snsTracker.trackException(new NullPointerException("battle and video object are null in doOnBattleReady"));
                Toaster.show(activity, io.wondrous.sns.core.R.string.sns_generic_error);
            }

            return;
        }

        // Video views are added only when both the broadcast fragment and a streamer exist.
        if (bf != null && streamer != null) {
            SurfaceView remoteVideo = streamer.setupRemoteView(streamer.channelName, uid);

            // Both flags put this SurfaceView above the window's other content, so the battle
            // video is not hidden behind the layout.
            remoteVideo.setZOrderOnTop(true);
            remoteVideo.setZOrderMediaOverlay(true);

            final String battleId = battle.getBattleId();
            bf.addBattleVideoView(remoteVideo, true);

            // if we are the broadcaster, set up our own view
            if (isBroadcaster) {
                // The local view is created from broadcastState. The same value is sent as the
                // challenger stream client id.
                SurfaceView localVideo = streamer.createLocalView(broadcastState);
                localVideo.setZOrderOnTop(true);
                localVideo.setZOrderMediaOverlay(true);

                bf.addBattleVideoView(localVideo, false);

                broadcastViewModel.battlesRepository.setBattleChallengerStreamClientId(battleId, Strings.unsignedToString(broadcastState))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new NoOpCompletableObserver());
            }

            // The guest video is shown only when the right streamer already has a stream client
            // id.
            if (battle.getRightStreamer().getStreamClientId() != null) {
                showGuestVideo(battle.getRightStreamer().getStreamClientId());
            }

            // A realtime challenge that is already running is shown again with the CREATE action.
            Challenge value = challengesViewModel.getChallengeRealtime().getValue();
            if (value != null) {
                value.setAction(ChallengeAction.CREATE);
                bf.showChallenge(value);
            }
        }
    }


    /**
     * Pulse the input field.
     */
    public final void setInputPulse(boolean enable) {
        // Does nothing without an input fragment or input view. The running pulse is cancelled
        // first so a new one never stacks on it. Passing false only stops it.
        if (chatInputFragment != null && chatInputFragment.inputView != null) {
            final SnsInputView inputView = chatInputFragment.inputView;

            Animations.cancelAnimation(inputView.pulseView);
            if (enable) {
                Animation anim = AnimationUtils.loadAnimation(inputView.getContext(), io.wondrous.sns.core.R.anim.sns_pulse);
                anim.setAnimationListener(new SnsInputView.PulseAnimationListener(inputView));

                inputView.pulseView.startAnimation(anim);
            }
        }
    }

    public void updateChallenge(Challenge challenge) throws Exception {
        if (challengeView == null) {
            return;
        }
        // The first update sets up the widget and shows it only if setupWidget returns true. Later
        // updates only set the amount reached.
        if (!challengeView.isWidgetVisible()) {
            if (challengeView.setupWidget(
                challenge, broadcastViewModel.challengeConfig, !isBroadcaster, LiveBroadcastActivityHelper.this)) {
                showChallengeWidget();
            }
        } else {
            challengeView.setProgress(challenge.getAmountReached());
        }
    }

    public void onViewerLeft(UserOfflineEvent event) throws Exception {
        final int uid = event.getUid();

        // The uid is passed to the handler as the object of message 17.
        mHandler.obtainMessage(17, uid).sendToTarget();
    }

    public void sendLikeAndTrack(boolean fromTap) {
        final SnsVideo broadcast = getBroadcast();
        final String videoId = SnsUtils.getVideoObjectId(broadcast);
        final String viewerId = currentViewer != null ? currentViewer.getObjectId() : null;

        // The like is not sent when either id is missing. The missing values are reported as an
        // exception instead.
        if (videoId == null || viewerId == null) {
            snsTracker.trackException(new NullPointerException("Sending likes: broadcastId is " + videoId + " and viewerId is" + viewerId));
            return;
        }

        // Both counters go up once per like. mBroadcastStatus counts likes toward the favorite
        // prompt and is reset to 0 only when the prompt is shown.
        currentStreamCount++;
        mBroadcastStatus++;

        heartView.addHearts(1, fromTap, true);
        setViewerCount(currentStreamCount);

        activityModel.sendLike(videoId, viewerId);

        final SnsVideo currentVideo = getBroadcast();
        final String currentVideoId = SnsUtils.getVideoObjectId(currentVideo);
        final String streamerId = SnsUtils.getUserObjectId(currentVideo);

        // The prompt is considered only if the video being watched is still the one the like was
        // sent for.
        if (streamerId != null && Objects.equal(currentVideoId, videoId)) {
            final FavoritesStreamHistoryHelper helper = favoritesHistoryHelper;
            final BroadcastFragment broadcastFragment = findBroadcastFragment();

            // The chance roll happens on every like that reaches it, so a failed roll only delays
            // the prompt. For example, with a count trigger of 10, the prompt appears on the first
            // like where the counter is at least 10 and all checks pass.
            boolean shouldPromptTracker = broadcastFragment != null
                && helper.hasWatchedEnough(broadcastFragment.viewStartTime)
                && helper.rollChance(helper.config.getLikesChanceTrigger())
                && helper.config.getLikesCountTrigger() > 0
                && !helper.shouldSuppressPrompt(streamerId);

            if (shouldPromptTracker) {
                int promptCount = helper.config.getLikesCountTrigger();
                if (mBroadcastStatus >= promptCount) {
                    helper.recordPrompt(streamerId);

                    int duration = helper.config.getLikesShowDuration();
                    showFavoriteTooltip(duration, io.wondrous.sns.core.R.string.sns_favorite_streamer_tip);

                    mBroadcastStatus = 0;
                    showFavoritePrompt("Likes");
                }
            }
        }
    }

    @Override
    public void showMiniProfile(@NonNull String userId, boolean isTopFan, @Nullable String nickname) {
        showMiniProfile(userId, isTopFan, nickname, null);
    }

    @Override
    public void showMiniProfile(@NonNull String userId, boolean isTopFan, @Nullable String nickname, @Nullable String followedBy) {
        // Only one mini profile is created at a time; when one exists, the call does nothing.
        if (!miniProfileViewManager.exists(activity)) {
            SnsChatParticipant participant = chatMessagesFragment != null ? chatMessagesFragment.participants.findByUserId(userId) : null;
            String competingInBattleId = participant == null ? null : participant.getObjectId();
            InputHelper.hideKeyboard(activity);

            SnsVideo broadcast = getBroadcast();
            SnsBattle battle = broadcastViewModel.battle.getValue();
            String broadcastId = broadcast == null ? null : broadcast.getObjectId();
            String currentUserId = profileRepository.getCurrentUserSync().getObjectId();
            miniProfileViewManager.create(
                userId,
                nickname,
                broadcastId,
                competingInBattleId,
                isBroadcasting(),
                isTopFan,
                bouncerFlag,
                TextUtils.equals(userId, currentUserId),
                battle != null ? battle.getBattleId() : null,
                followedBy,
                isNextDateActive()
            ).show(activity);
        }
    }

    public void checkNextDate(Integer streamId) throws Exception {
        // handleStreamJoined runs only when no battle is active and the broadcast is not
        // next-date.
        if (!broadcastViewModel.isBattleActive()) {
            if (!isNextDateActive()) {
                onGuestStreamReady(streamId);
            }
        }
        // A null helper or a contestant stream id of -1 counts as not currently in next date.
        boolean currentlyInNextDate = nextDateHelper != null
            && nextDateHelper.getCurrentContestantStreamId() != -1;
        if (isNextDateActive() && !currentlyInNextDate) {
            nextDateHelper.fetchNextDateStatus();
        }
    }

    /**
     * Clears the widget, the active poll and the poll feature. Broadcasters then get their button
     * order reapplied, and viewers lose the poll menu item.
     */
    public final void onPollEnded() {
        pollWidget.reset();
        broadcastViewModel.activePoll.setValue(null);
        broadcastViewModel.removeFeature(SnsPollsFeature.class);
        if (chatInputFragment != null) {
            chatInputFragment.onPollEnded();
        }
        if (isBroadcaster) {
            List<String> actionButtonOrder = broadcastViewModel.getStreamerButtonOrder();
            streamerMenuView.reorderBottomMenu(actionButtonOrder);
        } else {
            viewerOverflowMenu.setPollVisible(false);
        }
    }

    /**
     * Always returns false.
     */
    public boolean isFeatureDisabled() {
        return false;
    }

    public boolean isStopped = false;
    /**
     * Holds only subscriptions tied to the current service. It is cleared on every start and on
     * stop.
     */
    /**
     * Kept apart from disposables and holds the channel work: waiting for the broadcaster's video
     * and leaving the channel.
     */
    /**
     * Holds the leave-channel call made after a join error.
     */
    public CompositeDisposable disposables2 = new CompositeDisposable();

    public final void showUserWarning(SnsUserWarning warning) {
        // A null warning shows nothing.
        if (warning == null) {
            return;
        }
        UserWarningAcknowledgeData data = new UserWarningAcknowledgeData(warning.getWarningId(), warning.getType(),
                warning.getSource(), warning.getReferenceId());
        // The dialog cannot be cancelled, so the user must choose a button. The acknowledge data
        // rides on the result intent under "user_warning_acknowledge".
        UserWarningDialogFragment.builder()
                .setTitle(warning.getTitle())
                .setMessage(warning.getBody())
                .setPositiveButton(io.wondrous.sns.core.R.string.sns_accept_btn)
                .setNegativeButton(io.wondrous.sns.core.R.string.sns_learn_more_btn)
                .setCancelable(false)
                .show(getHostFragmentManager(), "dialog_user_warning", io.wondrous.sns.core.R.id.sns_request_user_warning)
                .getResultIntent()
                .putExtra("user_warning_acknowledge", data);
    }

    @Override
    public boolean canStartNextDate() {
        return showEndGuestDialogIfNeeded(io.wondrous.sns.core.R.string.sns_next_date_end_guest_dialog_title,
                io.wondrous.sns.core.R.string.sns_next_date_end_guest_dialog_body,
                io.wondrous.sns.core.R.string.sns_next_date_end_guest_dialog_positive_text,
                io.wondrous.sns.core.R.string.cancel,
                io.wondrous.sns.core.R.id.sns_request_end_guest_dialog_next_date);
    }

    @Override
    public void closeBtnClicked() {
        // Back handling comes first. The broadcast is exited only when the back press was not
        // consumed.
        if (!handleBackPressed()) {
            exitBroadcast();
        }
    }

    public final void showDiamondAnimation(long diamonds) {
        // Zero or negative amounts, and all viewers, are ignored. The helper is created on first
        // use and then reused.
        if (isBroadcaster && diamonds > 0) {
            if (diamondAnimationHelper == null) {
                diamondAnimationHelper = new DiamondAnimationHelper(
                        coinsText, coinCountView
                );
            }
            DiamondAnimationHelper helper = diamondAnimationHelper;
            // Builds "+", the formatted count and a trailing space.
            String text = new StringBuilder("+").append(helper.numberFormat.format(diamonds)).append(" ").toString();
            AnimatorSet animatorSet = helper.animatorSet;
            if (animatorSet == null) {
                // Grow and fade in, then float up while shrinking and fading out
                helper.animatorSet = new AnimatorSet();
                ObjectAnimator scaleYIn = ObjectAnimator.ofFloat(helper.secondView, "scaleY", new float[]{0.0F, 1.0F})
                        .setDuration(1000L);
                ObjectAnimator scaleXIn = ObjectAnimator.ofFloat(helper.secondView, "scaleX", new float[]{0.0F, 1.0F})
                        .setDuration(1000L);
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(helper.secondView, "alpha", new float[]{0.0F, 1.0F})
                        .setDuration(500L);
                ObjectAnimator moveUp = ObjectAnimator.ofFloat(helper.secondView, "translationY", new float[]{0.0F, -1.0F})
                        .setDuration(1000L);
                ObjectAnimator scaleYOut = ObjectAnimator.ofFloat(helper.secondView, "scaleY", new float[]{1.0F, 0.2F})
                        .setDuration(1000L);
                ObjectAnimator scaleXOut = ObjectAnimator.ofFloat(helper.secondView, "scaleX", new float[]{1.0F, 0.2F})
                        .setDuration(1000L);
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(helper.secondView, "alpha", new float[]{1.0F, 0.0F})
                        .setDuration(500L);
                helper.animatorSet.play(fadeIn).with(scaleXIn).with(scaleYIn);
                // Timeline: 0 to 500 ms fade in, 0 to 1000 ms scale from 0 to full size. At 1000
                // ms the text moves up by 1 px and shrinks to 0.2 over 1000 ms, and fades out by
                // 1500 ms.
                helper.animatorSet.play(moveUp).after(1000L).with(scaleXOut).with(scaleYOut).with(fadeOut);
            } else {
                // A new amount during a running animation cancels it, so the same set restarts
                // from the beginning with the new text.
                animatorSet.cancel();
            }
            helper.secondView.setVisibility(View.VISIBLE);
            helper.secondView.setText(text);
            helper.animatorSet.start();
        }
    }

    @MainThread
    public final void leaveChannel(int errorCode) {
        // The broadcast is ended with REASON_UNEXPECTED_END before the channel is left, and the
        // controls are hidden last.
        endBroadcast(false, errorCode, NextBroadcastReason.REASON_UNEXPECTED_END);

        Objects.requireNonNull(streamingViewModel);
        // Tracked in disposables2, apart from disposables.
        disposables2.add(new CompletableFromSingle<>(streamingViewModel.leaveCurrentChannel())
            .subscribe(this::endBroadcastSession));

        setControlsVisibility(View.GONE, true, false);
    }

    /**
     * Checks whether the given stream client id belongs to the current guest broadcast.
     *
     * @param streamerId stream client id
     * @return true if the guest broadcast has the same client id
     */
    public final boolean isStreamClient(Integer streamerId) {
        // Compares as strings: the int id goes through Strings.unsignedToString, so the guest's
        // stream client id must be stored in that same text form. False when there is no guest
        // broadcast.
        return guestBroadcast != null && Strings.unsignedToString(streamerId).equals(guestBroadcast.getStreamClientId());
    }

    public void onChannelError(Throwable throwable) throws Exception {
        // The error is ignored
    }

    public void requestNextBroadcast(NextBroadcastReason reason) {
        broadcastViewModel.nextBroadcastReasonSubject.onNext(reason);
    }

    /**
     * Schedules the favorite prompt for the given broadcaster if it should be shown.
     *
     * @param broadcaster the broadcaster user details
     */
    public final void onBroadcasterDetails(@NonNull SnsUserDetails broadcaster) {
        final String broadcasterId = broadcaster.getObjectId();
        final FavoritesStreamHistoryHelper favoritesStreamHistoryHelper = this.favoritesHistoryHelper;
        BroadcastFragment fragment = findBroadcastFragment();
        // Nothing is scheduled without a broadcast fragment.
        if (fragment != null
                && favoritesStreamHistoryHelper.shouldShowPrompt(fragment.followingState, broadcasterId)) {
            // Only one favorite prompt may be pending, so any earlier one is removed before the
            // new one is posted. The field keeps the runnable so it can be cancelled.
            cancelPendingRunnable();
            pendingRunnable = () -> showFavoriteWatchTip(favoritesStreamHistoryHelper, broadcasterId);
            // The trigger is in seconds and the handler wants milliseconds: a trigger of 30 gives
            // 30000 ms.
            final long delay = favoritesStreamHistoryHelper.config.getWatchingDurationLengthTrigger() * 1000L;
            broadcastHandler.postDelayed(pendingRunnable, delay);
        }
    }

    public final void requestGuestBroadcast() {
        // Viewer asks for a guest broadcast
        if (broadcastService == null || isGuestBroadcaster()) {
            return;
        }
        BroadcastViewModel viewModel = broadcastViewModel;
        final String broadcastId = getBroadcast().getObjectId();
        final int guestId = broadcastState;
        Runnable runnable = () -> BroadcastViewModel.logGuestRequest(guestId);
        ObjectHelper.requireNonNull(runnable, "run is null");
        Disposable disposable = new CompletableFromRunnable(runnable)
                .andThen(viewModel.videoRepository.requestToGuestBroadcast(broadcastId, Strings.unsignedToString(guestId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(Result::success)
                .onErrorReturn(Result::fail)
                .subscribe(viewModel.guestBroadcastRequestResult::setValue);
        // Held by the view model's disposables, so the request lives as long as the view model
        // rather than this helper.
        viewModel.disposables.add(disposable);
    }

    public final void startBroadcastSession(String broadcastId) {
        checkMainThread();
        if (isBroadcaster) {
            broadcastTracker.markBroadcastStartJoinedChannel();
        } else {
            broadcastTracker.markBroadcastViewJoinedChannel();
        }

        if (isBroadcasting()) {
            disposables.add(
                    videoRepository.toggleBroadcastHidden(broadcastId, false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onBouncerResult)
            );

            setControlsVisibility(View.VISIBLE, true, false);

            // Top fans load only for the broadcaster with the feature on. In every other case the
            // view is disabled.
            if (broadcastViewModel.topFansEnabled && isBroadcaster) {
                topFansView.setEnabled(true);
                topFansView.clear();
                broadcastViewModel.loadTopFans(findBroadcastFragment().video.getObjectId(), "0", 3);
            } else {
                topFansView.setEnabled(false);
            }
        }

        // Schedules the periodic handler message when the config enables it
        disposables.add(broadcastViewModel.getRefreshConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                            if (config.isEnabled()) {
                                // Posts message 13 once, after the configured rate.
                                // releaseResources removes it together with all other handler
                                // messages.
                                broadcastHandler.sendEmptyMessageDelayed(13, config.getRateInMilliseconds());
                            }
                        },
                        this::onBroadcastError
                ));

        broadcastService.onAppVisibilityChange(false, null);

        broadcastViewModel.onChannelJoined(broadcastId);

        final String videoObjectId = SnsUtils.getVideoObjectId(getBroadcast());

        if (videoObjectId != null) {
            if (nextDateHelper == null) {
                // With the feature off no next date config is requested. This is the last step, so
                // nothing else is skipped.
                if (!features.isActive(SnsFeature.NEXT_DATE)) {
                    return;
                }

                disposables.add(
                        configRepository.getNextDateConfig()
                                .map(nextDateConfig -> new Pair<>(nextDateConfig.getEnabled(), nextDateConfig.getGameButtonVisible()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .onErrorReturnItem(new Pair<>(false, false))
                                .subscribe(canShow -> onNextDateConfigLoaded(videoObjectId, canShow))
                );
            } else if (nextDateHelper instanceof ViewerNextDateHelper) {
                ((ViewerNextDateHelper) nextDateHelper).setCurrentBroadcastId(videoObjectId);
            }
        }
    }

    public boolean isBroadcastReady() {
        return broadcastViewModel.isReady();
    }

    public void releaseResources() {
        if (broadcastService != null) {
            // Read before the listener is removed and the service unbound. True only for a
            // broadcaster whose streamer is still streaming.
            endOnResume = isBroadcaster && broadcastService.getStreamer().isStreaming();
            broadcastService.removeListener(videoEventHandler);
        }

        streamingServiceProvider.unbind();
        animationsDisplayManager.pause();

        getActivityWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        heartView.stopAnimation(true);

        // Drops every pending runnable and message, including a queued favorite prompt and message
        // 13.
        broadcastHandler.removeCallbacksAndMessages(null);

        broadcastsViewPager.setCanSwipe(false);

        endBroadcastSession();

        KeyboardChangeListener.removeListener(this);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(giftSentReceiver);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        InputHelper.hideKeyboard(activity);
    }

    public final void cancelPendingRunnable() {
        if (pendingRunnable != null) {
            broadcastHandler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
    }

    public final boolean isNextDateActive() {
        return nextDateHelper != null && nextDateHelper.isNextDateActivated();
    }

    /**
     * Called when a date has been accepted.
     *
     * @param acceptedDate info about the accepted date
     */
    public final void onNextDateAccepted(@Nullable NextDateAcceptedDateMessage acceptedDate) {
        if (nextDateHelper != null && nextDateHelper.isUserActiveStreamContestant()) {
            resetNextDateBlur();
        }

        // A null message, or one with an empty matched user id, resets dateMatch to false.
        // onContestantEnd reads it later.
        dateMatch = acceptedDate != null && !acceptedDate.getMatchedUserId().isEmpty();
        if (nextDateHelper instanceof ViewerNextDateHelper && acceptedDate != null) {
            ((ViewerNextDateHelper) nextDateHelper).onAcceptedDate(acceptedDate.getImages(), acceptedDate.getDateNightUnlocked());
        }
    }

    public final boolean hasOnlyRewardedVideo() {
        // True when there are no reward pairs, or exactly one whose provider config is a
        // RewardedVideoConfig. Two pairs give false even if both are rewarded videos.
        return (rewardItemPairs == null
                || rewardItemPairs.isEmpty()
                || (rewardItemPairs.size() == 1 && rewardItemPairs.get(0).getFirst().getConfig() instanceof RewardedVideoConfig));
    }

    /**
     * clearBroadcastState true also unbinds the streaming service after leaving the channel.
     */
    public final void stopBroadcast(boolean clearBroadcastState) {
        if (broadcastFragment != null && broadcastFragment.video != null) {
            // The end request is sent only when the fragment has a video. The broadcaster's
            // tracked duration is that video's age.
            videoRepository.endBroadcast(broadcastFragment.video.getObjectId())
                .compose(rxTransformer.composeSingleSchedulers())
                .subscribe(new SingleSubscriber<>());
            if (isBroadcaster) {
                final long streamDuration = LiveUtils.getVideoAgeMillis(
                    broadcastFragment.video
                );

                broadcastTracker
                    .onBroadcastEndedForBroadcaster(streamDuration);
            }
        }
        if (broadcastService != null) {
            broadcastViewModel.setStreaming(false);

            final String videoObjectId = getBroadcast() != null
                ? getBroadcast().getObjectId()
                : null;
            // The viewer's end-viewing request and tracking need a non-empty video id.
            if (!isBroadcaster && !Strings.isEmpty(videoObjectId)) {
                videoRepository.endViewingBroadcast(videoObjectId)
                        .compose(rxTransformer.composeSingleSchedulers())
                        .subscribe(new SingleSubscriber<>());
                broadcastTracker.onBroadcastEndedForViewer();
            }
            if (broadcastService.getStreamer() == null) {
                // A null streamer is reported to the tracker and no channel is left.
                snsTracker.trackException(new NullPointerException("FIXME! Wrong state, streamer is null"));
            } else {
                // When the streamer is not connected, leaving and unbinding are both skipped.
                if (!isStreamerConnected()) {
                    return;
                }
                try {
                    streamingViewModel.leaveCurrentChannel().subscribe(new SingleSubscriber<>());
                    if (clearBroadcastState) {
                        streamingServiceProvider.unbind();
                    }
                } catch (Exception ex) {
                    // Leaving the channel failed; nothing else to clean up
                }
            }
        }
    }

    public final void resetGuestBroadcast() {
        // Does nothing without a pending guest. Otherwise the pending guest's broadcast is ended
        // before the guest state is cleared.
        if (pendingGuestBroadcast == null) {
            return;
        }
        broadcastViewModel.endGuestBroadcast(pendingGuestBroadcast.getObjectId(), null);
        resetGuestState();
    }

    @MainThread
    public final void onContestantEnd(NextDateContestantEndMessage nextDateContestantEndMessage) {
        if (nextDateContestantEndMessage == null) {
            return;
        }

        // Clears the start message and disposes any work still held in pendingDisposable2 before
        // the end is handled.
        nextDateContestantStartMessage = null;

        if (pendingDisposable2 != null && !pendingDisposable2.isDisposed()) {
            pendingDisposable2.dispose();
        }

        checkMainThread();

        NextDateContestantEndReason reason = nextDateContestantEndMessage.getReason();
        boolean isUnlimitedPlayEnabled = nextDateHelper != null && nextDateHelper.getActiveGameFeatures().isUnlimitedPlayEnabled();
        // The heartbreak shows unless there was a date match and the match stands. Example: with
        // dateMatch true, unlimited play on, reason NEXT, current round 3 and dated round 2, every
        // inner term is false, so the heartbreak shows. With dateMatch false it always shows.
        boolean showHeartBreak =
                !(dateMatch
                        && (!isUnlimitedPlayEnabled
                        || reason != NextDateContestantEndReason.NEXT
                        || nextDateContestantEndMessage.getCurrentRound() == nextDateContestantEndMessage.getDatedRound()));

        BroadcastFragment broadcastFragment = findBroadcastFragment();
        if (showHeartBreak) {
            if (broadcastFragment != null) {
                broadcastFragment.nextDateContestantView.setContentState(NextDateContestantView.ContentState.HEART_BREAK_ANIMATION);
            }
            if (nextDateHelper != null
                    && nextDateHelper.getHeartBreakAnimationStatus() != 1) {
                // Written only on a change, so a status that is already 1 is not set again.
                nextDateHelper.setHeartBreakAnimationStatus(1);
            }
        } else if (broadcastFragment != null) {
            broadcastFragment.removeHeartBreakAnimations();
        }

        if (nextDateHelper != null) {
            if (nextDateHelper instanceof ViewerNextDateHelper) {
                ((ViewerNextDateHelper) nextDateHelper).setCouldParticipate(dateMatch, nextDateContestantEndMessage);
            }
            nextDateHelper.onContestantEnd();
            // Only the streamer side advances here, and only when no next contestant is pending
            // already. The flag is reset just below either way, so a pending flag suppresses
            // exactly one advance.
            if (nextDateHelper instanceof StreamerNextDateHelper && !nextContestantPending) {
                ((StreamerNextDateHelper) nextDateHelper).nextContestant(reason);
            }
            nextContestantPending = false;
        }
        // Runs last, after the heartbreak and helper updates, for the client id of the contestant
        // that ended.
        muteGuestAudio(nextDateContestantEndMessage.getStreamClientId());
    }

    public boolean isHostingOrPending() {
        if (isBroadcaster) {
            // A broadcaster counts as pending while no broadcast fragment exists yet. A viewer
            // counts only when the fragment's broadcast is active.
            return broadcastFragment == null;
        }
        BroadcastFragment fragment = findBroadcastFragment();
        return fragment != null && fragment.isBroadcastActive;
    }

    public SingleSource<VideoDecodedEvent> waitForContestantVideo(final SnsNextDateContestantData contestantData, Integer timeoutInSeconds) throws Exception {
        // The one-second timer's value is dropped and only the video info is passed on.
        // timeoutInSeconds must be non-null because it is unboxed.
        return Single.zip(streamingViewModel.waitForFirstVideoFrame(contestantData.getStreamClientId())
                .doOnSubscribe(disposable -> streamerMenuView.getNextDateView().post(() -> addContestantSurface(contestantData)))
                .timeout(timeoutInSeconds.intValue(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()),
                Single.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()),
                (videoInfo, ignored) -> videoInfo);
    }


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
            if (!helper.broadcastViewModel.isBroadcastEnded() && LiveBroadcastActivityHelper.this.isResumed && service.getStreamer().isEngineReady()) {
                if (LiveBroadcastActivityHelper.this.isBroadcaster && service.getStreamer().channelName != null) {
                    // Leave the current channel first, then start again
                    StreamingViewModel viewModel = service.getViewModel();
                    // When this chain completes, onServiceStarted runs again and rechecks every
                    // condition above. On error the exception is only tracked and the start is not
                    // retried.
                    Maybe maybe = viewModel.hasChannel().filter(Boolean::booleanValue).flatMapSingleElement(hasChannel -> viewModel.leaveCurrentChannel());
                    Disposable disposable = new MaybeIgnoreElementCompletable<>(maybe).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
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
                        helper1.streamingViewModel.observeJoinChannel().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> helper1.onJoinChannel(event)),
                        helper1.streamingViewModel.getLocalUserId().subscribe(userId -> helper1.onLocalUserId(userId)),
                        helper1.streamingViewModel.observeLeaveChannel().subscribe(event -> helper1.onLeaveChannel(event)),
                        helper1.streamingViewModel.observeRejoinChannel().subscribe(event -> helper1.onRejoinChannel(event)),
                        helper1.streamingViewModel.observeConnectionLost().subscribe(event -> helper1.onConnectionLost(event)),
                        helper1.streamingViewModel.observeConnectionInterrupted().subscribe(event -> helper1.onConnectionInterrupted(event)),
                        helper1.streamingViewModel.onAlternateVideoAvailable().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(streamId -> helper1.checkNextDate(streamId)),
                        helper1.streamingViewModel.onBroadcasterMuteAudio().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> helper1.onUserMuteAudio2(event)),
                        helper1.streamingViewModel.onUserMuteAudio().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> helper1.onUserMuteAudio(event)),
                        helper1.streamingViewModel.observeStreamerLeft().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> helper1.onUserOffline(event)),
                        helper1.streamingViewModel.onAlternateBroadcasterLeft().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> helper1.onViewerLeft(event)),
                        helper1.streamingViewModel.audioStateEvents().subscribe(event -> helper1.onAudioStateChanged(event)));
                // Observed with the activity as lifecycle owner rather than through disposables2,
                // so clearing disposables2 does not remove this observer.
                helper1.streamingViewModel.getEngineCreationError().observe(helper1.activity, error -> helper1.onGenericError(error));
                VideoEventHandler eventHandler = helper1.videoEventHandler;
                // The handler is assigned before the listener is registered so the first events
                // already reach broadcastHandler.
                eventHandler.mHandler = helper1.broadcastHandler;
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
        bundle.putString("event", event.getEventName());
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
            if (fragment.guestViewModel.isBroadcasting() && !fragment.battlesView.getSentRematchRequest()
                    && status == BattleRematchStatus.REQUESTED) {
                SnsBattle battle = fragment.battle;
                if (battle != null) {
                    // Name of the opponent who requested the rematch
                    String s = battle.getRightStreamer().getBroadcastId().equals(fragment.video.getObjectId())
                            ? fragment.battle.getLeftStreamer().getProfile().getFirstName()
                            : fragment.battle.getRightStreamer().getProfile().getFirstName();
                    Toaster.showText(fragment.getContext(),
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
        ViewerOverflowMenuView view = viewerOverflowMenu;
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
                                itemView = view.vipView;
                            }
                        } else {
                            itemView = view.leaderboardView;
                        }
                    } else {
                        itemView = view.shareView;
                    }
                } else {
                    itemView = view.guestView;
                }
            } else {
                itemView = view.levelView;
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
                    if (broadcastViewModel.isBattleActive() && rightStreamer != null && rightStreamer.getStreamClientId() != null) {
                        battleStreamId = rightStreamer.getStreamClientId();
                    } else {
                        battleStreamId = -1;
                    }
                    if (battleStreamId == -1) {
                        BattlesBroadcastMessage battlesMessage = broadcastViewModel.battlesMessage.getValue();
                        battleStreamId = battlesMessage != null
                                ? battlesMessage.getStreamIds().get(1).getBattleStreamClientId() : noStreamId;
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


    public boolean isBattleActive = false;

    @Nullable
    public SnsChatInputLayout chatInputLayout;

    public View broadcastInfoView;

    public boolean fansTooltipShown = false;

    public boolean isLiveBonusShown = false;

    /**
     * When set, the rewards view visibility is also updated in full-screen mode.
     */
    public boolean forceControlsRefresh = false;

    @Nullable
    public RewardMenuFragment rewardMenuFragment;
    @Inject
    public SnsTracker mSnsTracker;
    @Inject
    public RewardMenuTooltipPreference mRewardMenuTooltipPreference;

    public View mContentView;

    @Nullable
    public TooltipData tooltipData;

    // When not null the rewarded video feature is enabled
    @Nullable
    public SnsRewardedVideoManager rewardedVideoManager;

    @Nullable
    public Runnable pendingRunnable;
    public boolean sessionEnded = false;

    public ImageView topGifterBadge;
    public TextView footerLoadingText;
    public boolean rematchYesSelected;

    public boolean isRewardShown = false;

    public long elapsedMillis;

    @Nullable
    public CountDownTimer countDownTimer;

    @Nullable
    public Snackbar snackbar;
    public View broadcasterInfoView;

    @Nullable
    public Disposable pendingDisposable;

    public Disposable activeDisposable;

    public Observable<EconomyConfig> economyConfigObservable;

    /**
     * Maps each gesture key to the product id currently applied to it. The key is removed on
     * deselection.
     */
    /**
     * Gesture type name to selected gesture id, filled by restoreGestureSelections; a later
     * gesture of the same type overwrites the earlier one.
     */
    public Map<String, String> attributes = new HashMap<>();

    /**
     * Not final. After dispose(), a CompositeDisposable also disposes anything added to it later,
     * while clear() leaves it usable. To keep adding after a dispose, replace the instance.
     */
    /**
     * All Rx subscriptions made by this helper are collected here.
     */
    /**
     * Holds subscriptions started by this helper. Some calls below add to the view model's own
     * disposables instead.
     */
    /**
     * Holds every subscription made here, including nested ones, so one clear stops them all.
     */
    /**
     * Holds Rx subscriptions that are not bound to a lifecycle owner, such as labelVisibility and
     * the disk cache cleanup.
     */
    /**
     * Holds subscriptions that must end with this helper, including the user lookup in
     * updateFollowState.
     */
    /**
     * Holds general subscriptions. Channel joins and leaves go into channelDisposables instead.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public CompositeDisposable channelDisposables = new CompositeDisposable();

    /**
     * Stores the pairs, then checks the time since purchase (argument 0) before showing anything.
     * In reward menu mode only viewers with a non-empty reward config can get the menu. Outside
     * that mode the button check runs for everyone.
     */
    public final void setRewardItemPairs(@NonNull List<kotlin.Pair<RewardProvider, RewardItem>> rewardItemPairs) {
        this.rewardItemPairs = rewardItemPairs;
        if (isRewardMenuMode()) {
            // A null config or an empty rewards list shows nothing and starts no check.
            if (!isBroadcaster && appSpecifics.getRewardMenuConfig() != null
                    && !appSpecifics.getRewardMenuConfig().rewards.isEmpty()) {
                // Held in this helper's disposables, apart from the view model's broadcast
                // subscriptions.
                disposables.add(
                        RewardMenuUtils.hasRequiredTimeSincePurchaseElapsed(0, purchaseInfoRepository)
                                .compose(rxTransformer.composeSingleSchedulers())
                                .subscribe(b -> {
                                    if (b) {
                                        showRewardMenu();
                                    }
                                })
                );
            }
        } else {
            disposables.add(
                    RewardMenuUtils.Companion.hasRequiredTimeSincePurchaseElapsed(0, purchaseInfoRepository)
                            .compose(rxTransformer.composeSingleSchedulers())
                            .subscribe(b -> {
                                if (b) {
                                    showRewardButton();
                                }
                            })
            );
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive while the helper is not resumed are dropped entirely, including the
        // pass to the next date helper below, so a result delivered before resume never takes
        // effect.
        if (!isResumed) {
            return;
        }

        // The next date helper sees every result, whatever its request code, before the
        // request-specific branches run.
        if (nextDateHelper != null) {
            nextDateHelper.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == R.id.sns_request_view_profile) {
            // Read once, before any of the result handling below can start or end a battle, so
            // both overlay restores use the state from when the profile result arrived.
            boolean isBattleActive = broadcastViewModel.isBattleActive();
            if (resultCode == AppCompatActivity.RESULT_OK && data != null) {

                if ("com.meetme.intent.action.TOGGLE_FOLLOW".equals(data.getAction())) {
                    UserProfileResult action = (UserProfileResult) data.getParcelableExtra("com.meetme.intent.extra.profileIntentResult");
                    if (action != null) {
                        updateFollowState(action, OptionalBoolean.fromBoolean(action.following));
                        liveFlags.setFlag(true);
                    }
                } else if ("com.meetme.intent.action.BLOCK".equals(data.getAction())) {
                    UserProfileResult action = (UserProfileResult) data.getParcelableExtra("com.meetme.intent.extra.profileIntentResult");
                    if (action != null && !Strings.isEmpty(action.userId)) {

                        String userId = action.userId;
                        String tmgUserId = action.tmgUserId;
                        SnsVideo broadcast = getBroadcast();

                        // A viewer only moves on when the blocked user is the broadcaster. Every
                        // other case with a broadcast, including the broadcaster blocking someone,
                        // removes the blocked user from the broadcast.
                        if (!isBroadcasting() && broadcast != null) {
                            if (broadcast.getUserDetails().getUser().getObjectId().equals(userId)) {
                                // the viewer blocked the broadcaster: move on to another broadcast
                                requestNextBroadcast(NextBroadcastReason.REASON_BLOCKED);
                            }
                        } else if (broadcast != null) {
                            String videoId = broadcast.getObjectId();
                            // The removal's outcome goes to onVoteResult. The subscription is kept
                            // in disposables so it is released with the helper.
                            Disposable disposable = videoRepository.removeUserFromBroadcast(videoId, userId, RemoveUserType.REMOVE)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::onVoteResult);
                            disposables.add(disposable);

                            // a blocked next date contestant is skipped
                            if (hasGuestBroadcast()
                                    && nextDateHelper instanceof StreamerNextDateHelper
                                    && tmgUserId.equals(broadcastId)
                            ) {
                                // Set before nextContestant is called, so anything reacting to the
                                // contestant change already sees a pending contestant.
                                nextContestantPending = true;
                                ((StreamerNextDateHelper) nextDateHelper).nextContestant(NextDateContestantEndReason.BLOCK);
                            }

                            // The education state has three values. TRUE shows the dialog and is
                            // set to FALSE first, so a later block in the same session does not
                            // show it again. UNSET either settles to FALSE when education is
                            // disabled, or fetches the current user's bouncers and leaves the
                            // decision to onBouncersFetched.
                            if (broadcastViewModel.bouncerEducationState.isTrue()) {
                                broadcastViewModel.bouncerEducationState = OptionalBoolean.FALSE;
                                // Show Bouncer Education once
                                BouncerEducationDialogFragment fragment = new BouncerEducationDialogFragment();
                                fragment.show(getHostFragmentManager(), "bouncerEducationDialog");

                            } else if (broadcastViewModel.bouncerEducationState.isDefault()) {
                                if (!broadcastViewModel.bouncerEducationEnabled) {
                                    broadcastViewModel.bouncerEducationState = OptionalBoolean.FALSE;
                                } else {
                                    broadcastViewModel.disposables.add(broadcastViewModel.profileRepository.getCurrentUser()
                                            .flatMap(user -> broadcastViewModel.fetchBouncers(user))
                                            .map(ViewModelFunctions.RESULT_MAPPER)
                                            .onErrorReturnItem(Collections.emptyList())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(bouncers -> broadcastViewModel.onBouncersFetched((List) bouncers)));
                                }
                            }
                        }
                    }

                    // restore the overlay if the viewer is neither in a battle nor in a guest broadcast
                    if (!isBattleActive && !hasGuestBroadcast()) {
                        toggleControls();
                    }
                }
            } else if (resultCode == AppCompatActivity.RESULT_CANCELED) {

                // restore the overlay if the viewer is neither in a battle nor a guest
                if (!isBattleActive && !isGuestBroadcaster()) {
                    toggleControls();
                }
            }
        } else if (requestCode == R.id.sns_request_end_broadcast) {
            // The confirmation only ends the stream when the broadcast fragment exists.
            if (resultCode == AppCompatActivity.RESULT_OK) {
                if (broadcastFragment != null) {
                    finishBroadcast(false);
                }
            }
        } else if (requestCode == R.id.sns_request_kick_my_guest) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                endGuestBroadcast();
            }
        } else if (requestCode == R.id.sns_request_end_guest_broadcast) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                endGuestBroadcast();
            }
        } else if (requestCode == R.id.sns_request_to_report_broadcast) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                broadcastViewModel.reportBroadcast(getBroadcast());
            }
        } else if (requestCode == R.id.sns_request_to_cancel_guest_request) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                resetGuestBroadcast();
            }
        } else if (requestCode == R.id.sns_request_streamer_settings_bottom_sheet) {
            // -3 is the bottom sheet's custom result carrying the id of the chosen menu item.
            if (resultCode == -3) {
                String viewId = data.getStringExtra("streamer_settings_view_id");
                if ("battles".equals(viewId)) {
                    List<BattleChallengeMessage> challenges = broadcastViewModel.battleChallenges.getValue();
                    String pendingBattleId = broadcastViewModel.pendingChallengeId.getValue();
                    boolean isBattleActive = broadcastViewModel.isBattleActive();

                    // There are three entry points. Open challenges show the challenges list, a
                    // pending match with no challenges shows the pending dialog, and otherwise the
                    // start dialog opens. Each is skipped if a fragment with that tag is already
                    // shown.
                    if (challenges != null && !challenges.isEmpty()) {
                        if (!Fragments.hasFragment(getHostFragmentManager(), BattlesChallengesFragment.class.getSimpleName())) {
                            if (!Strings.isEmpty(pendingBattleId)) {
                                // Mode 1 is used for an instant battle and mode 2 otherwise. The
                                // pending id is passed only for a non-instant battle.
                                int challengesMode = broadcastViewModel.instantBattle ? 1 : 2;

                                BattlesChallengesFragment.createInstance(getBroadcast().getObjectId(),
                                        challenges,
                                        false,
                                        challengesMode,
                                        broadcastViewModel.instantBattle ? null : pendingBattleId)
                                        .show(getHostFragmentManager(),
                                                R.id.sns_request_battle_challenges,
                                                BattlesChallengesFragment.class.getSimpleName());

                            } else {
                                BattlesChallengesFragment.createInstance(getBroadcast().getObjectId(),
                                        challenges,
                                        isBattleActive,
                                        null,
                                        null)
                                        .show(getHostFragmentManager(),
                                                R.id.sns_request_battle_challenges,
                                                BattlesChallengesFragment.class.getSimpleName());
                            }
                        }
                    } else if (!Strings.isEmpty(pendingBattleId)) {
                        if (!Fragments.hasFragment(getHostFragmentManager(), BattlesPendingDialog.class.getSimpleName())) {
                            BattlesPendingDialog dialog = BattlesPendingDialog.createInstance(broadcastViewModel.instantBattle, true);
                            dialog.setTargetFragment(null, R.id.sns_request_battle_match_pending);
                            dialog.show(getHostFragmentManager(), BattlesPendingDialog.class.getSimpleName());
                        }
                    } else {
                        if (!Fragments.hasFragment(getHostFragmentManager(), BattlesStartDialog.class.getSimpleName())) {
                            BattlesStartDialog dialog = new BattlesStartDialog();
                            dialog.setTargetFragment(null, R.id.sns_request_battle_match_start);
                            dialog.show(getHostFragmentManager(), BattlesStartDialog.class.getSimpleName());
                        }
                    }
                } else if ("guest".equals(viewId)) {
                    if (broadcastService != null && isBroadcaster) {
                        if (broadcastViewModel.isGuestBroadcastEnabled()) {
                            // Sorts the shared guest list in place, so every later reader of
                            // guestBroadcasts sees it in timestamp order.
                            Collections.sort(guestBroadcasts, new GuestTimestampComparator());
                            String objectId = getBroadcast().getObjectId();
                            boolean isBouncer = bouncerFlag;
                            GuestRequestsFragment fragment = new GuestRequestsFragment();
                            // The capacity of 2 matches the two arguments put below.
                            Bundle bundle = new Bundle(2);
                            bundle.putString("KEY_BROADCAST_ID", objectId);
                            bundle.putBoolean("KEY_IS_BOUNCER", isBouncer);
                            fragment.setArguments(bundle);
                            fragment.setTargetFragment(fragment.getTargetFragment(), R.id.sns_guest_requests_modal);
                            fragment.setCallback(new LiveBroadcastActivityHelper$13(LiveBroadcastActivityHelper.this));
                            fragment.listener = new GuestRequestsFragment.Listener() {
                                @Override
                                public void onGuestRequestsChanged() {
                                    // Guest state is refreshed whenever the requests list reports
                                    // a change, and again when the modal returns under
                                    // sns_guest_requests_modal.
                                    updateGuestState();
                                }
                            };
                            fragment.show(getHostFragmentManager(), GuestRequestsFragment.class.getSimpleName());
                        } else {
                            Toaster.show(getAppContext(), R.string.sns_feature_unavailable);
                        }
                    }
                } else if ("streamerSettings".equals(viewId)) {
                    broadcastViewModel.streamerSettingsSubject.onNext(true);
                } else if ("hearts".equals(viewId)){
                    broadcastViewModel.heartsSubject.onNext(true);
                } else if ("camera".equals(viewId)){
                    switchCamera();
                } else if ("leaderboard".equals(viewId)) {
                    leaderboardSheetHolder.show(new LeaderboardMainFragmentArgs(LeaderboardTypeToShow.ALL, isBroadcaster));
                } else if ("onscreenMessaging".equals(viewId) ||
                            "nextDatePrompts".equals(viewId) ||
                            "nextDate".equals(viewId)) {
                            // nothing to do for these view ids
                } else if ("polls".equals(viewId)) {
                    if (getHostFragmentManager().findFragmentByTag("PollsStartDialog") == null) {

                        // cancel any battle being matched
                        broadcastViewModel.cancelBattleMatching();
                        streamerMenuView.getBattlesView().setWaitingIndicator(false);

                        // show the end guest warning first if needed
                        boolean proceed = showEndGuestDialogIfNeeded(R.string.sns_polls_end_guest_dialog_title,
                                R.string.sns_polls_end_guest_dialog_body,
                                R.string.sns_polls_end_guest_dialog_positive_text,
                                R.string.cancel,
                                R.id.sns_request_end_guest_dialog_polls);

                        // When the end-guest dialog is shown, proceed is false. The poll then
                        // starts from the sns_request_end_guest_dialog_polls result instead of
                        // here.
                        if (proceed) {
                            // go to next screen in poll start flow
                            PollsStartDialog pollsStartDialog = new PollsStartDialog();
                            pollsStartDialog.show(getHostFragmentManager(), "PollsStartDialog");
                        }
                    }

                } else if ("favoriteBlast".equals(viewId)) {
                    followersViewModel.onFavoriteBlastHeaderClick();
                } else if ("rank".equals(viewId)) {
                    LevelStreamerProgressDialogFragment.showDialog(activity);
                } else if ("mute".equals(viewId)) {
                    broadcastViewModel.muteSubject.onNext(true);
                } else if ("giftAudio".equals(viewId)) {
                    broadcastViewModel.giftAudioSubject.onNext(true);
                } else if ("editDescription".equals(viewId)) {
                    broadcastViewModel.editDescriptionEvent.setValue(new LiveDataEvent<>(broadcastViewModel.description));
                } else if ("overflow".equals(viewId)) {
                    broadcastViewModel.overflowSubject.onNext(false);
                }
            }
        } else if (requestCode == R.id.sns_request_diamonds_modal) {
            // -2 from the diamonds modal opens either the recharge screen or the gift menu,
            // depending on the view model flag.
            if (resultCode == -2) {
                if (broadcastViewModel.rechargeScreenEnabled) {
                    activity.startActivity(RechargeAccountActivity.createIntent(activity, RechargeMenuSource.DIAMONDS_MODAL));
                } else {
                    GiftMenuDialogFragment giftMenuDialogFragment = new GiftMenuDialogFragment();
                    Bundle giftsMenuBundle = Bundles.newBuilder(AbsGiftMenuDialogFragment.createArguments(true, false, false, null))
                            .build();
                    giftMenuDialogFragment.setArguments(giftsMenuBundle);
                    giftMenuDialogFragment.show(getHostFragmentManager(), GiftMenuDialogFragment.TAG);
                }
            }
        } else if (requestCode == R.id.sns_join_guest_broadcast_nue_modal){
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // Only the guest-broadcast action continues into the guest flow. Any other OK
                // result is ignored.
                if (data != null && "io.wondrous.sns.ui.intent.action.ACTION_GUEST_BROADCAST_CLICKED".equals(data.getAction()))
                    onGuestButtonClick();
            }
        } else if (requestCode == R.id.sns_guest_requests_modal) {
            updateGuestState();
        } else if (requestCode == R.id.sns_request_permissions_rationale) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                activity.startActivity(PermissionUtils.createSettingsIntent(activity));
            }
        } else if (requestCode == R.id.sns_request_top_streamer_learn_more) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // The URL is posted to the view model on the main thread.
                broadcastViewModel.disposables.add(
                    broadcastViewModel.configRepository.getLiveConfig().map(LiveConfig::getTopStreamerConfig)
                            .map(TopStreamerConfig::getLearnMoreUrl)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(broadcastViewModel.topStreamerLearnMoreUrl::setValue, broadcastViewModel::handleError));
            }
        } else if (requestCode == R.id.sns_request_top_gifter_learn_more){
            if (resultCode == AppCompatActivity.RESULT_OK) {
                String url = data.getStringExtra("com.meetme.intent.extra.topGifterDialogIntentResult");
                if (!Strings.isEmpty(url)) {
                    ActivityUtils.openCustomTab(activity, Uri.parse(url));
                }
            }
        } else if (requestCode == 4) {
            // nothing to handle for this request code
        } else if (requestCode == R.id.sns_request_battle_challenges) {
            if (resultCode == AppCompatActivity.RESULT_OK && getBroadcast() != null) {

                if (data != null) {
                    // A cancelled outgoing challenge clears both the instant flag and the pending
                    // id, which the reject-all check below relies on.
                    if (data.getBooleanExtra("BattlesChallengesFragment.EXTRA_OUTGOING_CHALLENGE_CANCELLED", false)) {
                        broadcastViewModel.instantBattle = false;
                        broadcastViewModel.pendingChallengeId.setValue(null);
                    }
                }

                String broadcastId = getBroadcast().getObjectId();
                boolean rejectAll = data.getBooleanExtra("BattlesChallengesFragment.EXTRA_REJECT_ALL", false);
                String acceptedChallengeId = data.getStringExtra("BattlesChallengesFragment.EXTRA_ACCEPTED_CHALLENGE");
                List<String> rejectedChallengesIds = data.getStringArrayListExtra("BattlesChallengesFragment.EXTRA_REJECTED_CHALLENGES");
                // Individually rejected challenges are sent first, whether or not reject-all or an
                // acceptance follows.
                if (rejectedChallengesIds != null && !rejectedChallengesIds.isEmpty()) {
                    broadcastViewModel.rejectChallenges(rejectedChallengesIds);
                }
                // Reject-all wins over an accepted challenge in the same result. The local list is
                // emptied at once instead of waiting for the server cancel to finish.
                if (rejectAll) {
                    broadcastViewModel.battleChallenges.setValue(new ArrayList<>());
                    broadcastViewModel.disposables.add(broadcastViewModel.battlesRepository.cancelAllBattleChallenges()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete()
                            .subscribe());
                } else if (!Strings.isEmpty(acceptedChallengeId)) {
                    broadcastViewModel.disposables.add(broadcastViewModel.battlesRepository
                            .takeChallengeAction(acceptedChallengeId, BattleAction.ACCEPT, broadcastId, 1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> broadcastViewModel.onChallengeAccepted(acceptedChallengeId),
                                    throwable -> broadcastViewModel.onChallengeAcceptFailed(acceptedChallengeId, throwable)));
                }

                // pendingChallengeId may have been cleared just above by a cancelled outgoing
                // challenge. With everything rejected, nothing pending and no battle running, the
                // streamer is offered a new match.
                if (rejectAll && Strings.isEmpty(broadcastViewModel.pendingChallengeId.getValue()) && !broadcastViewModel.isBattleActive()) {
                    BattlesStartDialog dialog = new BattlesStartDialog();
                    dialog.setTargetFragment(null, R.id.sns_request_battle_match_start);
                    dialog.show(getHostFragmentManager(), BattlesStartDialog.class.getSimpleName());
                }
            }
        } else if (requestCode == R.id.sns_request_battle_match_start) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                String opponentChallengeId = data.getStringExtra("OUTGOING_CHALLENGE_ID");
                if (!Strings.isEmpty(opponentChallengeId)) {
                    // A match result that arrives while a battle is already running is ignored,
                    // and the pending state is left untouched.
                    if (broadcastViewModel.isBattleActive()) {
                        return;
                    }
                    // The pending id and instant flag are recorded before the pending dialog
                    // opens. Its result comes back under sns_request_battle_match_pending.
                    broadcastViewModel.pendingChallengeId.setValue(opponentChallengeId);
                    boolean isInstant = data.getBooleanExtra("EXTRA_IS_INSTANT", false);
                    broadcastViewModel.instantBattle = isInstant;
                    BattlesPendingDialog dialog = BattlesPendingDialog.createInstance(isInstant, true);
                    dialog.setTargetFragment(null, R.id.sns_request_battle_match_pending);
                    dialog.show(getHostFragmentManager(), BattlesPendingDialog.class.getSimpleName());
                }
            }
        } else if (requestCode == R.id.sns_request_battle_match_pending) {
            // status 3 means the pending match was cancelled
            if (data.getIntExtra("BATTLE_PENDING_STATUS", 3) != 3) {
                // Any status other than 3 means matching is still in progress. A missing extra
                // reads as 3 and is handled like a cancel.
                streamerMenuView.getBattlesView().setWaitingIndicator(true);
            } else {
                // On cancel clear the pending match
                broadcastViewModel.cancelBattleMatching();
                streamerMenuView.getBattlesView().setWaitingIndicator(false);
            }
        } else if (requestCode == R.id.sns_request_skip_battle) {
            if (resultCode == AppCompatActivity.RESULT_OK && data != null) {
                if (data.getBooleanExtra("BattlesForfeitDialog.EXTRA_END_STREAM", false)) {
                    finishBroadcast(false);
                } else if (data.getStringExtra("BattlesForfeitDialog.EXTRA_TOAST_MESSAGE") != null){
                    // The message stays on screen for 3000 ms, that is 3 seconds.
                    BattlesSnackbarDialog.dismissAndShow(data.getStringExtra("BattlesForfeitDialog.EXTRA_TOAST_MESSAGE"),
                            3000L,
                            getHostFragmentManager());
                }
            }
        } else if (requestCode == R.id.sns_request_end_guest_dialog_next_date) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // Clean current state
                clearGuestBroadcasts();
                endGuestBroadcast();
                // Start the next date flow
                if (nextDateHelper != null) {
                    nextDateHelper.startNextDateGame();
                }
            }
        } else if (requestCode == R.id.sns_request_end_guest_dialog_polls) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // Clean current state
                clearGuestBroadcasts();
                endGuestBroadcast();
                // Start the polls start flow
                PollsStartDialog pollsStartDialog = new PollsStartDialog();
                pollsStartDialog.show(getHostFragmentManager(), "PollsStartDialog");
            }
        } else if (requestCode == R.id.sns_request_user_warning) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // Acknowledge the user warning
                UserWarningAcknowledgeData userWarningAcknowledge = data.getParcelableExtra("user_warning_acknowledge");
                // The warning is cleared and dismissed locally before the acknowledgment is sent,
                // so the UI does not wait on the network.
                broadcastViewModel.userWarning.setValue(null);
                broadcastViewModel.onUserWarningDismissed();
                String warningId = userWarningAcknowledge.getWarningId();
                String type = userWarningAcknowledge.getType();
                String source = userWarningAcknowledge.getSource();
                String referenceId = userWarningAcknowledge.getReferenceId();
                broadcastViewModel.profileRepository.acknowledgeMessage(warningId, type, source, referenceId)
                        .subscribeOn(Schedulers.io())
                        .retry(3L)
                        .subscribe(new SingleSubscriber<>());
            } else if (resultCode == -2) {
                String url = broadcastViewModel.userWarningInfoUrl;
                if (!Strings.isEmpty(url)) {
                    ActivityUtils.openCustomTab(activity, Uri.parse(url));
                }
            }
        } else if (requestCode == R.id.sns_request_unlockables_dialog) {
            if (resultCode == AppCompatActivity.RESULT_OK && data != null) {
                String productId = data.getStringExtra("extra_selected_product_id");
                String type = data.getStringExtra("extra_source");
                String gestureKey = data.getStringExtra("extra_type");
                if (broadcastService != null) {
                    // A null product id means the user deselected the effect for this source.
                    // Masks and backgrounds clear the stored id and deactivate the feature, while
                    // gestures drop only the entry for their gesture key.
                    if (productId == null) { // no product selected
                        if ("masks".equals(type)) {
                            facemaskEffectId = null;
                            videoFeaturesViewModel.deactivateFeature(SnsUtils.getVideoObjectId(getBroadcast()), "facemask");
                            FUManager faceUnityManager = broadcastService.getStreamer().faceUnityManager;
                            if (faceUnityManager != null) {
                                faceUnityManager.onEffectsRemoved(type);
                            }
                        } else if ("backgrounds".equals(type)) {
                            backgroundEffectId = null;
                            videoFeaturesViewModel.deactivateFeature(SnsUtils.getVideoObjectId(getBroadcast()), "background");
                            FUManager faceUnityManager = broadcastService.getStreamer().faceUnityManager;
                            if (faceUnityManager != null) {
                                faceUnityManager.onEffectsRemoved(type);
                            }
                        } else if ("gestures".equals(type)) {
                            attributes.remove(gestureKey);
                            FUManager streamerFuManager = broadcastService.getStreamer().faceUnityManager;
                            if (streamerFuManager != null) {
                                // Gestures are removed by gesture key, while masks and backgrounds
                                // are removed by source type.
                                streamerFuManager.onEffectsRemoved(gestureKey);
                            }
                        }
                    } else {
                        // This requires the injected repository to be a TmgGiftsRepository. Any
                        // other implementation throws ClassCastException here.
                        TmgGiftsRepository repository = (TmgGiftsRepository) giftsRepository;
                        UnlockableProduct product;
                        switch (type) {
                            case "masks":
                                product = TmgGiftsRepository.findProduct(repository.maskProducts, productId);
                                break;
                            case "backgrounds":
                                product = TmgGiftsRepository.findProduct(repository.backgroundProducts, productId);
                                break;
                            case "gestures":
                                product = TmgGiftsRepository.findProduct(repository.gestureProducts, productId);
                                break;
                            default:
                                product = null;
                                break;
                        }
                        // An unknown source or a product id missing from its list changes nothing.
                        if (product != null) {
                            FaceUnityEffect fuEffect = null;
                            GestureEffect gestureEffect = null;
                            BaseEffect effectToSend = null;
                            TrackingEvent eventToTrack = null;
                            switch (type) {
                                case "masks":
                                    // Choosing the product that is already applied does nothing:
                                    // no effect is sent and no event is tracked.
                                    if (!productId.equals(facemaskEffectId)) {
                                        facemaskEffectId = productId;
                                        videoFeaturesViewModel.activateFeature(SnsUtils.getVideoObjectId(getBroadcast()), "facemask");
                                        fuEffect = new FaceUnityEffect(facemaskEffectId, product.getPathToDownloadedSource(), type);
                                        effectToSend = fuEffect;
                                        eventToTrack = TrackingEvent.FACEMASK_SELECTED;
                                    }
                                    break;
                                case "backgrounds":
                                    if (!productId.equals(backgroundEffectId)) {
                                        backgroundEffectId = productId;
                                        videoFeaturesViewModel.activateFeature(SnsUtils.getVideoObjectId(getBroadcast()), "background");
                                        fuEffect = new FaceUnityEffect(backgroundEffectId, product.getPathToDownloadedSource(), type);
                                        effectToSend = fuEffect;
                                        eventToTrack = TrackingEvent.BACKGROUND_SELECTED;
                                    }
                                    break;
                                case "gestures":
                                    // The gesture product is stored per gesture key, so different
                                    // gestures can each have their own product at once.
                                    if (!productId.equals(attributes.get(gestureKey))) {
                                        attributes.put(gestureKey,productId);
                                        gestureEffect = new GestureEffect(productId, product.getPathToDownloadedSource(), gestureKey);
                                        effectToSend = gestureEffect;
                                        eventToTrack = TrackingEvent.GESTURE_SELECTED;
                                    }
                                    break;
                            }

                            // effectToSend is non-null only when the selection changed. The event
                            // is tracked even if no face effects manager is available.
                            if (effectToSend != null) {
                                FUManager faceUnityManager = broadcastService.getStreamer().faceUnityManager;
                                if (faceUnityManager != null) {
                                    faceUnityManager.onEffectSelected(effectToSend, true);
                                }
                                // The capacity of 1 matches the single SKU put below.
                                Bundle bundle = new Bundle(1);
                                bundle.putString("productSku", product.getProductSku());

                                snsTracker.track(eventToTrack, bundle);
                            }
                        }
                    }
                }
            }
        } else if (requestCode == R.id.sns_request_stream_cooldown) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // go to content guidelines
                SnsBroadcastPermissions permissions = broadcastViewModel.broadcastPermissions.getValue();
                if (permissions != null && !Strings.isEmpty(permissions.getGuidelinesUrl())) {
                    // Only opened when permissions have loaded and carry a non-empty guidelines
                    // URL.
                    navigationController.openWebLink(Uri.parse(permissions.getGuidelinesUrl()));
                }
            }
        } else if (requestCode == R.id.sns_request_content_guidelines) {
            // The guidelines fragment is removed whatever the result is.
            Fragments.removeFragmentByTag(getHostFragmentManager(), ContentGuidelinesFragment.class.getSimpleName());

            // with an active guest broadcast, cancel it instead
            if (hasGuestBroadcast()) {
                resetGuestBroadcast();
                return;
            }

            // request to join as a guest
            if (resultCode == AppCompatActivity.RESULT_OK && !isGuestBroadcaster()) {

                // The guest button is disabled while the request is pending so it cannot be sent
                // twice.
                streamerMenuView.getGuestView().setEnabled(false);

                updateGuestBroadcastState(GuestBroadcastState.VIEWER_PENDING);

                // The field is cleared on any dismissal, so the undo action and later code never
                // act on a snackbar that has already been dismissed.
                snackbar = Snackbar.make(getSnackbarView(), activity.getString(R.string.sns_guest_request_sent), Snackbar.LENGTH_LONG);
                snackbar.setAction(R.string.btn_undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field may already be null if the snackbar was dismissed first. The
                        // request is cancelled either way.
                        if (snackbar != null) {
                            snackbar.dismiss();
                        }
                        resetGuestBroadcast();
                    }
                });
                snackbar.addCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);

                        snackbar = null;
                    }
                });
                snackbar.show();
            }
        } else if (requestCode == AbsGiftMenuDialogFragment.REQUEST_RECHARGE) {
            // let a visible gift menu know that the recharge screen was closed
            if (resultCode == Activity.RESULT_OK) {
                if (chatInputFragment != null) {
                    // The gift menu is looked up among the chat input's child fragments and is
                    // told only when it is currently visible.
                    GiftMenuDialogFragment fragment = (GiftMenuDialogFragment) chatInputFragment.getChildFragmentManager().findFragmentByTag(GiftMenuDialogFragment.TAG);
                    if (fragment != null && fragment.isVisible()) {
                        fragment.onRechargeFragmentDismissed(false);
                    }
                }
            }
        } else if (requestCode == R.id.sns_edit_stream_description){
            if (resultCode == AppCompatActivity.RESULT_OK && getBroadcast() != null) {
                String broadcastId = getBroadcast().getObjectId();
                String updatedDescription = data.getStringExtra("arg_result_extra");
                // Emits the broadcast id together with the new description. The description is
                // null if the extra was absent.
                broadcastViewModel.descriptionUpdates.onNext(new Pair<>(broadcastId, updatedDescription));

            }
        } else if (requestCode == R.id.sns_request_end_challenge_dialog) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // Only the challenge currently held in the realtime value is ended. Nothing is
                // done when there is none.
                Challenge challenge = challengesViewModel.getChallengeRealtime().getValue();
                if (challenge != null) {
                    challengesViewModel.endChallenge(challenge.getId());
                }
            }
        }
    }



    /**
     * Kept apart from disposables so the two sets of subscriptions can be cleared or disposed
     * separately.
     */
    public CompositeDisposable viewDisposables = new CompositeDisposable();

    public boolean isBroadcaster;
    public boolean viewersActionsEnabled;
    @ViewModel
    @Inject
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

    @ViewModel
    @Inject
    public LiveBonusViewModel mLiveBonusViewModel;

    @ViewModel
    @Inject
    public VideoFeaturesViewModel mVideoFeaturesViewModel;

    @ViewModel
    @Inject
    public BroadcastAnimationsViewModel mAnimationsViewModel;

    @Nullable
    public SnsRewardedVideoManager mRewardedVideoManager;
    public NavigationController mNavigationController;

    public FavoritesStreamHistoryHelper mFavoritesHistoryHelper;
    public int mBroadcastStatus = 0;

    @Nullable
    public TooltipData mTooltipData;

    @Nullable
    public Runnable mPendingRunnable;

    // Next Date
    @Nullable
    public BaseNextDateHelper mNextDateHelper;

    public boolean mForceControlsRefreshPending = false;

    public CompositeDisposable mDisposables = new CompositeDisposable();

    public TooltipHelper mTooltipHelper = new TooltipHelper();
    @Inject
    public ConfigRepository mConfigRepository;
    @Inject
    public ViewModelProvider.Factory mViewModelFactory;
    public Observable<EconomyConfig> economyConfig;

    public ToggleButton toggleButton;
    public View progressBar;
    public View snackbarAnchorView;
    public View anchorView;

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
                    : OptionalBoolean.parse(sharedPreferences.getAll().get("PREF_KEY_SHOW_REWARD_VIDEO_TOOLTIP"));
            // Shown once, then remembered in preferences
            if (!isShown.equals(OptionalBoolean.TRUE)) {
                Tooltip.Builder tooltipBuilder = tooltipHelper.createTooltipBuilder(6);
                tooltipBuilder.withStyleId(io.wondrous.sns.core.R.style.Sns_TooltipLayout_Reward);
                tooltipBuilder.anchor(rewardsView, Tooltip.Gravity.TOP);
                tooltipBuilder.withOverlay(true);
                tooltipBuilder.showDelay(3000L);
                String text = getStringById(io.wondrous.sns.core.R.string.sns_rewarded_tooltip_text);
                tooltipBuilder.text(text);
                Tooltip.ClosePolicy closePolicy = new Tooltip.ClosePolicy();
                closePolicy.insidePolicy(true, false);
                closePolicy.outsidePolicy(true, true);
                tooltipBuilder.closePolicy(closePolicy, 5000L);
                tooltipBuilder.build();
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

        if (chatInputFragment != null) {
            chatInputFragment.onBattleEnded();
        }

        // chatMessagesFragment must be set here; it is dereferenced without a check.
        ChatMessagesFragment chatFragment = chatMessagesFragment;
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
        if (broadcastService != null) {
            if (nextDateBlurRadius == 0) {
                resetNextDateBlur();
            } else {
                broadcastService.getStreamer().setBlurLevel(nextDateBlurRadius);
            }
        }
    }


    public void setBroadcastChatAlpha(float alpha) {
        if (chatMessagesFragment != null) {
            chatMessagesFragment.messagesView.setAlpha(alpha);
            chatMessagesFragment.chatOverlayView.setAlpha(alpha);
        }
    }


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
    public void shareBtnClicked() {
        if (chatInputFragment != null) {
            chatInputFragment.dismissInput();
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
            String urlVideo = appSpecifics.getShareUrl(params);
            if (Strings.isEmpty(urlVideo)) {
                params = new ShareUrlParams(streamerId, null);
                urlVideo = appSpecifics.getShareUrl(params);
            }
            // appSpecifics must be an SnsAppSpecificsTagged, or this cast throws
            // ClassCastException.
            String message = activity.getString(io.wondrous.sns.core.R.string.sns_share_stream, getBroadcast().getUserDetails().getFullName(), ((SnsAppSpecificsTagged)appSpecifics).appDefinition.getAppName(), urlVideo);
            ShareCompat.IntentBuilder.from(activity).setType("text/plain").setText(message).startChooser();
            snsTracker.track(TrackingEvent.VIEWER_OPEN_SHARE_PROMPT);
            broadcastTracker.onBroadcastSharedByViewer(getBroadcast(), profileRepository.getCurrentUserSync());
        }
    }


    /**
     * Turns one incoming chat event into a chat line by its type. Events for another chat name are
     * dropped. Events that arrive with no broadcast or user details are only reported to the
     * tracker.
     */
    /**
     * Sets a join notice's decoration flags from the live config: the top gifter's pattern and
     * avatar shine follow the top gifter join switch, the subscriber colours the subscriber join
     * decoration switch.
     */
    static JoinChatMessage withJoinDecorations(JoinChatMessage message, LiveConfig liveConfig) {
        boolean topGifter = liveConfig.getJoinNotificationsConfig().getTopGifterEnabled();
        message.setTopGifterDecorationsEnabled(topGifter);
        message.setAvatarAnimationsEnabled(topGifter);
        message.setSubscriberDecorationEnabled(liveConfig.getStreamerSubscriptionConfig().getSubscriberConfig().getJoinNotificationDecorationEnabled());
        return message;
    }

    @Override
    public void showCensoredChatMessage(@NonNull SnsChatMessage chatMessage) {
        ChatMessagesFragment chatFragment = chatMessagesFragment;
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
                                chatViewModel.joinMessages.setValue(withJoinDecorations(new TopGifterJoinChatMessage(chatMessage, text, options), chatViewModel.liveConfig));
                            } else if (chatMessage.getParticipant().isBouncer()
                                    && chatViewModel.liveConfig.getJoinNotificationsConfig().getBouncerEnabled()) {
                                chatViewModel.joinMessages.setValue(withJoinDecorations(new BouncerJoinChatMessage(chatMessage, text, options), chatViewModel.liveConfig));
                            } else if (chatViewModel.liveConfig.getJoinNotificationsConfig().getViewerEnabled()) {
                                chatViewModel.joinMessages.setValue(withJoinDecorations(new JoinChatMessage(chatMessage, text, options), chatViewModel.liveConfig));
                            }
                        }
                    } else if ("viewer-level".equals(chatMessage.getType())) {
                        // Level-up lines need a viewer level on the options; without one nothing
                        // is added.
                        if (options.getViewerLevel() != null) {
                            String milestoneText = options.getViewerLevel().getMilestone();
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
        SnsChatParticipant streamer = chatMessagesFragment != null
                ? chatMessagesFragment.findParticipant(userId) : null;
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


    /**
     * Chooses one path per call, checked in this order: a pending retry, a broadcaster lookup, an
     * end-on-resume request, having nothing to show, and finally attaching to the streaming
     * service.
     */
    public final void resumeBroadcastSession() {
        // The flag is cleared before message 2 is posted, one second (1000 ms) later. The method
        // then returns without doing any other work, so each retry is consumed once.
        if (hasPendingRetry) {
            hasPendingRetry = false;
            broadcastHandler.sendEmptyMessageDelayed(2, TimeUnit.SECONDS.toMillis(1));
            return;
        }
        if (!Strings.isEmpty(broadcasterId)) {
            String userId = broadcasterId;
            // Cleared before the request starts, so a repeated call cannot begin a second lookup.
            // The success handler calls this method again, which then falls through to the later
            // branches.
            broadcasterId = null;
            disposables.add(videoRepository.getActiveBroadcastByUser(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<List<SnsVideo>>() {
                        @Override
                        public void onSuccess(List<SnsVideo> videos) {
                            // An empty result list does nothing: no toast, no exit, and no further
                            // call to this method.
                            if (!videos.isEmpty()) {
                                if (LiveBroadcastActivityHelper.this.videos == null) {
                                    LiveBroadcastActivityHelper.this.videos = new ArrayList<>(1);
                                }
                                // Only the first returned video is used. It is reported as loaded
                                // even when it is inactive.
                                SnsVideo video = videos.get(0);
                                broadcastEventManager.addBroadcastLoaded(video, broadcastViewModel.trackingSource);
                                if (video.isActive()) {
                                    LiveBroadcastActivityHelper.this.videos.add(video);
                                    // Re-entering with broadcasterId null and videos now non-empty
                                    // skips the "nothing to show" exit and reaches the service
                                    // branch.
                                    resumeBroadcastSession();
                                } else {
                                    exitBroadcast();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toaster.show(getAppContext(), R.string.errors_generic_default_try_again);
                            exitBroadcast();
                        }
                    }));
        } else if (endOnResume) {
            // Set before finishBroadcast so that the finish runs in the broadcaster role.
            isBroadcaster = true;
            if (broadcastFragment != null) {
                finishBroadcast(false);
            }
            dismissFansDialog();
            dismissTooltip();
        } else if (!isBroadcasting() && (videos == null || videos.isEmpty()) && Strings.isEmpty(pendingBroadcastId)) {
            Toaster.show(getAppContext(), R.string.errors_generic_default_try_again);
            exitBroadcast();
        } else {
            if (broadcastService != null) {
                try {
                    // If isDestroyed or bind throws, the exception is ignored and hasShownBotw
                    // keeps its old value. Listener registration below still runs.
                    hasShownBotw = !broadcastService.isDestroyed();
                    streamingServiceProvider.bind(serviceReceiver);
                } catch (Exception ignore) {
                }
                broadcastService.addListener(videoEventHandler);
                if (!isBroadcaster) {
                    broadcastService.onAppVisibilityChange(false, null);
                }
                if (!Strings.isEmpty(pendingBroadcastId)) {
                    SnsVideo broadcast = getBroadcast();
                    // A pending id that differs from the shown broadcast makes a broadcaster
                    // finish their own broadcast. A viewer instead gets a page for that id.
                    // pendingBroadcastId stays set in the broadcaster case and is cleared in the
                    // other two.
                    if (broadcast == null || !broadcast.getObjectId().equals(pendingBroadcastId)) {
                        if (isBroadcaster) {
                            finishBroadcast(false);
                        } else {
                            BroadcastAdapter adapter = broadcastAdapter;
                            adapter.videos.add(videoRepository.createBroadcastObject(pendingBroadcastId));
                            adapter.notifyDataSetChanged();
                            // The appended placeholder is the last page. For example, a count
                            // going from 3 to 4 selects index 3.
                            broadcastsViewPager.setCurrentItem(broadcastAdapter.getCount() - 1);
                            pendingBroadcastId = null;
                        }
                    } else {
                        pendingBroadcastId = null;
                    }
                } else if (videos != null && !videos.isEmpty()) {
                    if (isBroadcaster) {
                        finishBroadcast(false);
                    } else {
                        // The count is taken before adding so it marks the first new page. For
                        // example, 2 pages plus 3 added gives 5, and index 2 is selected. If the
                        // count does not grow, the page does not move.
                        int count = broadcastAdapter.getCount();
                        broadcastAdapter.addVideos(videos);
                        if (count < broadcastAdapter.getCount()) {
                            broadcastsViewPager.setCurrentItem(count);
                        }
                    }
                }
            } else {
                streamingServiceProvider.bind(serviceReceiver);
            }
        }
    }

    /**
     * Must run at most once, because leaderboardSheetHolder is nulled after being dismissed.
     * disposables is disposed for good, so anything added to it later is disposed immediately.
     * disposables2 is only cleared and can still take new subscriptions.
     */
    public void tearDown() {
        if (rewardedVideoManager != null) {
            rewardedVideoManager.statusListener = null;
            rewardedVideoManager.activity = null;
            rewardedVideoManager.rewardedView = null;
        }
        activityModel.unregister();
        animationsDisplayManager.destroy();
        disposables.dispose();
        disposables2.clear();
        leaderboardSheetHolder.dismiss();
        leaderboardSheetHolder = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        getHostFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
        clearFragments();
        if (diamondAnimationHelper != null) {
            AnimatorSet animatorSet = diamondAnimationHelper.animatorSet;
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            diamondAnimationHelper.animatorSet = null;
        }
        isResumed = false;
        activity = null;
        broadcastAdapter = null;
        tooltipData = null;
        interruptionView.cancelCountDown();
    }

    public final void showGesturesDialog() {
        GesturesDialogFragment fragment = GesturesDialogFragment.newInstance();
        fragment.setTargetFragment(null, R.id.sns_request_unlockables_dialog);
        fragment.show(getHostFragmentManager(), "GesturesDialogFragment");
    }

    public final void handleGuestRequestResult(@NonNull Result<SnsVideoGuestBroadcast> result) {
        // Reached on failure, and also on success while not broadcasting. Only a
        // TemporarilyUnavailableException shows a message; every other case is silent.
        if (!result.isSuccess() || !isBroadcasting()) {
            if (result.error instanceof TemporarilyUnavailableException) {
                Toaster.show(activity, R.string.sns_guest_maintenance_error);
            }
        } else {
            BroadcastFragment fragment = findBroadcastFragment();
            if (fragment != null) {
                fragment.guestControls.showLoading();
            }
            actionMenuView.setVisibility(View.GONE);
            // Any queued message 22 is removed first, so only one 10-second (10000 ms) timer is
            // pending. Each success restarts it.
            broadcastHandler.removeMessages(22);
            broadcastHandler.sendEmptyMessageDelayed(22, 10000L);
        }
    }

    public final boolean hasGuestBroadcast() {
        // Prefers the cached fragment and falls back to a lookup. Returns false when neither
        // exists.
        BroadcastFragment fragment = broadcastFragment == null ? findBroadcastFragment() : broadcastFragment;
        return fragment != null && fragment.streamerView.hasGuestBroadcast();
    }

    public final void onFreeGiftResult(boolean success) {
        // The free gift view is cleared and hidden whatever the outcome. Only a failure shows a
        // toast.
        freeGiftView.setOnClickListener(null);
        freeGiftView.giftImageView.setImageDrawable(null);
        freeGiftView.setVisibility(View.GONE);
        if (!success) {
            Toaster.show(activity, R.string.sns_live_gifts_free_send_error);
        }
    }

    public void onUserProfileEvent(LiveDataEvent<SnsUserDetails> event) {
        // Yields null once the event has been consumed, so each profile event opens at most one
        // profile.
        SnsUserDetails details = event.getContentIfNotHandled();
        if (details != null) {
            final SnsUserDetails currentUser = SnsUtils.getUserDetails(getBroadcast());
            boolean isCurrentBroadcaster = (currentUser != null && currentUser.equals(details));
            SnsUtils.getVideoObjectId(getBroadcast());
            // The mini profile is the fallback when appSpecifics reports that it did not open the
            // profile itself.
            if (!appSpecifics.openProfile(activity, details)) {
                showMiniProfile(details.getUser().getObjectId(), isCurrentBroadcaster, null);
            }
        }
    }

    public final void onGuestBroadcastStatusChanged(@NonNull SnsVideoGuestBroadcast guestBroadcast) {
        // Parsed before the null-status check, so a non-numeric stream client id throws even for
        // updates that are otherwise ignored. The int cast keeps the low 32 bits: 4294967297
        // becomes 1.
        int streamId = (int) Long.parseLong(guestBroadcast.getStreamClientId());
        if (guestBroadcast.getStatus() == null) {
            return;
        }
        // Three roles are handled here: the broadcaster, a viewer whose own request this is, and
        // any other viewer.
        if (isBroadcasting()) {
            switch (guestBroadcast.getStatus()) {
                case "terminated":
                case "abandoned":
                case "complete":
                case "end_by_backend":
                case "end_by_admin":
                    // Only a guest that was live gets its audio muted and message 17 sent. Every
                    // ending status calls endGuestSession.
                    if (wasGuestLive(guestBroadcast)) {
                        this.guestBroadcast = null;
                        broadcastService.getStreamer().engine.muteRemoteAudioStream(streamId, true);
                        if (hasGuestBroadcast()) {
                            broadcastHandler.sendEmptyMessage(17);
                        }
                    }
                    resetGuestState();
                    // an ended guest is also removed from the guest list
                case "dismissed":
                case "cancelled": {
                    int index = indexOfGuest(guestBroadcast.getVideoViewer());
                    if (index != -1) {
                        guestBroadcasts.remove(index);
                    }
                    updateGuestState();
                    break;
                }
                // A guest that goes on air leaves the request list. The guest broadcaster is then
                // fetched into the view model, with errors passed to handleError. getBroadcast()
                // must be non-null here.
                case "active": {
                    int guestState = indexOfGuest(guestBroadcast.getVideoViewer());
                    if (guestState != -1) {
                        guestBroadcasts.remove(guestState);
                    }
                    updateGuestState();
                    this.guestBroadcast = guestBroadcast;
                    BroadcastViewModel model = broadcastViewModel;
                    String objectId = getBroadcast().getObjectId();
                    model.disposables.add(model.videoGuestRepository.getGuestBroadcaster(objectId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(model.guestBroadcaster::setValue, throwable -> model.handleError(throwable)));
                    break;
                }
                // Keeps a single entry per viewer: an existing request is replaced in place, and a
                // new one is appended.
                case "pending": {
                    int existingState = indexOfGuest(guestBroadcast.getVideoViewer());
                    if (existingState != -1) {
                        guestBroadcasts.set(existingState, guestBroadcast);
                    } else {
                        guestBroadcasts.add(guestBroadcast);
                    }
                    updateGuestState();
                    break;
                }
                default:
                    break;
            }
            // Runs after every status while broadcasting, including unrecognised ones.
            closeFansDialog();
        } else if (!isBroadcaster && currentViewer != null && currentViewer.getObjectId().equals(guestBroadcast.getVideoViewer().getObjectId())) {
            // the update is about the current user's own guest request
            switch (guestBroadcast.getStatus()) {
                case "dismissed":
                    resetGuestState();
                    if (!hasPendingGuest() || forceControlsRefresh) {
                        Views.setVisible(true, rewardsView);
                    }
                    break;
                case "active":
                    final String videoObjectId = SnsUtils.getVideoObjectId(getBroadcast());
                    final String pendingBroadcastId = SnsUtils.getVideoObjectId(pendingGuestBroadcast == null ? null : pendingGuestBroadcast.getBroadcast());
                    final String newBroadcastId = SnsUtils.getVideoObjectId(guestBroadcast.getBroadcast());
                    // Acceptance applies only when the shown broadcast, the pending request's
                    // broadcast and this update's broadcast all have the same id. Otherwise the
                    // update is ignored.
                    if (TextUtils.equals(videoObjectId, pendingBroadcastId) && TextUtils.equals(videoObjectId, newBroadcastId)) {
                        this.guestBroadcast = guestBroadcast;
                        pendingGuestBroadcast = null;
                        streamerMenuView.getGuestView().setEnabled(false);
                        // A page that is still being dragged or settling is snapped back to the
                        // current item before swiping is locked.
                        if (pageChangeListener.mScrollState != 0) {
                            broadcastsViewPager.scrollToItem(broadcastsViewPager.getCurrentItem());
                        }
                        broadcastsViewPager.setCanSwipe(false);
                        Snackbar snackbar = Snackbar.make(getSnackbarView(), activity.getString(R.string.sns_guest_request_accepted), Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.sns_broadcast_guest_warning));
                        snackbar.setAction(R.string.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                leaveGuestBroadcast();
                            }
                        });
                        // Opaque white.
                        snackbar.setActionTextColor(0xFFFFFFFF);
                        snackbar.addCallback(new Snackbar.Callback() {
                            @Override
                            public void onDismissed(Snackbar transientBottomBar, int event) {
                                // The field is read at dismissal time rather than captured
                                // earlier. A guest broadcast cleared in the meantime is therefore
                                // not started.
                                SnsVideoGuestBroadcast accepted = LiveBroadcastActivityHelper.this.guestBroadcast;
                                // Any dismissal other than tapping Cancel, such as a timeout or a
                                // swipe, starts the guest broadcast.
                                if (event != DISMISS_EVENT_ACTION && accepted != null) {
                                    acceptGuestBroadcast(accepted);
                                }
                            }
                        });
                        snackbar.show();
                        updateGuestBroadcastState(GuestBroadcastState.VIEWER_ACTIVE);
                        Views.setVisible(false, rewardsView);
                        dismissTooltip();
                    }
                    break;
                // A removed guest stops broadcasting and sees a themed notice, then falls through
                // to restore the rewards view.
                case "terminated":
                case "end_by_backend":
                case "end_by_admin":
                    leaveGuestBroadcast();
                    Snackbar snackbar = Snackbar.make(getSnackbarView(), activity.getString(R.string.sns_kicked_as_a_guest), Snackbar.LENGTH_LONG);
                    int resourceId = SnsTheme.resolveAttribute(activity, R.attr.snsGuestBroadcastSnackbarBackgroundColor).resourceId;
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, resourceId));
                    snackbar.show();
                    // fall through to restore the rewards view
                case "abandoned":
                case "complete":
                    // The rewards view returns only when no guest request is pending, unless
                    // forceControlsRefresh overrides that.
                    if (!hasPendingGuest() || forceControlsRefresh) {
                        Views.setVisible(true, rewardsView);
                    }
                    break;
                default:
                    break;
            }
        } else {
            switch (guestBroadcast.getStatus()) {
                case "active":
                    // Other viewers only track the active guest. They keep no request list.
                    this.guestBroadcast = guestBroadcast;
                    break;
                case "terminated":
                case "abandoned":
                case "complete":
                case "end_by_backend":
                case "end_by_admin":
                    // The field is cleared after the hasGuestBroadcast check and only for a guest
                    // that was live. Ending statuses for a guest that never went live leave it
                    // set.
                    if (wasGuestLive(guestBroadcast)) {
                        broadcastService.getStreamer().engine.muteRemoteAudioStream(streamId, true);
                        if (hasGuestBroadcast()) {
                            broadcastHandler.sendEmptyMessage(17);
                        }
                        this.guestBroadcast = null;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public final void dismissTooltip() {
        tooltipHelper.hideTooltip(7);
    }

    /**
     * setupPair must hold Booleans. The first enables the challenge button and the second is
     * passed to displayTooltip. Both are read only for a broadcaster. The emitter always
     * completes, whether or not the button was set up.
     */
    public void setupChallengeView(CompletableEmitter emitter, Pair setupPair) throws Exception {
        challengeView = new ChallengeView(activity);
        containerLayout.addView(challengeView);
        containerLayout.setVisibility(View.VISIBLE);
        if (isBroadcaster && (Boolean) setupPair.first) {
            challengeView.setupChallengeButton(this);
            challengeView.displayTooltip((Boolean) setupPair.second, tooltipHelper, 8);
        }
        emitter.onComplete();
    }

    /**
     * The previous stream id is saved only while a broadcast fragment exists.
     */
    public Bundle buildSavedState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("mEndOnResume", endOnResume);
        if (broadcastFragment != null) {
            bundle.putString("mPreviousBroadcastStreamId", SnsUtils.getVideoObjectId(broadcastFragment.video));
        }
        return bundle;
    }

    public final void onGiftAudioToggled(boolean enabled) {
        streamerMenuView.setGiftAudioItemChecked(enabled);
        streamerMenuView.close();
        animationsViewModel.onStreamerGiftAudioChanged(enabled);
    }

    public final void showViewerLevelChange(@NonNull ViewerLevelChanged viewerLevelChanged) {
        // Without a level-up animation URL nothing is shown, even when levels were unlocked.
        if (viewerLevelChanged.getMessage().getNewLevel().getLevelUpAnimationUrl() == null) {
            return;
        }
        // One animation runs per unlocked level. Each is held in disposables, so tearDown cancels
        // it.
        for (Level level : viewerLevelChanged.getUnlockedLevels()) {
            disposables.add(createLevelChangedView().showMyViewerLevelChanged(level).subscribe());
        }
    }

    public final void onGuestRemoved(int streamId) {
        // A stream id of -1 matches any guest slot for the UI update. It is skipped for the audio
        // mute below.
        if (hasGuestBroadcast()
                && (streamId == -1 || isGuestSlot(streamId))) {
            findBroadcastFragment().guestControls.removeGuestVideoView();
        }
        if (isBroadcasting()) {
            // The action menu comes back only once no guest broadcast remains.
            if (!hasGuestBroadcast()) {
                actionMenuView.setVisibility(View.VISIBLE);
            }
            // The broadcaster ends the guest session only for a guest slot. A guest broadcaster
            // always ends their own.
            if (isGuestSlot(streamId)) {
                endGuestBroadcast();
            }
        } else if (isGuestBroadcaster()) {
            endGuestBroadcast();
        }
        if (broadcastService != null && streamId != -1) {
            broadcastService.getStreamer().engine.muteRemoteAudioStream(streamId, true);
        }
        // Controls are refreshed on every removal, whichever branch ran.
        refreshControls();
    }


    /**
     * Returns the first BroadcastFragment that is visible to the user, or null when there is no
     * fragment manager or no such fragment.
     */
    @Nullable
    public final BroadcastFragment findBroadcastFragment() {
        final FragmentManager fm = this.getHostFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        if (fm != null) {
            List<Fragment> fragmentList = fm.getFragments();
            if (fragmentList != null) {
                for (Fragment fragment : fragmentList) {
                    if (BroadcastFragment.class.isInstance(fragment) && FragmentUtils.isFragmentVisibleToUser(fragment)) {
                        fragments.add(fragment);
                    }
                }
            }
        }
        if (!fragments.isEmpty()) {
            return (BroadcastFragment) fragments.get(0);
        }
        return null;
    }

    /**
     * Both join-channel entry points do the same thing, so either subscription path reaches
     * onChannelJoined.
     */
    public void onJoinChannel(JoinChannelEvent event) throws Exception {
        onChannelJoined(event.getChannel());
    }

    public final void closeFansDialog() {
        if (!broadcastViewModel.isGuestBroadcastEnabled()) {
            return;
        }

        // The guest tooltip is shown at most once per helper, and only when guest broadcasting is
        // enabled and guests exist. An open fans dialog is dismissed and removed first, and the
        // call is repeated.
        if (!fansTooltipShown) {
            if (!guestBroadcasts.isEmpty()) {
                Fragment fragment = getHostFragmentManager().findFragmentByTag("fragments:fans");
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismiss();
                    getHostFragmentManager().executePendingTransactions();
                    closeFansDialog();
                } else {
                    streamerMenuView.showGuestTooltip(1);
                    fansTooltipShown = true;
                }
            }
        }
    }

    public final void onVideoUpdated(@NonNull SnsVideo newVideo) {
        final int currentViewers = newVideo.getTotalViewers();
        Object tag = headerTextView.getTag();
        // The header tag holds the highest viewer count shown so far, so the count never drops.
        // Example: tag 120 and an update of 118 leaves 120. The first update, with no tag yet,
        // always sets it.
        if (tag instanceof Integer) {
            // Only update when the count grows
            if (((Integer) tag) < currentViewers) {
                setShareCount(currentViewers);
                headerTextView.setTag(currentViewers);
            }
        } else {
            setShareCount(currentViewers);
            headerTextView.setTag(currentViewers);
        }

        // Only an update that carries data and reports the video inactive counts as an end. A
        // broadcaster with a fragment stops streaming; anyone else goes through the unexpected-end
        // path.
        if (newVideo.isDataAvailable() && !newVideo.isActive()) {
            if (isBroadcaster && broadcastFragment != null) {
                stopBroadcast(false);
                String reason = newVideo.getEndedReason();
                // The content-warning dialog is shown only for reasons the dialog accepts. The
                // warnings fetch below runs either way.
                if (ContentWarningDialogFragment.isValidReason(reason)) {
                    String broadcastId = newVideo.getObjectId();
                    ContentWarningDialogFragment fragment = new ContentWarningDialogFragment();
                    Bundles.Builder builder = new Bundles.Builder();
                    builder.bundle.putString(ContentWarningDialogFragment.ARG_BROADCAST_ID, broadcastId);
                    builder.bundle.putString(ContentWarningDialogFragment.ARG_REASON, reason);
                    fragment.setArguments(builder.build());

                    fragment.show(
                            getHostFragmentManager(),
                            "contentWarning");
                }

                // broadcast has already ended - check for warnings
                BroadcastViewModel broadcastViewModel = this.broadcastViewModel;
                broadcastViewModel.disposables.add(
                    broadcastViewModel.broadcastRepository.getWarnings()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturnItem(new ArrayList<>())
                        .subscribe((result) -> {

                            broadcastViewModel.onWarningsLoaded(result);
                        })
                );
            } else {
                onUnexpectedEnd(false);
            }
        }
    }

    /**
     * Built once and cached. An owner or activity menu comes first, with the owner winning over
     * the activity, and the default menu is always last. Changing the owner after the first call
     * has no effect while the cache is set.
     */
    @NonNull
    public final List<LiveOptionsMenu> getOptionsMenus() {
        if (liveOptionsMenus == null) {
            ArrayList<LiveOptionsMenu> menuList = new ArrayList<>();

            if (optionsMenuOwner instanceof LiveOptionsMenu) {
                menuList.add((LiveOptionsMenu) optionsMenuOwner);
            } else if (this.activity instanceof LiveOptionsMenu) {
                menuList.add((LiveOptionsMenu) this.activity);
            }

            menuList.add(defaultOptionsMenu);
            liveOptionsMenus = menuList;
        }

        return liveOptionsMenus;
    }

    public void onJoinChannelEvent(JoinChannelEvent event) throws Exception {
        onChannelJoined(event.getChannel());
    }

    /**
     * A viewer's join of a channel it was not on (the first one, or one switched to): as on a join
     * of the same channel (message 10), the broadcaster's first frame is awaited and reported
     * through onVideoDecoded, which tells the live server of the view. With the stream shown, the
     * start path of message 10 opens and the message goes out again to load the broadcast.
     */
    public void onNewChannelJoined(JoinChannelEvent event) throws Exception {
        onJoinChannelEvent(event);
        if (!isBroadcaster) {
            channelDisposables.add(Single.wrap(isJoinSuccessful(event))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(decoded -> {
                        onVideoDecoded(decoded);
                        readyToStart = true;
                        broadcastHandler.sendEmptyMessage(10);
                    }, this::onJoinError));
        }
    }

    /**
     * Only runs while a broadcast fragment is visible; the prompt is recorded before the tooltip
     * is shown, so it counts as shown even if display fails.
     */
    public void showFavoriteWatchTip(FavoritesStreamHistoryHelper dataHelper, String streamerUserId) {
        BroadcastFragment broadcastFragment = findBroadcastFragment();
        if (broadcastFragment != null) {
            boolean shouldShowFavoriteLongWatchPrompt = dataHelper.shouldShowPrompt(broadcastFragment.followingState, streamerUserId);
            if (shouldShowFavoriteLongWatchPrompt) {
                dataHelper.recordPrompt(streamerUserId);
                showFavoriteTooltip(dataHelper.getLongWatchingDuration(), io.wondrous.sns.core.R.string.sns_favorite_streamer_long_watch_tip);
                trackFavoriteTooltipShown("Watch Duration");
            }
        }
    }

    public void onNoWinner(Void v) {
        findBroadcastFragment().battleView.noWinner();
        runPendingRunnable();
    }

    /**
     * A pending dialog shows the rejection itself; the toast is used only when neither the dialog
     * nor the challenges fragment is open, so an open challenges fragment gets no message here.
     * The waiting indicator is cleared in every case.
     */
    public void onBattleChallengeRejected(Void v) {
        BattlesPendingDialog dialog = (BattlesPendingDialog) getHostFragmentManager()
                .findFragmentByTag(BattlesPendingDialog.class.getSimpleName());
        BattlesChallengesFragment fragment = (BattlesChallengesFragment) getHostFragmentManager()
                .findFragmentByTag(BattlesChallengesFragment.class.getSimpleName());
        if (dialog != null) {
            dialog.showChallengeRejectedMessageAndDismiss();
        } else if (fragment == null) {
            Toaster.toast(activity, io.wondrous.sns.core.R.string.sns_battles_challenge_rejected);
        }
        streamerMenuView.getBattlesView().setWaitingIndicator(false);
    }

    public void showBattlesMaintenance(Void v) {
        BattlesMaintenanceFragment.createInstance().show(getHostFragmentManager(), BattlesMaintenanceFragment.class.getSimpleName());
    }

    // region Broadcast

    public final void loadBroadcast(@Nullable SnsVideo video) {
        // Without a video or a streaming view model nothing is updated, not even levels or
        // counters.
        if (video == null || streamingViewModel == null) {
            return;
        }
        if (!isBroadcaster) {
            broadcastTracker.markBroadcastViewBroadcastRetrieved();
            broadcastEventManager.addBroadcastLoaded(video, broadcastViewModel.trackingSource);
        }
        levelsViewModel.setFromBroadcast(video);

        disposables.add(broadcastViewModel.configRepository.getLiveConfig()
                .map(LiveConfig::getChallengesConfig)
                .map(ChallengesConfig::getEnabled)
                .compose(rxTransformer.composeObservableSchedulers())
                .subscribe(enabled -> {
                    if (enabled) {
                        challengesViewModel.subscribeToChallengesMetadata(video);
                    }
                }, LiveBroadcastActivityHelper.this::onBattleError));

        // getBroadcastMetrics throws when there is no current broadcast.
        setViewerCount(getBroadcastMetrics().getLikesCount());

        lastDiamondCount = video.getBroadcasterLiftimeDiamonds();
        lifetimeFollowers = video.getBroadcasterLifetimeFollowers();
        if (isBroadcaster) {

            setFavoritesCount(lifetimeFollowers);
        }
        // Diamond counts reach the views only while coinsText is enabled; the stored values are
        // updated either way.
        if (coinsText.isEnabled()) {
            setDiamondCount(lastDiamondCount);
            onDiamondsChanged(lastDiamondCount);
        }

        if (video.isActive()) {

            // The video travels in the message, so the handler works on this video even if the
            // fields change before it runs.
            broadcastHandler.sendMessage(broadcastHandler.obtainMessage(LOAD_BROADCAST, video));
            updateBroadcastViews(video);
            // Missing user details count as an unexpected end, and none of the streamer details,
            // badges or broadcasting state below are set up.
            if (!video.getUserDetails().isDataAvailable()) {
                onUnexpectedEnd(true);
            } else {
                if (!isBroadcaster) {
                    broadcastTracker.markBroadcastViewLoaded(video, profileRepository.getCurrentUserSync());
                }
                final SnsUserDetails user = video.getUserDetails();
                if (user != null) {
                    // waits for the streamer's details and the top streamer config together
                    final Disposable disposable = Observable.zip(user.fetchIfNeeded().toObservable(),
                            broadcastViewModel.configRepository.getLiveConfig()
                                    .map(LiveConfig::getTopStreamerConfig)
                                    .map(TopStreamerConfig::isEnabled),
                            Pair::create)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(details -> {
                                SnsUserDetails currentStreamer = details.first;
                                if (currentStreamer != null) {
                                    fullNameView.setText(currentStreamer.getFullName());
                                    if (!isBroadcaster) {
                                        setupMiniProfile(currentStreamer);
                                    }
                                    if (isBroadcaster) {
                                        controlsView.setVisibility(View.VISIBLE);
                                        setControlsVisibility(View.VISIBLE);
                                        disposables.add(startBroadcasterSetup()
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe());
                                    }

                                    // The top streamer overlay needs both the config flag (second
                                    // in the pair) and the user's own flag.
                                    boolean isTopStreamer = details.second && user.isTopStreamer();
                                    boolean isTopGifter = user.isTopGifter();

                                    Views.setVisible(isTopStreamer, overlayView2);
                                    Views.setVisible(isTopGifter, topGifterBadge);
                                    // The badge image is set only when the badge is shown.
                                    if (isTopGifter) {
                                        setTopGifterBadge(user.getBadgeTier());
                                    }
                                    topFansView.showIfNotEmpty();
                                }
                            }, LiveBroadcastActivityHelper.this::onBattleError);

                    disposables.add(disposable);
                }
                broadcastViewModel.setIsBroadcasting(isBroadcasting());
                // The joined broadcast is the one the screen's features (the chat input among them) act on.
                broadcastViewModel.onBroadcastLoaded(video);
            }
            if (!isBroadcaster) {
                // A pending animation plays at most once; the flag is cleared right after.
                if (hasPendingAnimation) {
                    playPendingAnimation();
                    hasPendingAnimation = false;
                }

                // Takes the left streamer's broadcast id from the first battles feature only.
                String battleBroadcastId = null;
                for (SnsBroadcastFeature feature : broadcastViewModel.broadcastFeatures) {
                    if (feature instanceof SnsBattlesFeature) {
                        SnsBattlesFeature battlesFeature = (SnsBattlesFeature) feature;
                        battleBroadcastId = battlesFeature.getBattle().getLeftStreamer().getBroadcastId();
                        break;
                    }
                }
                // During a battle in which this video is not the left streamer's broadcast, the
                // uid is reported as 0 at once instead of waiting for the broadcaster's video.
                if (!Strings.isEmpty(battleBroadcastId) && !video.getObjectId().equals(battleBroadcastId)) {
                    onStreamUidDecoded(0);
                } else {
                    Objects.requireNonNull(streamingViewModel);
                    disposables2.add(streamingViewModel.waitForBroadcasterVideo()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> onStreamUidDecoded(s.getUid()), this::onJoinError));
                }
            } else {
                setControlsVisibility(View.VISIBLE);
            }
        } else {
            // Viewers record the error and may leave; onUnexpectedEnd(false) runs for both roles.
            if (!isBroadcaster) {
                broadcastTracker.onBroadcastViewError("broadcast is not active");
                if (shouldExitWhenInactive()) {
                    exitBroadcast();
                }
            }
            onUnexpectedEnd(false);
        }
    }

    @Override
    @Nullable
    public SnsVideoViewer getViewer() {
        return currentViewer;
    }

    /**
     * A null message is ignored. The previous contestant is taken from the cached message, and
     * that cache is replaced only while the heart break animation runs. So the mute comparison
     * uses the last cached contestant, not the last one received.
     */
    @MainThread
    public final void handleNextDateContestantStart(@Nullable NextDateContestantStartMessage nextDateContestantStartMessage) {
        if (nextDateContestantStartMessage == null) {
            return;
        }

        SnsNextDateContestantData nextDateContestantData = nextDateContestantStartMessage.getData();
        if (this.nextDateContestantStartMessage != null) {
            int prevStreamClientId = this.nextDateContestantStartMessage.getData().getStreamClientId();
            // When the stream client id changes, the previous contestant's audio is muted. The
            // same contestant arriving again leaves its audio untouched.
            if (prevStreamClientId != nextDateContestantData.getStreamClientId()) {
                muteGuestAudio(prevStreamClientId);
            }
        }

        // A null date match counts as false.
        dateMatch = Boolean.TRUE.equals(nextDateContestantData.getDateMatch());
        // The broadcast id follows the contestant's network id from the newest message, even when
        // handling is deferred.
        broadcastId = nextDateContestantData.getUserNetworkId();
        onNextDateContestantChanged();
        if (nextDateHelper != null && nextDateHelper.isNextDateActivated()) {
            nextDateHelper.onContestantStart(nextDateContestantStartMessage);
            // if the heart break animation is running, cache the message and handle it later
            if (nextDateHelper.getHeartBreakAnimationStatus() == 1) {
                this.nextDateContestantStartMessage = nextDateContestantStartMessage;
            } else if (nextDateHelper != null && nextDateHelper.isNextDateActivated()) {
                handleNextDateContestant(nextDateContestantStartMessage.getData());
            }
        }
    }

    public boolean isNotification() {
        return BroadcastSourceKt.isNotification(broadcastViewModel.trackingSource);
    }

    /**
     * Results for other request codes, or with any permission denied, are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_BROADCAST_VIDEO && PermissionUtils.allPermissionsGranted(grantResults)) {
            broadcastViewModel.onVideoPermissionsGranted();
        }
    }

    /**
     * visibility is a View visibility constant. reloadMessages takes precedence over
     * isScrollToBottom: after a reload no scroll is attempted.
     */
    public final void updateChatLayout(final int visibility, boolean reloadMessages, boolean isScrollToBottom) {
        if (chatAndInputContainer != null) {
            chatAndInputContainer.setVisibility(visibility);
        }

        if (chatInputFragment != null) {
            boolean shouldShowTooltip = visibility == View.VISIBLE;
            chatInputFragment.updateInputState();

            if (chatInputFragment.inputView != null) {
                // The existing tooltip is hidden on every call, whatever the visibility.
                chatInputFragment.inputView.tooltipController.hideTooltip(3);
            }
            // The mystery wheel tooltip is only considered when the chat becomes visible and the
            // preferences still allow it.
            if (shouldShowTooltip && chatInputFragment.preferences.canShowMysteryWheelTooltip()) {
                SnsInputView inputView = chatInputFragment.inputView;
                boolean shouldSetShown;
                // Skipped while that other tooltip is present. The shown flag is left unset then,
                // so a later visible call tries again.
                if (!inputView.tooltipController.hasToolTip(1)) {
                    inputView.tooltipController.hideTooltip(2);
                    Tooltip.Builder builder = inputView.tooltipController.createTooltipBuilder(2);
                    builder.anchor(inputView.mysteryWheelButton, Tooltip.Gravity.TOP);
                    builder.text(inputView.getResources(), R.string.sns_mystery_wheel_tooltip);
                    builder.withStyleId(R.style.Sns_TooltipLayout_VideoCallChatCallout);
                    builder.withOverlay(false);
                    Tooltip.ClosePolicy closePolicy = Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME;
                    builder.closePolicy(closePolicy, 0L);
                    builder.build();
                    new Tooltip.TooltipViewImpl(inputView.getContext(), builder).show();
                    shouldSetShown = true;
                } else {
                    shouldSetShown = false;
                }
                // setting mystery wheel tooltip shown to make sure we're only showing it once
                if (shouldSetShown) {
                    chatInputFragment.preferences.setMysteryWheelTooltipShown();
                }
            }
        }

        if (chatMessagesFragment != null) {
            ChatMessageAdapter chatMessageAdapter = chatMessagesFragment.adapter;
            if (chatMessageAdapter != null && chatMessagesFragment.recyclerView != null) {
                if (reloadMessages) {
                    // Clears the adapter, the cached items and the gift messages together, so none
                    // of the old content comes back on the next layout.
                    chatMessageAdapter.clear();
                    chatMessageAdapter.notifyDataSetChanged();
                    chatMessagesFragment.chatState.cachedItems.clear();
                    if (chatMessagesFragment.giftMessagesView != null) {
                        chatMessagesFragment.giftMessagesView.resetSlots();
                    }
                } else if (isScrollToBottom) {
                    RecyclerView.LayoutManager layoutManager = chatMessagesFragment.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager && chatMessagesFragment.adapter != null) {
                        boolean reverseLayout = ((LinearLayoutManager) layoutManager).getReverseLayout();
                        // A reversed layout keeps the newest item at position 0; otherwise the
                        // last index is used. For example, 10 items not reversed scroll to 9.
                        int positionToScroll = reverseLayout ? 0 : chatMessagesFragment.adapter.getItemCount() - 1;
                        chatMessagesFragment.recyclerView.scrollToPosition(positionToScroll);
                    }
                }

                boolean visible = visibility == View.VISIBLE;
                // add layout listeners while the chat is visible, remove them when it is hidden
                if (visible) {
                    if (!chatMessagesFragment.layoutListenersDisabled) {
                        chatMessagesFragment.messagesLayout.getViewTreeObserver().addOnGlobalLayoutListener(chatMessagesFragment.globalLayoutListener);
                        chatMessagesFragment.overlayLayout.getViewTreeObserver().addOnGlobalLayoutListener(chatMessagesFragment.globalLayoutListener);
                    }
                } else {
                    // Removal does not depend on layoutListenersDisabled; both views drop the
                    // listener whenever the chat is hidden.
                    chatMessagesFragment.messagesLayout.getViewTreeObserver().removeOnGlobalLayoutListener(chatMessagesFragment.globalLayoutListener);
                    chatMessagesFragment.overlayLayout.getViewTreeObserver().removeOnGlobalLayoutListener(chatMessagesFragment.globalLayoutListener);
                }

                // A locked visibility keeps the chat as it is. updateLayout still runs either way.
                if (!chatMessagesFragment.isVisibilityLocked()) {
                    chatMessagesFragment.setChatVisible(visible);
                }
                chatMessagesFragment.updateLayout();
            }
        }

        // clear animations <-- the chat was cleared so we need to clear the animations too
        if (reloadMessages) {
            animationsDisplayManager.cancelAll();
        }

        // While broadcasting, this call can only make animations visible, never hide them.
        // Otherwise animation visibility follows the chat.
        if (!isBroadcasting() || visibility == View.VISIBLE) {
            animationsDisplayManager.setAnimationVisibility(visibility);
        }
    }

    /**
     * Reports permissions as granted without looking at any result.
     */
    public void handleBroadcastVideoPermissions() {
        broadcastViewModel.onVideoPermissionsGranted();
    }

    @Nullable
    public String getBroadcasterNetworkUserId() {
        return SnsUtils.getTmgUserNetworkId(getBroadcast());
    }

    /**
     * The adapter wins over the fragment. Its item comes from the view pager's current position,
     * so broadcastsViewPager must be set whenever broadcastAdapter is. Returns null when neither
     * is present.
     */
    @Override
    @SuppressLint("ReturnMissingNullable")
    @Nullable
    public SnsVideo getBroadcast() {
        if (broadcastAdapter != null) {
            return broadcastAdapter.getVideo(broadcastsViewPager.getCurrentItem());
        } else if (broadcastFragment != null) {
            return broadcastFragment.video;
        }
        return null;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Null when there is no messages fragment or the participant is unknown to its chat state.
     */
    @Nullable
    public String getChatParticipantId(@NonNull String participantTmgUserNetworkId) {
        SnsChatParticipant chatParticipant = chatMessagesFragment != null
                ? chatMessagesFragment.chatState.getParticipant(participantTmgUserNetworkId)
                : null;
        return chatParticipant != null ? chatParticipant.getObjectId() : null;
    }

    /**
     * The engine's mute state changes only with a service, in broadcaster mode, and while the end
     * screen fragment is absent. The menu is closed in every case, so streamerMenuView must be
     * set.
     */
    public final void updateMute(boolean active) {
        if (broadcastService != null && isBroadcaster && !Fragments.hasFragment(getHostFragmentManager(), BroadcastEndStreamerFragment.class.getSimpleName())) {
            streamerMenuView.setMuteMenuItemChecked(active);
            broadcastService.getStreamer().engine.muteLocalAudioStream(active);
        }
        streamerMenuView.close();
    }

    /**
     * Order matters: the input is closed and the action intercepted before any early return, so
     * both happen even when guests are disabled or there is no service.
     */
    public void guestBtnClicked() {
        if (chatInputFragment != null) {
            chatInputFragment.closeInput();
        }
        canPerformAction(ActionType.REQUEST_GUEST);
        boolean isGuestRequestDisabled = isGuestRequestDisabled();

        if (isGuestRequestDisabled) {
            new SimpleDialogFragment.Builder()
                    .setMessage(R.string.sns_next_date_guest_disabled_dialog_message)
                    .setPositiveButton(R.string.btn_ok)
                    .show(getHostFragmentManager(), "guest_feature_disabled");
            return;
        }

        // Without a broadcast service, the intro dialog is not shown and onGuestButtonClick is not
        // called.
        if (broadcastService == null) {
            return;
        }

        boolean hasUserSeenJoinGuestNUE = PreferenceHelper.getBooleanPreference(activity,
                PREF_KEY_HAS_SEEN_JOIN_GUEST_BROADCAST_NUE, false);
        // The first tap only shows the intro and marks it seen; that tap does not reach
        // onGuestButtonClick. The flag is written as soon as the dialog is shown, so dismissing it
        // still counts as seen.
        if (!hasUserSeenJoinGuestNUE) {
            SnsUserDetails userDetails = getBroadcast().getUserDetails();
            String firstName = userDetails.getFirstName();
            Gender gender = userDetails.getGender();

            GuestBroadcastJoinNueFragment fragment = new GuestBroadcastJoinNueFragment();
            // Capacity matches the two arguments put below.
            Bundle arguments = new Bundle(2);
            arguments.putString("KEY_FIRST_NAME", firstName);
            arguments.putSerializable("KEY_GENDER", gender);
            fragment.setArguments(arguments);
            fragment.setTargetFragment(fragment.getTargetFragment(), R.id.sns_join_guest_broadcast_nue_modal);
            fragment.show(getHostFragmentManager(), GuestBroadcastJoinNueFragment.class.getSimpleName());
            PreferenceHelper.putBooleanPreference(activity, PREF_KEY_HAS_SEEN_JOIN_GUEST_BROADCAST_NUE, true);
        } else {
            onGuestButtonClick();
        }
    }

    /**
     * Builds a new component on each call.
     */
    @Override
    public SnsLiveBroadcastComponent getLiveBroadcastInjector(@NonNull Context context) {
        return SnsLiveLookup.get(context).liveBroadcastComponentBuilder().build();
    }

    /**
     * coordinatorLayout must be set before any snackbar is shown, since the result is declared
     * non-null.
     */
    @Override
    @NonNull
    public View getSnackbarView() {
        return coordinatorLayout;
    }

    // region LiveBroadcastView: the members the broadcast page and its dialogs ask of their host

    /** The areas the animations are told to keep clear of, for whoever subscribes to them. */
    private final io.reactivex.subjects.PublishSubject<Rect> clearAnimationRects = io.reactivex.subjects.PublishSubject.create();

    @Override
    public void clearAnimationRect(Rect rect) {
        clearAnimationRects.onNext(rect);
    }

    @Override
    public Observable<Rect> clearAnimationRect() {
        return clearAnimationRects.hide();
    }

    /** The view event the screen was started with (the Intent's "broadcast_view_event_info"). */
    @Override
    public io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast getBroadcastViewEvent() {
        return activity.getIntent().getParcelableExtra("broadcast_view_event_info");
    }

    @Override
    public io.wondrous.sns.broadcast.StreamVideoViewProvider getStreamVideoViewProvider() {
        return streamVideoViewProvider;
    }

    private final io.wondrous.sns.broadcast.StreamVideoViewProvider streamVideoViewProvider = new io.wondrous.sns.broadcast.StreamVideoViewProvider() {
    };

    /** Snackbars shown at the top share the screen's coordinator layout. */
    @Override
    public View getTopSnackbarView() {
        return coordinatorLayout;
    }

    @Override
    public void showViewerContests(String broadcastId) {
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            fragment.contestsView.showContests(true);
        }
    }

    @Override
    public void hideViewerContests() {
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            fragment.contestsView.showContests(false);
        }
    }

    @Override
    public void onNextGameEndGameButtonClick() {
        onNextDateEndGameButtonClick();
    }

    @Override
    public void onNextGameNextContestantClick() {
        onNextDateNextContestantClick();
    }

    @Override
    public void onNextGameReportContestantClick(String userId, String reason) {
        onNextDateReportContestantClick(userId, reason);
    }

    @Override
    public void showNextGameMiniProfile(String userId, String source) {
        showNextDateMiniProfile(userId, source);
    }

    /** The remote video's area is the one the animations keep clear of. */
    @Override
    public void onRemoteVideoContainerLocationChanged(BroadcastMode broadcastMode, Rect rect) {
        updateAnimationBounds(rect);
    }

    /**
     * A user blocked from a fans list: as a block from the profile screen, a viewer who blocked
     * the broadcaster moves on, otherwise the user is removed from the broadcast.
     */
    @Override
    public void onUserBlocked(String userId, String tmgUserId) {
        SnsVideo broadcast = getBroadcast();
        if (broadcast == null) {
            return;
        }
        if (!isBroadcasting()) {
            if (broadcast.getUserDetails().getUser().getObjectId().equals(userId)) {
                requestNextBroadcast(NextBroadcastReason.REASON_BLOCKED);
            }
        } else {
            disposables.add(videoRepository.removeUserFromBroadcast(broadcast.getObjectId(), userId, RemoveUserType.REMOVE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onVoteResult));
        }
    }

    @Override
    public void openDiamondMilestone(io.wondrous.sns.broadcast.diamond.milestone.DiamondMilestoneArgs args) {
        // The tree holds no diamond milestone screen to open.
        throw new UnsupportedOperationException("diamond milestone screen");
    }

    /** A report from a fans list is confirmed; a viewer who also blocked the broadcaster moves on. */
    @Override
    public void showBroadcasterReportedDialog(boolean blocked) {
        onReportSuccess(null);
        if (blocked && !isBroadcasting()) {
            requestNextBroadcast(NextBroadcastReason.REASON_BLOCKED);
        }
    }

    /** A ready chat message is added to the chat as it is. */
    @Override
    public void showCensoredChatMessage(io.wondrous.sns.data.model.broadcast.chat.ChatMessage message) {
        if (chatMessagesFragment != null) {
            chatMessagesFragment.addMessage(message);
        }
    }

    @Override
    public Observable<Integer> battleViewsBottomGuideline() {
        // Same bottom-edge rule as the header guidelines, applied to the page's battle view.
        return RxViewUtils.locationOnScreen(findBroadcastFragment().battleView).map(rect -> rect.top + rect.height());
    }

    /** The engine's client role: 1 while this user broadcasts (host or guest), 2 while watching. */
    @Override
    public Observable<Integer> clientRole() {
        return Observable.fromCallable(() -> isBroadcasting() || isGuestBroadcaster() ? 1 : 2);
    }

    // endregion


    public final void setTopGifterBadge(SnsBadgeTier badgeTier) {
        final int drawableId = LiveUtils.getBadgeTierDrawable(badgeTier);
        topGifterBadge.setImageResource(drawableId);
    }

    public final void setLifetimeFollowers(@NonNull SnsFavorite snsFavorite) {
        setFavoritesCount(snsFavorite.getLifetimeFollowers());
    }

    /**
     * Only sources starting with "trending" are rewritten, e.g. "trendingNew" becomes
     * "trendingTop" for a top streamer and "trendingFavorite" when the streamer is a favorite;
     * favorite wins because it is checked last. Any other source, or null, is returned unchanged.
     */
    @Nullable
    public final String getBroadcastSource() {
        String source = broadcastViewModel.trackingSource;
        if (source != null && source.startsWith("trending")) {
            if (getBroadcast() != null && getBroadcast().getUserDetails() != null
                    && getBroadcast().getUserDetails().isTopStreamer()) {
                source = "trendingTop";
            }
            BroadcastFragment fragment = findBroadcastFragment();
            if (fragment != null && fragment.followingState.isTrue()) {
                source = "trendingFavorite";
            }
        }
        return source;
    }

    // endregion

    // region Controls

    public final void setControlsVisibility(int visibility) {
        // Applies visibility directly with no animation; the camera flip button exists only for
        // the streamer.
        if (isBroadcaster) {
            streamerMenuView.showCameraFlipView(visibility == View.VISIBLE);
        }

        // Only a true value is pushed here; hiding the controls never reports the diamonds as
        // hidden.
        if (coinsText.isEnabled() && visibility == View.VISIBLE) {
            broadcastViewModel.diamondsVisibleSubject.onNext(Boolean.TRUE);
        }
        subtitleView.setVisibility(visibility);
        headerTextView.setVisibility(visibility);
        if (isBroadcaster) {
            // For the streamer the heart follows the favorite count setting, not the requested
            // visibility.
            Views.setVisible(broadcastViewModel.favoriteCountVisible.getValue(), heartView);
        } else {
            heartView.setVisibility(visibility);
        }

        // The free gift view is shown only once it has an image, but hidden whenever GONE is
        // requested; INVISIBLE leaves it as it is.
        if ((freeGiftView.giftImage.getDrawable() != null && visibility == View.VISIBLE) || visibility == View.GONE) {
            freeGiftView.setVisibility(visibility);
        }

        // Hiding drops any pending gift-image hide and clears floating hearts.
        if (visibility == View.GONE) {
            broadcastHandler.removeMessages(HIDE_GIFT_IMAGE);
            heartView.clear(true);
        }
    }

    public void animateControls(int visibility) {
        // A streamer whose stream has not started gets no animation; with no broadcast service the
        // check does not apply.
        if (isBroadcaster && broadcastService != null && !broadcastService.getStreamer().isStreaming()) {
            return;
        }
        if (isContestRunning()) {
            return;
        }
        setInputMode(false);
        InputHelper.hideKeyboard(activity);

        if (!isBroadcaster) {
            streamerMenuView.setVisibility(View.GONE);
        }
        if (isBroadcaster) {
            controlsLayout.setVisibility(View.GONE);
        }

        // The running set is kept as a tag on overlayView. It must be cancelled before the new set
        // is tagged, because its cancel listener clears the tag and would otherwise clear the new
        // one.
        AnimatorSet previousSet = (AnimatorSet) overlayView.getTag(io.wondrous.sns.core.R.id.view_tag_animator);
        if (previousSet != null) {
            previousSet.cancel();
        }

        // The capacity is only a starting size; up to seven animators may be added.
        List<Animator> animators = new ArrayList<>(3);
        if (!isBroadcaster) {
            if (visibility == View.GONE) {
                // Viewer controls fade out over 500 ms after a 100 ms delay but appear at once;
                // alpha is reset to 1 so a cut-short fade does not leave them translucent.
                ObjectAnimator hideAnimator = Animations.createFadeAnimator(visibility, controlsLayout, 500);
                hideAnimator.setStartDelay(100);

                animators.add(hideAnimator);
            } else {
                controlsLayout.setVisibility(visibility);
                controlsLayout.setAlpha(1.0f);
            }

            // In full-screen mode the rewards view keeps its state unless forceControlsRefresh is
            // set.
            if (!isFullScreenMode() || forceControlsRefresh) {
                Views.setVisible(!broadcastViewModel.isBroadcastEnded() && !isNextDateActive(), rewardsView);
            }
        }

        ObjectAnimator fadeAnimator = Animations.createFadeAnimator(visibility, overlayView, 500);
        animators.add(fadeAnimator);
        animators.add(Animations.createFadeAnimator(visibility, heartView, 500));
        animators.add(Animations.createFadeAnimator(visibility, topFansView, 500));
        // The poll view fades only while polls are enabled and a poll is active.
        if (broadcastViewModel.pollsEnabled && broadcastViewModel.hasActivePoll()) {
            animators.add(Animations.createFadeAnimator(visibility, pollView, 500));
        }

        AnimatorSet set = new AnimatorSet();

        set.playTogether(animators);
        overlayView.setTag(io.wondrous.sns.core.R.id.view_tag_animator, set);

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                overlayView.setTag(io.wondrous.sns.core.R.id.view_tag_animator, null);
            }

            // A cancelled set clears its tag the same way; Android also calls onAnimationEnd after
            // a cancel, and clearing twice is harmless.
            @Override
            public void onAnimationCancel(Animator animation) {
                onAnimationEnd(animation);
            }
        });

        set.start();

        setContestVisibility(visibility, false, true);

        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            boolean show = visibility == View.VISIBLE;
            // Contests are toggled only when neither the contest container nor the battle view is
            // on screen.
            boolean polling = fragment.contestContainer.getVisibility() == View.VISIBLE;
            boolean showingGiftView = fragment.battleView.getVisibility() == View.VISIBLE;
            if (!showingGiftView && !polling) {
                fragment.contestsView.showContests(show);
            }
        }
        broadcastViewModel.controlsVisibleSubject.onNext(visibility == View.VISIBLE);
    }
    // endregion

    public final void onBroadcastError2(@NonNull Throwable throwable) {
        onJoinError(throwable);
        if (isBroadcaster) {
            broadcastTracker.onBroadcastStartError(throwable);
            endBroadcast(true, -1, NextBroadcastReason.REASON_UNEXPECTED_END);
        } else {
            broadcastTracker.onBroadcastViewError(throwable);
            endBroadcast(true, -1, NextBroadcastReason.REASON_BLOCKED);
        }
    }

    public void showBattlesTooltip(Void aVoid) {
        // The battles tooltip is skipped while a poll is active.
        if (!broadcastViewModel.hasActivePoll()) {
            streamerMenuView.showBattlesTooltip(5);
        }
    }

    // region Broadcast info
    @NonNull
    @Deprecated
    public final BroadcastMetrics getBroadcastMetrics() {
        SnsVideo broadcast = getBroadcast();
        Objects.requireNonNull(broadcast);
        return broadcastViewModel.metadataRepository.getBroadcastMetrics(broadcast.getObjectId());
    }
    // endregion

    // region Broadcast end
    public final void endBroadcast(boolean routeBackToHome, int reason, NextBroadcastReason nextBroadcastReason) {

        // Nothing runs when the view model already reports the broadcast as ended.
        if (broadcastViewModel.isBroadcastEnded()) {
            return;
        }

        // These steps run for streamer and viewer alike, before the role check below.
        broadcastViewModel.setBroadcastActive(false);
        broadcastHandler.removeMessages(DISMISS_3D_GIFT_VIEW);
        broadcastHandler.removeMessages(SHOW_WATCH_TIMES_TOOLTIP);
        tooltipHelper.hideAllTooltips();

        if (isNextDateActive()) {
            nextDateHelper.endNextDateGame();
        }

        endGuestBroadcast();
        if (broadcastViewModel.hasActivePoll()) {
            toggleWinningPoll(true);
        }
        // Everything after this point runs only for a viewer with an adapter and a broadcast
        // service.
        if (broadcastAdapter == null || isBroadcaster || broadcastService == null) {
            return;
        }

        liveFlags.setFlag(true);
        BroadcastFragment currentFragment = findBroadcastFragment();
        broadcastHandler.removeMessages(FETCH_LATEST_GIFTS);

        if (isGuestBroadcaster()) {
            broadcastTracker.onGuestBroadcastEnded();
        }

        // With no visible fragment, or one already ended, the screen-on flag, channel and views
        // are left as they are.
        if (currentFragment == null || currentFragment.hasEnded) {
            return;
        }
        currentFragment.onBroadcastEnded(reason);

        // Lets the screen sleep again once viewing stops.
        getActivityWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        final SnsVideo video = currentFragment.video;
        final String extra = video != null ? video.getObjectId() : null;

        // The end-viewing call is made only with a non-empty broadcast id; its result is not used.
        if (!Strings.isEmpty(extra)) {
            videoRepository.endViewingBroadcast(extra)
                    .compose(rxTransformer.composeSingleSchedulers())
                    .subscribe(new SingleSubscriber<>());
        }
        disposables2.add(streamingViewModel.leaveCurrentChannel().subscribe());

        broadcastTracker.onBroadcastEndedForViewer();
        setContestVisibility(View.GONE, true, false);

        setControlsVisibility(View.GONE);
        broadcastHandler.sendEmptyMessage(FETCH_TOP_FANS);
        setupStreamerProfile();
        broadcastsViewPager.setCanSwipe(true);
        InputHelper.hideKeyboard(activity);
        overlayView.setVisibility(View.GONE);
        guestBroadcast = null;
        // Resets the position for the next broadcast; guestBroadcast is cleared on the line above
        // for the same reason.
        currentPosition = 0;
        topFansView.setVisibility(View.GONE);
        miniProfileViewManager.closeIfFound(activity);
        FragmentUtils.dismissDialogByTag(getHostFragmentManager(), "ViewerGrantedXpDialogFragment");
        FragmentUtils.dismissDialogByTag(getHostFragmentManager(), "DateNightModalDialogUtils:dialog:learnMore");
        // The dialog is looked up in the host fragment manager first and in the chat fragment's
        // child manager only if it was not found there; the same order applies to guest requests
        // below.
        if (!GuestBroadcastJoinNueFragment.closeIfFound(getHostFragmentManager())) {
            GuestBroadcastJoinNueFragment.closeIfFound(chatMessagesFragment.getChildFragmentManager());
        }
        if (!GuestRequestsFragment.closeIfFound(getHostFragmentManager())) {
            GuestRequestsFragment.closeIfFound(chatMessagesFragment.getChildFragmentManager());
        }
        ChatInputFragment fragment = this.chatInputFragment;
        if (fragment != null) {
            fragment.closeInput();
        }
        FragmentUtils.dismissDialogByTag(getHostFragmentManager(), "dialog_diamond");

        dismissFansDialog();
        dismissTooltip();
        if (this.rewardMenuFragment != null){
            rewardMenuFragment.dismiss();
        }
        if (leaderboardSheetHolder != null) {
            leaderboardSheetHolder.dismiss();
        }

        // The next broadcast is requested only when routing back home; completeBroadcastEnd runs
        // either way.
        if (routeBackToHome) {
            broadcastViewModel.nextBroadcastSubject.onNext(nextBroadcastReason);
        }
        // Exit
        completeBroadcastEnd();
    }
    // endregion

    public final Context getAppContext() {
        return activity.getApplicationContext();
    }


    /**
     * Does nothing unless this helper is in the broadcaster role and still holds its broadcast page;
     * a finish request after the end (clearFragments removed the page) finds the end done.
     */
    public final void finishBroadcast(boolean timedOut) {
        if(isBroadcaster && broadcastFragment != null) {
            KeyboardChangeListener.removeListener(this);

            if (isNextDateActive()) {
                nextDateHelper.endNextDateGame();
            }

            // Drops queued heartbeat and tooltip messages so neither fires after the session ends.
            broadcastHandler.removeMessages(MSG_HEARTBEAT);
            broadcastHandler.removeMessages(MSG_CONTINUE_WATCHING_TOOLTIP);

            endBroadcastSession();
            // The end reaches the server, and the engine leaves the channel, while the page still
            // holds the broadcast.
            stopBroadcast(false);

            setOverlayVisibility(View.GONE, true, false);
            setControlsVisibility(View.GONE);
            overlayView.setVisibility(View.GONE);
            // When endOnResume is set, the active flag is left unchanged here.
            if (!endOnResume) {
                broadcastViewModel.setBroadcastActive(false);
            }
            SnsVideo video = broadcastFragment.video;
            // The video is read before clearFragments so its id is taken while the fragment is
            // still referenced.
            clearFragments();

            findView(R.id.containerBroadcastEnd).setVisibility(View.VISIBLE);

            // The end screen appears only when nothing follows. With a pending id or queued
            // videos, the streamer is switched to viewer mode and the layout moves on instead.
            if (Strings.isEmpty(pendingBroadcastId) && (videos == null || videos.isEmpty())) {
                // Falls back to fallbackObjectId when the fragment holds no video.
                String broadcastId = video == null ? fallbackObjectId : video.getObjectId();
                FragmentBuilder b = new FragmentBuilder(activity);
                b.fragmentManager = getHostFragmentManager();
                Fragment fragment = new BroadcastEndStreamerFragment();
                Bundle args = new Bundle(5);
                args.putString("broadcast_id", broadcastId);
                args.putBoolean("timed_out", timedOut);
                fragment.setArguments(args);
                b.fragment = fragment;
                b.tag = BroadcastEndStreamerFragment.class.getSimpleName();
                broadcastEndFragment = (BroadcastEndStreamerFragment) b.reuseOrAttachFragment(R.id.containerBroadcastEnd);
                // Lets the screen sleep again once the end screen is shown.
                getActivityWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                // Cleared before refreshBroadcastLayout so the layout is rebuilt for a viewer.
                isBroadcaster = false;

                // The pending id is turned into a video and appended. The list is created first if
                // it is null.
                if (!Strings.isEmpty(pendingBroadcastId)) {
                    if (videos == null) {
                        videos = new ArrayList<>(1);
                    }
                    SnsVideo broadcast = videoRepository.createBroadcastObject(pendingBroadcastId);
                    videos.add(broadcast);
                    // Only add this one time
                    pendingBroadcastId = null;
                }

                refreshBroadcastLayout();
            }

            // Closes every streamer-only dialog so none outlives the ended broadcast.
            FragmentUtils.dismissDialogByTag(getHostFragmentManager(), BattlesStartDialog.class.getSimpleName());
            FragmentUtils.dismissDialogByTag(getHostFragmentManager(), BattlesTagDialog.class.getSimpleName());
            FragmentUtils.dismissDialogByTag(getHostFragmentManager(), BattlesPendingDialog.class.getSimpleName());
            FragmentUtils.dismissDialogByTag(getHostFragmentManager(), UnlockablesDialogFragment.TAG);
            FragmentUtils.dismissDialogByTag(getHostFragmentManager(), "GesturesDialogFragment");
            leaderboardSheetHolder.dismiss();

            if (challengeView != null) {
                challengeView.cancelDelayedTooltip();
                tooltipHelper.hideTooltip(8);
            }

            streamerMenuView.close();
        }
    }

    public void showLevelsReward(LevelsUserGrantedReward reward) {
        if (reward == null) {
            return;
        }

        ViewerGrantedXpDialogFragment.showDialog(getHostFragmentManager(),
                reward.getStreamerId(), reward.getRewardAmount(),
                reward.getStreamerBadgeUrl(), reward.getLevelGroupTintColor());
    }

    public final void setRewardText(int resId, int value) {
        // This is not altering the value simply passing value to convert it to a string
        String amount = getResources().getString(resId, String.valueOf(value));
        rewardsView.setRewardAmount(amount);
    }

    public final void onBattleDisqualified(@NonNull BattleStatusMessage msg) {
        String userId = msg.getDisqualifiedUserId();
        Objects.requireNonNull(userId);
        // Converts the battle end time from seconds to milliseconds, subtracts the current time,
        // and truncates back to seconds. For example, an end of 1,000 s and a now of 990,500 ms
        // gives 9,500 ms, which is 9 s. The result is negative once the end time has passed.
        int disqualifiedRemainingSecs = (int) TimeUnit.MILLISECONDS.toSeconds(
                TimeUnit.SECONDS.toMillis(msg.getBattleEndTime()) - System.currentTimeMillis());

        BroadcastFragment bf = findBroadcastFragment();
        SnsBattle b = bf.battle;
        if (b != null) {
            // Any id other than the left streamer's is treated as the right streamer's, so only
            // two sides are ever distinguished.
            if (b.getLeftStreamer().getUserId().equals(userId)) {
                bf.battleController.leftDisqualified(disqualifiedRemainingSecs);
            } else {
                bf.battleController.rightDisqualified(disqualifiedRemainingSecs);
            }
        }
    }

    public final void endGuestBroadcast() {
        SnsVideoGuestBroadcast broadcast = guestBroadcast;
        // Only a guest broadcast whose status is "active" is ended; any other status does nothing.
        if (broadcast != null && "active".equals(broadcast.getStatus())) {
            broadcastViewModel.endGuestBroadcast(guestBroadcast.getObjectId(), null);

            // When not broadcasting, local teardown runs at once. While broadcasting, only a
            // snackbar is shown, and only when battles are enabled.
            if (!isBroadcasting()) {
                leaveGuestBroadcast();
            } else {
                if (broadcastViewModel.isBattlesEnabled()) {
                    Snackbar snackbar = Snackbar.make(getSnackbarView(),
                            activity.getString(R.string.sns_battles_end_guest_broadcast_snackbar), Snackbar.LENGTH_LONG);
                    int resourceId = SnsTheme.resolveAttribute(activity, R.attr.snsGuestBroadcastSnackbarBackgroundColor).resourceId;
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, resourceId));
                    snackbar.show();
                }
            }
        }
    }

    public void onHeartbeatConfig(HeartbeatConfig heartbeatConfig) throws Exception {
        if (!heartbeatConfig.isEnabled()) {
            return;
        }

        // The next heartbeat is queued before any work is done. A disabled config returns early
        // and queues nothing.
        broadcastHandler.sendEmptyMessageDelayed(MSG_HEARTBEAT, heartbeatConfig.getRateInMilliseconds());
        // Only the broadcaster reports the heartbeat to the server; viewers are tracked locally
        // only.
        if (isBroadcaster) {
            broadcastTracker.onBroadcasterHeartbeat();
            String objectId = SnsUtils.getVideoObjectId(getBroadcast());
            videoRepository.sendHeartbeat(objectId, heartbeatConfig.getIncrementInSeconds())
                    .compose(rxTransformer.composeSingleSchedulers())
                    .subscribe(new SingleSubscriber<>());
        } else {
            broadcastTracker.onViewerHeartbeat();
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
			chatAndInputContainer.setBackgroundResource(R.color.sns_chat_container_background_with_keyboard);
		} else {
			chatAndInputContainer.setBackground(null);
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
			pair.getFirst().load("live");
		}

		rewardsView.setOnClickListener(v -> {
			// A single reward opens directly; more open the menu. Either way the menu tooltip is
			// disabled for good and dismissed.
			if (rewardItemPairs != null && rewardItemPairs.size() == 1) {
				rewardItemPairs.get(0).getFirst().open(getStringById(R.string.sns_reward_video_message_title), "live");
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
			pageChangeListener.mReason = NextBroadcastReason.REASON_NEW_INTENT;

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


    public void onNextBroadcastEvent(LiveDataEvent<NextBroadcastEvent> liveData) {
        NextBroadcastEvent event = liveData.getContentIfNotHandled();
        // A null content means there is nothing to act on, so no toast and no navigation happen.
        if (event == null) {
            return;
        }
        NextBroadcastReason reason  = event.getReason();
        // Reasons 3 to 5 show the join error, reason 6 the load error
        int reasonOrdinal = reason.ordinal();
        String message;
        if (reasonOrdinal == 3 || reasonOrdinal == 4 || reasonOrdinal == 5) {
            message = activity.getString(R.string.sns_broadcast_join_error);
        } else if (reasonOrdinal == 6) {
            message = activity.getString(R.string.sns_broadcast_load_error);
        } else {
            // Any other reason leaves message null, so no toast is shown.
            message = null;
        }
        if (!Strings.isEmpty(message)) {
            Toaster.showText(activity, message);
        }
        // Ordinal 0 advances to the next broadcast and ordinal 2 goes to browse. Any other ordinal
        // does nothing beyond the toast.
        int destinationOrdinal = event.getNextDestination().ordinal();
        if (destinationOrdinal == 0) {
            // Set before onNextBroadcast so the reason is already in place when that call runs.
            pageChangeListener.mReason = reason;
            // The status is reset to 0 before moving on.
            broadcastStatus = 0;
            onNextBroadcast(false);
        } else if (destinationOrdinal == 2) {
            navigateToBrowse();
        }
    }

    @MainThread
    public final void setFormattedCount(@NonNull TextView tv, long count, int maxSigDigits, boolean abbreviated) {
        // A disabled view keeps its previous text.
        if (tv.isEnabled()) {
            // Counts of 10,000 or more are shortened only when abbreviated is false. Otherwise the
            // count is locale-grouped, e.g. 12345 becomes "12,345" in an English locale.
            if (count >= 10_000 && !abbreviated) {
                tv.setText(TextHelper.abbreviateToDigits(count, maxSigDigits));
            } else {
                tv.setText(NumberFormat.getNumberInstance(Locale.getDefault()).format(count));
            }
        }
    }

    @MainThread
    public final void onBattleMessage(@Nullable BattlesBroadcastMessage msg) {
        if (msg == null || !broadcastViewModel.isBattlesEnabled()) {
            return;
        }

        BroadcastFragment broadcastFragment = findBroadcastFragment();
        if (broadcastFragment == null) {
            return;
        }

        List<BattleStreamerInfo> streamers = msg.getStreamIds();
        // Expects at least two streamer entries; index 1 is taken as the opponent.
        BattleStreamerInfo opponent = streamers.get(1);
        int opponentStreamId = opponent.getBattleStreamClientId();
        // The remote view is created only when the opponent's stream id differs from
        // broadcastState and the battle streams are not already set up, so repeated messages do
        // not add a second opponent view.
        if (broadcastState != opponentStreamId && !broadcastFragment.battleController.areStreamsSetup()) {
            SurfaceView opponentView = broadcastService.getStreamer().createRemoteView(opponentStreamId);
            // Both z-order calls keep the opponent surface drawing above the local video surface
            // instead of behind it.
            opponentView.setZOrderOnTop(true);
            opponentView.setZOrderMediaOverlay(true);
            broadcastFragment.addOpponentView(opponentView, false);
        }

        // An existing loading screen only gets its start time refreshed; the battle is rebuilt
        // only when no loading screen exists and a battle is known.
        BattlesLoadingFragment loadingFragment = broadcastFragment.battlesLoadingFragment;
        if (loadingFragment != null) {
            loadingFragment.setStartTime(msg.getRoundStartTimeEpochInSeconds());
        } else if (broadcastFragment.battle != null) {
            SnsBattle battle = broadcastFragment.battle;

            long currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

            long startTime = msg.getRoundStartTimeEpochInSeconds();
            // Both values are in epoch seconds. For example, a start of 1,000, a now of 990 and an
            // end of 1,180 give 10 s left and a 180 s round.
            long timeLeftInSeconds = startTime - currentTime;
            long roundTimeSeconds = msg.getRoundEndTimeEpochInSeconds() - startTime;

            broadcastFragment.battleController.resetBattle();
            broadcastFragment.battleController.setGiftButtonVisibility(!broadcastFragment.callback.isBroadcasting());
            broadcastFragment.battleController.setBattleInfo((int) roundTimeSeconds, battle.getCooldownSeconds(),
                    battle.getTimeRemainingPillDurationSeconds(), battle.getTag().getDisplayName());
            for (BattleStreamerInfo streamer : msg.getStreamIds()) {
                String userId = streamer.getUserId();
                Long lifetimeDiamonds = streamer.getLifetimeDiamondsEarned();
                // Streamers that match neither side's user id are ignored.
                if (userId.equals(battle.getLeftStreamer().getUserId())) {
                    broadcastFragment.battleController.setLeftLifetimeDiamonds(lifetimeDiamonds);
                } else if (userId.equals(battle.getRightStreamer().getUserId())) {
                    broadcastFragment.battleController.setRightLifetimeDiamonds(lifetimeDiamonds);
                }
            }
            broadcastFragment.giftAnimations.setShouldQueueBattleGiftReveal(true);
            // If the round has not started yet, a loading fragment counts down to it. Once the
            // start has passed, the loading-finished result is delivered directly, as if that
            // screen had completed.
            if (timeLeftInSeconds > 0) {
                broadcastFragment.battlesLoadingFragment = BattlesLoadingFragment.createInstance(
                        battle.getLeftStreamer(),
                        battle.getRightStreamer(),
                        battle.getTag().getDisplayName(),
                        broadcastFragment.callback.isBroadcasting(),
                        msg.isRematch(),
                        broadcastFragment.battleController.getLeftUserWins(),
                        broadcastFragment.battleController.getRightUserWins()
                );
                broadcastFragment.battlesLoadingFragment.setTargetFragment(null, R.id.sns_request_battles_match_loading);
                broadcastFragment.getChildFragmentManager()
                        .beginTransaction()
                        .add(R.id.sns_fragmentContainer, broadcastFragment.battlesLoadingFragment)
                        .commitAllowingStateLoss();
                broadcastFragment.battlesLoadingFragment.setStartTime(msg.getRoundStartTimeEpochInSeconds());
            } else {
                broadcastFragment.onActivityResult(R.id.sns_request_battles_match_loading, Activity.RESULT_OK, null);
            }
        }

        // Only the broadcaster's bottom menu is reordered, and it is forced fully visible.
        if (isBroadcaster) {
            List<String> perms = broadcastViewModel.getBottomMenuOrder();
            streamerMenuView.reorderBottomMenu(perms);
            streamerMenuView.setVisibility(View.VISIBLE);
            streamerMenuView.setAlpha(1f);
        }
    }

    public final void muteGuestAudio(int streamId) {
        // When the stream matches broadcastState, the contestant video is stopped rather than the
        // audio muted. With no service, nothing happens.
        if(broadcastState == streamId) {
            stopProvidingNextDateContestantVideo();
        } else if(broadcastService != null) {
            broadcastService.getStreamer().engine.muteRemoteAudioStream(streamId, true);
        }
    }

    public void onLevelsError(Throwable throwable) throws Exception {
    }

    public void onRewardError(Throwable throwable) throws Exception {
    }

    @MainThread
    public final void setDiamondCount(long diamondsCount) {
        if (coinsText.isEnabled()) {
            // Passing true means the count is always locale-grouped, never shortened, e.g. 1234567
            // becomes "1,234,567".
            setFormattedCount(coinsText, diamondsCount, 3, true);
        }
    }

    public final void showBouncerDialog(@NonNull SnsBouncer bouncer) {
        SnsVideo broadcast = getBroadcast();
        if (broadcast != null) {
            SnsUserDetailsKt user = broadcast.getUserDetails();
            if (user == null) {
                return;
            }
            // Loaded user data shows the dialog at once. Otherwise the user is fetched off the
            // main thread and the dialog is shown on the main thread, and only if there was no
            // error.
            if (user.isDataAvailable()) {
                BouncerDialogFragment f = BouncerDialogFragment.newInstance(user.getFirstName(), user.getGender());
                f.show(getHostFragmentManager(), "bouncerDialog");
            } else {
                Disposable disposable = user.fetchIfNeeded()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((userDetails, error) -> {
                    // Don't show the dialog if activity is finishing
                    if (!isActivityFinishing() && error == null && userDetails != null) {
                        BouncerDialogFragment f = BouncerDialogFragment.newInstance(userDetails.getFirstName(), userDetails.getGender());
                        f.show(getHostFragmentManager(), "bouncerDialog");
                    }
                });
                // Kept in disposables so it is cleared along with the other subscriptions.
                disposables.add(disposable);
            }
        }
    }

    public final <V extends View> V findView(int resId) {
        return activity.findViewById(resId);
    }

    public void onBouncerResult(Boolean r, Throwable throwable) throws Exception {
        if (throwable == null) {
            chatMessagesFragment.updateBroadcast(getBroadcast(), bouncerFlag);
        }
    }

    @MainThread
    public final void setFavoritesCount(int favCount) {
        if (titleView.isEnabled()) {
            // Live config is fetched on every call; visibility depends on the current role's
            // setting.
            disposables.add(configRepository.getLiveConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(liveConfig -> {
                        boolean isFavoriteCountEnabled = isBroadcaster
                                ? liveConfig.isFavoritesCountOnStreamEnabledForBroadcaster()
                                : liveConfig.isFavoritesCountOnStreamEnabledForViewer();
                        if (isFavoriteCountEnabled) {
                            String favoritesCountStr;
                            // At 1,000,000 or more the count is shortened to one digit. Below that
                            // it is locale-grouped, e.g. 999999 becomes "999,999".
                            if (favCount >= 1_000_000) {
                                favoritesCountStr = TextHelper.abbreviateToDigits(favCount, 1);
                            } else {
                                favoritesCountStr = NumberFormat.getNumberInstance(Locale.getDefault()).format(favCount);
                            }
                            titleView.setText(favoritesCountStr);
                            titleView.setVisibility(View.VISIBLE);
                        } else {
                            titleView.setVisibility(View.GONE);
                        }
                    })
            );
        } else {
            // A disabled title view is hidden rather than left showing a stale count.
            titleView.setVisibility(View.GONE);
        }
    }

    public final void onFavoriteChanged(@NonNull Pair<String, Boolean> favoriteInfo) {
        SnsVideo broadcast = getBroadcast();
        // Only a favorite event for the current broadcast is applied. A null Boolean counts as
        // false.
        if (broadcast != null && broadcast.getObjectId().equals(favoriteInfo.first)) {
            bouncerFlag = Boolean.TRUE.equals(favoriteInfo.second);
            chatMessagesFragment.adapter.favorite = bouncerFlag;
        }
    }

    public final void exitBroadcast() {
        activity.finish();

        if (shouldNavigateToBrowseOnExit()) {
            navigationController.navigateToBrowseBroadcasts();
        }
    }

    @MainThread
    public final void setViewerCount(int count) {
        if (subtitleView.isEnabled()) {
            String formattedCount;
            // Viewer counts are shortened from 1,000 upward, while share counts below wait until
            // 10,000.
            if (count >= 1_000) {
                formattedCount = TextHelper.abbreviateToDigits(count, 1);
            } else {
                formattedCount = NumberFormat.getNumberInstance(Locale.getDefault()).format(count);
            }
            subtitleView.setText(formattedCount);
        }
    }

    public final void onUnexpectedEnd(boolean host) {
        endBroadcast(host, -1, NextBroadcastReason.REASON_UNEXPECTED_END);
    }

    public final void navigateToBrowse() {
        // Marquee sources browse through the deep link navigator; all others use the app-specific
        // route.
        if (BroadcastSourceKt.isMarquee(broadcastViewModel.trackingSource)) {
            new DeepLinkBrowseNavigator(new AppUri(), new DeepLinkNavigator(activity)).navigateToBrowse();
        } else {
            appSpecifics.navigateToBrowseBroadcasts(activity);
        }
        liveFlags.setFlag(true);
        exitBroadcast();
    }

    public void onBroadcastError(Throwable throwable) {
    }

    @MainThread
    public final void setShareCount(int count) {
        if (heartView.isEnabled()) {
            String formattedCount;
            if (count >= 10_000) {
                formattedCount = TextHelper.abbreviateToDigits(count, 1);
            } else {
                formattedCount = NumberFormat.getNumberInstance(Locale.getDefault()).format(count);
            }
            heartView.setText(formattedCount);
        }
    }


    public SnsPollWidget pollWidget;
    @Inject
    public SnsImageLoader mImageLoader;
    @Inject
    public AnimationsDisplayManager mAnimationsDisplayManager;
    @Inject
    public RuntimeBroadcastEventManager mBroadcastEventManager;

    public PollView pollView;
    @Inject
    public SnsAppSpecifics mAppSpecifics;
    @Inject
    public VideoRepository mVideoRepository;

    public TextView coinsText;
    public TextView coinCountView;
    public TextView liveNowView;
    public View overlayView2;

    /**
     * A null challenge is ignored.
     */
    @MainThread
    public final void handleChallenge(@Nullable Challenge challenge) {
        if (challenge == null) {
            return;
        }

        // Guest mode forwards the challenge to the broadcast fragment first. The switch below
        // still runs afterwards.
        if (hasGuestBroadcast()) {
            BroadcastFragment fragment = findBroadcastFragment();
            if (fragment != null) {
                fragment.onChallengeChanged(challenge);
            }
        }

        // Dispatch on the ordinal of the challenge action
        switch (challenge.getAction().ordinal()) {
            case 0:
                clearChallenge();
                break;
            case 1:
            case 3:
            case 4:
                // With no view yet, the challenge waits for live config. Disabled challenges are
                // filtered out, so the Completable never completes and updateChallenge never runs.
                // The inner subscription is added to the same disposables, so clearing them stops
                // both.
                ChallengeView view = challengeView;
                if (view == null) {
                    disposables.add(Completable.create(emitter -> disposables.add(configRepository.getLiveConfig()
                            .map(LiveConfig::getChallengesConfig)
                            .filter(ChallengesConfig::getEnabled)
                            .map(config -> new Pair<>(config.getCanCreate(), config.getOnboardingTooltipEnabled()))
                            .compose(rxTransformer.composeObservableSchedulers())
                            .subscribe(pair -> setupChallengeView(emitter, pair)))
                    ).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> updateChallenge(challenge)));
                } else {
                    // An existing view still goes through a main-thread hop, so the update runs
                    // after this call returns, in the same order as the config path.
                    disposables.add(CompletableEmpty.INSTANCE
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> updateChallenge(challenge)));
                }
                break;
            case 2:
                ChallengeView v = challengeView;

                if (v != null) {
                    // Progress is set even in guest mode.
                    v.setProgress(challenge.getAmountReached());
                }

                // The completion overlay is added full size to broadcastOverlaysContainer, and the
                // challenge is cleared only after its animation completes. In guest mode, or with
                // no view, it is cleared at once.
                if (challengeView != null && !hasGuestBroadcast()) {
                    ChallengeCompletedView view2 = new ChallengeCompletedView(activity, "", animationsDisplayManager);
                    ViewGroup container = findView(R.id.broadcastOverlaysContainer);
                    container.addView(view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    disposables.add(view2.showChallengeCompleted(challenge.getTitle())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::clearChallenge));
                } else {
                    clearChallenge();
                }

                break;
            default:
                break;
        }
    }

    public final String getStringById(int id) {
        return activity.getString(id);
    }

    /**
     * Rx errors are handled like join errors.
     */
    public void onRxError(Throwable error) throws Exception {
        onJoinError(error);
    }

    /**
     * The menu is reordered before it is shown at full opacity. Only a streamer next-date helper
     * is told, after the reorder.
     */
    public void onBottomMenuLoaded(List list) throws Exception {
        streamerMenuView.reorderBottomMenu(list);
        streamerMenuView.setVisibility(View.VISIBLE);
        streamerMenuView.setAlpha(1.0f);

        BaseNextDateHelper helper = this.nextDateHelper;
        if (helper instanceof StreamerNextDateHelper) {
            ((StreamerNextDateHelper) helper).onStreamerGameButtonsUpdated();
        }
    }

    public final void onUserMuteAudio(UserMuteAudioEvent event) {
        broadcastViewModel.audioMutedSubject.onNext(event.getMuted());
    }

    /**
     * Nothing is shown when the event yields no content.
     */
    public final void showErrorEvent(@NonNull LiveDataEvent<Throwable> errorEvent) {
        Throwable throwable = errorEvent.getContentIfNotHandled();

        if (throwable == null) {
            return;
        }

        // A forbidden operation shows the inappropriate-description dialog. Every other error gets
        // a generic toast.
        if (throwable instanceof OperationForbiddenException) {
            new InappropriateDescriptionDialogFragment().show(getHostFragmentManager(),
                    InappropriateDescriptionDialogFragment.TAG);
        } else {
            Toaster.toast(activity, R.string.error_api);
        }
    }

    public void onVoteResult(Boolean result, Throwable throwable) throws Exception {
        // The vote result is ignored
    }

    /**
     * Controls are animated only for the broadcaster outside guest mode.
     */
    public final void showChallengeWidget() {
        ChallengeView view = challengeView;
        if (view != null) {
            view.showWidget();
        }

        if (isBroadcaster && !hasGuestBroadcast()) {
            animateControls(0);
        }
    }

    /**
     * requireFragmentManager throws IllegalStateException when the host fragment is not attached.
     */
    public final FragmentManager getHostFragmentManager() {
        Object host = hostFragment;
        if (host instanceof Fragment) {
            return ((Fragment) host).requireFragmentManager();
        } else {
            return activity.getSupportFragmentManager();
        }
    }

    /**
     * The viewer heartbeat is counted on every call. A disabled config schedules no further
     * message.
     */
    public void onHeartbeatConfig2(HeartbeatConfig config) throws Exception {
        BroadcastTracker tracker = broadcastTracker;
        tracker.onViewerHeartbeat();
        if (config.isEnabled()) {
            // 13: heartbeat message handled by BroadcastHandler
            broadcastHandler.sendEmptyMessageDelayed(13, config.getRateInMilliseconds());
        }
    }

    public final void resetGuestState() {
        pendingGuestBroadcast = null;
        updateGuestBroadcastState(GuestBroadcastState.VIEWER_INACTIVE);
    }

    // guest broadcast heartbeat, rescheduled at the configured rate
    public void sendGuestHeartbeat(HeartbeatConfig heartbeatConfig) throws Exception {
        // The next heartbeat is queued before this one is sent, so the loop keeps its rate even if
        // the request below fails.
        broadcastHandler.sendEmptyMessageDelayed(21, heartbeatConfig.getRateInMilliseconds());
        broadcastTracker.onGuestBroadcastHeartbeat();
        String videoObjectId = SnsUtils.getVideoObjectId(getBroadcast());
        // Requires guestBroadcast and its viewer to be set; this is only meaningful while a guest
        // broadcast is active. The increment is in seconds while the rate above is in
        // milliseconds.
        videoRepository.sendGuestHeartbeat(videoObjectId, guestBroadcast.getVideoViewer().getObjectId(), guestBroadcast.getObjectId(), heartbeatConfig.getIncrementInSeconds())
            .compose(rxTransformer.composeSingleSchedulers())
            .subscribe(new SingleSubscriber<>());
    }

    /**
     * The Boolean is unboxed, so a null value throws. The choice is stored under "level" in the
     * menu's visibility map, and the view is updated to match.
     */
    public void setLevelVisible(Boolean visible) throws Exception {
        ViewerOverflowMenuView view = viewerOverflowMenu;
        boolean isVisible = visible;
        view.menuItemStates.put("level", isVisible);
        view.levelView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void dismissGuestMenus() {
        FragmentManager fm = getHostFragmentManager();
        // Each fragment is dismissed only when it has the expected type. A null result fails
        // instanceof and is skipped.
        Fragment overflowFragment = fm.findFragmentByTag("guest-overflow");
        if (overflowFragment instanceof ContextMenuBottomSheet) {
            ((ContextMenuBottomSheet) overflowFragment).dismiss();
        }
        Fragment guestGiftMenuFragment = fm.findFragmentByTag(GuestGiftMenuDialogFragment.TAG);
        if (guestGiftMenuFragment instanceof GuestGiftMenuDialogFragment) {
            ((GuestGiftMenuDialogFragment) guestGiftMenuFragment).dismiss();
        }
    }

    /**
     * isRewardShown marks audio as paused here, so onResumed knows to resume it later. Audio is
     * disabled on the engine itself when one exists, and the session is paused either way.
     */
    public final void pauseGuestAudio() {
        isRewardShown = true;
        if (broadcastService != null) {
            RtcEngine engine = broadcastService.getStreamer().engine;
            if (engine != null) {
                engine.disableAudio();
            }
        }
        pauseBroadcastSession();
    }

    @Override
    public Observable<Integer> headerLeftBottomGuideline() {
        // Bottom edge in screen pixels: top 120 with height 80 gives 200.
        return RxViewUtils.locationOnScreen(headerView).map(rect -> rect.top + rect.height());
    }

    @Override
    public Observable<Integer> headerRightBottomGuideline() {
        // Same bottom-edge rule (top plus height), applied to the bottom bar view.
        return RxViewUtils.locationOnScreen(bottomBarView).map(rect -> rect.top + rect.height());
    }

    @Override
    public void hideNextDateContestantNextLoading() {
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            fragment.nextDateView.hideNextBtnLoading();
        }
    }

    @Override
    public void hideNextDateContestantDateLoading() {
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            fragment.nextDateView.hideDateBtnLoading();
        }
    }

    /**
     * Viewer side only. The game is started before its data is applied.
     */
    public final void onNextDateStarted(@Nullable NextDateStartedMessage message) {
        if (message != null && nextDateHelper instanceof ViewerNextDateHelper) {
            SnsNextDateGameData gameData = message.getNextDateGameData();
            nextDateHelper.startNextDateGame();

            ((ViewerNextDateHelper) nextDateHelper).setGameData(gameData, message.getDateNightData());
        }
    }

    /**
     * The per-vote percentage is set before the progress is updated from the rating.
     */
    public final void onLoveMeterUpdated(@Nullable NextDateLoveMeterUpdatedMessage message) {
        if (message != null) {
            BroadcastFragment fragment = findBroadcastFragment();
            if (fragment != null) {
                fragment.nextDateView.setOneVoteInPercents(message.getOneVoteInPercents());
                fragment.nextDateView.updateLoveMeterProgress(message.getLoveOmeterRating(), true);
            }
        }
    }

    public final void onNextDateUpdated(@Nullable NextDateUpdatedMessage message) {
        // Only a viewer-side helper takes updated game data. Messages are ignored on the streamer
        // side.
        if (message != null && nextDateHelper instanceof ViewerNextDateHelper) {
            ((ViewerNextDateHelper) nextDateHelper).setGameData(message.getNextDateGameData());
        }
    }

    /**
     * In a battle, the left streamer's broadcast id replaces this screen's broadcast id. The
     * result is true only when the connected streamer's broadcastId matches it.
     */
    public final boolean isBattleStreamerActive() {
        SnsBattle snsBattle = broadcastViewModel.battle.getValue();
        String myId = getBroadcast() != null ? getBroadcast().getObjectId() : null;
        if (snsBattle != null) {
            myId = snsBattle.getLeftStreamer().getBroadcastId();
        }
        VideoStreamer streamer = broadcastService != null ? broadcastService.getStreamer() : null;
        return streamer != null && myId != null && myId.equals(streamer.channelName);
    }

    /**
     * The overlay counts as active only when the broadcast fragment exists and its overlay state
     * reports active.
     */
    public final boolean isOverlayActive() {
        return findBroadcastFragment() != null && findBroadcastFragment().overlayState.isActive();
    }

    /**
     * Case 0 resolves the value by comparing the fetched user's id with the profile's object id,
     * then calls this method again with a known value, so it re-enters once in case 1 or 2. The
     * subscription is kept in disposables so it is cleared with them. On error nothing is updated.
     */
    public void updateFollowState(@NonNull UserProfileResult result, OptionalBoolean info) {
        // ordinal 0: not known yet whether the profile is the current user's
        switch (info.ordinal()) {
            case 0:
                BroadcastFragment userFragment = findBroadcastFragment();
                if (userFragment != null) {
                    Single<SnsUserDetails> singleUser = userFragment.userProvider.getUserDetails().fetchIfNeeded();
                    DisposableSingleObserver<SnsUserDetails> disposableSingleObserver = new DisposableSingleObserver<SnsUserDetails>() {
                        @Override
                        public void onSuccess(SnsUserDetails snsUserDetails) {
                            OptionalBoolean isMyProfile = OptionalBoolean.fromBoolean(snsUserDetails.getObjectId().equals(result.userId));
                            updateFollowState(result, isMyProfile);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // errors are ignored
                        }
                    };
                    singleUser.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(disposableSingleObserver);
                    disposables.add(disposableSingleObserver);
                }
                break;
            case 1:
                BroadcastFragment fragment = findBroadcastFragment();
                if (fragment != null) {
                    // The streamer is favourited only when the favourite state is known and equals
                    // the result's following flag.
                    if (!fragment.followingState.isDefault()
                            && Boolean.valueOf(fragment.followingState.isTrue()).equals(result.following)) {
                        canPerformAction(ActionType.FAVOURITE_STREAMER);
                        fragment.favouriteStreamer(result.sourceTag);
                    }
                }

                // The toggle button is shown only to viewers.
                if (!isBroadcaster) {
                    toggleButton.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // The title describes the new state, so a result that was following shows the "now
                // unfollowing" text.
                int titleResId = result.following ? R.string.sns_broadcast_now_unfollowing : R.string.sns_broadcast_now_following;
                SnsVideo broadcast = getBroadcast();
                String broadcastId = broadcast != null ? broadcast.getObjectId() : null;
                BroadcastViewModel model = broadcastViewModel;
                String userId = result.userId;
                boolean isFollowing = result.following;
                String source = result.sourceTag;
                // Ids such as "abc:user:42" go through the follow repository, which is given the
                // target state (!isFollowing). Other ids use the profile repository. In both paths
                // isFollowing is the state before this action: true means unfollow.
                if (userId.matches("^[a-z]+:user:.*$")) {
                    model.disposables.add(model.snsProfileRepository.follow(userId, !isFollowing, source, broadcastId)
                            .subscribeOn(Schedulers.io()).onErrorComplete().subscribe());
                } else if (isFollowing) {
                    model.followRepository.unfollowUser(userId)
                            .compose(model.rxTransformer.composeSingleSchedulers())
                            .subscribe(new SingleSubscriber<>());
                } else {
                    model.followRepository.followUser(userId, source, broadcastId)
                            .compose(model.rxTransformer.composeSingleSchedulers())
                            .subscribe(new SingleSubscriber<>());
                }

                // Only new follows are tracked, not unfollows.
                if (!result.following) {
                    broadcastTracker.onViewerFollowedMember("broadcast_video_screen", result.userDetails, broadcast);
                }

                Snackbar snackbar = Snackbar.make(getSnackbarView(), activity.getString(titleResId, result.displayName), Snackbar.LENGTH_LONG);
                // Undo flips the result and runs the follow branch again with the flipped state,
                // which sends the opposite request and shows a fresh snackbar.
                snackbar.setAction(R.string.btn_undo, v -> {
                    result.toggleFollowing();
                    updateFollowState(result, OptionalBoolean.FALSE);
                    liveFlags.setFlag(true);
                });
                snackbar.show();
                break;
        }
    }

    public final void showStreamCooldownDialog(long cooldown) {
        // Requires appSpecifics to be an SnsAppSpecificsTagged, otherwise the cast throws.
        String appName = ((SnsAppSpecificsTagged) appSpecifics).appDefinition.getAppName();
        String cooldownDurationString = ContentGuidelinesFragment.getCooldownDurationString(getResources(), cooldown);
        SimpleDialogFragment.builder()
                .setTitle(R.string.sns_guidelines_cooldown_dialog_title)
                .setMessage(activity.getString(R.string.sns_guidelines_cooldown_dialog_message, appName, cooldownDurationString))
                .setNegativeButton(R.string.btn_close)
                .setPositiveButton(R.string.sns_guidelines_cooldown_dialog_guidlines_btn)
                .show(getHostFragmentManager(), null, R.id.sns_request_stream_cooldown);
    }

    /**
     * Without a broadcast service this does nothing. Disabling removes the "touch-ups" effects
     * only when an FUManager exists.
     */
    public final void setTouchUpEffect(boolean enabled) {
        if (broadcastService != null) {
            if (enabled) {
                broadcastService.getStreamer().setEffect(TouchUpEffect.getInstance(), true);
            } else {
                FUManager fuManager = broadcastService.getStreamer().faceUnityManager;
                if (fuManager != null) {
                    fuManager.onEffectsRemoved("touch-ups");
                }
            }
        }
    }


    /**
     * A gift whose product id is unknown is ignored. The "standard" tag wins when a product
     * carries both tags.
     */
    public final void onFreeGiftReceived(@NonNull SnsFreeGift freeGift) {
        canPerformAction(ActionType.SEND_GIFT);
        VideoGiftProduct product = giftsRepository.getGiftProduct(freeGift.getProductId());

        if (product != null) {
            if (product.getCategoryTags().contains("standard")) {
                snsTracker.track(TrackingEvent.STANDARD_GIFT_DISPLAYED);
            } else if (product.getCategoryTags().contains("free")) {
                snsTracker.track(TrackingEvent.FREE_GIFT_DISPLAYED);
            }

            this.freeGiftView.setOnClickListener(v -> this.onFreeGiftClicked(freeGift, product, v));

            final FreeGiftView giftView = this.freeGiftView;
            final String imageUrl = product.getProductImageUrl();
            final SnsImageLoader loader = imageLoader;

            // The view is reset and made visible only when there is an image URL. The bitmap
            // arrives asynchronously.
            giftView.reset();
            if (!Strings.isEmpty(imageUrl)) {
                giftView.setVisibility(View.VISIBLE);
                loader.getBitmapAsync(imageUrl, bitmap -> giftView.setGiftImage(bitmap));
            }
        }
    }

    /**
     * Returns true when the tap was handled here. Only onscreenMessaging, nextDatePrompts and
     * nextDate return false. Unknown items also return true.
     */
    public final boolean handleMenuAction(String item) {
        if ("battles".equals(item)) {
            List<BattleChallengeMessage> challenges = broadcastViewModel.battleChallenges.getValue();
            String title = broadcastViewModel.pendingBattleId.getValue();
            boolean canCreate = broadcastViewModel.canCreateBattle();

            // Pending challenges open the challenge list, at most once thanks to the tag check.
            // With a pending battle id, the host gets create type 1 and no id, and others get 2
            // plus the id. Without an id, canCreateBattle decides whether creating is allowed.
            if (challenges != null && !challenges.isEmpty()) {
                if (!Fragments.hasFragment(getHostFragmentManager(), BattlesChallengesFragment.class.getSimpleName())) {
                    if (!Strings.isEmpty(title)) {
                        int createType = 2;
                        if (broadcastViewModel.isBattleHost) {
                            createType = 1;
                        }
                        if (broadcastViewModel.isBattleHost) {
                            BattlesChallengesFragment.createInstance(getBroadcast().getObjectId(), challenges, false, createType, null)
                                    .show(getHostFragmentManager(), R.id.sns_request_battle_challenges, BattlesChallengesFragment.class.getSimpleName());
                        } else {
                            BattlesChallengesFragment.createInstance(getBroadcast().getObjectId(), challenges, false, createType, title)
                                    .show(getHostFragmentManager(), R.id.sns_request_battle_challenges, BattlesChallengesFragment.class.getSimpleName());
                        }
                    } else {
                        BattlesChallengesFragment.createInstance(getBroadcast().getObjectId(), challenges, canCreate, null, null)
                                .show(getHostFragmentManager(), R.id.sns_request_battle_challenges, BattlesChallengesFragment.class.getSimpleName());
                    }
                }
            } else if (!Strings.isEmpty(title)) {
                if (!Fragments.hasFragment(getHostFragmentManager(), BattlesPendingDialog.class.getSimpleName())) {
                    BattlesPendingDialog dialog = BattlesPendingDialog.createInstance(broadcastViewModel.isBattleHost, true);
                    dialog.setTargetFragment(null, R.id.sns_request_battle_match_pending);
                    dialog.show(getHostFragmentManager(), BattlesPendingDialog.class.getSimpleName());
                }
            } else if (!Fragments.hasFragment(getHostFragmentManager(), BattlesStartDialog.class.getSimpleName())) {
                BattlesStartDialog dialog = new BattlesStartDialog();
                dialog.setTargetFragment(null, R.id.sns_request_battle_match_start);
                dialog.show(getHostFragmentManager(), BattlesStartDialog.class.getSimpleName());
            }

            return true;
        } else if ("guest".equals(item)) {
            // Only a broadcaster with a broadcast service opens guest requests. Otherwise the tap
            // still counts as handled.
            if (broadcastService != null && isBroadcaster) {

                if (broadcastViewModel.isGuestEnabled()) {
                    // The shared list is sorted in place, so every holder of guestBroadcasts sees
                    // the new order.
                    Collections.sort(guestBroadcasts, new GuestTimestampComparator());

                    String currentBroadcastId = getBroadcast().getObjectId();
                    boolean isUserABouncer = bouncerFlag;

                    GuestRequestsFragment fragment = new GuestRequestsFragment();
                    Bundle arguments = new Bundle(2);

                    arguments.putString("KEY_BROADCAST_ID", currentBroadcastId);
                    arguments.putBoolean("KEY_IS_BOUNCER", isUserABouncer);
                    fragment.setArguments(arguments);

                    fragment.setTargetFragment(fragment.getTargetFragment(), R.id.sns_guest_requests_modal);
                    fragment.setCallback(new LiveBroadcastActivityHelper$13(LiveBroadcastActivityHelper.this));
                    // Hiding the sheet brings the challenge widget back.
                    fragment.stateListener = newState -> {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            showChallengeWidget();
                        }
                    };

                    fragment.show(getHostFragmentManager(), GuestRequestsFragment.class.getSimpleName());
                } else {
                    Toaster.toast(getAppContext(), R.string.sns_feature_unavailable);
                }
            }

            return true;
        } else if ("streamerSettings".equals(item)) {
            broadcastViewModel.streamerSettingsClicks.onNext(true);
            return true;
        } else if ("hearts".equals(item)) {
            broadcastViewModel.heartsClicks.onNext(true);
            return true;
        } else if ("camera".equals(item)) {
            switchCamera();
            return true;
        } else if ("leaderboard".equals(item)) {
            leaderboardSheetHolder.show(new LeaderboardMainFragmentArgs(LeaderboardTypeToShow.ALL, isBroadcaster));
            return true;
        } else if ("onscreenMessaging".equals(item)) {
            return false;
        } else if ("nextDatePrompts".equals(item)) {
            return false;
        } else if ("nextDate".equals(item)) {
            // The streamer's next date part starts the game, unless it runs or a guest's end waits for its dialog.
            if (nextDateHelper instanceof StreamerNextDateHelper && !isNextDateActive() && canStartNextDate()) {
                nextDateHelper.startNextDateGame();
            }
            return false;
        } else if ("polls".equals(item)) {
            if (getHostFragmentManager().findFragmentByTag("PollsStartDialog") == null) {
                // Battle waiting is cancelled and its indicator cleared before the confirm check,
                // even when the poll dialog is then not shown.
                broadcastViewModel.cancelBattleWaiting();
                streamerMenuView.getBattlesView().setWaitingIndicator(false);
                if (showEndGuestDialogIfNeeded(
                        R.string.sns_polls_end_guest_dialog_title,
                        R.string.sns_polls_end_guest_dialog_body,
                        R.string.sns_polls_end_guest_dialog_positive_text,
                        R.string.cancel,
                        R.id.sns_request_end_guest_dialog_polls)) {
                    PollsStartDialog dialog = new PollsStartDialog();
                    dialog.show(getHostFragmentManager(), "PollsStartDialog");
                }
            }
            return true;
        } else if ("favoriteBlast".equals(item)) {
            followersViewModel.onFavoriteBlastHeaderClick();
            return true;
        } else if ("rank".equals(item)) {
            LevelStreamerProgressDialogFragment.showDialog(activity);
            return true;
        } else if ("mute".equals(item)) {
            broadcastViewModel.muteClicks.onNext(true);
        } else if ("giftAudio".equals(item)) {
            broadcastViewModel.giftAudioClicks.onNext(true);
            return true;
        } else if ("editDescription".equals(item)) {
            BroadcastViewModel model = broadcastViewModel;
            model.editDescriptionEvent.setValue(new LiveDataEvent<>(model.broadcastDescription));
            return true;
        } else if ("overflow".equals(item)) {
            // Emits false, unlike the other click subjects, which emit true.
            broadcastViewModel.overflowMenuClicks.onNext(false);
        }
        return true;
    }

    /**
     * The guest button has three states. An active guest sees the end dialog, a pending request
     * sees the cancel dialog, and anyone else goes through the permission check.
     */
    public void onGuestButtonClick() {
        if (isGuestBroadcaster()) {
            showEndGuestDialog();
        } else if (pendingGuestBroadcast != null) {
            new SimpleDialogFragment.Builder()
                    .setTitle(R.string.sns_guest_cancel_request_title)
                    .setMessage(R.string.sns_guest_cancel_request_msg)
                    .setNegativeButton(R.string.sns_guest_cancel_request_negative)
                    .setPositiveButton(R.string.sns_guest_cancel_request_positive)
                    .show(getHostFragmentManager(), null, R.id.sns_request_to_cancel_guest_request);
        } else {

            int permissionCheck = PermissionUtils.checkPermissions(activity, PermissionUtils.BROADCAST_PERMISSIONS);
            switch (permissionCheck) {
                // Shows a settings prompt naming the app. appSpecifics must be an
                // SnsAppSpecificsTagged here or the cast throws ClassCastException.
                case -3:
                    new SimpleDialogFragment.Builder()
                            .setTitle(R.string.sns_broadcast_permissions_title)
                            .setMessage(getResources().getString(R.string.sns_broadcast_permissions_body,
                                    ((SnsAppSpecificsTagged) appSpecifics).appDefinition.getAppName()))
                            .setPositiveButton(R.string.sns_broadcast_go_settings)
                            .setNegativeButton(R.string.cancel)
                            .show(getHostFragmentManager(), null, R.id.sns_request_permissions_rationale);
                    return;

                case -1:
                    // Resets the rationale flag, then falls through to the same permission request
                    // as -2.
                    PermissionUtils.setRationaleShown(activity, false);
                    // fall through

                case -2:
                    // Request code 3 identifies this request in the activity's
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(activity, PermissionUtils.BROADCAST_PERMISSIONS, 3);
                    return;

                // Only this result starts the guest request. Any other value does nothing.
                case 1:
                    broadcastViewModel.requestGuestBroadcast();
                    return;

                default:
                    return;
            }
        }
    }

    /**
     * The tag check keeps a second end dialog from stacking on repeated taps.
     */
    public final void showEndBroadcastDialog() {
        if (getHostFragmentManager().findFragmentByTag("dialog_end_broadcast") != null) {
            // Already showing
            return;
        }

        new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_report_message)
                .setMessage(R.string.sns_broadcast_end_msg)
                .setNegativeButton(R.string.not_now)
                .setPositiveButton(R.string.sns_end_broadcast)
                .show(getHostFragmentManager(), "dialog_end_broadcast", R.id.sns_request_end_broadcast);
    }

    /**
     * No tag is given, so repeated calls can show several dialogs.
     */
    public final void showEndGuestDialog() {
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_stop_streaming)
                .setMessage(R.string.sns_end_guest_stream)
                .setNegativeButton(R.string.cancel)
                .setPositiveButton(R.string.sns_end_stream)
                .show(getHostFragmentManager(), null, R.id.sns_request_end_guest_broadcast);
    }

    public final Window getActivityWindow() {
        return activity.getWindow();
    }

    /**
     * Diamond events meant for someone other than this broadcast's streamer are dropped. A null
     * recipient counts as this streamer.
     */
    public final void onDiamondsReceived(@NonNull SnsDiamond diamonds) {
        String streamerId = SnsUtils.getTmgUserNetworkId(getBroadcast());
        String targetReceiverId = diamonds.getRecipientNetworkUserId();
        if (targetReceiverId != null && !targetReceiverId.equals(streamerId)) {
            return;
        }
        if (this.isBroadcaster) {
            // The tracked value is the new lifetime total minus the last one seen. For example,
            // last 1200 and new 1250 give value 50 and total 1250. The first event after start
            // compares against 0, so its value is the whole total.
            long diamondDelta = lastDiamondCount;

            Bundle properties = new Bundle();
            long lifetimeBroadcasterDiamonds = diamonds.getLifetimeBroadcasterDiamonds();
            properties.putLong("value",
                    lifetimeBroadcasterDiamonds - diamondDelta);
            properties.putLong("total",
                    lifetimeBroadcasterDiamonds);

            snsTracker.track(TrackingEvent.ME_RECEIVED_DIAMONDS, properties);
            broadcastTracker.onDiamondsReceived();
        }

        final long previousDiamonds = lastDiamondCount;
        final long diamondsCount = diamonds.getLifetimeBroadcasterDiamonds();
        // The stored total is replaced before display, so the next event's delta starts from this
        // total even if the delayed count update below has not run yet.
        lastDiamondCount = diamondsCount;
        // With neither overlayView2 nor the badge shown, the count text's left margin becomes
        // coinsText's right edge minus sns_dmd_info_size. For example, a right edge of 300 px and
        // an offset of 40 px give a margin of 260 px.
        if (overlayView2.getVisibility() == View.GONE
                && topGifterBadge.getVisibility() == View.GONE) {
            int diamondWidth = coinsText.getRight();
            final int offset =
                    getResources().getDimensionPixelSize(R.dimen.sns_dmd_info_size);
            ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) countTextView.getLayoutParams();
            layoutParams.setMargins(diamondWidth - offset, 0, 0, 0);
        }

        // Nothing is shown while coinsText is disabled. The broadcaster's count changes 1.5 s
        // later, while the delta appears at once for everyone.
        if (coinsText.isEnabled()) {
            if (isBroadcaster) {
                broadcastHandler.postDelayed(() -> setDiamondCount(diamondsCount), 1500L);
            } else {
                setDiamondCount(diamondsCount);
            }
            showDiamondDelta(diamondsCount - previousDiamonds);
        }
    }

    public void onDiamondsError(Throwable t) throws Exception {
        // Diamond errors are ignored
    }


    /**
     * True while the sharing overlay is displayed; read when the options menu is prepared.
     */
    public boolean closeButtonHidden;

    // Intentionally empty.
    public void skipAction() {}

    // Intentionally empty.
    public void skipUpdate() {}

    public class LbahOptionsMenu implements LiveOptionsMenu {

        private LbahOptionsMenu() {}

        @Override
        public void onCreateMenu(MenuInflater inflater, Menu menu) {
            inflater.inflate(io.wondrous.sns.core.R.menu.sns_broadcast, menu);
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == io.wondrous.sns.core.R.id.btn_close) {
                // A close interceptor gets the first say. The click counts as handled either way,
                // so the menu never falls back to a default close.
                if (!interceptClose()) {
                    closeBtnClicked();
                }
                return true;
            }
            if (itemId == io.wondrous.sns.core.R.id.btn_report) {
                BroadcastViewModel model = broadcastViewModel;
                // With confirmation on, reporting waits for the dialog's result under the request
                // id. Otherwise the current broadcast is reported at once.
                if (model.reportConfirmationEnabled) {
                    new SimpleDialogFragment.Builder()
                            .setTitle(io.wondrous.sns.core.R.string.sns_report_broadcaster_confirmation_title)
                            .setMessage(io.wondrous.sns.core.R.string.sns_report_broadcaster_confirmation_message)
                            .setNegativeButton(io.wondrous.sns.core.R.string.cancel)
                            .setPositiveButton(io.wondrous.sns.core.R.string.sns_report_broadcaster_confirmation_positive)
                            .show(getHostFragmentManager(), "report_confirmation",
                                    io.wondrous.sns.core.R.id.sns_request_to_report_broadcast);
                } else {
                    model.reportBroadcast(getBroadcast());
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPrepareMenu(Menu menu) {
            MenuItem reportItem = menu.findItem(io.wondrous.sns.core.R.id.btn_report);
            boolean reportVisible = false;
            if (!reportDisabled && !broadcastViewModel.isReportUnavailable()) {
                BaseNextDateHelper helper = nextDateHelper;
                // With no next-date helper the user counts as a non-contestant, so report stays
                // visible. Only active contestants lose it.
                if (!(helper != null && helper.isUserActiveStreamContestant())) {
                    reportVisible = true;
                }
            }
            reportItem.setVisible(reportVisible);
            menu.findItem(io.wondrous.sns.core.R.id.btn_close).setVisible(!closeButtonHidden);
        }
    }

    public class BroadcastPageChangedListener implements ViewPager.OnPageChangeListener {
        public int mScrollState;
        public boolean mSelectionEnabled = true;
        /**
         * Starts at -1, below every real page, so the first selection always counts as a switch
         * and tracks as "right".
         */
        public int mPageSelected = -1;
        public int mSwitchCount = 0;
        /**
         * Defaults to the next button, so any page change not seen as a swipe is tracked that way.
         */
        public NextBroadcastReason mReason = NextBroadcastReason.REASON_NEXT_BUTTON;

        private BroadcastPageChangedListener() {}

        @Override
        public void onPageScrollStateChanged(int scrollState) {
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                // Message 10 goes out only after the pager has stayed idle for 500 ms. Any new
                // drag or settle removes it, so it fires once per settled page.
                broadcastHandler.sendEmptyMessageDelayed(10, 500L);
            } else {
                broadcastHandler.removeMessages(10);
            }

            // Settling straight after a drag means the user flung the page, which is tracked as a
            // swipe. Settling without a drag keeps the earlier reason.
            if ((scrollState == ViewPager.SCROLL_STATE_SETTLING) && (mScrollState == ViewPager.SCROLL_STATE_DRAGGING)) {
                mReason = NextBroadcastReason.REASON_SWIPE;
            } else if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                mReason = NextBroadcastReason.REASON_NEXT_BUTTON;
            }

            // Stored last so the check above compares against the previous state.
            mScrollState = scrollState;
        }

        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            // This fades the outgoing page's chat and rewards. Moving forward from the current
            // page at offset 0.25 gives alpha 0.75. Dragging back to the previous page uses the
            // raw offset, so alpha also drops as the current page leaves.
            if (broadcastsViewPager.getCurrentItem() == position) {
                offset = 1.f - offset;
            }

            Fragment f = chatMessagesFragment;
            if (f != null) {
                View rootView = f.getView();
                if (rootView != null) {
                    rootView.setAlpha(offset);
                }
            }
            rewardsView.setAlpha(offset);
        }

        @Override
        public void onPageSelected(int position) {
            // With selection disabled, the per-page reset below is skipped. The fans dialog,
            // tooltip and selected position are still updated.
            if (mSelectionEnabled) {
                ChatMessagesFragment chatFragment = chatMessagesFragment;
                if (chatFragment != null) {
                    SnsChatShoutoutsView shoutoutsView = chatFragment.shoutoutsView;
                    if (shoutoutsView != null) {
                        shoutoutsView.queue.clear();
                        SnsShoutoutLineView firstLine = shoutoutsView.firstLine;
                        firstLine.lineView.clearAnimation();
                        firstLine.lineView.setVisibility(View.INVISIBLE);
                        SnsShoutoutLineView secondLine = shoutoutsView.secondLine;
                        secondLine.lineView.clearAnimation();
                        secondLine.lineView.setVisibility(View.INVISIBLE);
                    }
                    // Undoes the fade applied in onPageScrolled so the chat is opaque on the new
                    // page.
                    if (chatMessagesFragment.getView() != null) {
                        chatMessagesFragment.getView().setAlpha(1f);
                    }
                }
                tooltipHelper.hideAllTooltips();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                broadcastHandler.sendEmptyMessage(17);
                dismissFansDialog();
                dismissTooltip();
                controlsView.setVisibility(View.GONE);
                footerView.setVisibility(View.GONE);
                headerView.setVisibility(View.GONE);
                contentView.setVisibility(View.GONE);
                toggleButton.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
                topFansView.setVisibility(View.GONE);
                setControlsVisibility(View.GONE);
                setOverlayVisibility(View.GONE, true, false);
                InputHelper.hideKeyboard(activity);

                Views.setVisible(Boolean.FALSE, rewardsView, avatarImageView);

                if (chatInputFragment != null) {
                    chatInputFragment.onBattleEnded();
                    chatInputFragment.resetState();
                    chatInputFragment.dismissPanels();
                }
                toggleWinningPoll(true);

                clearChallenge();
                challengesViewModel.onCleared();

                endGuestBroadcast();

                BroadcastFragment broadcastFragment = findBroadcastFragment();
                if (broadcastFragment != null) {
                    broadcastFragment.battleView.cleanupBattle();
                    broadcastFragment.battleView.setVisibility(View.GONE);
                }

                // Tracking and reason handling run only for a real change of page, not a
                // reselection of the same one.
                if (position != mPageSelected) {
                    Bundle bundle = new Bundle();
                    // A null reason is tracked as unknown rather than failing.
                    NextBroadcastReason reason = mReason == null
                            ? NextBroadcastReason.REASON_UNKNOWN
                            : mReason;
                    bundle.putString("reason", reason.getTrackingValue());
                    bundle.putString("direction", position > mPageSelected ? "right" : "left");
                    bundle.putInt("page position (i)", position);
                    bundle.putString("page position (s)", String.valueOf(position));
                    // Pre-increment, so the first switch reports a count of 1.
                    bundle.putInt("count", ++mSwitchCount);
                    snsTracker.track(TrackingEvent.LIVE_VIDEO_SWITCH, bundle);
                    // These cases depend on the enum's declaration order. Reordering
                    // NextBroadcastReason changes which suffix each reason gets.
                    if (mReason != null) {
                        // Tracking suffix by the reason's position in NextBroadcastReason
                        switch (mReason.ordinal()) {
                            case 0:
                                pendingProfileId = "_next";
                                break;
                            case 1:
                                pendingProfileId = "_swipe";
                                break;
                            case 2:
                                pendingProfileId = null;
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                pendingProfileId = "_autonext";
                                break;
                            // Any reason past the listed ordinals leaves the previous suffix in
                            // place.
                            default:
                                break;
                        }
                    }
                    // Reset after tracking so the next change of page is a swipe only if a new
                    // drag shows it.
                    mReason = NextBroadcastReason.REASON_NEXT_BUTTON;
                    broadcastStatus = 0;
                    topFansView.clear();
                }
                freeGiftView.setOnClickListener(null);
                freeGiftView.giftImage.setImageDrawable(null);
                freeGiftView.setVisibility(View.GONE);

                animationsDisplayManager.resume();

                broadcastViewModel.setBroadcastLoaded(false);
            }
            // Runs whether or not selection is enabled, so no fans dialog or tooltip outlives a
            // change of page.
            dismissFansDialog();
            dismissTooltip();
            // Updated after the comparison above, which needs the old page.
            mPageSelected = position;
            // set selected
            broadcastViewModel.setSelectedPosition(position, broadcastAdapter.getCount());
        }
    }

    /**
     * Handles the messages posted for the current broadcast.
     */
    @Deprecated
    public class BroadcastHandler extends Handler {

        private BroadcastHandler() {}
    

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
            if (service == null || !service.getStreamer().isEngineReady()) {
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
                    LiveBroadcastActivityHelper.trackGenericEvent(helper, TrackingEvent.CONNECTION_INTERRUPTED);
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
                    // Only viewers have their next date button disabled during the interruption;
                    // the decoded stream enables it again.
                    if (helper.nextDateHelper instanceof ViewerNextDateHelper) {
                        helper.bottomBar.setEnabled(false);
                    }
                    break;
                case 4:
                    // connection lost
                    LiveBroadcastActivityHelper.trackGenericEvent(helper, TrackingEvent.CONNECTION_LOST);
                    // The end screen is shown only while resumed. Otherwise nothing changes here.
                    if (helper.isResumed) {
                        helper.finishBroadcast(true);
                        helper.broadcastsViewPager.setCanSwipe(true);
                    }
                    break;
                case 5: {
                    // reconnected
                    LiveBroadcastActivityHelper.trackGenericEvent(helper, TrackingEvent.RECONNECTED);
                    // Guest broadcasters still cannot swipe after reconnecting.
                    helper.broadcastsViewPager.setCanSwipe(!helper.isGuestBroadcaster());
                    helper.interruptionView.setVisibility(View.GONE);
                    helper.getActivityWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    if (!helper.isBroadcasting() && helper.findBroadcastFragment() != null) {
                        helper.broadcastViewModel.refreshBroadcast(helper.findBroadcastFragment().video.getObjectId());
                    }
                    // The three flags are read once, so every refresh decision below uses the same
                    // snapshot. Next date status is fetched only when next date is active and the
                    // broadcast is not interactive. Interactive state is never fetched while next
                    // date is active.
                    boolean interactive = helper.broadcastViewModel.isInteractive();
                    boolean nextDateActive = helper.isNextDateActive();
                    boolean hasGuestBroadcast = helper.hasGuestBroadcast();
                    if (!nextDateActive && (interactive || helper.isBroadcasting()) && helper.findBroadcastFragment() != null) {
                        helper.broadcastViewModel.fetchInteractiveState(helper.findBroadcastFragment().video.getObjectId());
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
                                helper.setViewerCount(totalViewers);
                                helper.viewerCountText.setTag(totalViewers);
                            }
                        } else {
                            helper.setViewerCount(totalViewers);
                            helper.viewerCountText.setTag(totalViewers);
                        }
                        // A broadcast counts as ended only once its data is available. A resumed
                        // helper with a fragment shows the end state, maybe a content warning, and
                        // loads warnings, then breaks before finishBroadcast. Otherwise the screen
                        // finishes at once.
                        if (video.isDataAvailable() && !video.isActive()) {
                            if (helper.isResumed && helper.broadcastFragment != null) {
                                helper.finishBroadcast(false);
                                String endedReason = video.getEndedReason();
                                if (ContentWarningDialogFragment.isValidReason(endedReason)) {
                                    String objectId = video.getObjectId();
                                    ContentWarningDialogFragment fragment = new ContentWarningDialogFragment();
                                    Bundles.Builder builder = new Bundles.Builder();
                                    builder.bundle.putString(ContentWarningDialogFragment.ARG_BROADCAST_ID, objectId);
                                    builder.bundle.putString(ContentWarningDialogFragment.ARG_REASON, endedReason);
                                    fragment.setArguments(builder.build());
                                    fragment.show(helper.getHostFragmentManager(), "contentWarning");
                                }
                                BroadcastViewModel model = helper.broadcastViewModel;
                                model.disposables.add(model.videoRepository.getWarnings().subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()).onErrorReturnItem(new ArrayList<>())
                                        .subscribe(warnings -> model.onWarningsLoaded(warnings)));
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
                        if (fragment.hasEnded) {
                            helper.dismissOverlays();
                            helper.channelDisposables.add(helper.streamingViewModel.leaveCurrentChannel().subscribe());
                            helper.actionMenuView.setVisibility(View.GONE);
                            break;
                        }
                        VideoStreamer streamer = helper.broadcastService.getStreamer();
                        String broadcastId = fragment.video.getObjectId();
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
                                channelDisposables.add(streamingViewModel.joinIfNeeded(broadcastId, helper.isBroadcaster)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(event -> helper.onNewChannelJoined(event)));
                                break;
                            }
                            helper.broadcastTracker.onBroadcastViewFromSource(helper.getBroadcastSource());
                            CompositeDisposable channelDisposables = helper.channelDisposables;
                            StreamingViewModel streamingViewModel = helper.streamingViewModel;
                            Objects.requireNonNull(streamingViewModel);
                            channelDisposables.add(streamingViewModel.joinIfNeeded(broadcastId, helper.isBroadcaster).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(event -> helper.onNewChannelJoined(event)));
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
                            channelDisposables.add(streamingViewModel.joinIfNeeded(broadcastId, helper.isBroadcaster)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .filter(event -> helper.isNewChannelEvent(previousChannel, event))
                                    .doOnSuccess(event -> helper.onJoinChannelEvent(event))
                                    .flatMapSingleElement(event -> helper.isJoinSuccessful(event))
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(event -> helper.onVideoDecoded(event),
                                            error -> helper.onJoinError(error)));
                            break;
                        }
                        // The broadcast starts only when the channel already has an active stream,
                        // no join is pending and readyToStart is set. Otherwise this message does
                        // nothing.
                        if (helper.broadcastViewModel.joinDisposables.size() <= 0 && helper.readyToStart) {
                            SnsVideo broadcast = fragment.video;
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
                            model.disposables.add(model.loadBattleState(objectId, battle).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(result -> model.onBattleStateLoaded(objectId, result)));
                            BaseNextDateHelper nextDate = helper.nextDateHelper;
                            if (nextDate instanceof ViewerNextDateHelper) {
                                nextDate.fetchNextDateStatus();
                            }
                            helper.disposables.add(helper.broadcastViewModel.refreshBroadcastInfo().subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(result -> helper.onVideoUpdated(result),
                                            error -> helper.trackError(error)));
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
                        FragmentManager manager = helper.getHostFragmentManager();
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
                    helper.sendLikeAndTrack(false);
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
                            .subscribe(result -> helper.onVideoUpdated(result),
                                    error -> helper.trackError(error)));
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
                    if (helper.broadcastViewModel.isBattleActive()) {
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
                        helper.onGuestRemoved(streamId);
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
                            .subscribe(result -> helper.onVideoUpdated(result),
                                    error -> helper.trackError(error)));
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


    public void onJoinChannel3(JoinChannelEvent joinChannelEvent)
            throws Exception
    {
        // broadcastState receives the uid reported by the join event.
        broadcastState = joinChannelEvent.getUid();
    }

    @Override
    public void onNextDateSuccessDate() {
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            fragment.broadcastControls.onNextDateSuccessDate();
        }
    }

    @Override
    public void onNextDateNextContestantClick() {
        // Only the streamer-side helper can advance contestants; with any other helper, or none,
        // the click does nothing.
        if (nextDateHelper instanceof StreamerNextDateHelper) {
            // Marked pending before the request so the flag is already set when the resulting
            // callbacks arrive.
            nextContestantPending = true;
            if ((SnsAppSpecificsTagged) appSpecifics == null) {
                throw null;
            }
            ((StreamerNextDateHelper) nextDateHelper).nextContestant(NextDateContestantEndReason.NEXT);
        }
    }

    /**
     * Only the broadcaster ends a poll; viewers, or a missing current poll, make this a no-op.
     */
    public void onPollEndedButtonClicked() {
        if ((SnsAppSpecificsTagged) appSpecifics == null) {
            throw null;
        }
        Poll poll = broadcastViewModel.currentPoll.getValue();
        if (poll == null) {
            return;
        }
        if (isBroadcaster) {
            pollsEndViewModel.endPoll(poll.getId());
        }
    }

    @Override
    public void onNextDateVoteButtonClick(int contestantIndex) {
        // Votes are only sent through the viewer-side helper; other helper types ignore the click.
        if (nextDateHelper instanceof ViewerNextDateHelper) {
            ((ViewerNextDateHelper) nextDateHelper).voteForNextDateContestant(contestantIndex);
        }
    }

    @Override
    public void onNextDateReportContestantClick(@NonNull String contestantId, @NonNull String reportReason) {
        if (nextDateHelper != null) {
            final String videoId = SnsUtils.getVideoObjectId(getBroadcast());
            // Without a video id no report is sent.
            if (videoId == null) {
                if ((SnsAppSpecificsTagged) appSpecifics == null) {
                    throw null;
                }
                return;
            }
            nextDateHelper.onReportContestantClick(videoId, contestantId, reportReason);
        }
    }

    @Override
    public void onQueueUpdated(final int queueCount) {
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            fragment.broadcastControls.setQueueCount(queueCount);
        }
    }

    /**
     * Must run on the main thread since it touches the poll widget and the controls; a null poll
     * is ignored.
     */
    @MainThread
    public final void updatePollWidget(@Nullable Poll poll) {
        if ((SnsAppSpecificsTagged) appSpecifics == null) {
            throw null;
        }
        if (poll == null) {
            return;
        }
        // Dispatch on the position of the poll's action in its enum
        switch (poll.getAction().ordinal()) {
            // Branches depend on the declaration order of the action enum, so reordering its
            // constants changes which branch runs; ordinals outside 0 to 3 do nothing.
            case 1:
                // An already active poll is updated in place; otherwise controls and the bottom
                // menu are refreshed only when setup reports it showed the widget.
                if (broadcastViewModel.hasActivePoll()) {
                    pollWidget.update(poll);
                } else if (pollWidget.setup(poll, !isBroadcaster)) {
                    animateControls(View.VISIBLE);
                    updateBottomMenu();
                }
                break;
            case 2:
                toggleWinningPoll(false);
                break;
            case 0:
            case 3:
                if (pollWidget.setup(poll, !isBroadcaster)) {
                    animateControls(View.VISIBLE);
                    updateBottomMenu();
                }
                break;
        }
    }

    @MainThread
    public final void handlePollError(Throwable throwable) {
        // Only an insufficient balance opens the recharge screen; every other poll error is
        // dropped here.
        if (throwable instanceof InsufficientBalanceException) {
            showRechargeScreen(RechargeMenuSource.POLLS);
        }
    }

    @Override
    public void onShoutoutClicked(String message) {
        showMiniProfile(message, false, "miniprofile_via_stream_chat");
    }

    /**
     * A VIEW intent whose URI has path segments is treated as an app link and skips the extras
     * entirely; a VIEW intent with no URI falls through to the extras. A null intent changes
     * nothing.
     */
    public final void handleIntent(@Nullable Intent data) {
        boolean handledAppLink = false;
        if (data != null) {
            if (Intent.ACTION_VIEW.equals(data.getAction())) {
                Uri appLinkData = data.getData();
                if (appLinkData != null) {
                    if ((SnsAppSpecificsTagged) appSpecifics == null) {
                        throw null;
                    }
                    List<String> pathSegments = appLinkData.getPathSegments();
                    if (pathSegments != null) {
                        handledAppLink = true;
                        // The first path segment is the broadcaster id, for example "/abc" gives
                        // "abc"; an empty path or empty first segment sends the user to browse
                        // instead.
                        if (!pathSegments.isEmpty() && !pathSegments.get(0).isEmpty()) {
                            broadcasterId = pathSegments.get(0);
                            if ((SnsAppSpecificsTagged) appSpecifics == null) {
                                throw null;
                            }
                            // App links are tracked as direct, with score "0" and no filters.
                            broadcastViewModel.trackingSource = "direct";
                            broadcastViewModel.trackingScore = !Strings.isEmpty(null) ? null : "0";
                            broadcastViewModel.trackingFilters = null;
                        } else {
                            if ((SnsAppSpecificsTagged) appSpecifics == null) {
                                throw null;
                            }
                            navigateToBrowse();
                        }
                    }
                }
            }

            if (!handledAppLink) {
                if (videos == null) {
                    videos = new ArrayList<>();
                }
                isBroadcaster = data.getBooleanExtra("is_broadcaster", false);
                ArrayList<String> broadcastIds = data.getStringArrayListExtra("broadcast_ids");
                broadcasterId = data.getStringExtra("broadcaster_id");
                pendingBroadcastId = data.getStringExtra("broadcast_id");
                data.getIntExtra("tab_position", -1);

                // Tracking values are only overwritten when the intent carries a "source" extra.
                if (broadcastViewModel != null && data.hasExtra("source")) {
                    String source = data.getStringExtra("source");
                    String score = data.getStringExtra("score");
                    SnsSearchFilters filters = data.getParcelableExtra("filters");
                    broadcastViewModel.trackingSource = source;
                    // A missing or empty score is recorded as "0".
                    broadcastViewModel.trackingScore = !Strings.isEmpty(score) ? score : "0";
                    broadcastViewModel.trackingFilters = filters;
                }
                // Each id becomes one broadcast object, appended in the order given.
                if (broadcastIds != null && !broadcastIds.isEmpty()) {
                    Iterator<String> iterator = broadcastIds.listIterator();
                    while (iterator.hasNext()) {
                        videos.add(videoRepository.createBroadcastObject(iterator.next()));
                    }
                }
            }
        }
    }

    public void onBroadcastLoadError(@SuppressWarnings("unused") Void aVoid) {
        Toaster.show(activity, R.string.sns_broadcast_load_error);
        exitBroadcast();
    }

    @Override
    public void onSnapchatSharingOverlayDisplayed(boolean overlayDisplayed) {
        closeButtonHidden = overlayDisplayed;
        refreshOptionsMenu();
    }

    @Override
    public void onVoteOptionClicked(@NonNull SnsPollWidget.VoteOption option) {
        Poll poll = broadcastViewModel.currentPoll.getValue();
        if (poll == null) {
            return;
        }
        pollsVoteViewModel.sendVote(poll, option);
    }

    public final boolean handleMenuItemClick(MenuItem item) {
        // The first menu that consumes the item wins; later menus are not asked.
        for (LiveOptionsMenu optionsMenu : getOptionsMenus()) {
            boolean result = optionsMenu.onMenuItemClick(item);
            if (result) {
                return true;
            }
        }
        return false;
    }

    public final void updateBroadcastAdapter(List<SnsVideo> videos) {
        // No adapter means nothing is added.
        if (broadcastAdapter == null) {
            return;
        }

        // The page-change listener sees selectionMode false only while videos are being added, and
        // true again afterwards.
        pageChangeListener.mSelectionEnabled = false;
        broadcastAdapter.addVideos(videos);
        pageChangeListener.mSelectionEnabled = true;
    }

    public final void prepareOptionsMenu(Menu menu) {
        for (LiveOptionsMenu optionsMenu : getOptionsMenus()) {
            optionsMenu.onPrepareMenu(menu);
        }
    }

    public void refreshOptionsMenu() {
        // Re-runs every options menu's prepare step against the action menu's current items.
        prepareOptionsMenu(actionMenuView.getMenu());
    }

    @Override
    public void overflowMenuBtnClicked(boolean show, boolean overrideLayoutAnimation, int width) {
        broadcastViewModel.overflowMenuShown.onNext(show);

        final LayoutAnimationController lac = AnimationUtils.loadLayoutAnimation(activity,
                show? R.anim.sns_layout_animation_in_from_bottom: R.anim.sns_layout_animation_out_to_bottom);

        // When hiding with an override, the menu is removed and chat restored only after the out
        // animation's duration, so the animation can play before the view goes GONE.
        if (!show && overrideLayoutAnimation) {
            broadcastHandler.postDelayed(() -> {
                viewerOverflowMenu.setVisibility(View.GONE);
                if (chatMessagesFragment != null) {
                    chatMessagesFragment.setChatVisibility(View.VISIBLE);
                }
            }, lac.getAnimation().getDuration());
        } else {
            if (chatMessagesFragment != null) {
                // Chat is made INVISIBLE, not GONE, while the menu covers it, so its layout space
                // is kept.
                chatMessagesFragment.setChatVisibility(show? View.INVISIBLE: View.VISIBLE);
            }

            Views.setVisible(show, viewerOverflowMenu);
        }

        viewerOverflowMenu.setLayoutAnimation(lac);
        viewerOverflowMenu.startLayoutAnimation();
        viewerOverflowMenu.setLayoutWidth(width);
    }

    /**
     * Re-applies saved gesture selections that are still usable and drops the rest from
     * preferences. Example: saved [a, b], a unlocked and downloaded, b locked gives a applied, b
     * removed, [a] saved.
     */
    public final void restoreGestureSelections(List<GestureProduct> gestureProducts) {
        // Without a broadcast service or a product list nothing is applied and nothing is pruned.
        if (broadcastService == null || gestureProducts == null) {
            return;
        }

        List<String> selectedGestures = gesturesPreferenceHelper.getSelectedGestureIds();
        boolean emptySelections = false;

        // Removal goes through the iterator, so the list returned for the selected ids must
        // support remove.
        for (ListIterator<String> iterator = selectedGestures.listIterator();
                iterator.hasNext();) {
            String selectedId = iterator.next();
            boolean found = false;
            for (GestureProduct product : gestureProducts) {
                if (product.getId().equals(selectedId)) {
                    // A locked or not yet downloaded product leaves found false, so its id is
                    // pruned just like an id with no product.
                    if (!product.isUnlocked() || product.getPathToDownloadedSource() == null) {
                        break;
                    }
                    final GestureEffect effect = new GestureEffect(selectedId, product.getPathToDownloadedSource(), product.getType().name());
                    final FUManager fuManager = broadcastService.getStreamer().faceUnityManager;
                    if (fuManager != null) {
                        fuManager.onEffectSelected(effect, true);
                    }
                    attributes.put(product.getType().name(), selectedId);
                    found = true;
                    break;
                }
            }

            if (!found) {
                iterator.remove();
                emptySelections = true;
            }
        }

        // Preferences are written only when at least one id was removed.
        if (emptySelections) {
            gesturesPreferenceHelper.saveSelectedGestureIds(selectedGestures);
        }
    }

    public final void handleBattleError(@NonNull Throwable throwable) {
        // Falls back to the generic message for any exception other than the two battle ones.
        @StringRes int errorRes = R.string.errors_generic_default_try_again;

        if (throwable instanceof InvalidBattleChallengeException) {
            errorRes = R.string.sns_battles_invalid_challenge;
        } else if (throwable instanceof TemporarilyUnavailableException) {
            errorRes = R.string.sns_battles_maintenance_toast;
        }

        Toaster.show(activity, errorRes);
    }

    public final void loadLevelBadge(@Nullable String imageUrl) {
        levelBadge.loadBadgeImage(imageLoader, imageUrl);
    }

    @Deprecated
    public boolean handleBackPressed2() {
        // Always returns false so the back press still gets its normal handling after the tooltip
        // is dismissed.
        dismissTooltip();
        return false;
    }

    public void onFetchBroadcastError(Throwable throwable) throws Exception {
        // Only timeouts are retried, by reloading the current broadcast; other errors and a
        // missing broadcast do nothing.
        if (throwable instanceof TimeoutException) {
            if ((SnsAppSpecificsTagged) appSpecifics == null) {
                throw null;
            }
            SnsVideo video = getBroadcast();
            if (video != null) {
                broadcastViewModel.reloadBroadcast(video.getObjectId());
            }
        }
    }

    public void onJoinBattleError(Throwable throwable) throws Exception {
        // Every error is tracked, but only timeouts are shown to the user.
        snsTracker.trackException(throwable);

        if (throwable instanceof TimeoutException) {
            Toaster.showText(activity, "Timeout while joining other battle streamer.");
        }
    }

    public void onBattleJoinStarted(BroadcastFragment broadcastFragment, SnsBattle battle, Disposable disposable) throws Exception {
        // Controls are hidden before the fragment starts joining the battle.
        animateControls(View.GONE);
        broadcastFragment.joinBattle(battle, false, broadcastViewModel.battleConfig);
    }

    /**
     * The manager must be a ConfigurableMiniProfileFragmentManager or the cast throws; a null or
     * false flag turns the modern dialog off.
     */
    public void onMiniProfileFlagChanged(Boolean modernForTest) {
        ((ConfigurableMiniProfileFragmentManager) miniProfileViewManager).modernDialogEnabled = Boolean.TRUE.equals(modernForTest);
    }

    public final void setButtonMargins(@DimenRes int endMargin, @DimenRes int bottomMargin) {
        ViewGroup.LayoutParams params = heartView.getLayoutParams();
        // Margins are applied only when the heart view's layout params support them; dimension
        // resources are converted to pixels.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginEnd(getResources().getDimensionPixelSize(endMargin));
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = getResources().getDimensionPixelSize(bottomMargin);
        }
    }

    @Override
    public void onStartBroadcast(@NonNull SnsVideo video) {
        // A null video throws NullPointerException, and a caller that is not broadcasting gets
        // IllegalStateException.
        if (video == null) {
            throw null;
        }
        if (!isBroadcasting()) {
            throw new IllegalStateException("Only a broadcaster can start a broadcast");
        }
        broadcastTracker.markBroadcastStartFromSource(getBroadcastSource());
        // Joining the channel, keeping the screen on and showing controls happen only while
        // resumed; levels and the broadcasting flag are updated either way.
        if (isResumed) {
            StreamingViewModel streamingViewModel = this.streamingViewModel;
            // A resumed helper must already have its streaming view model.
            Objects.requireNonNull(streamingViewModel);
            // The join subscription is kept in disposables2 so it is disposed with them; channel
            // events are handled on the main thread.
            disposables2.add(streamingViewModel.joinAsBroadcaster(video.getObjectId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(event -> onChannelJoined(event.getChannel())));
            getActivityWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            refreshOptionsMenu();
            setControlsVisibility(View.VISIBLE);
        }
        levelsViewModel.setFromBroadcast(video);

        BroadcastViewModel broadcastViewModel = this.broadcastViewModel;
        broadcastViewModel.setBroadcasting(isBroadcasting());
    }

    @Override
    public void removeGuestBroadcaster() {
        final SnsVideoGuestBroadcast guestBroadcast = this.guestBroadcast;
        if (guestBroadcast != null) {
            // A viewer is offered the end-guest dialog; the broadcaster gets a kick confirmation
            // whose result comes back under sns_request_kick_my_guest.
            if (!isBroadcaster) {
                showEndGuestDialog();
            } else {
                String title;
                String msg;
                // Name the guest in the confirmation when a first name is known
                final SnsVideoViewer guestBroadcaster = guestBroadcast.getVideoViewer();
                if (guestBroadcaster != null && guestBroadcaster.getUserDetails() != null
                        && !Strings.isEmpty(guestBroadcaster.getUserDetails().getFirstName())) {
                    final String firstName = guestBroadcaster.getUserDetails().getFirstName();
                    title = activity.getString(R.string.sns_guest_kick_confirmation_title, firstName);
                    msg = activity.getString(R.string.sns_guest_kick_confirmation_msg, firstName);
                } else {
                    title = getStringById(R.string.sns_guest_kick_confirmation_title_no_name);
                    msg = getStringById(R.string.sns_guest_kick_confirmation_msg_no_name);
                }
                SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder()
                        .setTitle(title)
                        .setMessage(msg)
                        .setNegativeButton(R.string.cancel)
                        .setPositiveButton(R.string.sns_guest_kick_confirmation_positive);

                builder.show(getHostFragmentManager(), null, R.id.sns_request_kick_my_guest);
            }
        } else {
            // With no current guest there is nothing to confirm, so guest state is cleared
            // directly.
            resetGuestState();
        }
    }

    @Override
    public void onToggleViewsForBattles(int visibility) {
        chatAndInputContainer.setBattleVisibility(visibility);
        // Hiding battle views also closes the keyboard; showing them does not reopen the menu or
        // keyboard.
        if (visibility != View.VISIBLE) {
            // collapse the streamer menu view (if it's visible) for battles
            streamerMenuView.close();
            InputHelper.hideKeyboard(activity);
        }
        // INVISIBLE and GONE both publish false; only VISIBLE publishes true.
        broadcastViewModel.battleViewsVisible.onNext(visibility == View.VISIBLE);
    }

    @Override
    public void onTopFanItemClicked(@NonNull SnsUserDetails details) {
        showMiniProfile(details, findBroadcastFragment().isBroadcaster, false, "miniprofile_via_stream_top3_fans_in_stream");
    }

    public void onVipBtnClicked() {
        SnsVideo broadcast = getBroadcast();
        VipSettingsDialogFragment.show(broadcast.getObjectId(), getHostFragmentManager());
    }

    public View actionsView;

    public boolean isChatHidden;

    public View overlayView;
    public View bottomView;

    @Nullable
    public DiamondAnimationHelper diamondAnimationHelper;

    public SnsStreamerMenuView streamerMenuView;
    @Inject
    public LiveFlags mLiveFlags;
    @Inject
    public StreamingServiceProviderFactory mBroadcastProviderFactory;
    @Inject
    public SnsFeatures mSnsFeatures;
    @Inject
    public SnsClock mSnsClock;

    @Nullable
    public BroadcastFragment broadcastFragment;
    @Inject
    public ProfileRepository mProfileRepository;
    @Inject
    public PurchaseInfoRepository mPurchaseInfoRepository;
    @Inject
    public StreamerProfileViewManager mStreamerProfileViewManager;
    @Inject
    public MiniProfileViewManager mMiniProfileViewManager;
    @Inject
    public RxTransformer mRxTransformer;
    @Inject
    public NavigationController.Factory mNavigationControllerFactory;

    public View bottomBarView;
    public TextView labelView;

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
                boolean showFavTooltip = fragment != null && helper.isUnrestricted(fragment.followingState)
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
    public boolean hasPendingGuestJoinSheetShow = false;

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
        menuView.menuItemStates.put("vip", visible);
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
            giftView.clearAll();
        }
        chatFrag.setChatExpanded(false);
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
            animationsDisplayManager.cancelAll();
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
                animationsDisplayManager.updateMargins(new Rect(0, 0, 0, 0));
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
            activity.onBackPressed();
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

                showStreamerProfile(broadcast.getUserDetails(), true);
            } else {
                // The broadcaster's tap is re-dispatched as a tap on the header view and handled
                // by that view's id.
                onClick(headerTextView);
            }
        } else if (viewId == R.id.followStar) {
            if (!isBroadcaster) {
                // The action is intercepted before the follow is sent. findBroadcastFragment must
                // return a fragment here, since the result is used unchecked.
                canPerformAction(ActionType.FAVOURITE_STREAMER);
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
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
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
        activity.onBackPressed();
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
                    navigateToBrowse();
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
            Views.setVisible(!activated, levelBadge);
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
                fragment.contestantView.setNextDateCLickListener(fragment.new NextDateContestantListener());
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

            Views.setVisible(!activated, rewardsView);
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
            Views.setVisible(nextDateEnabled, avatarImageView, broadcasterInfoView);
            if (nextDateEnabled) {
                broadcasterInfoView.getLayoutParams().width =
                    getResources().getDimensionPixelOffset(nextDateHelper.getBroadcasterInfoSpaceDimenId());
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


    public View pipOverlayView;

    public boolean hasPendingAnimation = false;
    public int currentMode = 0;
    @Deprecated
    public int legacyStatus = 0;
    public long lastUpdateTime = 0L;
    /**
     * 0 means not in a channel: onLeaveChannel resets it to 0 and onRejoinChannel sets it from the
     * event.
     */
    public int channelUid = 0;
    public View bottomBar;
    @Nullable
    public SnsChatInputLayout chatAndInputContainer;

    public boolean hasPendingRetry = false;

    @Nullable
    public StreamingViewModel streamingViewModel;

    public StreamingServiceProvider streamingServiceProvider;

    public int currentState = 0;

    public boolean viewerFetched;

    public View headerView;
    /**
     * Set when a finish request arrives before the helper is started.
     */
    public boolean pendingFinish;
    @Inject
    public UnlockablesDiskCacheCleaner unlockablesDiskCacheCleaner;

    /**
     * When this is a Fragment, dialogs use its fragment manager instead of the activity's.
     */
    @Nullable
    public Object hostFragment = null;

    @Nullable
    public List<kotlin.Pair<RewardProvider, RewardItem>> rewardItemPairs;

    @Nullable
    public String pendingProfileId;

    @Nullable
    public Object optionsMenuOwner = null;

    /**
     * Finishes the activity instead of building the layout once it is finishing or not resumed.
     */
    public final void refreshBroadcastLayout() {
        if (isActivityFinishing() || !isResumed) {
            activity.finish();
            return;
        }

        // Precedence makes this "adapter exists, or (broadcaster and no fragment yet)". Either way
        // the layout was already built or cannot be built yet, so the method only attaches a view
        // or posts message 10, and returns.
        if (broadcastAdapter != null || isBroadcaster && broadcastFragment == null) {
            if (broadcastFragment != null && !broadcastFragment.viewDestroyed) {
                SurfaceView surfaceView = broadcastService.getStreamer().createLocalView(1);
                surfaceView.setOnClickListener(this);
                broadcastFragment.setVideoView(surfaceView);
            } else {
                broadcastHandler.sendEmptyMessage(10);
            }
            return;

        } else if (isBroadcaster) {
            // Setup FaceUnity
            boolean shouldFaceUnityEnabled = broadcastViewModel.faceUnityEnabled && FaceUnityLoader
                    .load(activity, FaceUnityTaggedAuthPack.buildAuthPack());

            // The flag is written back as its old value ANDed with the loader result, so once it
            // is false it stays false on later refreshes.
            broadcastViewModel.faceUnityEnabled = shouldFaceUnityEnabled;
            int mFaceBeautificationLevel = broadcastViewModel.faceBeautificationLevel;

            if (streamingViewModel != null) {
                boolean isTouchUpSelected = false;

                if (Boolean.TRUE.equals(broadcastViewModel.magicMenuEnabled.getValue())) {
                    MagicMenuConfig magicMenu = broadcastViewModel.magicMenuConfig.getValue();

                    if (magicMenu != null && magicMenu.getEnabled() && magicMenu.getOrder().contains("touchUp")) {
                        isTouchUpSelected = true;
                    }
                }

                // The stored preference wins. The magic-menu state only supplies the default,
                // which is true only when the menu is enabled, its config is present and enabled,
                // and its order lists "touchUp".
                boolean preference = PreferenceHelper.getBoolean(activity, "pref_key_is_touch_up_selected", isTouchUpSelected);

                streamingViewModel.setFaceUnityEnabled(shouldFaceUnityEnabled,
                        preference);
            }

            // If creating the local view throws, the activity is finished and the break skips the
            // rest of this block. The margin call after the block and the progress call at the end
            // still run.
            setupLocalView:
            {
                SurfaceView surfaceView;
                try {
                    surfaceView = broadcastService.getStreamer().createLocalView(1);
                } catch (Exception e) {
                    f5Fallback();
                    break setupLocalView;
                }

                surfaceView.setOnClickListener(this);
                broadcastFragment.setVideoView(surfaceView);
                // The broadcaster preview hides viewer controls and the top bar and shows the
                // overlay.
                setControlsVisibility(View.GONE);
                controlsView.setVisibility(View.GONE);
                setTopBarVisibility(View.GONE);
                overlayView.setVisibility(View.VISIBLE);
            }

            setButtonMargins(io.wondrous.sns.core.R.dimen.sns_heart_view_streamer_margin_right,
                    io.wondrous.sns.core.R.dimen.sns_heart_view_streamer_margin_bottom);

        } else {
            setControlsVisibility(View.GONE);
            if (chatInputFragment == null) {
                FragmentBuilder builder = new FragmentBuilder(activity);
                builder.fragmentManager = getHostFragmentManager();
                builder.fragment = new ChatInputFragment();
                chatInputFragment = (ChatInputFragment) builder.replaceFragment(io.wondrous.sns.core.R.id.inputContainer);
            }

            // Falls back to page 0 when there is no intent or no "starting_position" extra.
            int startingPosition = 0;
            if (getStartIntent() != null) {
                startingPosition = getStartIntent().getIntExtra("starting_position", 0);
            }

            broadcastAdapter = new BroadcastAdapter(getHostFragmentManager(), videos, broadcastViewModel.feedSource);
            broadcastsViewPager.setAdapter(broadcastAdapter);
            broadcastsViewPager.setCurrentItem(startingPosition);
            broadcastsViewPager.addOnPageChangeListener(pageChangeListener);
            // Seeded with the starting page, so the listener's first comparison starts from the
            // page actually shown.
            pageChangeListener.mPageSelected = startingPosition;

            // Only page 0 is reported here as the selected broadcast; other starting pages are not
            // reported by this method.
            if (startingPosition == 0) {
                broadcastViewModel.onBroadcastSelected(0, broadcastAdapter.getCount());
            }

            broadcastHandler.sendEmptyMessageDelayed(10, 10L);

            // Set the Heartview margin
            disposables.add(economyConfig
                    .map(EconomyConfig::isGiftsEnabled)
                    .compose(rxTransformer.composeObservableSchedulers())
                    .subscribe(isAtLeastOneGiftAvailable -> setButtonMargins(
                            isAtLeastOneGiftAvailable
                                    ? io.wondrous.sns.core.R.dimen.sns_heart_view_viewer_margin_right_gifts
                                    : io.wondrous.sns.core.R.dimen.sns_heart_view_viewer_margin_right,
                            io.wondrous.sns.core.R.dimen.sns_heart_view_viewer_margin_bottom
                    )));
        }

        // Reached by the broadcaster and first-time viewer paths; the early returns skip it.
        setProgressVisibility(View.GONE, false, false);
    }

    private void f5Fallback() {
        activity.finish();
    }

    /**
     * Total likes should only move up, so lower totals are ignored and the stored count is kept.
     * Example: stored 40, new total 55 gives 15 hearts, capped at the heart view's maximum. A
     * repeated total of 40 updates the subtitle but animates nothing.
     */
    public final void updateLikes(@NonNull SnsLike snsLike) {
        int difference;

        int streamCount = snsLike.getTotalLikes();
        difference = streamCount - currentStreamCount;
        if (streamCount >= currentStreamCount) {
            setFormattedCount(subtitleView, streamCount, 1, false);

            if (difference > 0) {
                if (difference > heartView.getMaxHearts()){
                    difference = heartView.getMaxHearts();
                }
                // Any queued heart burst is dropped first, so only the newest difference gets
                // animated.
                broadcastHandler.removeMessages(11);
                broadcastHandler.sendMessage(
                        broadcastHandler.obtainMessage(11, difference, 0)
                );
            }

            currentStreamCount = streamCount;
        }
    }

    /**
     * Guests are matched by the viewer's object id. Returns -1 when none match, including when the
     * list is empty.
     */
    public final int indexOfGuest(@NonNull SnsVideoViewer guest) {
        if(guestBroadcasts != null && !guestBroadcasts.isEmpty()){
            for (int i = 0; i < guestBroadcasts.size(); i++) {
                if(guestBroadcasts.get(i).getVideoViewer().getObjectId().equals(guest.getObjectId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Only a first join ends the session and the viewing record for videoId; a rejoin passes the
     * event straight through.
     */
    public SingleSource endViewingOnJoin(String videoId, JoinChannelEvent event) throws Exception {
        if (!event.isReJoined()) {
            endBroadcastSession();
            return videoRepository.endViewingBroadcast(videoId)
                    .compose(rxTransformer.composeSingleSchedulers())
                    .onErrorReturnItem(Boolean.FALSE)
                    .map(ignored -> event);
        }
        return Single.just(event);
    }

    /**
     * The heartbreak status is always reset. The game is ended and the menu refreshed only when
     * this user is not broadcasting.
     */
    public void onNextDateGameEnded(Void aVoid) {
        if (nextDateHelper != null) {
            nextDateHelper.setHeartBreakAnimationStatus(0);
            if (!isBroadcasting()) {
                nextDateHelper.endNextDateGame();
                refreshOptionsMenu();
            }
        }
    }

    /**
     * Order sets priority: fans dialog, next-date helper, battle, end-broadcast dialog, guest end,
     * streamer menu, then exit. Returning true means the back press was handled; false leaves it
     * to the caller.
     */
    public boolean handleBackPressed() {
        boolean isBroadcasting = isBroadcaster && broadcastService != null && broadcastService.getStreamer().isStreaming();
        Fragment fragment = getHostFragmentManager().findFragmentByTag("fragments:fans");
        if (fragment != null && !shouldKeepFansDialog()) {
            // Close the top fans dialog and dismiss the tooltip
            dismissFansDialog();
            dismissTooltip();
            return true;
        } else if (nextDateHelper != null
                && nextDateHelper.onBackPressed()) {
            // The next date helper shows/hides its own fragments
            // so give it a chance to handle the backpress
            return true;
        } else if (isBroadcasting
                && broadcastViewModel.isInBattle()
                && findBroadcastFragment().battlesView.getBattleStatus() != SnsBattlesStatusView.Status.COOL_DOWN) {

            // With no battle value, back handling falls through to the caller rather than to the
            // later branches.
            SnsBattle lastBattle = broadcastViewModel.battle.getValue();
            if (lastBattle == null) {
                return false;
            }

            String battleId = lastBattle.getBattleId();

            if (broadcastViewModel.battleSkipEnabled) {
                BattlesSkipDialog.showIfNotExists(getHostFragmentManager(), battleId);
            } else {
                showEndBroadcastDialog();
            }
            return true;
        } else if (isBroadcasting && !Fragments.hasFragment(getHostFragmentManager(), BroadcastEndStreamerFragment.class.getSimpleName())) {
            showEndBroadcastDialog();
            return true;
        } else if (isGuestBroadcaster()) {
            showEndGuestDialog();
            return true;
        } else if (streamerMenuView.handleOnBackPressed()) {
            return true;
        } else if (shouldExitOnBack()) {
            exitBroadcast();
            return true;
        }

        return false;
    }

    public final void resetChat() {
        BroadcastViewModel model = broadcastViewModel;
        // Cached messages are cleared before reloading, so reloaded messages aren't appended to
        // stale ones.
        model.chatMessages.clear();
        model.reloadChat();
        ChatMessagesFragment messagesFragment = chatMessagesFragment;
        if (messagesFragment != null) {
            messagesFragment.clearMessages();
        }
        refreshChatViews();
    }



    public final void showBotwCongrats(@NonNull BotwModalData botwModalData) {
        BotwCongratsDialogFragment.showIfMissing(botwModalData, getHostFragmentManager());
    }

    /**
     * A battle takes over uid handling entirely, before the main-thread check runs.
     */
    public final void onStreamUidDecoded(int uid) {
        if (broadcastViewModel.isInBattle()) {
            onBattleReady(uid);
            return;
        }
        checkMainThread();

        if (!isBroadcaster) {
            BroadcastFragment broadcastFragment = findBroadcastFragment();
            if (broadcastFragment != null) {

                // A uid of 0 attaches no remote view, but the rest of the viewer setup still runs.
                if (uid != 0) {
                    VideoStreamer videoStreamer = this.broadcastService.getStreamer();
                    SurfaceView surfaceView = videoStreamer.setupRemoteView(videoStreamer.channelName, uid);
                    surfaceView.setOnClickListener(this);

                    broadcastFragment.setVideoView(surfaceView);
                }

                String currentBroadcastId = broadcastFragment.video.getObjectId();

                if (!hasShownBotw) {
                    String broadcastType = getBroadcastSource();
                    // The pending profile id is used once: it is appended to the source tag,
                    // handed to the view model, then cleared.
                    final String profileId = pendingProfileId;

                    if (profileId != null) {
                        broadcastType = broadcastType + pendingProfileId;
                        pendingProfileId = null;
                    }

                    // Old chat is cleared before the view of the new broadcast is recorded, so
                    // earlier messages do not carry over.
                    if (chatMessagesFragment != null) {
                        chatMessagesFragment.adapter.clear();
                    }

                    BroadcastViewModel viewModel = broadcastViewModel;
                    viewModel.viewerProfileId = profileId;
                    viewModel.disposables.add(viewModel.videoRepository.viewBroadcast(currentBroadcastId, broadcastType)
                            .map(result -> BroadcastViewModel.toViewResult(currentBroadcastId, result))
                            .onErrorReturn(BroadcastViewModel::toErrorResult)
                            .retry(1L)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> viewModel.onViewBroadcastResult((Result) result)));
                    setProgressVisibility(View.VISIBLE, false, true);
                    setFooterVisibility(View.VISIBLE);

                    setControlsVisibility(View.VISIBLE);
                }

                // Reset after every decode, so the block above is skipped only for the decode that
                // directly follows setting this flag.
                hasShownBotw = false;
                actionMenuView.setVisibility(View.VISIBLE);
                refreshOptionsMenu();

                getActivityWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                setViewerCount(getBroadcastMetrics().getLikesCount());
                if (nextDateHelper instanceof ViewerNextDateHelper) {
                    bottomBar.setEnabled(true);
                }
                // Hands the current video to the handler as message 9.
                broadcastHandler.sendMessage(broadcastHandler.obtainMessage(9, broadcastFragment.video));

                // A follow status still pending is left alone here rather than shown as
                // not-following.
                if (!broadcastFragment.followingState.isDefault()) {
                    setFollowing(broadcastFragment.followingState.isTrue(), currentBroadcastId);
                }

                if (broadcastViewModel.topFansEnabled) {
                    topFansView.clear();
                    topFansView.setEnabled(true);
                    // Requests the top 3 fans for this broadcast after clearing the old list.
                    broadcastViewModel.loadTopFans(currentBroadcastId, "0", 3);
                } else {
                    topFansView.setEnabled(false);
                }

                // The follow toggle is hidden once the user follows.
                if (broadcastFragment.followingState.isTrue()) {
                    toggleButton.setVisibility(View.GONE);
                }
            }
            // This runs even when no broadcast fragment is found.
            setFavoritesCount(lifetimeFollowers);

            controlsView.setVisibility(View.VISIBLE);
            setTopBarVisibility(View.VISIBLE);
            broadcastsViewPager.setCanSwipe(true);
        }
    }

    public final Intent getStartIntent() {
        return activity.getIntent();
    }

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
            giftMenuDialogFragment.setArguments(AbsGiftMenuDialogFragment.createArguments(false, false, showMysteryGift));
            // The listener is bound to the broadcast shown now, together with the chosen guest.
            GuestGiftSelectedListener callback = new GuestGiftSelectedListener(getHostFragmentManager(), broadcastViewModel, getBroadcast().getObjectId(), guestObjectId, null);
            giftMenuDialogFragment.show(getHostFragmentManager(), GuestGiftMenuDialogFragment.TAG);
            giftMenuDialogFragment.setGiftSelectedListener(callback);
        }

        @Override
        public void onFollow(@NonNull UserProfileResult result) {
            updateFollowState(result, OptionalBoolean.FALSE);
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
            setTouchUpEffect(item.isChecked());
            return true;
        }
        return false;
    };

    /**
     * Whenever the menu is prepared, the touch-up item is refreshed through
     * updateMagicTouchupItem.
     */
    /**
     * Fixed listener instances are kept in fields so the same objects are registered with the
     * menus.
     */
    public OnMenuPrepareListener menuPrepareListener = this::updateMagicTouchupItem;

    public final ActionMenuView.OnMenuItemClickListener actionMenuItemClickListener = this::handleMenuItemClick;

    /**
     * This must run after injection and after isBroadcaster is set, because it reads injected
     * fields and picks the broadcaster or viewer branch. The content view is set first so the
     * lookups below can find their views.
     */
    public void setUpViews() {
        activity.setContentView(R.layout.sns_activity_live_broadcast);
        chatAndInputContainer = activity.findViewById(R.id.chatAndInputContainer);
        chatMessagesFragment = (ChatMessagesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.chatFragment);
        // This needs the chat fragment to be present in the layout; a missing fragment fails here.
        chatMessagesFragment.callback = this;
        ViewCompat.setPaddingRelative(chatMessagesFragment.messagesView, 0, 0, retryCount, 0);
        freeGiftView = findView(R.id.sns_free_gift_view);
        actionMenuView = findView(R.id.optionsMenu);
        actionMenuView.setOnMenuItemClickListener(actionMenuItemClickListener);
        contentView = findView(R.id.viewerViewsAndLikesLayout);
        headerTextView = findView(R.id.viewsCount);
        // The views count: its tag holds the highest viewer count shown so far.
        viewerCountText = headerTextView;
        subtitleView = findView(R.id.viewerLikesCount);
        overlayView2 = findView(R.id.topStreamerBadge);
        topGifterBadge = findView(R.id.topGifterBadge);
        fullNameView = findView(R.id.title);
        broadcastsViewPager = findView(R.id.pager);
        heartView = findView(R.id.heartView);
        coordinatorLayout = findView(R.id.coordinatorLayout);
        interruptionView = findView(R.id.interruptionView);
        overlayView = findView(R.id.header);
        bottomBarView = findView(R.id.header_right);
        labelView = findView(R.id.broadcastLabel);
        controlsLayout = findView(R.id.viewerButtonsContainer);
        controlsView = findView(R.id.broadcastInfoContainer);
        footerView = findView(R.id.badgesContainer);
        headerView = findView(R.id.diamondViewersAndLikesContainer);
        coinsText = findView(R.id.diamondCount);
        toggleButton = findView(R.id.followStar);
        countTextView = findView(R.id.diamondCountIncrement);
        titleView = findView(R.id.favoriteCount);
        rewardsView = findView(R.id.sns_rewards_view);
        avatarImageView = findView(R.id.sns_next_date_broadcast_info_decoration);
        broadcasterInfoView = findView(R.id.sns_next_date_broadcast_info_space);
        bottomBar = findView(R.id.sns_next_date_viewer_join_queue_container);
        levelBadge = findView(R.id.levelBadgeBtn);
        progressBar = findView(R.id.progress_bar);
        topFansView = findView(R.id.topFansView);
        topFansView.init(imageLoader);
        topFansView.setCallback(this);
        // Top fans are enabled from the view model's value at setup time only.
        topFansView.setEnabled(broadcastViewModel.topFansEnabled);
        controlsLayout.addOnLayoutChangeListener(this::onChatLayoutChange);
        pollView = findView(R.id.sns_pollView);
        pollWidget = findView(R.id.sns_pollWidget);
        pollWidget.setCallback(this);
        containerLayout = findView(R.id.challengesContainer);
        contentView.setOnClickListener(this);
        coinsText.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        controlsView.setOnClickListener(this);
        overlayView2.setOnClickListener(this);
        topGifterBadge.setOnClickListener(this);
        titleView.setOnClickListener(this);
        streamerMenuView = findView(R.id.buttonContainer);
        streamerMenuView.setTooltipHelper(tooltipHelper);
        streamerMenuView.setMenuListener(new SnsStreamerMenuView.SnsStreamerMenuListener() {
            @Override
            public void onStreamerMenuOverflowChanged(boolean overflowActive) {
                if (chatMessagesFragment != null) {
                    // The visibility change is posted, so the fragment is checked again when the
                    // runnable runs. INVISIBLE keeps the messages' layout space while the overflow
                    // menu covers them.
                    broadcastHandler.post(() -> {
                        if (chatMessagesFragment != null) {
                            chatMessagesFragment.setMessagesVisibility(overflowActive ? View.INVISIBLE : View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            public void onStreamerMenuReordered(@NonNull String sortId) {
                // Reordering re-applies the new-requests state to the guest button so its pulse
                // restarts. This only happens while guest requests are pending.
                if ("guest".equals(sortId)) {
                    if (!guestBroadcasts.isEmpty()) {
                        updateGuestBroadcastState(GuestBroadcastState.BROADCASTER_NEW_REQUESTS);
                    }
                }
            }
        });
        streamerMenuView.addOnMenuItemClickListener(magicMenuItemClickListener);
        streamerMenuView.addOnPrepareMenuListener(menuPrepareListener);
        streamerMenuView.setOnButtonClickListener(this::handleMenuAction);
        if (isBroadcaster) {
            // The streamer's config orders the bottom menu; the view model keeps that order for the menu's later resets.
            disposables.add(configRepository.getStreamerInterfaceConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(config -> {
                        broadcastViewModel.streamerBottomMenu = config.getStreamerButtonsSortOrder();
                        applyStreamerConfig(config);
                    }, broadcastViewModel::handleError));
            // Each config flag is loaded on the io scheduler and applied on the main thread. If
            // the fetch fails, onErrorReturnItem(FALSE) hides the button.
            disposables.add(configRepository.getBattlesConfig()
                    .map(it -> it.getBattlesEnabled() && it.getCanStartBattle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturnItem(Boolean.FALSE)
                    .subscribe(streamerMenuView::showBattlesView));
            disposables.add(configRepository.getLiveConfig()
                    .map(LiveConfig::isPollsEnabled)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturnItem(Boolean.FALSE)
                    .subscribe(streamerMenuView::showPolls));
            disposables.add(configRepository.getLevelsConfig()
                    .map(LevelsConfig::getShouldShowOverflowStreamerMenuButton)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturnItem(Boolean.FALSE)
                    .subscribe(streamerMenuView::showLevel));
            if (features.isActive(SnsFeature.NEXT_DATE)) {
                disposables.add(configRepository.getNextDateConfig()
                        .map(it -> it.getEnabled() && it.getGameButtonVisible())
                        .compose(rxTransformer.composeObservableSchedulers())
                        .onErrorReturnItem(Boolean.FALSE)
                        .subscribe(streamerMenuView::showNextDate));
            }
            // This applies the view model's value right away. The LiveConfig result above arrives
            // later on the main thread and sets the polls button again.
            streamerMenuView.showPolls(broadcastViewModel.pollsEnabled);

            // Several menu toggles are read from a single LiveConfig emission.
            disposables.add(configRepository.getLiveConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(liveConfig -> {
                        streamerMenuView.showFavoritesBlast(liveConfig.isFavoriteBlastEnabled());
                        streamerMenuView.showGuestView(liveConfig.getGuestStreamingConfig().isEnabled());

                        streamerMenuView.showMuteButtonView(liveConfig.getMuteButtonConfig().getEnabled());

                        streamerMenuView.showEditDescriptionView(liveConfig.getStreamDescriptionConfig().getEnabled());
                    }));

            // This forces the guest button on. The LiveConfig subscription above sets it again
            // from its own flag when it emits.
            if (appSpecifics.isGuestBroadcastingEnabled()) {
                streamerMenuView.showGuestView(true);
            }
            // Broadcasters use the streamer menu, so the viewer button row is hidden.
            controlsLayout.setVisibility(View.GONE);


        } else {
            viewerOverflowMenu = findView(R.id.viewerOverflowMenu);
            viewerOverflowMenu.setListener(this);
            // The menu's items reach this screen's own overflow methods (ViewerOverflowMenuInterface's).
            viewerOverflowMenu.levelView.setOnClickListener(v -> levelBtnClicked());
            viewerOverflowMenu.guestView.setOnClickListener(v -> guestBtnClicked());
            viewerOverflowMenu.shareView.setOnClickListener(v -> shareBtnClicked());
            viewerOverflowMenu.leaderboardView.setOnClickListener(v -> leaderboardBtnClicked());
            viewerOverflowMenu.vipView.setOnClickListener(v -> onVipBtnClicked());
            disposables.add(configRepository.getLevelsConfig()
                    .map(LevelsConfig::getShouldShowOverflowMenuButton)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturnItem(Boolean.FALSE)
                    .subscribe(this::onShowOverflowMenuButton));
            // LiveData observers are tied to the activity's lifecycle; Rx subscriptions go into
            // disposables.
            broadcastViewModel.shareEnabled.observe(activity, this::onShareToggled);
            disposables.add(configRepository.getLiveConfig()
                    .map(LiveConfig::getGuestStreamingConfig)
                    .map(GuestStreamingConfig::isEnabled)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturnItem(Boolean.FALSE)
                    .subscribe(this::onGuestToggled));
            broadcastViewModel.leaderboardEnabled.observe(activity, this::onLeaderboardToggled);
            broadcastViewModel.vipVisible.observe(activity, this::setVipVisible);
            if (appSpecifics == null) {
                throw null;
            }
            // viewer buttons, added in this order
            String[] viewerMenu = {"free_gift", "watch_video", "next_date_join"};
            // Clear the row first so the buttons can be added in the listed order. addView throws
            // for a view that still has a parent, and removeAllViews detaches any of these views
            // that are already children of this layout.
            controlsLayout.removeAllViews();
            for (final String action : viewerMenu) {
                switch (action) {
                    case "free_gift":
                        controlsLayout.addView(freeGiftView);
                        break;
                    case "watch_video":
                        controlsLayout.addView(rewardsView);
                        break;
                    case "next_date_join":
                        controlsLayout.addView(bottomBar);
                        break;
                }
            }
            // Viewers use the button row and overflow menu instead of the streamer menu.
            streamerMenuView.setVisibility(View.GONE);
        }
    }

    public final void onBattleTopFansUpdated(@Nullable SnsBattleTopFansListMessage message) {
        if (message != null) {
            BroadcastFragment fragment = findBroadcastFragment();
            if (fragment.battle == null) {
                if (fragment.appSpecifics == null) {
                    throw null;
                }
            } else {
                String broadcastId = message.getBroadcastId();
                // Only the left streamer's broadcast id is compared. Any other id updates the
                // right side.
                if (fragment.battle.getLeftStreamer().getBroadcastId().equals(broadcastId)) {
                    fragment.battleStatusView.onLeftTopFansUpdated(message.getFansInDescendingOrder());
                } else {
                    fragment.battleStatusView.onRightTopFansUpdated(message.getFansInDescendingOrder());
                }
            }
        }
    }

    public final void onViewerDetailsLoaded(@NonNull SnsVideoViewer viewer) {
        if (viewer.isDataAvailable() && viewer.isBlocked()) {
            // Viewing stops before moving on, and the move is tagged REASON_BLOCKED. This only
            // happens when viewer data is available and marks the viewer as blocked.
            stopViewing();
            requestNextBroadcast(NextBroadcastReason.REASON_BLOCKED);
        }
    }

    public void onFreeGiftClicked(SnsFreeGift gift, VideoGiftProduct product, View view) {
        String orderId = gift.getOrderId();
        // An empty order id returns before anything is sent or tracked.
        if (Strings.isEmpty(orderId)) {
            return;
        }
        // Clearing the listener stops a second tap from sending the same free gift again.
        freeGiftView.setOnClickListener(null);
        BroadcastViewModel model = broadcastViewModel;
        CompositeDisposable modelDisposables = model.disposables;
        Single single = ((TmgGiftsRepository) model.giftsRepository).giftsApi.sendFreeGift(orderId)
                .map(TmgGiftsRepository::convertResponse);
        Completable completable = new CompletableFromSingle<>(single)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override public void onComplete() { onFreeGiftResult(true); }
            @Override public void onError(Throwable e) { onFreeGiftResult(false); }
        };
        // The observer is held by the view model's disposables, so the send's lifetime follows the
        // view model rather than this helper.
        completable.subscribe(observer);
        modelDisposables.add(observer);
        // "standard" is checked before "free", so a product with both tags counts as a standard
        // gift. A product with neither tag tracks nothing. Tracking happens when the send is
        // started, not when it completes.
        if (product.getCategoryTags().contains("standard")) {
            snsTracker.track(TrackingEvent.STANDARD_GIFT_SENT);
        } else if (product.getCategoryTags().contains("free")) {
            snsTracker.track(TrackingEvent.FREE_GIFT_SENT);
        }
    }

    public void onReportSuccess(Void v) {
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_report_broadcaster_confirmation_success_title)
                .setMessage(getResources().getString(R.string.sns_report_broadcaster_confirmation_success_message,
                        ((SnsAppSpecificsTagged) appSpecifics).appDefinition.getAppName()))
                .setPositiveButton(R.string.btn_ok)
                .show(getHostFragmentManager(), "report_success");
    }

    public void onGenericError(Throwable e) {
        // A null throwable is ignored: no toast, no tracking, and the loading state is left as it
        // is.
        if (e != null) {
            Toaster.show(getAppContext(), R.string.errors_generic_default_try_again);
            snsTracker.trackException(e);
            hideLoading();
        }
    }

    public final void updateGuestBroadcastState(@NonNull GuestBroadcastState state) {
        // Viewers only update the overflow menu icon. The streamer menu and rewarded video state
        // are broadcaster-only.
        if (!isBroadcaster) {
            viewerOverflowMenu.setGuestBroadcastIconState(state);
            return;
        }
        SnsRewardedVideoManager videoManager = rewardedVideoManager;
        if (videoManager != null) {
            // The rewarded video manager is told whether the guest is inactive before it
            // refreshes.
            videoManager.iconEnabled = state == GuestBroadcastState.VIEWER_INACTIVE;
            videoManager.refreshIcon();
        }
        ImageView guestView = streamerMenuView.getGuestView();
        // The drawable level is the enum ordinal, so reordering the GuestBroadcastState constants
        // changes which icon each state shows.
        guestView.setImageLevel(state.ordinal());
        if (state == GuestBroadcastState.BROADCASTER_NEW_REQUESTS) {
            // A pulse already running is left alone, so repeated new-request updates do not
            // restart it.
            if (guestView.getAnimation() == null) {
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.sns_pulse);
                animation.setAnimationListener(new Animations.SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation endedAnimation) {
                        // keep pulsing after a short pause while still active
                        if (guestPulseActive) {
                            // The 2000 ms start offset puts a two-second pause before each
                            // repeated pulse. The offset stays on the animation object, so later
                            // repeats keep it.
                            endedAnimation.setStartOffset(2000L);
                            guestView.startAnimation(endedAnimation);
                        } else {
                            Animations.clear(guestView);
                        }
                    }
                });
                guestView.startAnimation(animation);
            }
        } else {
            Animations.clear(guestView);
        }
    }

    @MainThread
    public final void onBattleVotes(@NonNull LiveDataEvent<BattleVoteMessage> event) {
        // Content is read through getContentIfNotHandled, and a null result is ignored.
        BattleVoteMessage message = event.getContentIfNotHandled();
        if (message != null) {
            BroadcastFragment fragment = findBroadcastFragment();
            if (fragment.battle == null) {
                if (fragment.appSpecifics == null) {
                    throw null;
                }
            } else {
                for (VoteTotal total : message.getVoteTotals()) {
                    String userId = total.getUserId();
                    int votes = total.getVotes();
                    // Votes are matched to a side by user id. A total whose id matches neither
                    // streamer is ignored.
                    if (userId.equals(fragment.battle.getLeftStreamer().getUserId())) {
                        fragment.battleStatusView.setLeftScore(votes);
                        // This skips the right-streamer check once the left side has taken the
                        // votes.
                        continue;
                    }
                    if (userId.equals(fragment.battle.getRightStreamer().getUserId())) {
                        fragment.battleStatusView.setRightScore(votes);
                    }
                }
            }
        }
    }

    public final void showStreamerSettings(List<StreamerSettingsArgs> list) {
        // The settings sheet is shown first, then the streamer menu is closed.
        StreamerSettingBottomSheetFragment.newInstance(list).show(getHostFragmentManager(), null);
        streamerMenuView.close();
    }

    public void onStreamerLevelChanged(LevelsStreamerLevelChangedMessage message) {
        if (message != null) {
            Level newLevel = message.getNewLevel();
            // With no animation URL, the level-up is completed at once so nothing waits on an
            // animation.
            if (newLevel.getLevelUpAnimationUrl() == null) {
                levelsViewModel.onLevelUpAnimationComplete(newLevel);
            } else if (isBroadcasting()) {
                disposables.add(createLevelChangedView().showStreamerLevelChanged(newLevel)
                        .subscribe(level -> levelsViewModel.onLevelUpAnimationComplete(level)));
            } else {
                // Viewers need the broadcaster's details for the animation. Without them, the
                // level-up is completed directly.
                SnsUserDetails userDetails = SnsUtils.getUserDetails(getBroadcast());
                if (userDetails != null) {
                    disposables.add(createLevelChangedView().showStreamerLevelChangedForViewer(newLevel, userDetails)
                            .subscribe(level -> levelsViewModel.onLevelUpAnimationComplete(level)));
                } else {
                    levelsViewModel.onLevelUpAnimationComplete(newLevel);
                }
            }
        }
    }

    @MainThread
    public final void setChatRestricted(boolean restricted) {
        // The restriction is kept both here and on the messages adapter so the two stay in step.
        // This needs setUpViews to have set chatMessagesFragment.
        chatRestricted = restricted;
        chatMessagesFragment.adapter.restricted = restricted;
    }

    public final void onBattleWinner(@NonNull String userId) {
        BroadcastFragment fragment = findBroadcastFragment();
        SnsBattle battle = fragment.battle;
        if (battle == null) {
            if (fragment.appSpecifics == null) {
                throw null;
            }
        } else if (battle.getLeftStreamer().getUserId().equals(userId)) {
            fragment.battleStatusView.leftWins();
        } else {
            fragment.battleStatusView.rightWins();
        }
        // This runs after the status view update, and it also runs when no battle is set.
        onBattleEnded(battle);
    }


    /**
     * Product id of the background currently applied, or null when none is applied. It works the
     * same way as facemaskEffectId.
     */
    @Nullable
    public String backgroundEffectId;

    /**
     * Product id of the face mask currently applied, or null when none is applied. It is compared
     * against new selections so the same mask is not re-sent.
     */
    @Nullable
    public String facemaskEffectId;

    public TextView headerTextView;

    @Nullable
    public String fallbackObjectId;
    /**
     * Holds a contestant start message while the heart break animation runs. It is also the source
     * of the previous stream client id used for muting.
     */
    @Nullable
    public NextDateContestantStartMessage nextDateContestantStartMessage;

    public String statusText;

    // region Steps the pieces above call by these names

    public final boolean canShowProfileActions() {
        return viewersActionsEnabled;
    }

    /** Rewards are offered to viewers of a running broadcast outside a next date game. */
    public final boolean canShowRewards() {
        return !isBroadcaster && !broadcastViewModel.isBroadcastEnded() && !isNextDateActive();
    }

    public final boolean isRewardsTooltipBlocked() {
        return isTooltipShowing() || isOverlayActive() || broadcastViewModel.isBattleActive();
    }

    public final boolean isTooltipShowing() {
        // The ids of the helper's other tooltips (7 is the rewards tooltip itself).
        return tooltipHelper.hasToolTip(1) || tooltipHelper.hasToolTip(2) || tooltipHelper.hasToolTip(3)
                || tooltipHelper.hasToolTip(6) || tooltipHelper.hasToolTip(8);
    }

    public final boolean isRewardMenuMode() {
        return appSpecifics.getRewardMenuConfig() != null;
    }

    public final boolean isRewardsMenuVisible() {
        return rewardsView.getVisibility() == View.VISIBLE;
    }

    /** The live bonus takes the rewards view's place while it is shown. */
    public final boolean isRewardsOverridden() {
        return isLiveBonusShown;
    }

    public final void showRewardButton() {
        setupRewardsButton();
        Views.setVisible(canShowRewards(), rewardsView);
    }

    public final void showRewardMenu() {
        showRewardButton();
        showRewardVideoTooltip();
    }

    /** The broadcast ended: the screen closes. */
    public final void completeBroadcastEnd() {
        dismissOverlays();
        exitBroadcast();
    }

    /** Closes the dialogs, sheets and tooltips shown over the broadcast. */
    public final void dismissOverlays() {
        dismissTooltip();
        tooltipHelper.hideAllTooltips();
        dismissFansDialog();
        dismissGuestMenus();
        streamerProfileViewManager.closeIfFound(activity);
        miniProfileViewManager.closeIfFound(activity);
    }

    /** Stops the work that runs while the session is on: heartbeats, timers and the viewer count. */
    public final void endBroadcastSession() {
        pauseBroadcastSession();
        channelDisposables.clear();
        viewerFetched = false;
        viewerRequestCount = 0;
        viewerRequestTime = 0L;
    }

    public final void pauseBroadcastSession() {
        cancelPendingRunnable();
        broadcastHandler.removeMessages(MSG_HEARTBEAT);
        broadcastHandler.removeMessages(MSG_CONTINUE_WATCHING_TOOLTIP);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /** A guest request waits: the local video and audio stop going out until it goes on. */
    public final void pauseStreaming() {
        if (broadcastService != null) {
            VideoStreamer streamer = broadcastService.getStreamer();
            streamer.engine.stopPreview();
            streamer.engine.disableAudio();
        }
    }

    public final void onStreamerFollowed() {
        cancelPendingRunnable();
        tooltipHelper.hideTooltip(3);
    }

    public final void handleKeyboardChanged(boolean visible) {
        isKeyboardVisible = visible;
        keyboardVisible = visible;
        if (!visible && chatInputFragment != null) {
            chatInputFragment.closeInput();
        }
    }

    public final boolean hasPendingGuest() {
        return pendingGuestBroadcast != null;
    }

    public final void hideLoading() {
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.GONE);
    }

    public final boolean isContestRunning() {
        BroadcastFragment fragment = findBroadcastFragment();
        return fragment != null && fragment.contestsView.getVisibility() == View.VISIBLE;
    }

    /** Full screen: the controls are hidden under the overlay. */
    public final boolean isFullScreenMode() {
        return controlsView.getVisibility() != View.VISIBLE;
    }

    public final boolean isGuestRequestDisabled() {
        return !broadcastViewModel.isGuestEnabled();
    }

    /** The stream id belongs to the guest on stream (any id but the streamer's, 1). */
    public final boolean isGuestSlot(int streamId) {
        return streamId != 1 && guestBroadcast != null
                && streamId == (int) Long.parseLong(guestBroadcast.getStreamClientId());
    }

    /** The channel was joined: the broadcaster's first video frame is awaited next. */
    public final SingleSource<VideoDecodedEvent> isJoinSuccessful(JoinChannelEvent event) throws Exception {
        return waitForBroadcasterVideo(event);
    }

    /** A join event counts once per channel: a rejoin of the channel already shown is not new. */
    public final boolean isNewChannelEvent(@Nullable String previousChannel, JoinChannelEvent event) {
        return !event.isReJoined() || !TextUtils.equals(previousChannel, event.getChannel());
    }

    /** The engine's local user id is the stream client id this device streams under. */
    public final void onLocalUserId(int userId) {
        broadcastState = userId;
    }

    /** The next date game gets the first say on a close: it may close one of its own screens. */
    public final boolean interceptClose() {
        return nextDateHelper != null && nextDateHelper.onBackPressed();
    }

    public final boolean isLiveBroadcastActive() {
        SnsVideo broadcast = getBroadcast();
        return broadcast != null && broadcast.isActive();
    }

    /** A stream id counts while it is a real stream (not the -1 that marks none). */
    public final boolean isStreamActive(Integer streamId) {
        return streamId != null && streamId != -1;
    }

    public final boolean isStreamerConnected() {
        return broadcastService != null && broadcastService.getStreamer().isStreaming();
    }

    /** The battle is over and the channel rejoined: the battle's views give way to the broadcast. */
    public final void onBattleExitComplete(SnsBattle battle, String broadcastId, int leftScore, int rightScore) {
        isBattleActive = false;
        battleDisposables.clear();
        onToggleViewsForBattles(View.VISIBLE);
        refreshOptionsMenu();
    }

    public final void onChannelJoined(String channel) {
        broadcastId = channel;
        startBroadcastSession(channel);
    }

    public final void onDiamondsChanged(long diamonds) {
        broadcastViewModel.diamondsVisibleSubject.onNext(diamonds > 0);
    }

    /** While a guest request is pending in a battle, the guest is told the streamer is busy. */
    public final void onGuestBroadcastShare() {
        Toaster.toast(activity, R.string.sns_battles_end_guest_broadcast_snackbar);
    }

    public final void onNextDateConfigLoaded(String broadcastId, Pair<Boolean, Boolean> canShow) throws Exception {
        onNextDateRoleChanged(broadcastId, canShow);
    }

    public final void onNextDateContestantChanged() {
        refreshOptionsMenu();
    }

    /** The contestant's video shows: the loading over the next date box goes. */
    public final void onRemoteStreamReady(int uid) {
        hideNextDateContestantNextLoading();
        hideNextDateContestantDateLoading();
    }

    /** The streamer's video engine is gone: the broadcast cannot go on. */
    public final void onStreamerUnavailable() {
        onUnexpectedEnd(isBroadcaster);
    }

    public final void playPendingAnimation() {
        hasPendingAnimation = false;
        animationsDisplayManager.resume();
    }

    /** The channel is ready: the streamer starts the broadcast, a viewer loads it. */
    public final void prepareBroadcast(SnsVideo broadcast) {
        readyToStart = false;
        if (isBroadcasting()) {
            onStartBroadcast(broadcast);
        } else {
            loadBroadcast(broadcast);
        }
    }

    public final void refreshBroadcastState() {
        SnsVideo broadcast = getBroadcast();
        if (broadcast != null) {
            broadcastViewModel.fetchGuestState(broadcast.getObjectId());
        }
    }

    public final void refreshState() {
        refreshBroadcastState();
        refreshControls();
    }

    public final void refreshChatViews() {
        updateChatLayout(View.VISIBLE, true, true);
    }

    public final void refreshControls() {
        setControlsVisibility(controlsView.getVisibility());
        refreshOptionsMenu();
    }

    public final void resetBroadcastUi() {
        dismissOverlays();
        setControlsVisibility(View.GONE);
        setViewerCount(0);
    }

    public final void runPendingRunnable() {
        Runnable runnable = pendingRunnable;
        if (runnable != null) {
            cancelPendingRunnable();
            runnable.run();
        }
    }

    /**
     * Shows or hides the controls; animate runs the controls' animation, force applies the
     * visibility even over a pending guest.
     */
    public final void setControlsVisibility(int visibility, boolean animate, boolean force) {
        forceControlsRefresh = force;
        if (animate) {
            animateControls(visibility);
        } else {
            setControlsVisibility(visibility);
        }
    }

    public final void updateControlsVisibility(int visibility, boolean animate, boolean force) {
        setControlsVisibility(visibility, animate, force);
        controlsView.setVisibility(visibility);
    }

    public final void setViewVisibility(int visibility, boolean animate, boolean force) {
        setControlsVisibility(visibility, animate, force);
    }

    public final void setBattleViewsVisibility(int visibility, boolean animate, boolean force) {
        onToggleViewsForBattles(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        setControlsVisibility(View.VISIBLE, animate, force);
    }

    public final void setContestVisibility(int visibility, boolean animate, boolean force) {
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null && (force || !isContestRunning())) {
            fragment.contestsView.setVisibility(visibility);
        }
    }

    public final void setOverlayVisibility(int visibility, boolean animate, boolean force) {
        overlayView.setVisibility(visibility);
        setControlsVisibility(visibility, animate, force);
    }

    public final void setProgressVisibility(int visibility, boolean animate, boolean force) {
        progressBar.setVisibility(visibility);
        if (force && footerLoadingText != null) {
            footerLoadingText.setVisibility(visibility);
        }
    }

    public final void setBottomBarVisibility(int visibility) {
        bottomBarView.setVisibility(visibility);
    }

    public final void setFooterVisibility(int visibility) {
        footerView.setVisibility(visibility);
    }

    public final void setTopBarVisibility(int visibility) {
        setHeaderVisibility(visibility);
    }

    public final void setStreamerInfoVisibility(int visibility) {
        broadcasterInfoView.setVisibility(visibility);
    }

    public final void setInputMode(boolean inputMode) {
        if (!inputMode && chatInputFragment != null) {
            chatInputFragment.closeInput();
        }
        updateChatLayout(inputMode ? View.GONE : View.VISIBLE, false, inputMode);
    }

    public final void setupMiniProfile(SnsUserDetails streamer) {
        avatarImageView.setOnClickListener(v -> showMiniProfile(streamer, true, false, null));
    }

    public final void setupStreamerProfile() {
        SnsVideo broadcast = getBroadcast();
        if (broadcast != null && broadcast.getUserDetails() != null) {
            SnsUserDetails streamer = broadcast.getUserDetails();
            avatarImageView.setOnClickListener(v -> showStreamerProfile(streamer, false));
        }
    }

    /** A viewer leaves on back; the streamer is asked first (the end dialog). */
    public final boolean shouldExitOnBack() {
        return !isBroadcasting();
    }

    public final boolean shouldExitWhenInactive() {
        return broadcastAdapter == null || broadcastAdapter.getCount() <= 1;
    }

    /** Audio stays off while a reward video or the streamer's own pause holds it. */
    public final boolean shouldKeepAudioDisabled() {
        return isPaused || broadcastViewModel.isBroadcastEnded();
    }

    public final boolean shouldKeepFansDialog() {
        return bottomSheetShown;
    }

    /** Leaving a broadcast opened from a notification or a deep link goes to the broadcasts list. */
    public final boolean shouldNavigateToBrowseOnExit() {
        return isNotification() || BroadcastSourceKt.isMarquee(broadcastViewModel.trackingSource);
    }

    /** A viewer stays on a broadcast that is still live. */
    public final boolean shouldStayOnBroadcast() {
        return !isBroadcaster && isLiveBroadcastActive();
    }

    public final void showDiamondDelta(long delta) {
        if (delta > 0) {
            showDiamondAnimation(delta);
        }
    }

    /** The streamer's magic menu shows for the tab the user opened (its effect stays as it is). */
    public final void showMagicMenuTab(String tab, @Nullable String effectId) {
        streamerMenuView.showMagic(true);
    }

    /** A streamer's broadcast goes live once its stream settings are on the engine. */
    public final Completable startBroadcasterSetup() {
        SnsVideo broadcast = getBroadcast();
        if (broadcast == null) {
            return Completable.complete();
        }
        return videoRepository.toggleBroadcastHidden(broadcast.getObjectId(), false).ignoreElement();
    }

    public final void stopViewing() {
        String videoId = SnsUtils.getVideoObjectId(getBroadcast());
        if (videoId != null) {
            disposables.add(videoRepository.endViewingBroadcast(videoId)
                    .compose(rxTransformer.composeSingleSchedulers())
                    .subscribe(ended -> { }, this::trackError));
        }
        disposables2.add(streamingViewModel.leaveCurrentChannel().subscribe());
    }

    public final void trackFavoriteTooltipShown(String trigger) {
        snsTracker.track(TrackingEvent.DISPLAY_FAVORITE_PROMPT, Bundles.of("trigger", trigger));
    }

    public final void updateBroadcastViews(SnsVideo video) {
        SnsUserDetails streamer = video.getUserDetails();
        if (streamer != null) {
            fullNameView.setText(streamer.getFullName());
        }
        setViewerCount(video.getTotalViewers());
    }

    /** The guest went on stream at some point (a stream client id was given to it). */
    public final boolean wasGuestLive(SnsVideoGuestBroadcast guestBroadcast) {
        return guestBroadcast != null && !Strings.isEmpty(guestBroadcast.getStreamClientId());
    }

    /** A new bouncer: the streamer no longer needs the bouncer education. */
    public final void onBouncerAdded(SnsBouncer bouncer) {
        broadcastViewModel.onBouncersFetched(Collections.singletonList(bouncer));
    }

    public final void onFollowStatusChanged(Boolean following) {
        SnsVideo broadcast = getBroadcast();
        isFollowing = Boolean.TRUE.equals(following);
        if (broadcast != null) {
            setFollowing(isFollowing, broadcast.getObjectId());
        }
    }

    /** The broadcast's description shows in the chat as a message from the broadcaster. */
    public final void onStreamDescriptionChanged(String description) {
        SnsVideo broadcast = getBroadcast();
        if (!Strings.isEmpty(description) && chatMessagesFragment != null && broadcast != null && broadcast.getUserDetails() != null) {
            SnsUserDetails broadcaster = broadcast.getUserDetails();
            chatMessagesFragment.addChatMessage(new StreamDescriptionChatMessage(broadcaster.getFullName(), description, broadcaster.getProfilePicSquare()));
        }
    }

    public final void setLoading(Boolean loading) {
        isLoading = Boolean.TRUE.equals(loading);
        if (isLoading) {
            setProgressVisibility(View.VISIBLE, false, false);
        } else {
            hideLoading();
        }
    }

    /** Guests on or off: the streamer's guest button and the viewer's guest menu item follow. */
    /** A user the streamer or a bouncer removed: tracked and confirmed, once. */
    public final void onKicked(LiveDataEvent<SnsUserDetails> event) {
        SnsUserDetails user = event.getContentIfNotHandled();
        if (user != null) {
            broadcastTracker.onBouncerKickedUser(user);
            Toaster.showText(activity, activity.getString(io.wondrous.sns.core.R.string.sns_broadcast_kicked_confirmation, user.getFirstName()));
        }
    }

    /** A guest broadcast that is no longer active updates the broadcaster's guest requests state. */
    public final void onGuestStatusChanged(String status) {
        if (!GuestStatus.ACTIVE.equals(status)) {
            updateGuestState();
        }
    }

    public final void onGiftSent(VideoGiftProduct product) {
        broadcastTracker.onGiftSent();
    }

    /** A new shoutout shows in the chat views. */
    public final void onShoutout(Shoutout shoutout) {
        refreshChatViews();
    }

    public final void onStreamerStats(Long diamonds) {
        if (diamonds != null) {
            setDiamondCount(diamonds);
        }
    }

    public final void onViewerStats(Integer viewers) {
        if (viewers != null) {
            setViewerCount(viewers);
        }
    }

    /** The broadcaster sees the totals of their own broadcast. */
    public final void onBroadcasterStats(SnsVideo video) {
        if (video != null) {
            setDiamondCount(video.getTotalDiamonds());
            setViewerCount(video.getTotalViewers());
        }
    }

    /** The battle tags, kept for the battle the streamer starts next. */
    public final void onBroadcastTags(List<SnsTag> tags) {
        battleTags = tags;
    }

    @Nullable
    public List<SnsTag> battleTags;

    public final void onViewerMenu(List<String> items) {
        if (items != null) {
            setOverflowMenuItems(items);
        }
    }

    public final void onStreamTips(Boolean show) {
        if (Boolean.TRUE.equals(show)) {
            showRewardVideoTooltip();
        } else {
            dismissTooltip();
        }
    }

    /** The streamer changed how the guest shows: the guest view follows. */
    public final void onBroadcastSettings(GuestSettings settings) {
        BroadcastFragment fragment = findBroadcastFragment();
        if (fragment != null && settings != null) {
            fragment.streamerView.updateMode(settings.getDisplay());
        }
    }

    public final void onShare(Integer count) {
        if (count != null) {
            setShareCount(count);
        }
    }

    public final void onPollVote(Poll poll) {
        updatePollWidget(poll);
    }

    /** The streamer's choice ends the wait on the date or next button. */
    public final void onNextDateDecision(Boolean dated) {
        if (Boolean.TRUE.equals(dated)) {
            hideNextDateContestantDateLoading();
            onNextDateSuccessDate();
        } else {
            hideNextDateContestantNextLoading();
        }
    }

    /** The accepted challenge leaves the list of challenges shown. */
    public final void onBattleChallengeAccepted(String challengeId) {
        List<BattleChallengeMessage> challenges = broadcastViewModel.battleChallenges.getValue();
        updateBattleChallenges(challenges != null ? challenges : Collections.emptyList());
    }

    public final void onBattleScoresChanged(SnsBattle battle) {
        onBattleUpdated(battle);
    }

    /** A skipped battle ends for this broadcast. */
    public final void onBattleSkipped(BattleSkipResponse response) {
        SnsBattle battle = broadcastViewModel.battle.getValue();
        broadcastViewModel.endBattle(battle != null ? battle.getBattleId() : null);
    }

    /** The other streamer declined the rematch: the rematch state shows it. */
    public final void onBattleRematchDeclined(BattleRematchMessage message) {
        onBattleRematchStatusChanged(message.getStatus());
    }

    /** A new round: the battle is reloaded for its round times. */
    public final void onBattleTimer(Long roundEndTime) {
        SnsVideo broadcast = getBroadcast();
        if (broadcast != null) {
            broadcastViewModel.reloadBattle(broadcast.getObjectId());
        }
    }

    /** The broadcast left its battle: the battle views go. */
    public final void onBattleLeft(String battleId) {
        setBattleViewsVisibility(View.GONE, true, false);
    }

    public final void onGuestEnabled(Boolean enabled) {
        boolean visible = Boolean.TRUE.equals(enabled);
        if (isBroadcaster) {
            streamerMenuView.showGuestView(visible);
        } else {
            viewerOverflowMenu.menuItemStates.put("guest", visible);
            viewerOverflowMenu.guestView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The other streamer asks for a rematch: the rematch button shows, once one is set. The
     * screen's layout holds none; the page's battles view shows the rematch prompt, from
     * onBattleRematchStatusChanged.
     */
    public final void onBattleRematch(BattleRematchMessage message) {
        if (rematchButton != null) {
            rematchButton.setVisibility(message != null ? View.VISIBLE : View.GONE);
        }
    }

    public final void onNextDateEnded(NextDateEndedMessage message) {
        if (nextDateHelper != null && nextDateHelper.isNextDateActivated()) {
            nextDateHelper.endNextDateGame();
        }
    }

    public final void onPollEnded(Poll poll) {
        updatePollWidget(poll);
        onPollEnded();
    }

    public final void onChallengesEnabled(Boolean enabled) {
        if (Boolean.TRUE.equals(enabled)) {
            showChallengeWidget();
        } else {
            clearChallenge();
        }
    }

    public final void onChallengesConfig(ChallengesConfig config) {
        if (config != null && isBroadcaster && config.getEnabled()) {
            showChallengeWidget();
        }
    }

    public final void onChallengeCanceled(Boolean canceled) {
        if (Boolean.TRUE.equals(canceled)) {
            clearChallenge();
        }
    }

    public final void onBattleVote(BattleVoteMessage message) {
        onBattleVotes(new LiveDataEvent<>(message));
    }

    /** The levels config says whether viewers get the overflow menu button. */
    public final void onShowOverflowMenuButton(Boolean show) {
        Views.setVisible(show, viewerOverflowMenu);
    }

    /** A reward opened from the menu: the menu closes. */
    public final void onRewardMenuAction() {
        RewardMenuFragment menu = rewardMenuFragment;
        if (menu != null) {
            menu.dismiss();
            rewardMenuFragment = null;
        }
    }

    // endregion
}
