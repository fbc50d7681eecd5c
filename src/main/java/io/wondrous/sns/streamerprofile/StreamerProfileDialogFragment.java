/*
 * Shows a user's streamer profile in a bottom-sheet dialog: a photo pager with name and badges, an
 * about-me section with how long ago the last broadcast ended, follower and diamond stats, the top
 * three fans, and follow, report, kick, ban and block actions. onCreate reads the bundle that
 * createArguments builds, registers observers on the injected view model's LiveData, and starts Rx
 * loads of the streamer profile and the viewer's live configs. Each result is set into a LiveData;
 * onProfileLoaded binds it to the views found in onViewCreated and then starts the admin-config
 * load. The action button is set up only once both admin and live configs are present. Follow
 * toggles and confirmed blocks are written to a shared result intent and result code, which
 * onDismiss forwards as an activity result.
 */
package io.wondrous.sns.streamerprofile;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meetme.util.Objects;
import com.meetme.util.OptionalBoolean;
import com.meetme.util.Strings;
import com.meetme.util.android.ContextMenuBottomSheet;
import com.meetme.util.android.FragmentUtils;
import com.meetme.util.android.SimpleDialogFragment;
import com.meetme.util.android.Toaster;
import com.meetme.util.android.Views;
import com.meetme.util.android.helper.InputHelper;
import com.meetme.util.androidx.lifecycle.LiveDataUtils;
import com.meetme.utils.rxjava.NoOpCompletableObserver;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.selvetor.di.viewmodel.ViewModel;
import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.LiveUtils;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.exception.TemporarilyUnavailableException;
import io.wondrous.sns.data.model.DataSnsUser;
import io.wondrous.sns.data.model.Gender;
import io.wondrous.sns.data.model.Gifter;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.ProfilePhoto;
import io.wondrous.sns.data.model.SnsBadgeTier;
import io.wondrous.sns.data.model.SnsCounters;
import io.wondrous.sns.data.model.SnsLiveAdminConfigs;
import io.wondrous.sns.data.model.SnsMiniProfile;
import io.wondrous.sns.data.model.SnsMostRecentBroadcast;
import io.wondrous.sns.data.model.SnsRelations;
import io.wondrous.sns.data.model.SnsSocialNetwork;
import io.wondrous.sns.data.model.SnsUser;
import io.wondrous.sns.data.model.SnsUserBroadcastDetails;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVerificationBadge;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.StreamerProfileParams;
import io.wondrous.sns.data.model.metadata.StreamerProfile;
import io.wondrous.sns.data.model.userids.UserIds;
import io.wondrous.sns.data.rx.SingleSubscriber;
import io.wondrous.sns.di.SnsFragmentComponent;
import io.wondrous.sns.di.SnsInjector;
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment;
import io.wondrous.sns.levels.info.StreamerLevelsInfoDialog;
import io.wondrous.sns.miniprofile.ProfileActionButton;
import io.wondrous.sns.profileresult.UserProfileResult;
import io.wondrous.sns.streamerprofile.stats.StreamerProfileStats;
import io.wondrous.sns.streamerprofile.stats.StreamerProfileStatsView;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.ui.BroadcastViewersFragment;
import io.wondrous.sns.ui.FansTabFragment;
import io.wondrous.sns.ui.adapters.NotScrollableViewPager;
import io.wondrous.sns.ui.adapters.PhotosAdapter;
import io.wondrous.sns.ui.views.TopStreamerBadge;
import io.wondrous.sns.ui.views.VerificationBadgeView;
import io.wondrous.sns.util.ConfigurableMiniProfileFragmentManager;
import io.wondrous.sns.util.DateUtils;
import io.wondrous.sns.util.MiniProfileViewManager;
import io.wondrous.sns.util.PhotoPageChangeListener;
import io.wondrous.sns.util.Users;
import io.wondrous.sns.verification.badge.SnsVerificationBadgeManager;
import io.wondrous.sns.verification.badge.VerificationBadgeExplanationDialogFragment;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * A bottom-sheet dialog fragment whose dependencies come from the injector that createInjector
 * returns. It also acts as the listener for the overflow ContextMenuBottomSheet, preparing which
 * items show and handling the ones picked.
 */
public class StreamerProfileDialogFragment
    extends SnsBottomSheetDialogDaggerFragment<StreamerProfileDialogFragment>
    implements ContextMenuBottomSheet.Listener {

    public static final String TAG = StreamerProfileDialogFragment.class.getSimpleName();

    /**
     * Keys of the argument bundle. createArguments writes them, and onCreate and
     * toStreamerProfileArgs read them back, so a key must stay the same in all three places.
     */
    private static final String KEY_USER_NETWORK_ID = "KEY_USER_NETWORK_ID";
    private static final String KEY_SOCIAL_NETWORK = "KEY_SOCIAL_NETWORK";
    private static final String KEY_USER_ID = "KEY_USER_ID";
    private static final String KEY_PARSE_USER_ID = "KEY_PARSE_USER_ID";
    private static final String KEY_BROADCAST_ID = "KEY_BROADCAST_ID";
    private static final String KEY_PARTICIPANT_ID = "KEY_PARTICIPANT_ID";
    private static final String BATTLE_ID = "battle_id";
    private static final String KEY_STREAMER_PROFILE_SOURCE = "streamer_profile_source";

    /**
     * Flag keys. When a flag is absent, readers default block and report to true and every other
     * flag to false.
     */
    private static final String IS_BROADCASTING = "is_broadcasting";
    private static final String IS_VIEWING_BROADCASTER = "is_viewing_broadcaster";
    private static final String IS_BOUNCER = "is_bouncer";
    private static final String IS_OWN_PROFILE = "is_own_profile";
    private static final String IS_BLOCK_ENABLED = "is_block_enabled";
    private static final String IS_REPORT_ENABLED = "is_report_enabled";
    private static final String IS_FROM_NOTIFICATION = "is_from_notification";

    /**
     * Filled by the injector from createInjector and used from onCreate onward.
     */
    @Inject SnsImageLoader imageLoader;
    @Inject SnsTracker tracker;
    @Inject SnsAppSpecifics appSpecifics;
    @Inject MiniProfileViewManager miniProfileViewManager;
    @Inject SnsFeatures features;

    /**
     * Holds the LiveData every observer in this fragment reads, plus the repositories and Rx
     * transformer that the action handlers call directly.
     */
    @ViewModel @Inject StreamerProfileViewModel viewModel;

    /**
     * Set from the arguments in onCreate. userNetworkId and socialNetwork together form the
     * streamer's id through UserIds.toUserId, for the profile, badge and battle-report requests.
     */
    private String userNetworkId;
    private String userId;
    private String socialNetwork;
    private String parseUserId;
    /**
     * Null when createArguments was given no video; otherwise the video's object id, passed on to
     * reports and mini profiles.
     */
    @Nullable
    private String broadcastId;
    @Nullable
    private String participantId;
    /**
     * When non-empty, a report goes to the battles repository instead of the video repository, and
     * a follow is tagged with the active-battle source.
     */
    @Nullable
    private String battleId;
    /**
     * Compared against literal source names in onFollowClicked and showTopFanMiniProfile, and sent
     * with the opening tracking event.
     */
    private String streamerProfileSource;
    /**
     * Null until the first profile arrives. onProfileLoaded fills it only while it is still null,
     * and the follow/unfollow menu item sets it to false.
     */
    @Nullable
    private Boolean isFollowing;
    private boolean isOwnProfile;
    /**
     * Computed in onCreate: true only when the bouncer argument is set and the viewer is neither
     * broadcasting nor viewing the broadcaster.
     */
    private boolean isBouncer;

    private boolean isBroadcasting;
    private boolean isBlockEnabled;
    private boolean isReportEnabled;
    private boolean isFromNotification;
    /**
     * Mirrors the view model's hostAppProfileVisible LiveData and decides whether the host-app
     * profile menu item is shown.
     */
    private boolean hostAppProfileVisible;
    private boolean isViewingBroadcaster;

    /**
     * Created at the end of onCreate. The photo pager's touch listener, set in onViewCreated,
     * feeds every touch event to it.
     */
    private GestureDetector gestureDetector;
    /**
     * Stays null until the dialog's show listener finds the sheet, so the global layout listener
     * checks for null before setting the peek height.
     */
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;

    private NotScrollableViewPager photoViewPager;
    private PhotosAdapter photosAdapter;
    private TextView photoCountDivider;
    private TextView photoCounter;
    private TextView photoTotal;
    private ImageView photoTopGradient;
    private ImageView photoBottomGradient;

    private LinearLayout contentLayout;
    private ProgressBar loadingProgressBar;
    private StreamerProfileStatsView statsView;

    private ImageView topGifterBadge;
    private TopStreamerBadge topStreamerBadge;
    private TextView nameText;
    private TextView usernameText;

    private ImageView arrowDown;
    private ImageView overflowButton;
    private ProfileActionButton actionButton;
    private Button favoriteButton;

    private TextView aboutMeSummary;
    private TextView aboutMeWasAgo;
    private TextView aboutMeDescription;
    private VerificationBadgeView verificationBadge;

    private RelativeLayout topFansRoot;
    private RelativeLayout topFansGoldLayout;
    private ImageView topFansGoldAvatar;
    private TextView topFansGoldName;
    private TextView topFansGoldDiamonds;
    private RelativeLayout topFansSilverLayout;
    private ImageView topFansSilverAvatar;
    private TextView topFansSilverName;
    private TextView topFansSilverDiamonds;
    private RelativeLayout topFansBronzeLayout;
    private ImageView topFansBronzeAvatar;
    private TextView topFansBronzeName;
    private TextView topFansBronzeDiamonds;

    private NumberFormat numberFormat;

    /**
     * True after a fade-out finishes and false from the start of a fade-in. TapGestureListener
     * uses it to choose which fade a tap starts.
     */
    private boolean actionsHidden = false;
    /**
     * Stays RESULT_CANCELED unless a follow toggle or a confirmed block sets RESULT_OK. onDismiss
     * forwards it with the result intent.
     */
    private int resultCode = Activity.RESULT_CANCELED;

    /**
     * Created lazily by getResultIntent, so it stays null until something records a result or the
     * sheet is dismissed.
     */
    @Nullable private Intent resultIntent;
    private RelativeLayout photoContainer;

    /**
     * Round, bordered crop with the default profile drawable as placeholder. bindTopFan uses it
     * for the three top-fan avatars.
     */
    private SnsImageLoader.Options imageOptions;

    public StreamerProfileDialogFragment() {
        // Built in the constructor so the options exist before any top fan is bound.
        SnsImageLoader.Options.Builder builder = new SnsImageLoader.Options.Builder(SnsImageLoader.Options.ROUND_CROP_BORDERED);
        builder.placeholderRes = R.drawable.sns_ic_default_profile_50;
        imageOptions = new SnsImageLoader.Options(builder);
    }

    /**
     * Builds the bundle that onCreate requires. requireNonNullMessage throws here, with the
     * message shown, when any of the five id or source strings is null, so a bad caller fails at
     * once and not later in onCreate. Only the video's object id is kept, so a null video gives a
     * null broadcast id. The isBroadcaster parameter is stored under the viewing-broadcaster key.
     */
    public static Bundle createArguments(@NonNull String userNetworkId, @NonNull String userId,
                                         @NonNull String socialNetwork,
                                         @NonNull String parseUserId, @NonNull String source,
                                         @Nullable SnsVideo video,
                                         @Nullable String participantId,
                                         @Nullable String battleId,
                                         boolean isBroadcasting, boolean isBroadcaster,
                                         boolean isBouncer,
                                         boolean isBlockEnabled, boolean isReportEnabled,
                                         boolean isOwnProfile,
                                         boolean isFromNotification) {
        final Bundle args = new Bundle();

        args.putString(KEY_USER_NETWORK_ID, Objects.requireNonNullMessage(userNetworkId, "userNetworkId is null"));
        args.putString(KEY_USER_ID, Objects.requireNonNullMessage(userId, "userId is null"));
        args.putString(KEY_SOCIAL_NETWORK, Objects.requireNonNullMessage(socialNetwork, "socialNetwork is null"));
        args.putString(KEY_PARSE_USER_ID, Objects.requireNonNullMessage(parseUserId, "parseUserId is null"));
        args.putString(KEY_STREAMER_PROFILE_SOURCE, Objects.requireNonNullMessage(source, "streamerProfileSource is null"));
        args.putString(KEY_BROADCAST_ID, video != null ? video.getObjectId() : null);
        args.putString(KEY_PARTICIPANT_ID, participantId);
        args.putString(BATTLE_ID, battleId);

        // Stored as given. onCreate later combines the bouncer flag with the broadcasting and
        // viewing-broadcaster flags.
        args.putBoolean(IS_BROADCASTING, isBroadcasting);
        args.putBoolean(IS_VIEWING_BROADCASTER, isBroadcaster);
        args.putBoolean(IS_BOUNCER, isBouncer);
        args.putBoolean(IS_BLOCK_ENABLED, isBlockEnabled);
        args.putBoolean(IS_REPORT_ENABLED, isReportEnabled);
        args.putBoolean(IS_OWN_PROFILE, isOwnProfile);
        args.putBoolean(IS_FROM_NOTIFICATION, isFromNotification);

        return args;
    }

    /**
     * The view model's arguments, read from the arguments {@link #createArguments} made.
     */
    @NonNull
    public static StreamerProfileArgs toStreamerProfileArgs(@NonNull Bundle args) {
        // Block and report default to true, the same as in onCreate. The three literal trues and
        // the final null are passed as fixed values and are not taken from the bundle.
        return new StreamerProfileArgs(args.getString(KEY_USER_NETWORK_ID), args.getString(KEY_USER_ID),
                args.getString(KEY_SOCIAL_NETWORK), args.getString(KEY_PARSE_USER_ID),
                args.getString(KEY_STREAMER_PROFILE_SOURCE), args.getBoolean(IS_VIEWING_BROADCASTER),
                args.getBoolean(IS_BOUNCER), args.getBoolean(IS_BLOCK_ENABLED, true),
                args.getBoolean(IS_REPORT_ENABLED, true), args.getBoolean(IS_OWN_PROFILE),
                args.getBoolean(IS_FROM_NOTIFICATION), args.getBoolean(IS_BROADCASTING), true, true, true,
                args.getString(KEY_BROADCAST_ID), args.getString(BATTLE_ID), args.getString(KEY_PARTICIPANT_ID), null);
    }

    // Toggles the profile controls by fading them out or back in on a single tap on the photos
    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Runs only on a confirmed single tap, so a double tap does not toggle. Each toggle
         * animates alpha over 200 ms, from 0 to 1 when the controls are hidden and from 1 to 0
         * otherwise. Returning true marks the tap as handled.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (actionsHidden) {
                ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0, 1);
                fadeInAnimator.setDuration(200);
                fadeInAnimator.addUpdateListener(animation -> fadeControlsIn(animation));
                fadeInAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);

                        // Views are made visible when the fade-in starts so they are present while
                        // their alpha rises from 0. The two badges are not listed because the
                        // fade-out only lowers their alpha and never hides them.
                        Views.setVisibility(VISIBLE,
                                overflowButton,
                                nameText,
                                usernameText,
                                photoTopGradient,
                                photoBottomGradient);

                        // A null profile leaves the favorite button visible; a followed profile
                        // keeps it gone, the same rule onProfileLoaded applies.
                        StreamerProfile profile = viewModel.streamerProfileLiveData.getValue();
                        Views.setVisibility(profile != null && profile.isFollowing() ? GONE : VISIBLE, favoriteButton);

                        // Cleared at the start, not the end, so a tap during the fade-in already
                        // starts a fade-out.
                        actionsHidden = false;

                        // Shows either the action button or the collapse arrow, matching
                        // onViewCreated, which hides the arrow when reporting is enabled.
                        if (isReportEnabled) {
                            actionButton.setVisibility(VISIBLE);
                        } else {
                            arrowDown.setVisibility(VISIBLE);
                        }
                    }
                });
                fadeInAnimator.start();
            } else {
                ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1, 0);
                fadeOutAnimator.setDuration(200);
                fadeOutAnimator.addUpdateListener(animation -> fadeControlsOut(animation));
                fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Visibility changes only after the fade finishes, so the controls fade
                        // out before they disappear. Both the arrow and the action button are
                        // hidden whatever the report flag is.
                        Views.setVisibility(GONE, overflowButton, arrowDown,
                                actionButton, nameText, usernameText,
                                photoTopGradient, photoBottomGradient,
                                favoriteButton);
                        actionsHidden = true;
                    }
                });
                fadeOutAnimator.start();
            }
            return true;
        }
    }

    /**
     * Opens the mini profile of the tapped fan on top of this sheet. The source tag is set only
     * when streamerProfileSource is exactly "Stream", otherwise null. The boolean after it is true
     * only when the fan's user id equals userNetworkId.
     */
    public void showTopFanMiniProfile(Gifter topFanItem, View view) {
        String topFanUserId = topFanItem.getUser().getUserId();
        miniProfileViewManager.create(topFanUserId,
                "Stream".equals(streamerProfileSource) ? "miniprofile_via_streamer_profile_top_fans" : null, broadcastId,
                null, false, false, false, true, false,
                true, TextUtils.equals(topFanUserId, userNetworkId),
                null, null, false).show(StreamerProfileDialogFragment.this);
    }

    /**
     * Called on every animation frame. It copies the animator's current value, between 0 and 1, to
     * the alpha of all ten controls. fadeControlsOut does the same for the fade-out.
     */
    void fadeControlsIn(ValueAnimator animator) {
        final float alpha = (float) animator.getAnimatedValue();

        overflowButton.setAlpha(alpha);
        arrowDown.setAlpha(alpha);
        actionButton.setAlpha(alpha);
        favoriteButton.setAlpha(alpha);
        topStreamerBadge.setAlpha(alpha);
        topGifterBadge.setAlpha(alpha);
        nameText.setAlpha(alpha);
        usernameText.setAlpha(alpha);
        photoTopGradient.setAlpha(alpha);
        photoBottomGradient.setAlpha(alpha);
    }

    /**
     * Shared error handler for admin-config and live-config load failures. After the dialog it
     * still sets up the action button with whatever configs the view model holds; the failed one
     * may be null.
     */
    private void showAdminError(@NonNull Throwable t) {
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_broadcast_mini_profile_error_dialog_title)
                .setMessage(R.string.try_again)
                .setPositiveButton(R.string.btn_ok)
                .show(getChildFragmentManager(), "streamerprofile-adminError");
        actionButton.setupButton(isOwnProfile, isBlockEnabled, isReportEnabled, isBroadcasting, isBouncer, viewModel.adminConfigs.getValue(), viewModel.liveConfigs.getValue());
    }

    private void showErrorToast(Throwable t) {
        // A temporarily unavailable error shows the maintenance message; any other error shows a
        // generic retry message.
        if (t instanceof TemporarilyUnavailableException) {
            Toaster.showWithDuration(getContext(), R.string.sns_bouncer_maintenance, 0);
        } else {
            Toaster.showWithDuration(getContext(), R.string.sns_try_again, 0);
        }
    }

    /**
     * Receives the ban result. On success it names the user in a toast and closes the sheet; a
     * false result keeps the sheet open and shows a retry toast. getUserDetails throws if no
     * profile is loaded.
     */
    private void onBanned(Boolean isBanned) {
        if (isBanned) {
            SnsUserDetails user = getUserDetails();
            String confirmationMessage = getString(R.string.sns_mini_profile_baned_confirmation,
                    user.getFirstName());
            Toaster.showText(getContext(), confirmationMessage);
            dismiss();
        } else {
            Toaster.showWithDuration(getContext(), R.string.sns_try_again, 0);
        }
    }

    /**
     * setupButton needs both config sets. This handler and onAdminConfigsChanged each wait for the
     * other's value, so the button is set up by whichever of the two arrives second.
     */
    private void onLiveConfigsChanged(@NonNull SnsLiveAdminConfigs configs) {
        SnsLiveAdminConfigs adminConfigs = viewModel.adminConfigs.getValue();
        if (adminConfigs != null) {
            actionButton.setupButton(isOwnProfile, isBlockEnabled, isReportEnabled, isBroadcasting, isBouncer, adminConfigs, configs);
        }
    }

    /**
     * getUserDetails runs first and throws if the profile has not loaded. REPORT sends the report
     * and closes right away. KICK, BAN and BLOCK only open confirmation dialogs under request ids;
     * onActivityResult acts on the ban and block answers.
     */
    private void onActionButtonClicked(ProfileActionButton.ButtonType type) {
        SnsUserDetails user = getUserDetails();

        switch (type) {
            case REPORT: {
                String finalBroadcastId = broadcastId;
                // With a battle id the report goes to the battles repository and identifies the
                // streamer by network id and social network. Without one it reports either the
                // broadcaster or a chat participant, depending on isViewingBroadcaster.
                if (!Strings.isEmpty(battleId)) {
                    viewModel.battlesRepository.reportBattleStreamer(battleId,  UserIds.toUserId(userNetworkId, socialNetwork))
                            .compose(viewModel.transformer.completableSchedulers())
                            .subscribe(new NoOpCompletableObserver());
                } else {
                    if (isViewingBroadcaster) {
                        viewModel.videoRepository.reportBroadcaster(finalBroadcastId, user)
                                .compose(viewModel.transformer.composeSingleSchedulers())
                                .subscribe(new SingleSubscriber<>());
                    } else {
                        String finalParticipantId = participantId;
                        viewModel.videoRepository.reportLiveBroadcastChatParticipant(finalBroadcastId, finalParticipantId, user)
                                .compose(viewModel.transformer.composeSingleSchedulers())
                                .subscribe(new SingleSubscriber<>());
                    }
                }
                // The thank-you toast and the dismissal happen at once, without waiting for the
                // report call to finish.
                Toaster.show(getActivity(), R.string.report_thanks);
                dismissAllowingStateLoss();
                break;
            }
            case KICK: {
                new SimpleDialogFragment.Builder()
                        .setTitle(R.string.sns_broadcast_kick_confirmation_title)
                        .setMessage(getString(R.string.sns_broadcast_kick_confirmation_message, user.getFirstName()))
                        .setNegativeButton(R.string.cancel)
                        .setPositiveButton(R.string.sns_broadcast_kick_confirmation_kick_out)
                        .show(getChildFragmentManager(), "streamerprofile-kick", R.id.sns_request_confirm_kick);
                break;
            }
            case BAN: {
                new SimpleDialogFragment.Builder()
                        .setTitle(R.string.sns_mini_profile_ban_confirmation_dialog_title)
                        .setMessage(getString(R.string.sns_mini_profile_ban_confirmation_dialog_message, user.getFirstName()))
                        .setNegativeButton(R.string.cancel)
                        .setPositiveButton(R.string.sns_mini_profile_ban_confirmation_dialog_positive)
                        .show(getChildFragmentManager(), "streamerprofile-ban", R.id.sns_request_confirm_ban);
                break;
            }
            case BLOCK: {
                showBlockConfirmation(user);
                break;
            }
        }
    }

    /**
     * The dialog goes to the parent fragment manager, not the child one, so it outlives this
     * sheet, which close() dismisses right after.
     */
    public void showLoadError(Throwable t) {
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_live_tools_error_dialog_title)
                .setMessage(R.string.sns_live_tools_error_dialog_message)
                .setPositiveButton(R.string.btn_ok)
                .show(getFragmentManager(), "streamerprofile-loadError");
        close();
    }

    /**
     * Runs for every value set into streamerProfileLiveData, including the one onFollowClicked
     * sets again after a toggle, so each step here must be safe to repeat. Each run also adds
     * another global layout listener and starts another admin-config load.
     */
    @CallSuper
    protected void onProfileLoaded(@NonNull StreamerProfile streamerProfile) {
        if (isFollowing == null) {
            isFollowing = streamerProfile.isFollowing();
        }

        // A top streamer shows only the streamer badge, even if also a top gifter. These branches
        // only ever make a badge visible and never hide one.
        if (streamerProfile.isTopStreamer()) {
            topStreamerBadge.setVisibility(VISIBLE);
        } else if (streamerProfile.isTopGifter()) {
            topGifterBadge.setVisibility(VISIBLE);
            SnsBadgeTier topGifterTier = streamerProfile.getBadgeTier();
            topGifterBadge.setImageResource(LiveUtils.getBadgeTierDrawable(topGifterTier));
        }

        if (streamerProfile.getDisplayName() != null) {
            // The username shows as the display name with an "@" in front. When the display name
            // is null the view keeps its layout visibility.
            String displayName = "@" + streamerProfile.getDisplayName();
            usernameText.setText(displayName);
            usernameText.setVisibility(VISIBLE);
        }

        nameText.setText(streamerProfile.getFullName());

        // A pager position of 0 is shown as 1 and the pager moves to 1; any other position is
        // kept, so a user on position 3 still sees counter 3 after a reload.
        int currentItem = photoViewPager.getCurrentItem() == 0
                ? 1 : photoViewPager.getCurrentItem();

        List<ProfilePhoto> photos = streamerProfile.getProfile().getPhotos();
        if (!photos.isEmpty()) {
            Views.setVisibility(VISIBLE, photoCountDivider, photoCounter, photoTotal);

            // The adapter's list is replaced and notified before setCurrentItem, so the target
            // position exists when the pager moves.
            photosAdapter.photos.clear();
            photosAdapter.photos.addAll(photos);
            photosAdapter.notifyDataSetChanged();
            photoCounter.setText(String.valueOf(currentItem));
            photoTotal.setText(String.valueOf(photos.size()));

            photoViewPager.setCurrentItem(currentItem, false);
        } else {
            // With no photos the counter views are hidden, but their text is still set, with a
            // total of "0".
            Views.setVisibility(GONE, photoCountDivider, photoCounter, photoTotal);
            photoCounter.setText(String.valueOf(currentItem));
            photoTotal.setText(String.valueOf(photos.size()));
        }

        aboutMeSummary.setText(Users.getSummary(aboutMeSummary.getContext(), streamerProfile));

        if (streamerProfile.getUserBroadcastDetails() != null
                && streamerProfile.getUserBroadcastDetails().getMostRecentBroadcast() != null) {

            SnsMostRecentBroadcast mostRecentBroadcast = streamerProfile.getUserBroadcastDetails().getMostRecentBroadcast();
            // The last-broadcast age appears only for a broadcast that is no longer active.
            // Otherwise the view keeps its layout visibility.
            if (!mostRecentBroadcast.isActive()) {
                aboutMeWasAgo.setVisibility(VISIBLE);
                Date date = new Date(mostRecentBroadcast.getUpdatedAt());
                Date now = Calendar.getInstance().getTime();

                // Milliseconds from the broadcast's last update to now. 3600000 is one hour, which
                // decides between a minutes string and an hours string.
                long timeInterval = now.getTime() - date.getTime();
                if (DateUtils.isToday(date)) {
                    // Today, 45 minutes ago shows 45 minutes. Today, 3 h 20 min ago shows 3 hours,
                    // because toHours truncates.
                    if (timeInterval < 3600000L) {
                        aboutMeWasAgo.setText(getString(R.string.sns_streamer_profile_minutes_ago, TimeUnit.MILLISECONDS.toMinutes(timeInterval)));
                    } else {
                        aboutMeWasAgo.setText(getString(R.string.sns_streamer_profile_hours_ago, TimeUnit.MILLISECONDS.toHours(timeInterval)));
                    }
                } else if (DateUtils.isYesterday(date, now)) {
                    // Yesterday, but less than an hour ago (for example 23:40 to 00:10, which is
                    // 30 minutes), still shows minutes. Otherwise it shows the "yesterday" text.
                    if (timeInterval < 3600000L)  {
                        aboutMeWasAgo.setText(getString(R.string.sns_streamer_profile_minutes_ago, TimeUnit.MILLISECONDS.toMinutes(timeInterval)));
                    } else {
                        aboutMeWasAgo.setText(getString(R.string.sns_streamer_profile_yesterday));
                    }
                } else {
                    // Older broadcasts show the day count while it is under 7, for example 3 days
                    // ago. At 7 days or more the line is hidden.
                    int daysAgo = DateUtils.daysBetween(now, date);
                    if (daysAgo < 7) {
                        aboutMeWasAgo.setText(getString(R.string.sns_streamer_profile_days_ago, daysAgo));
                    } else {
                        aboutMeWasAgo.setVisibility(GONE);
                    }
                }
            }
        }

        // An empty about text shows a placeholder with the first name in the muted
        // empty-description color.
        if (Strings.isEmpty(streamerProfile.getAbout())) {
            aboutMeDescription.setTextColor(ContextCompat.getColor(requireContext(), R.color.sns_streamer_profile_about_me_empty_description_text));
            aboutMeDescription.setText(getString(R.string.sns_streamer_profile_no_description, streamerProfile.getFirstName()));
        } else {
            aboutMeDescription.setText(streamerProfile.getAbout());
        }

        Views.setVisibility(streamerProfile.isFollowing() ? GONE : VISIBLE, favoriteButton);

        List<Gifter> leaderboardItems = streamerProfile.getTopFans();
        // The top-fans section needs the feature flag and at least three entries. Exactly the
        // first three are bound, in order, to gold, silver and bronze; fewer than three hides the
        // whole section.
        if (viewModel.topFansEnabled && leaderboardItems != null && leaderboardItems.size() >= 3) {
            topFansRoot.setVisibility(View.VISIBLE);
            bindTopFan(leaderboardItems.get(0), topFansGoldLayout, topFansGoldAvatar, topFansGoldName, topFansGoldDiamonds);
            bindTopFan(leaderboardItems.get(1), topFansSilverLayout, topFansSilverAvatar, topFansSilverName, topFansSilverDiamonds);
            bindTopFan(leaderboardItems.get(2), topFansBronzeLayout, topFansBronzeAvatar, topFansBronzeName, topFansBronzeDiamonds);
        } else {
            topFansRoot.setVisibility(View.GONE);
        }

        // The progress bar goes away and a layout listener is added, so the peek height can be
        // enlarged once the bound content has its final size.
        loadingProgressBar.setVisibility(GONE);
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        String objectId = streamerProfile.getUser().getObjectId();
        // Admin configs load for the loaded profile's user object id. The value goes to
        // onAdminConfigsChanged and an error to showAdminError through LiveData. The view model
        // holds the disposable.
        viewModel.addDisposable(viewModel.getLiveAdminConfigs(objectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewModel.adminConfigs::setValue, viewModel.adminConfigsError::setValue));
    }

    /**
     * The mirror of onLiveConfigsChanged: it sets up the button only when live configs have
     * already arrived.
     */
    private void onAdminConfigsChanged(@NonNull SnsLiveAdminConfigs configs) {
        SnsLiveAdminConfigs liveConfigs = viewModel.liveConfigs.getValue();
        if (liveConfigs != null) {
            actionButton.setupButton(isOwnProfile, isBlockEnabled, isReportEnabled, isBroadcasting, isBouncer, configs, liveConfigs);
        }
    }

    /**
     * Loads the signed-in user's mini profile, not the streamer's, and checks whether that user is
     * verified. The result is wrapped in a LiveDataEvent for showVerificationBadgeDialog; errors
     * go to the view model.
     */
    private void onVerificationBadgeClicked(@NonNull View badgeView) {
        viewModel.addDisposable(viewModel.profileRepository.getCurrentUser()
                .flatMap(user -> viewModel.getMiniProfile(user))
                .map(SnsMiniProfile::getUserDetails)
                .map(SnsVerificationBadgeManager::isVerified)
                .map(LiveDataEvent::new)
                .compose(viewModel.transformer.composeSingleSchedulers())
                .subscribe(viewModel.verificationBadgeDialog::setValue, t -> viewModel.onVerificationBadgeError(t)));
    }

    private void setVerificationBadgeVisible(boolean visible) {
        Views.setVisible(visible, verificationBadge);
    }

    /**
     * Binds one leaderboard row. The avatar uses the first profile image's square URL, or null
     * when there are no images. Only the first photo is read.
     */
    private void bindTopFan(Gifter leaderboardItem, RelativeLayout layout, ImageView imageView, TextView nameView, TextView diamondsView) {
        ProfilePhoto photo = null;
        List<ProfilePhoto> photos = leaderboardItem.getUser().getProfileImages();
        if (photos != null && !photos.isEmpty()) {
            photo = photos.get(0);
        }

        Users.loadProfilePhoto(photo != null ? photo.getSquare() : null, imageLoader, imageView, imageOptions);

        // The last name is added after a single space only when both parts are present, for
        // example "Ann" and "Lee" give "Ann Lee" and an empty last name gives "Ann".
        StringBuilder displayName = new StringBuilder();
        Gifter.User user = leaderboardItem.getUser();
        displayName.append(user.getFirstName());
        if (!Strings.isEmpty(user.getLastName())) {
            if (displayName.length() > 0) {
                displayName.append(" ");
            }
            displayName.append(user.getLastName());
        }

        nameView.setText(displayName.toString());
        // Uses the locale number format from onCreate, so 12345 diamonds shows as "12,345" in a US
        // locale.
        diamondsView.setText(numberFormat.format(leaderboardItem.getDiamonds()));
        // Tapping the row opens that fan's mini profile through showTopFanMiniProfile.
        layout.setOnClickListener(v -> showTopFanMiniProfile(leaderboardItem, v));
    }

    /**
     * Null counts leave the stats view unchanged. Followers are always set from the counts;
     * lifetime diamonds are set only when gifts are enabled.
     */
    private void onStatsChanged(@NonNull StreamerProfileStats stats) {
        SnsCounters counts = stats.getCounts();
        if (counts != null) {
            statsView.setFollowersCount(counts.getTotalFollowers());
            if (stats.isGiftsEnabled()) {
                statsView.setDiamondsCount(counts.getLifeTimeDiamonds());
            }
        }
    }

    /**
     * The event's content is not read; every error event shows the same retry toast.
     */
    private void showUnknownError(LiveDataEvent<Throwable> event) {
        Toaster.showWithDuration(requireContext(), R.string.sns_try_again, 0);
    }

    /**
     * Closes the overflow menu first if it is showing, using the tag onOverflowClicked shows it
     * under, then dismisses this sheet.
     */
    public void close() {
        Fragment p = getChildFragmentManager().findFragmentByTag("streamerprofile-overflow");
        if (p instanceof ContextMenuBottomSheet) {
            ((ContextMenuBottomSheet) p).dismiss();
        }
        dismiss();
    }

    @Override
    @NonNull
    public SnsInjector<StreamerProfileDialogFragment> createInjector() {
        // Injects through the streamer-profile subcomponent of the fragment component. It relies
        // on fragmentComponent() being an SnsFragmentComponent, since it casts to that type.
        return fragment -> ((SnsFragmentComponent) fragmentComponent()).streamerProfileComponent().inject(fragment);
    }

    @Override
    public void dismiss() {
        // Every dismissal, including the report and block paths, allows state loss, so dismissing
        // after the host saved its state does not throw.
        dismissAllowingStateLoss();
    }

    /**
     * Takes any SnsUserDetails; the overflow menu passes the loaded StreamerProfile itself. The
     * answer comes back to onActivityResult under the block request id.
     */
    private void showBlockConfirmation(@NonNull SnsUserDetails user) {
        new SimpleDialogFragment.Builder()
                .setTitle(getString(R.string.sns_broadcast_block, user.getFirstName()))
                .setNegativeButton(R.string.cancel)
                .setPositiveButton(R.string.common_menu_block)
                .show(getChildFragmentManager(), "streamerprofile-block", R.id.sns_request_confirm_block);
    }

    /**
     * Lazily creates the intent. onDismiss always calls this, so the forwarded intent is never
     * null, though it is empty when nothing was recorded.
     */
    public Intent getResultIntent() {
        if (resultIntent == null) {
            resultIntent = new Intent();
        }
        return resultIntent;
    }

    /**
     * Does nothing until a profile has loaded. The visibility set here follows the state before
     * the toggle; re-setting the flipped profile below makes onProfileLoaded set it again from the
     * new state.
     */
    public void onFollowClicked() {
        final StreamerProfile profile = viewModel.streamerProfileLiveData.getValue();
        if (profile == null) {
            return;
        }

        if (profile.isFollowing()) {
            favoriteButton.setVisibility(GONE);
        } else {
            favoriteButton.setVisibility(VISIBLE);
        }

        String source = null;
        // Picks a source in this order: battle, then "Streamer Search", then "Inactive Stream",
        // then notification, else active stream. A battle id with the "Streamer Search" source
        // gives the battle source.
        if (!Strings.isEmpty(battleId)) {
            source = "streamer_profile_via_active_battle";
        } else if ("Streamer Search".equals(streamerProfileSource)) {
            source = "searchresults_streamerprofile";
        } else if ("Inactive Stream".equals(streamerProfileSource)) {
            source = "streamer_profile_via_inactive_stream";
        } else if (isFromNotification) {
            source = "streamer_profile_via_shared_link";
        } else {
            source = "streamer_profile_via_active_stream";
        }
        // Records the toggle-follow action with the profile, the ids and the source, so the caller
        // learns of the toggle through the result forwarded in onDismiss.
        getResultIntent()
                .setAction("com.meetme.intent.action.TOGGLE_FOLLOW")
                .putExtra("com.meetme.intent.extra.profileIntentResult",
                        new UserProfileResult(viewModel.streamerProfileLiveData.getValue(), userId, userNetworkId, parseUserId, socialNetwork, source,
                                OptionalBoolean.fromBoolean(isViewingBroadcaster)));

        // Flips the follow flag on the current profile object in place, then sets it again so the
        // observers re-bind. A profile with null relations is set again unchanged.
        StreamerProfile current = viewModel.streamerProfileLiveData.getValue();
        if (current != null && current.getRelations() != null) {
            current.getRelations().setFollowing(!current.getRelations().getFollowing());
        }
        viewModel.streamerProfileLiveData.setValue(current);

        // RESULT_OK makes onDismiss forward the toggle instead of a cancel.
        resultCode = Activity.RESULT_OK;
    }

    /**
     * The resultCode parameter hides the field, so the field is written as this.resultCode.
     * Requests other than block and ban only reach super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final StreamerProfile profile = viewModel.streamerProfileLiveData.getValue();

        if (requestCode == R.id.sns_request_confirm_block) {
            // A block needs both a confirmed dialog and a loaded profile. It blocks through
            // appSpecifics, shows a toast, records the block action with a null source, sets
            // RESULT_OK and closes.
            if (resultCode == Activity.RESULT_OK && (profile != null)) {
                appSpecifics.blockUser(getActivity(), profile);
                Toaster.showText(getActivity(), getString(R.string.block_dialog_message, profile.getFirstName()));

                getResultIntent()
                        .setAction("com.meetme.intent.action.BLOCK")
                        .putExtra("com.meetme.intent.extra.profileIntentResult",
                                new UserProfileResult(profile, userId, userNetworkId, parseUserId, socialNetwork, null,
                                        OptionalBoolean.fromBoolean(isViewingBroadcaster)));
                this.resultCode = Activity.RESULT_OK;
                dismiss();
            }
        } else if (requestCode == R.id.sns_request_confirm_ban) {
            if (resultCode == Activity.RESULT_OK) {
                // A confirmed ban calls the admin repository with the default duration. The result
                // goes to onBanned and an error to showErrorToast through LiveData.
                viewModel.addDisposable(viewModel.adminRepository.banUser(parseUserId, StreamerProfileViewModel.DEFAULT_BAN_DURATION)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(viewModel.banResult::setValue, viewModel.banError::setValue));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBottomSheetDismissed(ContextMenuBottomSheet menu) {

    }

    /**
     * With no profile loaded nothing is handled and it returns false. The follow/unfollow item
     * sets isFollowing to false before toggling. The host-app item opens the profile and then
     * still returns false.
     */
    @Override
    public boolean onBottomSheetContextMenuSelected(ContextMenuBottomSheet menu, MenuItem item) {
        final StreamerProfile profile = this.viewModel.streamerProfileLiveData.getValue();
        if (profile != null) {
            if (item.getItemId() == R.id.menu_block) {
                showBlockConfirmation(profile);
                return true;
            } else if (item.getItemId() == R.id.menu_follow_unfollow) {
                this.isFollowing = false;
                onFollowClicked();
                return true;
            } else if (item.getItemId() == R.id.sns_menu_host_app_profile) {
                appSpecifics.openProfile(getContext(), getUserDetails());
            }
        }
        return false;
    }

    /**
     * Runs before the overflow menu shows and leaves it as inflated when no profile has loaded.
     * The block item hides when the action button is already a block button, so block is not
     * offered twice. Every unknown item is hidden.
     */
    @Override
    public void onPrepareBottomSheetContextMenu(ContextMenuBottomSheet menu, Menu viewMenu) {
        final StreamerProfile profile = this.viewModel.streamerProfileLiveData.getValue();
        if (profile == null) {
            return;
        }

        String firstName = profile.getFirstName();

        for (int i = 0, n = viewMenu.size(); i < n; i++) {
            MenuItem item = viewMenu.getItem(i);

            if (item.getItemId() == R.id.menu_block) {
                item.setVisible(isBlockEnabled && actionButton.getButtonType() != ProfileActionButton.ButtonType.BLOCK);
                item.setTitle(getString(R.string.sns_broadcast_block_user, firstName));
            } else if (item.getItemId() == R.id.menu_follow_unfollow) {
                item.setTitle(getString(profile.isFollowing() ? R.string.sns_broadcast_unfollow_name : R.string.sns_broadcast_follow_name, firstName));
            }  else if (item.getItemId() == R.id.sns_menu_host_app_profile) {
                // The cast requires appSpecifics to be an SnsAppSpecificsTagged; the host app's
                // name goes into the title.
                item.setTitle(getString(
                        R.string.sns_view_host_app_profile,
                        ((SnsAppSpecificsTagged) appSpecifics).appDefinition.getAppName()));
                item.setVisible(hostAppProfileVisible);
            } else {
                item.setVisible(false);
            }
        }
    }

    /**
     * requireArguments and each required string throw with a message when missing, so the bundle
     * must come from createArguments. Broadcast id, participant id and battle id may be null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = requireArguments();
        userNetworkId = Objects.requireNonNullMessage(args.getString(KEY_USER_NETWORK_ID), "Missing userNetworkId");
        socialNetwork = Objects.requireNonNullMessage(args.getString(KEY_SOCIAL_NETWORK), "Missing socialNetwork");
        parseUserId = Objects.requireNonNullMessage(args.getString(KEY_PARSE_USER_ID), "Missing parseUserid");
        userId = Objects.requireNonNullMessage(args.getString(KEY_USER_ID), "Missing userId");
        streamerProfileSource = Objects.requireNonNullMessage(args.getString(KEY_STREAMER_PROFILE_SOURCE), "Missing streamerProfileSource");

        broadcastId = args.getString(KEY_BROADCAST_ID);

        participantId = args.getString(KEY_PARTICIPANT_ID);

        isBroadcasting = args.getBoolean(IS_BROADCASTING, false);
        isBlockEnabled = args.getBoolean(IS_BLOCK_ENABLED, true);
        isReportEnabled = args.getBoolean(IS_REPORT_ENABLED, true);
        isOwnProfile = args.getBoolean(IS_OWN_PROFILE, false);
        isFromNotification = args.getBoolean(IS_FROM_NOTIFICATION, false);
        isViewingBroadcaster = args.getBoolean(IS_VIEWING_BROADCASTER, false);

        // For example, a bouncer argument of true while broadcasting gives false.
        isBouncer = args.getBoolean(IS_BOUNCER) && !isBroadcasting && !isViewingBroadcaster;

        battleId = args.getString(BATTLE_ID);

        viewModel.streamerProfileLiveData.observe(this, this::onProfileLoaded);
        viewModel.streamerProfileLoadError.observe(this, this::showLoadError);

        viewModel.adminConfigs.observe(this, this::onAdminConfigsChanged);
        viewModel.adminConfigsError.observe(this, this::showAdminError);
        viewModel.liveConfigs.observe(this, this::onLiveConfigsChanged);
        viewModel.liveConfigsError.observe(this, this::showAdminError);

        viewModel.banResult.observe(this, this::onBanned);
        viewModel.banError.observe(this, this::showErrorToast);

        viewModel.streamerProfileEvent.observe(this, new StreamerProfileObserver(this));
        // This observer is registered only for a configurable manager, because
        // applyMiniProfileEnabled casts to that type.
        if (miniProfileViewManager instanceof ConfigurableMiniProfileFragmentManager) {
            viewModel.miniProfileEnabled.observe(this, this::applyMiniProfileEnabled);
        }
        viewModel.verificationBadgeVisible.observe(this, this::setVerificationBadgeVisible);
        viewModel.verificationBadgeDialog.observe(this, this::showVerificationBadgeDialog);
        viewModel.errorEvent.observe(this, this::showUnknownError);

        viewModel.stats.observe(this, this::onStatsChanged);
        viewModel.hostAppProfileVisible.observe(this, visible -> hostAppProfileVisible = visible);

        // Must be set before any profile is bound, since bindTopFan formats diamonds with it.
        numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());

        String streamerUserId = UserIds.toUserId(userNetworkId, socialNetwork);
        // Asks for the top fans, counters, broadcast and battles sections; onProfileLoaded reads
        // the first three.
        List<String> params = Arrays.asList(StreamerProfileParams.TOP_FANS.getValue(),
                StreamerProfileParams.COUNTERS.getValue(), StreamerProfileParams.BROADCAST.getValue(),
                StreamerProfileParams.BATTLES.getValue());
        viewModel.addDisposable(viewModel.metadataRepository.getStreamerProfile(streamerUserId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewModel.streamerProfileLiveData::setValue, viewModel.streamerProfileLoadError::setValue));
        // The viewer's live configs depend on the signed-in user, so the current user is fetched
        // first and flat-mapped into the config load.
        viewModel.addDisposable(viewModel.profileRepository.getCurrentUser()
                .flatMap(user -> viewModel.getLiveConfigs(user))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewModel.liveConfigs::setValue, viewModel.liveConfigsError::setValue));
        // Created here, before onViewCreated attaches the pager's touch listener that uses it.
        gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
    }

    /**
     * Called per frame of the fade-out with values falling from 1 to 0; the views are hidden only
     * after the animation ends.
     */
    void fadeControlsOut(ValueAnimator animator) {
        final float alpha = (float) animator.getAnimatedValue();

        overflowButton.setAlpha(alpha);
        arrowDown.setAlpha(alpha);
        actionButton.setAlpha(alpha);
        favoriteButton.setAlpha(alpha);
        topStreamerBadge.setAlpha(alpha);
        topGifterBadge.setAlpha(alpha);
        nameText.setAlpha(alpha);
        usernameText.setAlpha(alpha);
        photoTopGradient.setAlpha(alpha);
        photoBottomGradient.setAlpha(alpha);
    }

    /**
     * Once shown, finds the material bottom-sheet frame and sets the first peek height to the
     * photo container's bottom edge, so only the photos show until content loads. The global
     * layout listener enlarges it later.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog bottomSheetDialog = super.onCreateDialog(savedInstanceState);
        bottomSheetDialog.setOnShowListener(dialog -> {
            final FrameLayout bottomSheet = ((BottomSheetDialog) bottomSheetDialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setPeekHeight(photoContainer.getBottom());
            }
        });

        return bottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates without attaching; the dialog hosts the returned view.
        return inflater.inflate(R.layout.sns_fragment_streamer_profile, container, false);
    }

    // Once the content is laid out, expands the peek height to show the photos and the content
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // When the fragment is not resumed the listener stays registered and tries again on a
            // later layout pass.
            if (!isResumed()) {
                return;
            }

            // Removes itself so the peek height is set once per registration; onProfileLoaded
            // registers it again on each load.
            contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (bottomSheetBehavior != null) {
                // Photos plus content, for example 400 px and 600 px give a peek height of 1000
                // px.
                int bottomSheetOffset = photoContainer.getHeight() + contentLayout.getHeight();
                bottomSheetBehavior.setPeekHeight(bottomSheetOffset);
            }
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        InputHelper.hideKeyboard(getActivity());
        FragmentUtils.forwardActivityResult(this, resultCode, getResultIntent());
        super.onDismiss(dialog);
    }

    // Wraps the loaded profile, reporting this fragment's social network and parse user instead of the profile's own
    @NonNull
    private SnsUserDetails getUserDetails() {
        // Reads the profile when called and throws with a message when none has loaded yet. The
        // wrapper then delegates to that same instance.
        StreamerProfile streamerProfile = viewModel.streamerProfileLiveData.getValue();
        final SnsUserDetails details = Objects.requireNonNullMessage(streamerProfile, "StreamerProfile is null");
        return new SnsUserDetails() {
            @Override
            public Single<SnsUserDetails> fetchIfNeeded() {
                return details.fetchIfNeeded();
            }

            @Override
            public int getAge() {
                return details.getAge();
            }

            @Override
            public SnsBadgeTier getBadgeTier() {
                return details.getBadgeTier();
            }

            @Override
            @NonNull
            public List<String> getBodyTypes() {
                return details.getBodyTypes();
            }

            @Override
            @Nullable
            public String getCity() {
                return details.getCity();
            }

            @Override
            @Nullable
            public String getCountry() {
                return details.getCountry();
            }

            @Override
            @Nullable
            public String getDisplayName() {
                return details.getDisplayName();
            }

            @Override
            @Nullable
            public String getEducation() {
                return details.getEducation();
            }

            @Override
            @NonNull
            public List<String> getEthnicity() {
                return details.getEthnicity();
            }

            @Override
            @NonNull
            public String getFirstName() {
                return details.getFirstName();
            }

            @Override
            @Nullable
            public String getFullName() {
                return details.getFullName();
            }

            @Override
            @NonNull
            public Gender getGender() {
                return details.getGender();
            }

            @Override
            @Nullable
            public String getHasChildren() {
                return details.getHasChildren();
            }

            @Override
            @Nullable
            public String getHeight() {
                return details.getHeight();
            }

            @Override
            @Nullable
            public String getLastName() {
                return details.getLastName();
            }

            @Override
            @NonNull
            public List<String> getLookingFor() {
                return details.getLookingFor();
            }

            @Override
            public String getNetworkUserId() {
                return details.getNetworkUserId();
            }

            @Override
            public String getObjectId() {
                return details.getObjectId();
            }

            @Override
            @Nullable
            public String getProfilePicLarge() {
                return details.getProfilePicLarge();
            }

            @Override
            @Nullable
            public String getProfilePicSquare() {
                return details.getProfilePicSquare();
            }

            @Override
            @Nullable
            public SnsRelations getRelations() {
                return details.getRelations();
            }

            @Override
            @Nullable
            public String getRelationshipStatus() {
                return details.getRelationshipStatus();
            }

            @Override
            @NonNull
            public String getReligion() {
                return details.getReligion();
            }

            @Override
            @NonNull
            public String getSmoker() {
                return details.getSmoker();
            }

            @Override
            public SnsSocialNetwork getSocialNetwork() {
                // Reads the socialNetwork field each time it is called, not the profile's own
                // network.
                return () -> socialNetwork;
            }

            @Override
            @Nullable
            public String getState() {
                return details.getState();
            }

            @Override
            @NonNull
            public SnsUser getUser() {
                // A new user object for parseUserId is built on every call.
                return new DataSnsUser(parseUserId);
            }

            @Override
            @Nullable
            public SnsUserBroadcastDetails getUserBroadcastDetails() {
                return details.getUserBroadcastDetails();
            }

            @Override
            @NonNull
            public List<SnsVerificationBadge> getVerificationBadges() {
                return details.getVerificationBadges();
            }

            @Override
            @Nullable
            public String getViewerLevelId() {
                return details.getViewerLevelId();
            }

            @Override
            public boolean isDataAvailable() {
                return details.isDataAvailable();
            }

            @Override
            public boolean isTopGifter() {
                return details.isTopGifter();
            }

            @Override
            public boolean isTopStreamer() {
                return details.isTopStreamer();
            }
        };
    }

    /**
     * Looks up every view, wires the pager, touch handling and click listeners, then sends the
     * opening tracking event and the optional level badge. The layout must contain every id looked
     * up here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        statsView = view.findViewById(R.id.sns_streamer_profile_stats);

        contentLayout = view.findViewById(R.id.content_layout);
        loadingProgressBar = view.findViewById(R.id.sns_streamer_profile_loading);
        photoContainer = view.findViewById(R.id.sns_streamer_profile_photo_container);
        photoCountDivider = view.findViewById(R.id.sns_streamer_profile_photo_count_divider);
        photoCounter = view.findViewById(R.id.sns_streamer_profile_photo_counter);
        photoTotal = view.findViewById(R.id.sns_streamer_profile_photo_total);
        photoViewPager = view.findViewById(R.id.sns_streamer_photo_view_pager);
        topStreamerBadge = view.findViewById(R.id.sns_streamer_profile_top_streamer_badge);
        topGifterBadge = view.findViewById(R.id.sns_streamer_profile_top_gifter_badge);
        nameText = view.findViewById(R.id.sns_streamer_profile_name_tv);
        usernameText = view.findViewById(R.id.sns_streamer_profile_username_tv);
        photoTopGradient = view.findViewById(R.id.sns_streamer_profile_photo_top_gradient);
        photoBottomGradient = view.findViewById(R.id.sns_streamer_profile_photo_bottom_gradient);
        arrowDown = view.findViewById(R.id.sns_streamer_profile_arrow_down_iv);
        actionButton = view.findViewById(R.id.sns_streamer_profile_action_btn);
        overflowButton = view.findViewById(R.id.sns_streamer_profile_overflow_iv);
        aboutMeSummary = view.findViewById(R.id.sns_streamer_profile_about_me_summary);
        aboutMeWasAgo = view.findViewById(R.id.sns_streamer_profile_about_me_was_ago);
        aboutMeDescription = view.findViewById(R.id.sns_streamer_profile_about_me_description);
        verificationBadge = view.findViewById(R.id.sns_streamer_profile_about_verification_badge);

        topFansRoot = view.findViewById(R.id.sns_streamer_profile_top_fans_root_layout);
        topFansGoldLayout = view.findViewById(R.id.sns_streamer_profile_top_fans_gold_layout);
        topFansGoldAvatar = view.findViewById(R.id.sns_streamer_profile_top_fans_gold_avatar);
        topFansGoldName = view.findViewById(R.id.sns_streamer_profile_top_fans_gold_name);
        topFansGoldDiamonds = view.findViewById(R.id.sns_streamer_profile_top_fans_gold_diamonds);
        topFansSilverLayout = view.findViewById(R.id.sns_streamer_profile_top_fans_silver_layout);
        topFansSilverAvatar = view.findViewById(R.id.sns_streamer_profile_top_fans_silver_avatar);
        topFansSilverName = view.findViewById(R.id.sns_streamer_profile_top_fans_silver_name);
        topFansSilverDiamonds = view.findViewById(R.id.sns_streamer_profile_top_fans_silver_diamonds);
        topFansBronzeLayout = view.findViewById(R.id.sns_streamer_profile_top_fans_bronze_layout);
        topFansBronzeAvatar = view.findViewById(R.id.sns_streamer_profile_top_fans_bronze_avatar);
        topFansBronzeName = view.findViewById(R.id.sns_streamer_profile_top_fans_bronze_name);
        topFansBronzeDiamonds = view.findViewById(R.id.sns_streamer_profile_top_fans_bronze_diamonds);
        // Held as a local because only its click listener needs it.
        TextView topFansSeeAll = view .findViewById(R.id.sns_streamer_profile_top_fans_see_all);

        favoriteButton = view.findViewById(R.id.sns_streamer_profile_favorite);

        topStreamerBadge.updatePadding(true, R.dimen.sns_streamer_profile_top_streamer_circle_horizontal_padding, 0);

        photosAdapter = new PhotosAdapter(imageLoader);
        photoViewPager.setAdapter(photosAdapter);
        // The page-change listener keeps the photo counter in step as the user swipes.
        photoViewPager.addOnPageChangeListener(new PhotoPageChangeListener(photoViewPager, photosAdapter, photoCounter));

        // Every pager touch goes to the gesture detector; its result decides whether the touch is
        // consumed.
        photoViewPager.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        arrowDown.setOnClickListener(new CollapseClickListener(this));
        favoriteButton.setOnClickListener(v -> onFollowClicked());
        overflowButton.setOnClickListener(this::onOverflowClicked);
        actionButton.setListener(this::onActionButtonClicked);
        verificationBadge.setOnClickListener(this::onVerificationBadgeClicked);
        topFansSeeAll.setOnClickListener(this::onTopFansSeeAllClicked);
        // With reporting enabled the action button takes the arrow's place, as in the tap
        // listener's fade-in.
        if (isReportEnabled) {
            arrowDown.setVisibility(GONE);
        }
        // Tracks the opening only on a fresh creation, so recreating the fragment from saved state
        // does not count it again.
        if (savedInstanceState == null) {
            Bundle extras = new Bundle();
            extras.putString("Source", streamerProfileSource);
            extras.putString("Opening User", isOwnProfile ? "Self" : "Other");
            tracker.track(TrackingEvent.OPENED_STREAMER_PROFILE, extras);
        }

        if (features.isActive(SnsFeature.LEVELS)) {
            String userId = UserIds.toUserId(userNetworkId, socialNetwork);
            // Only with the levels feature. Badge errors become an empty stream so nothing shows.
            // It is observed with the view's lifecycle so it stops when the view is destroyed.
            LiveDataUtils.toLiveData(
                    viewModel.getBadgeSource(userId)
                            .onErrorResumeNext(Observable.empty())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())

            ).observe(getViewLifecycleOwner(), badgeSource -> {
                if (badgeSource != null) {
                    // Opens the levels info dialog only when none is already in the child fragment
                    // manager, so repeated taps open one dialog.
                    statsView.setOnClickListener((v) -> {
                        final List<StreamerLevelsInfoDialog> levelDialogs = FragmentUtils.getFragmentsOfType(getChildFragmentManager(), StreamerLevelsInfoDialog.class);
                        if (levelDialogs.isEmpty()) {
                            StreamerLevelsInfoDialog.show(getChildFragmentManager());
                        }
                    });
                    statsView.setLevelName(badgeSource.getLevelName());
                    statsView.showBadge(badgeSource.getSource());
                }
            });
        }
    }

    public void onOverflowClicked(View overflowView) {
        // Shows the overflow menu under the tag that close() looks up.
        new ContextMenuBottomSheet.Builder(R.menu.sns_mini_profile).build()
                .show(getChildFragmentManager(), "streamerprofile-overflow");
    }

    /**
     * Needs both a fragment manager and a loaded profile. Missing counters leave both diamond
     * totals at 0. The viewers fragment opens on the parent manager, tagged with FansTabFragment's
     * simple name, and the literal 2 is passed as given.
     */
    public void onTopFansSeeAllClicked(View fansView) {
        if (getFragmentManager() == null) {
            return;
        }

        StreamerProfile streamerProfile = viewModel.streamerProfileLiveData.getValue();
        if (streamerProfile == null) {
            return;
        }

        long totalDiamonds = 0;
        long weekDiamonds = 0;
        SnsCounters counts = streamerProfile.getCounts();
        if (counts != null) {
            totalDiamonds = counts.getLifeTimeDiamonds();
            weekDiamonds = counts.getWeekDiamonds();
        }

        BroadcastViewersFragment.newInstance(streamerProfile.getFirstName(), streamerProfile.getTmgUserId(), "miniprofile_via_streamer_profile_top_fans", 2, totalDiamonds,
                weekDiamonds, broadcastId, isBroadcasting, false, isBouncer)
                .show(getFragmentManager(), FansTabFragment.class.getSimpleName());
    }

    /**
     * A null value counts as false through Boolean.TRUE.equals. The cast holds because onCreate
     * registers this observer only after the instance check passes.
     */
    void applyMiniProfileEnabled(Boolean enabled) {
        ((ConfigurableMiniProfileFragmentManager) miniProfileViewManager).modernDialogEnabled = Boolean.TRUE.equals(enabled);
    }

    private void showVerificationBadgeDialog(LiveDataEvent<Boolean> event) {
        // Null content skips the dialog. requireFragmentManager throws when the fragment is
        // detached.
        Boolean itemValue = event.getContentIfNotHandled();
        if (itemValue != null) {
            VerificationBadgeExplanationDialogFragment.show(requireFragmentManager(), itemValue);
        }
    }
}
