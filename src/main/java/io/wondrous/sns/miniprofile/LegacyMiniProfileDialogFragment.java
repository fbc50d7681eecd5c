/*
 * Shows another user's profile as a bottom-sheet dialog and turns taps there into follow, message,
 * photo, block, report, ban, kick, delete and bouncer actions. Arguments written by
 * createArguments are read back in onViewCreated, and the shared view model then drives the views
 * through LiveData observers. Actions that need confirmation open a child dialog with a request
 * id, and onActivityResult completes the action when that dialog answers. Follow and block
 * outcomes collect in one lazily built result intent, which onDismiss forwards to the caller with
 * RESULT_OK.
 */
package io.wondrous.sns.miniprofile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meetme.util.Objects;
import com.meetme.util.OptionalBoolean;
import com.meetme.util.Strings;
import com.meetme.util.android.ActivityUtils;
import com.meetme.util.android.ContextMenuBottomSheet;
import com.meetme.util.android.FragmentUtils;
import com.meetme.util.android.SimpleDialogFragment;
import com.meetme.util.android.Toaster;
import com.meetme.util.android.Views;
import com.meetme.util.android.helper.InputHelper;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import app.sns.miniprofile.events.MiniProfileEventObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.BroadcastCallback;
import io.wondrous.sns.LiveUtils;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.exception.TemporarilyUnavailableException;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.SnsBadgeTier;
import io.wondrous.sns.data.model.SnsBouncer;
import io.wondrous.sns.data.model.SnsLiveAdminConfigs;
import io.wondrous.sns.data.model.SnsMiniProfile;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.userids.UserIds;
import io.wondrous.sns.di.SnsInjector;
import io.wondrous.sns.levels.info.viewer.LevelsViewerLevelUpInfoDialog;
import io.wondrous.sns.levels.view.badge.profile.ViewerLevelBadgeView;
import io.wondrous.sns.objects.SnsAppUser;
import io.wondrous.sns.profileresult.UserProfileResult;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.ui.BroadcastViewersFragment;
import io.wondrous.sns.ui.PhotoPickerFragment;
import io.wondrous.sns.ui.views.FollowingBadge;
import io.wondrous.sns.ui.views.TopStreamerBadge;
import io.wondrous.sns.ui.views.VerificationBadgeView;
import io.wondrous.sns.verification.badge.SnsVerificationBadgeManager;
import io.wondrous.sns.verification.badge.VerificationBadgeExplanationDialogFragment;
import io.wondrous.sns.util.Users;

import java.util.List;

import javax.inject.Inject;

/**
 * Bottom-sheet mini profile that observes the base class's view model, handles its own button
 * clicks and serves as listener for the overflow context menu.
 */
@Deprecated
public class LegacyMiniProfileDialogFragment extends BaseMiniProfileDialogFragment<LegacyMiniProfileDialogFragment> implements View.OnClickListener, ContextMenuBottomSheet.Listener {

    /**
     * Tag built from the class's simple name.
     */
    public static final String LOG_TAG = LegacyMiniProfileDialogFragment.class.getSimpleName();
    /**
     * Argument key for the stream client id; createArguments and onViewCreated must both use it.
     */
    private static final String KEY_STREAM_CLIENT_ID = "key_stream_client_id";

    /**
     * The fields from here down to mStreamClientId are copied from the arguments bundle in
     * onViewCreated. Before that runs they keep Java defaults (null or false); only mUserId is
     * later rewritten, by toggleFollow.
     */
    public String mUserId;
    public boolean mIsBroadcasting;
    public boolean mIsViewingBroadcaster;
    public boolean mIsBouncer;
    public boolean mIsBlockEnabled;
    public boolean mIsReportEnabled;
    public boolean mIsMenuEnabled;
    public boolean mIsOwnProfile;
    public boolean mTopStreamerEnabled;
    public boolean mTopGifterEnabled;
    public boolean mIsNextDateGameActivated;
    @Nullable
    public String mParticipantId;
    @Nullable
    public String mBattleId;
    @Nullable
    public String mFollowSource;
    @Nullable
    public String mStreamClientId;

    /**
     * View references are looked up in onViewCreated. Several of them are set back to null in
     * onDestroyView, so callbacks that can arrive after the view is gone must not touch them.
     */
    public TextView mNameText;
    public ImageView mBouncerIcon;
    public TextView mLocationText;
    public ImageView mProfileImage;
    public TextView mAboutMeText;
    public View mAboutMeContainer;
    public VerificationBadgeView mVerificationBadge;
    public LinearLayout mTagsContainer;
    /**
     * Main action button; which action it shows depends on the flags and both config values passed
     * to setupButton.
     */
    public ProfileActionButton mActionButton;
    public ImageButton mOverflowButton;
    public Button mSayHiButton;
    public Button mFavoriteButton;

    public View mLoader;

    /**
     * Created on first use by getResultIntent and forwarded to the caller when the dialog is
     * dismissed.
     */
    public Intent mResultIntent;
    public View mInfoContainer;
    public TopStreamerBadge mTopStreamerBadge;
    public ImageView mTopGifterBadge;
    public FollowingBadge mFollowingBadge;
    public ViewGroup mBotwContainer;
    /**
     * Crown image whose drawable level encodes the rank; the rank observer in onViewCreated sets
     * levels 0 to 3.
     */
    public LevelListDrawable mBotwCrown;
    public ViewerLevelBadgeView mViewerLevelBadge;
    /**
     * These message-row views are marked nullable, but the text watcher and onInputStateChanged
     * use mMessageInput, mSendButton and mInputContainer without checks once onViewCreated has
     * bound them.
     */
    @Nullable
    public EditText mMessageInput;
    @Nullable
    public ImageButton mSendButton;
    @Nullable
    public ImageButton mPhotoButton;
    @Nullable
    public View mGiftContainer;
    @Nullable
    public View mInputContainer;
    @Nullable
    public String mBroadcastId;
    /**
     * Stays null until the dialog's show listener finds the bottom-sheet frame, so bindProfile and
     * bindAppUser check it before use.
     */
    @Nullable
    public BottomSheetBehavior mBottomSheetBehavior;

    /**
     * Built in the constructor: round crop with a default profile placeholder.
     */
    public SnsImageLoader.Options mImageOptions;

    /**
     * Created in onViewCreated and disposed in onDestroyView, so the lifetime of its subscriptions
     * matches the view.
     */
    public CompositeDisposable mCompositeDisposable;

    @Inject
    public SnsAppSpecifics mAppSpecifics;
    @Inject
    public SnsImageLoader mImageLoader;
    @Inject
    public BroadcastTracker mBroadcastTracker;
    @Inject
    public SnsTracker mTracker;
    @Inject
    public SnsFeatures mFeatures;


    /**
     * Keeps the send controls in step with the message text. It is registered in bindProfile, and
     * only when the user is not viewing the broadcaster.
     */
    public final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Nothing to do
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Nothing to do
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty string and whitespace-free checks go through Strings.isEmpty; e.g. after
            // sendMessage clears the field this is false, so the gift row returns and send is
            // disabled.
            boolean hasMessage = !Strings.isEmpty(s.toString());

            ImageButton sendButton = mSendButton;
            // The gift entry is shown only while the field is empty, so gift and typed text never
            // show together.
            toggleGiftButtonVisibility(mGiftContainer, !hasMessage);

            // A broadcaster allowed to send photos swaps between the photo button (empty text) and
            // the send button (text present). The send button stays enabled because only one of
            // the two is visible at a time.
            if (mIsBroadcasting && mViewModel.canStreamerSendPhotoMessages()) {
                updateSendButtons(hasMessage);
                sendButton.setEnabled(true);
            } else {
                // Everyone else keeps a single send button that is usable only when there is text.
                sendButton.setEnabled(hasMessage);
            }
        }
    };

    /**
     * Sets the image options once per instance; bindProfile reuses them for every profile photo
     * load.
     */
    public LegacyMiniProfileDialogFragment() {
        SnsImageLoader.Options.Builder builder = new SnsImageLoader.Options.Builder(SnsImageLoader.Options.DEFAULT_ROUND_CROP);
        builder.placeholderRes = R.drawable.sns_ic_default_profile_50;
        mImageOptions = new SnsImageLoader.Options(builder);
    }

    /**
     * Creates the arguments bundle for this dialog.
     *
     * @param userId                    the user to display in the profile
     * @param isBroadcasting            flag defining if is user is presently broadcasting
     * @param broadcastId               current broadcast id
     * @param participantId             current broadcast participant id
     * @param isViewingBroadcaster      flag defining if the user is watching their broadcaster
     * @param isBouncer                 flag defining if isBouncer
     * @param isBlockEnabled            flag defining if is block enabled
     * @param isReportEnabled           flag defining if is report enabled
     * @param isMenuEnabled             flag defining if is menu enabled
     * @param isOwnProfile              flag defining if is own profile
     * @param battleId                  battle id
     * @param toggleFollowSource        source value from the caller, used as follow source
     * @param streamClientId            stream client id
     * @param isNextDateGameActivated   flag set to true for Next Date Games
     * @return a bundle for LegacyMiniProfileDialogFragment creation
     */
    public static Bundle createArguments(
            @NonNull String userId,
            boolean isBroadcasting,
            @Nullable String broadcastId,
            @Nullable String participantId,
            boolean isViewingBroadcaster,
            boolean isBouncer,
            boolean isBlockEnabled,
            boolean isReportEnabled,
            boolean isMenuEnabled,
            boolean isOwnProfile,
            @Nullable String battleId,
            @Nullable String toggleFollowSource,
            @Nullable String streamClientId,
            boolean isNextDateGameActivated) {
        // Each key written here is read back in onViewCreated under the same literal, so renaming
        // one side alone silently loses that value.
        Bundle bundle = new Bundle(6);
        // A null user id fails here, before the bundle is filled.
        Objects.requireNonNullMessage(userId, "MiniProfile parseUserId is required");
        bundle.putString("user_id", userId);
        bundle.putBoolean("is_broadcasting", isBroadcasting);
        bundle.putString("broadcast_id", broadcastId);
        bundle.putString("participant_id", participantId);
        bundle.putBoolean("is_viewing_broadcaster", isViewingBroadcaster);
        bundle.putBoolean("is_bouncer", isBouncer);
        bundle.putBoolean("is_block_enabled", isBlockEnabled);
        bundle.putBoolean("is_report_enabled", isReportEnabled);
        bundle.putBoolean("is_menu_enabled", isMenuEnabled);
        bundle.putBoolean("is_own_profile", isOwnProfile);
        bundle.putString("key_battle_id", battleId);
        bundle.putString("follow_source", toggleFollowSource);
        bundle.putString(KEY_STREAM_CLIENT_ID, streamClientId);
        bundle.putBoolean("key_next_date_game_activated", isNextDateGameActivated);

        return bundle;
    }

    /**
     * The dialog for one {@link MiniProfileArgs}, its values under this dialog's argument keys (the
     * next-guest flag and the broadcast source have no key here).
     */
    @NonNull
    public static LegacyMiniProfileDialogFragment newInstance(@NonNull MiniProfileArgs args) {
        // Callers use this factory; it maps each field of the args object to the matching
        // createArguments parameter, in the same order.
        LegacyMiniProfileDialogFragment fragment = new LegacyMiniProfileDialogFragment();
        fragment.setArguments(createArguments(args.getUserId(), args.isBroadcasting(), args.getBroadcastId(), args.getParticipantId(),
                args.isViewingBroadcaster(), args.isBouncer(), args.isBlockEnabled(), args.isReportEnabled(), args.isMenuEnabled(),
                args.isOwnProfile(), args.getBattleId(), args.getFollowSource(), args.getStreamClientId(), args.isNextDateActivated()));
        return fragment;
    }

    /**
     * Error path of the say-hi request. doOnSubscribe disabled the button, so it is re-enabled
     * here to allow another try.
     */
    public void onChatError(Throwable throwable) throws Exception {
        Toaster.show(getContext(), R.string.errors_generic_default_try_again);
        mSayHiButton.setEnabled(true);
    }


    /**
     * Handles both the live-config and admin-config error streams. Null emissions are ignored.
     */
    public final void onAdminError(@Nullable Throwable throwable) {
        if (throwable == null) {
            return;
        }

        // Both error observers are removed before the dialog is shown, so a second failure from
        // the other stream cannot open another error dialog.
        mViewModel.liveConfigsError.removeObservers(getViewLifecycleOwner());
        mViewModel.adminConfigsError.removeObservers(getViewLifecycleOwner());

        new SimpleDialogFragment.Builder()
                .setTitle(R.string.sns_broadcast_mini_profile_error_dialog_title)
                .setMessage(R.string.try_again)
                .setPositiveButton(R.string.btn_ok)
                .show(getChildFragmentManager(), "miniprofile-adminError");

        // The button is still configured with whatever config values exist, which may be null
        // after the failure.
        mActionButton.setupButton(mIsOwnProfile, mIsBlockEnabled, mIsReportEnabled, mIsBroadcasting, mIsBouncer,
                mViewModel.liveConfigs.getValue(), mViewModel.adminConfigs.getValue());
    }

    /**
     * Shared error handler for ban requests and for the top-gifter config lookup. A temporary
     * outage shows the maintenance text; any other error asks the user to try again.
     */
    public final void onUnavailableError(Throwable throwable) {
        if (throwable instanceof TemporarilyUnavailableException) {
            Toaster.showWithDuration(getContext(), R.string.sns_bouncer_maintenance, 0);
        } else {
            Toaster.showWithDuration(getContext(), R.string.sns_try_again, 0);
        }
    }

    /**
     * On success the confirmation names the banned user and the dialog closes. If the profile
     * details are gone, no toast is shown and the dialog stays open.
     */
    public final void onBanResult(Boolean result) {
        if (result) {
            SnsUserDetails userDetails = getUserDetails(mViewModel.miniProfile.getValue());
            if (userDetails == null) {
                return;
            }

            final String message = getString(R.string.sns_mini_profile_baned_confirmation, userDetails.getFirstName());
            Toaster.showText(getContext(), message);

            dismiss();
        } else {
            Toaster.showWithDuration(getContext(), R.string.sns_try_again, 0);
        }
    }

    /**
     * After a failed bouncer change, the cached profile's bouncer flag is toggled when it reads
     * false. A maintenance toast appears only for TemporarilyUnavailableException. The icon is
     * redrawn in every case.
     */
    public void onBouncerError(@NonNull Throwable throwable) {
        SnsMiniProfile miniProfile = mViewModel.miniProfile.getValue();
        if (miniProfile != null && !miniProfile.isBouncer()) {
            miniProfile.toggleIsBouncer();
        }

        if (throwable instanceof TemporarilyUnavailableException) {
            Toaster.showWithDuration(getContext(), R.string.sns_bouncer_maintenance, 0);
        }

        updateBouncerIcon(miniProfile);
    }

    /**
     * Tracking needs the user details, so it is skipped when the profile has not loaded. The icon
     * refresh happens regardless.
     */
    public void onBouncerAdded(@NonNull SnsBouncer bouncer) {
        SnsMiniProfile miniProfile = mViewModel.miniProfile.getValue();
        SnsUserDetails userDetails = getUserDetails(miniProfile);
        if (userDetails != null) {
            mBroadcastTracker.onBouncerAdded(userDetails);
        }

        updateBouncerIcon(miniProfile);
    }

    /**
     * Removal is tracked only when the result is exactly TRUE and details exist; the icon is
     * redrawn either way.
     */
    public void onBouncerRemoved(@NonNull Boolean bouncer) {
        SnsMiniProfile miniProfile = mViewModel.miniProfile.getValue();
        SnsUserDetails userDetails = getUserDetails(miniProfile);
        if (Boolean.TRUE.equals(bouncer) && userDetails != null) {
            mBroadcastTracker.onBouncerRemoved(userDetails);
        }

        updateBouncerIcon(miniProfile);
    }

    /**
     * Admin and live configs arrive separately, and the action button is set up only when both are
     * known. E.g. admin configs first, live configs still null: nothing happens here, and
     * onLiveConfigs does the setup when live configs arrive.
     */
    public final void onAdminConfigsChanged(@Nullable SnsLiveAdminConfigs adminConfigs) {
        SnsLiveAdminConfigs liveConfigs = mViewModel.liveConfigs.getValue();
        if (liveConfigs != null) {
            mActionButton.setupButton(mIsOwnProfile, mIsBlockEnabled, mIsReportEnabled, mIsBroadcasting, mIsBouncer,
                    liveConfigs, adminConfigs);
        }
    }

    public final void onDeleteError(Throwable throwable) {
        if (throwable instanceof TemporarilyUnavailableException) {
            Toaster.showWithDuration(getContext(), R.string.sns_bouncer_maintenance, 0);
        } else {
            Toaster.showWithDuration(getContext(), R.string.sns_try_again, 0);
        }
    }

    /**
     * Mirrors onBanResult: on success it names the deleted user and closes; on failure it asks to
     * try again; with no details it does nothing.
     */
    public final void onDeleteResult(Boolean shouldDeleteUser) {

        if (shouldDeleteUser) {
            SnsUserDetails userDetails = getUserDetails(mViewModel.miniProfile.getValue());
            if (userDetails == null) {
                return;
            }

            final String message = getString(R.string.sns_mini_profile_deleted_confirmation, userDetails.getFirstName());
            Toaster.showText(getContext(), message);

            dismiss();
        } else {
            Toaster.showWithDuration(getContext(), R.string.sns_try_again, 0);
        }
    }

    /**
     * A count of zero or less hides the badge. E.g. 1200 is shown through the badge's own number
     * format.
     */
    public final void updateFollowersCount(int count) {
        FollowingBadge badge = mFollowingBadge;
        if (count <= 0) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            badge.setText(badge.numberFormat.format(count));
        }
    }

    /**
     * Block and ban go through confirmation dialogs whose answers arrive in onActivityResult under
     * their request ids. Kick works the same way. Report acts at once and shows a thank-you toast.
     */
    public final void onActionButtonType(ProfileActionButton.ButtonType buttonType) {
        if (mViewModel == null) {
            return;
        }

        SnsUserDetails userDetails = getUserDetails(mViewModel.miniProfile.getValue());
        if (userDetails == null) {
            return;
        }

        switch (buttonType) {
            case BLOCK:
                blockUser(userDetails);
                break;

            case REPORT:
                reportUser(userDetails, true);
                break;

            case BAN:
                new SimpleDialogFragment.Builder()
                        .setTitle(R.string.sns_mini_profile_ban_confirmation_dialog_title)
                        .setMessage(getString(R.string.sns_mini_profile_ban_confirmation_dialog_message, userDetails.getFirstName()))
                        .setNegativeButton(R.string.cancel)
                        .setPositiveButton(R.string.sns_mini_profile_ban_confirmation_dialog_positive)
                        .show(getChildFragmentManager(), "miniprofile-ban", R.id.sns_request_confirm_ban);
                break;

            case KICK:
                new SimpleDialogFragment.Builder()
                        .setTitle(R.string.sns_broadcast_kick_confirmation_title)
                        .setMessage(getString(R.string.sns_broadcast_kick_confirmation_message, userDetails.getFirstName()))
                        .setNegativeButton(R.string.cancel)
                        .setPositiveButton(R.string.sns_broadcast_kick_confirmation_kick_out)
                        .show(getChildFragmentManager(), "miniprofile-kick", R.id.sns_request_confirm_kick);
                break;
        }
    }

    /**
     * Every dismiss goes through the state-loss variant, because a plain dismiss throws once the
     * host's state is saved, and several callers fire from async results.
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // The keyboard is hidden through the focused view before the window goes away, so it does
        // not stay open over the host screen.
        if (getDialog() != null && getDialog().getWindow() != null) {
            InputHelper.hideKeyboard(getDialog().getWindow().getCurrentFocus());
        }
        super.dismissAllowingStateLoss();
    }

    /**
     * Does nothing if the text is empty or the profile has no details. Clearing the field fires
     * the text watcher, which disables send and brings back the gift button.
     */
    public void sendMessage() {
        SnsUserDetails userDetails = getUserDetails(mViewModel.miniProfile.getValue());
        String message = mMessageInput.getText().toString();

        if (!Strings.isEmpty(message) && userDetails != null) {
            mAppSpecifics.sendMessage(getActivity(), userDetails, message);
            InputHelper.hideKeyboard(mMessageInput);
            mMessageInput.setText(null);
            mViewModel.showChatConfirmationMessage(getString(R.string.sns_message_sent_to, userDetails.getFirstName()));
        }
    }

    /**
     * The picker targets this fragment, so the chosen photo comes back in onActivityResult under
     * the select-photo request id.
     */
    public void openPhotoPicker(View view){
        PhotoPickerFragment fragment = new PhotoPickerFragment();
        fragment.setTargetFragment(this, R.id.sns_request_select_photo);
        fragment.show(requireFragmentManager(), null);
    }

    /**
     * The viewer counts as a guest when it is broadcasting itself or when the host activity
     * reports a guest broadcaster; the top-streamer dialog is built with that flag.
     */
    public final void showLiveInfo(String streamerId) {
        FragmentActivity activity = getActivity();
        boolean isGuest = mIsBroadcasting
                || (activity instanceof BroadcastCallback && ((BroadcastCallback) activity).isGuestBroadcaster());
        LiveUtils.createTopStreamerDialog(getContext(), streamerId, isGuest).show(getChildFragmentManager(), null);
    }

    /**
     * Empty or null URLs are ignored; others open in a custom tab.
     */
    public final void openUrl(String url) {
        if (!Strings.isEmpty(url)) {
            ActivityUtils.openCustomTab(getActivity(), Uri.parse(url));
        }
    }

    /**
     * Counterpart of onAdminConfigsChanged: this one waits for admin configs, so setup runs
     * whichever config arrives last.
     */
    public final void onLiveConfigs(@Nullable SnsLiveAdminConfigs snsLiveConfigs) {
        SnsLiveAdminConfigs adminConfigs = mViewModel.adminConfigs.getValue();
        if (adminConfigs != null) {
            mActionButton.setupButton(mIsOwnProfile, mIsBlockEnabled, mIsReportEnabled, mIsBroadcasting, mIsBouncer,
                    snsLiveConfigs, adminConfigs);
        }
    }

    /**
     * The event's content is not read, so every emission, including a redelivered one, shows a
     * toast.
     */
    public final void onToastError(@NonNull LiveDataEvent<Throwable> throwableEvent) {
        Toaster.showWithDuration(requireContext(), R.string.sns_try_again, 0);
    }

    /**
     * The pair holds (show input, can message). The row is hidden when input is off, the profile
     * has no details, or it is the user's own profile.
     */
    public void onInputStateChanged(@NonNull Pair<Boolean, Boolean> inputState) {
        boolean showInput = inputState.first;
        boolean canMessage = inputState.second;

        SnsUserDetails userDetails = getUserDetails(mViewModel.miniProfile.getValue());
        if (!showInput || userDetails == null || mIsOwnProfile) {
            if (mInputContainer != null) {
                mInputContainer.setVisibility(View.GONE);
            }
            return;
        }

        // E.g. (true, false): the hint says messages are not accepted, the field is disabled, the
        // gift row is hidden, and the send buttons are left unchanged.
        final String inputHint = canMessage
                ? getString(R.string.sns_broadcast_mini_profile_hint, userDetails.getFirstName())
                : getString(R.string.sns_messages_not_accepting);
        mMessageInput.setHint(inputHint);
        mMessageInput.setEnabled(canMessage);
        // Viewers of the broadcaster never get the input row, even when messaging is allowed.
        mInputContainer.setVisibility(mIsViewingBroadcaster ? View.GONE : View.VISIBLE);
        toggleGiftButtonVisibility(mGiftContainer, canMessage);
        if (canMessage) {
            // With messaging allowed, a photo-capable broadcaster starts on the photo button;
            // everyone else starts on the send button.
            updateSendButtons(!mIsBroadcasting || !mViewModel.canStreamerSendPhotoMessages());
        }
    }

    /**
     * Makes exactly one of send and photo visible, skipping a button that is null.
     */
    public final void updateSendButtons(boolean isSend) {
        ImageButton sendBtn = mSendButton;
        if (sendBtn != null) {
            sendBtn.setVisibility(isSend ? View.VISIBLE : View.GONE);
        }
        ImageButton photoBtn = mPhotoButton;
        if (photoBtn != null) {
            photoBtn.setVisibility(isSend ? View.GONE : View.VISIBLE);
        }
    }

    public final void setVerificationVisible(boolean isVisible) {
        Views.setVisible(isVisible, mVerificationBadge);
    }

    /**
     * Tells the view model whether the shown user is verified, for the explanation dialog.
     */
    private void onVerificationBadgeClicked() {
        SnsUserDetails userDetails = getUserDetails(mViewModel.miniProfile.getValue());
        // Wrapped in a single-use event, so the explanation dialog opens once per tap rather than
        // on every redelivery.
        mViewModel.verificationBadge.setValue(new LiveDataEvent<>(SnsVerificationBadgeManager.isVerified(userDetails)));
    }

    /**
     * A null content means the event was already handled, for example redelivered after a
     * configuration change, so no dialog is shown.
     */
    private void showVerificationBadgeDialog(LiveDataEvent<Boolean> event) {
        Boolean verified = event.getContentIfNotHandled();
        if (verified != null) {
            VerificationBadgeExplanationDialogFragment.show(requireFragmentManager(), verified);
        }
    }

    /**
     * Completes confirmed actions by request id. Each branch acts only on RESULT_OK. Every result,
     * handled or not, is passed on to super at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SnsMiniProfile miniProfile = mViewModel.miniProfile.getValue();
        SnsUserDetails userDetails = getUserDetails(miniProfile);
        if (requestCode == R.id.sns_request_confirm_delete_user) {
            if (resultCode == Activity.RESULT_OK) {
                mViewModel.deleteUser(mUserId);
            }
        } else if (requestCode == R.id.sns_request_confirm_ban) {
            if (resultCode == Activity.RESULT_OK) {
                mViewModel.banUser(mUserId);
            }
        } else if (requestCode == R.id.sns_request_confirm_block) {
            // Block needs the loaded profile. If only the details are missing, the dialog just
            // closes.
            if (resultCode == Activity.RESULT_OK && miniProfile != null) {
                if (userDetails == null) {
                    dismiss();
                    return;
                }

                mAppSpecifics.blockUser(getActivity(), userDetails);
                String message = getString(R.string.block_dialog_message, userDetails.getFirstName());
                Toaster.showText(getActivity(), message);
                // The caller learns of the block through the result intent, which carries the
                // profile, the id and whether the broadcaster was being viewed.
                getResultIntent()
                        .setAction("com.meetme.intent.action.BLOCK")
                        .putExtra("com.meetme.intent.extra.profileIntentResult",
                                new UserProfileResult(miniProfile, mUserId, OptionalBoolean.fromBoolean(mIsViewingBroadcaster), null));
                // A broadcaster who blocks someone also files a report, without the thank-you
                // toast.
                if (mIsBroadcasting) {
                    reportUser(userDetails, false);
                }
                dismiss();
            }
        } else if (requestCode == R.id.sns_request_confirm_kick) {
            if (resultCode == Activity.RESULT_OK && miniProfile != null) {
                if (userDetails == null) {
                    dismiss();
                    return;
                }
                // The kick call needs the broadcast owner's id, so nothing is sent when the
                // broadcast or its user details are unknown. The dialog closes either way.
                SnsVideo video = mViewModel.getBroadcast();
                SnsUserDetails videoUser = video != null ? video.getUserDetails() : null;
                if (videoUser != null) {
                    mViewModel.kickUser(userDetails.getUser().getObjectId(), videoUser.getUser().getObjectId(), video.getObjectId(), null);
                    mBroadcastTracker.onBouncerKickedUser(userDetails);
                    Toaster.showText(getActivity(), getString(R.string.sns_broadcast_kicked_confirmation, userDetails.getFirstName()));
                }
                dismiss();
            }
        } else if (requestCode == R.id.sns_request_select_photo) {
            // A missing URI or profile is tracked as an exception instead of being sent.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                if (uri != null && miniProfile != null) {
                    mAppSpecifics.sendPhoto(mIsBroadcasting, miniProfile.getUserDetails(), uri);
                    Bundle args = new Bundle(1);
                    args.putString("parseId", mViewModel.profileRepository.getCurrentUserSync().getObjectId());
                    mTracker.track(TrackingEvent.LIVE_PHOTO_SENT, args);
                    mViewModel.showChatConfirmationMessage(getString(R.string.sns_photo_sent));
                } else {
                    mTracker.trackException(new RuntimeException("Did not receive valid URI for sending photo message"));
                }
            }
        } else if (requestCode == R.id.sns_request_top_streamer_learn_more) {
            if (resultCode == Activity.RESULT_OK) {
                mViewModel.openTopStreamerLearnMorePage();
            }
        } else if (requestCode == R.id.sns_request_top_gifter_learn_more) {
            if (resultCode == Activity.RESULT_OK) {
                // The learn-more URL comes back as an extra on the result data; empty values are
                // ignored.
                String url = data.getStringExtra("com.meetme.intent.extra.topGifterDialogIntentResult");

                if (!Strings.isEmpty(url)) {
                    ActivityUtils.openCustomTab(getActivity(), Uri.parse(url));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Records a follow toggle for the caller and flips the cached following state at once, without
     * waiting for a server response.
     */
    public void toggleFollow(String eventSource) {
        SnsMiniProfile current = mViewModel.miniProfile.getValue();

        if (current == null) {
            return;
        }

        // When UserIds.isUserId accepts the stored id, it is replaced by the profile's object id,
        // so the result carries that id.
        if (UserIds.isUserId(mUserId) && current.getUserDetails() != null) {
            mUserId = current.getUserDetails().getUser().getObjectId();
        }

        getResultIntent()
                .setAction("com.meetme.intent.action.TOGGLE_FOLLOW")
                .putExtra("com.meetme.intent.extra.profileIntentResult",
                        new UserProfileResult(current, mUserId, OptionalBoolean.fromBoolean(mIsViewingBroadcaster), eventSource));

        // Setting the flipped profile re-runs bindProfile through its observer, which updates the
        // follow button.
        SnsMiniProfile profile = mViewModel.miniProfile.getValue();
        if (profile != null) {
            mViewModel.miniProfile.setValue(profile.withToggleFollowing());
        }
    }

    /**
     * Only asks for confirmation; onActivityResult performs the block under the confirm-block
     * request id.
     */
    public final void blockUser(SnsUserDetails userDetails) {
        new SimpleDialogFragment.Builder()
                .setTitle(getString(R.string.sns_broadcast_block, userDetails.getFirstName()))
                .setNegativeButton(R.string.cancel)
                .setPositiveButton(R.string.common_menu_block)
                .show(getChildFragmentManager(), "miniprofile-block", R.id.sns_request_confirm_block);
    }

    /**
     * Picks one report target in priority order: the broadcaster when viewing them, a next-date
     * participant when that game is active and the participant and stream client ids are known,
     * otherwise a chat participant. E.g. not viewing the broadcaster, no game, broadcast id
     * present: chat report. With no broadcast id nothing is sent, but the toast and dismiss still
     * happen.
     */
    public final void reportUser(SnsUserDetails userDetails, boolean reportThanks) {
        String broadcastId = mBroadcastId;
        if (mIsViewingBroadcaster && !Strings.isEmpty(broadcastId)) {
            mViewModel.reportBroadcaster(broadcastId, userDetails, null);
        } else if (mIsNextDateGameActivated && !Strings.isEmpty(broadcastId) && mParticipantId != null && mStreamClientId != null) {
            mViewModel.reportNextDateParticipant(broadcastId, userDetails.getTmgUserId(), mParticipantId, mStreamClientId);
        } else if (!Strings.isEmpty(broadcastId)) {
            mViewModel.reportChatParticipant(broadcastId, mParticipantId, userDetails);
        }

        if (reportThanks) {
            Toaster.show(getActivity(), R.string.report_thanks);
        }

        dismissAllowingStateLoss();
    }

    /**
     * Binds host-app data. The loader and about-me section are hidden first, and about-me comes
     * back only when there is bio text.
     */
    public void bindAppUser(@Nullable SnsAppUser appUser) {
        mLoader.setVisibility(View.GONE);
        mAboutMeContainer.setVisibility(View.GONE);

        if (appUser != null) {
            String aboutMe = appUser.getBioText();
            if (!Strings.isEmpty(aboutMe)) {
                mAboutMeText.setText(aboutMe);
                mAboutMeContainer.setVisibility(View.VISIBLE);

                // Interest icons are built only inside the bio branch, so a user with tags but no
                // bio shows none. Old icons are removed first, so a rebind does not stack
                // duplicates.
                List<String> tags = appUser.getInterestIconPaths();
                if (tags != null && !tags.isEmpty()) {
                    mTagsContainer.removeAllViews();
                    mTagsContainer.setVisibility(View.VISIBLE);

                    float density = getResources().getDisplayMetrics().density;
                    // Icons are 20dp square with a 5dp left margin; e.g. at density 2.0 that is
                    // 40px wide with a 10px margin.
                    int width = Math.round(20 * density);
                    int margin = Math.round(5 * density);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                    params.leftMargin = margin;

                    for (String path : tags) {
                        ImageView imageView = new AppCompatImageView(mTagsContainer.getContext());
                        imageView.setAdjustViewBounds(true);
                        mTagsContainer.addView(imageView, params);
                        mImageLoader.loadImage(path, imageView);
                    }
                }
            }
        }

        // Once host-app data is bound, the sheet expands to full height.
        if (mBottomSheetBehavior != null) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Called when the user's profile is loaded.  The {@link LegacyMiniProfileDialogFragment#bindAppUser(SnsAppUser)}
     * method is called when the host app provided data is loaded, if present.
     *
     * @param miniProfile   profile to bind
     */
    @CallSuper
    public void bindProfile(@NonNull SnsMiniProfile miniProfile) {
        // Without user details there is nothing to show, so the dialog closes.
        SnsUserDetails userDetails = miniProfile.getUserDetails();
        if (userDetails == null) {
            dismiss();
            return;
        } else if (miniProfile.isBouncer()) {
            mIsBouncer = false;
        }

        Users.loadProfilePhoto(userDetails.getProfilePicSquare(), mImageLoader, mProfileImage, mImageOptions);
        // Shown as full name, comma, then age.
        mNameText.setText(userDetails.getFullName() + ", " + userDetails.getAge());
        mLocationText.setText(Users.getLocationText(userDetails));
        mTopStreamerBadge.setVisibility(userDetails.isTopStreamer() ? View.VISIBLE : View.GONE);
        mTopGifterBadge.setVisibility(userDetails.isTopGifter() ? View.VISIBLE : View.GONE);
        if (userDetails.isTopGifter()) {
            SnsBadgeTier badgeTier = userDetails.getBadgeTier();
            // The gifter badge image follows the user's tier.
            mTopGifterBadge.setImageResource(LiveUtils.getBadgeTierDrawable(badgeTier));
        }

        updateBouncerIcon(miniProfile);

        if (mBottomSheetBehavior != null) {
            // The collapsed sheet shows the info block up to its baseline.
            mBottomSheetBehavior.setPeekHeight(mInfoContainer.getBaseline());
        }

        if (mMessageInput != null && !mIsViewingBroadcaster) {
            mMessageInput.addTextChangedListener(mTextWatcher);
        }

        // A followed user gets a disabled "now following" button; unfollowing goes through the
        // overflow menu instead.
        if (miniProfile.isFollowing()) {
            mFavoriteButton.setText(R.string.sns_broadcast_now_following_abbrev);
            mFavoriteButton.setEnabled(false);
        } else {
            mFavoriteButton.setText(R.string.sns_broadcast_follow);
            mFavoriteButton.setEnabled(true);
        }

        // The own profile hides the overflow and action buttons, so no block, report or admin
        // actions appear for oneself.
        if (mIsOwnProfile) {
            mOverflowButton.setVisibility(View.GONE);
            mActionButton.setVisibility(View.GONE);
        }
    }

    /**
     * A null profile hides the icon.
     */
    public final void updateBouncerIcon(@Nullable SnsMiniProfile miniProfile) {
        mBouncerIcon.setVisibility(miniProfile != null && miniProfile.isBouncer() ? View.VISIBLE : View.GONE);
    }

    /**
     * Built lazily, so follow and block branches add to one shared intent, and onDismiss always
     * has one to forward.
     */
    public Intent getResultIntent() {
        if (mResultIntent == null) {
            mResultIntent = new Intent();
        }
        return mResultIntent;
    }

    /**
     * Dialog theme for the mini profile.
     */
    @Override
    public int getTheme() {
        return R.style.Theme_Sns_MiniProfileDialog;
    }

    /**
     * Closes the overflow context menu, if it is open, before closing the dialog itself.
     */
    public void close() {
        Fragment bottomSheet = getChildFragmentManager().findFragmentByTag(ContextMenuBottomSheet.class.getSimpleName());
        if (bottomSheet instanceof ContextMenuBottomSheet) {
            ((ContextMenuBottomSheet) bottomSheet).dismissAllowingStateLoss();
        }

        dismissAllowingStateLoss();
    }

    /**
     * Releases view references and disposes pending say-hi and config subscriptions, so their
     * callbacks cannot reach views that are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mNameText = null;
        mLocationText = null;
        mLoader = null;
        mProfileImage = null;
        mAboutMeText = null;
        mAboutMeContainer = null;
        mTagsContainer = null;
        mActionButton = null;
        mOverflowButton = null;
        mSayHiButton = null;
        mFavoriteButton = null;
        mBotwContainer = null;
        mBotwCrown = null;

        mCompositeDisposable.dispose();
    }

    /**
     * Injects this fragment through the shared component.
     */
    @Override
    @NonNull
    public SnsInjector<LegacyMiniProfileDialogFragment> createInjector() {
        return fragment -> snsComponent().inject(fragment);
    }

    /**
     * The bottom-sheet behavior can only be found once the dialog is shown, so it is fetched in
     * the show listener.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            // The cast relies on the superclass returning a BottomSheetDialog.
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Swiping the sheet away reaches the hidden state; dismissing here sends
                        // that path through the same result forwarding as any other close.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });
            }
        });
        return dialog;
    }

    /**
     * Inflates the mini profile layout without attaching it.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_fragment_legacy_mini_profile, container, false);
    }

    /**
     * Wires observers, views and arguments. Observers are registered before the views are found,
     * which is fine because LiveData delivers only once the view lifecycle is started, after this
     * method returns.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must exist before any click can add a subscription, and is disposed in onDestroyView.
        mCompositeDisposable = new CompositeDisposable();

        mViewModel.miniProfile.observe(getViewLifecycleOwner(), this::bindProfile);
        mViewModel.miniProfileEvents.observe(getViewLifecycleOwner(), new MiniProfileEventObserver(this));
        // Only the first element of the app-user pair is bound.
        mViewModel.getAppUser().observe(getViewLifecycleOwner(), appUser -> bindAppUser(appUser.first));

        mViewModel.liveConfigs.observe(getViewLifecycleOwner(), this::onLiveConfigs);
        // Both config error streams share onAdminError, which removes both observers on the first
        // failure.
        mViewModel.liveConfigsError.observe(getViewLifecycleOwner(), this::onAdminError);

        mViewModel.adminConfigs.observe(getViewLifecycleOwner(), this::onAdminConfigsChanged);
        mViewModel.adminConfigsError.observe(getViewLifecycleOwner(), this::onAdminError);

        mViewModel.bouncerAdded.observe(getViewLifecycleOwner(), this::onBouncerAdded);
        mViewModel.bouncerError.observe(getViewLifecycleOwner(), this::onBouncerError);
        mViewModel.bouncerRemoved.observe(getViewLifecycleOwner(), this::onBouncerRemoved);

        mViewModel.banResult.observe(getViewLifecycleOwner(), this::onBanResult);
        mViewModel.banError.observe(getViewLifecycleOwner(), this::onUnavailableError);

        mViewModel.deleteResult.observe(getViewLifecycleOwner(), this::onDeleteResult);
        mViewModel.deleteError.observe(getViewLifecycleOwner(), this::onDeleteError);

        mViewModel.followersCount.observe(getViewLifecycleOwner(), this::updateFollowersCount);
        mViewModel.inputState.observe(getViewLifecycleOwner(), this::onInputStateChanged);
        mViewModel.sayHiVisible.observe(getViewLifecycleOwner(), (visible) -> Views.setVisible(visible, mSayHiButton));
        // The confirmation is a single-use event, so a message is toasted once even if the
        // LiveData redelivers.
        mViewModel.getChatConfirmationMessage().observe(getViewLifecycleOwner(), (event) -> {
            String text = event.getContentIfNotHandled();
            if (text != null) {
                Toaster.showText(getContext(), text);
            }
        });
        mViewModel.verificationVisible.observe(getViewLifecycleOwner(), this::setVerificationVisible);
        mViewModel.verificationBadge.observe(getViewLifecycleOwner(), this::showVerificationBadgeDialog);
        mViewModel.toastError.observe(getViewLifecycleOwner(), this::onToastError);

        if (getDialog().getWindow() != null) {
            // The window resizes for the keyboard, so the message input stays visible while
            // typing.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }


        mNameText = view.findViewById(R.id.sns_mini_profile_name_txt);
        mBouncerIcon = view.findViewById(R.id.sns_mini_profile_bouncer_icon);
        mLocationText = view.findViewById(R.id.sns_mini_profile_location_txt);
        mProfileImage = view.findViewById(R.id.sns_mini_profile_img);
        mAboutMeText = view.findViewById(R.id.sns_mini_profile_about_me);
        mAboutMeContainer = view.findViewById(R.id.sns_mini_profile_about_me_container);
        mVerificationBadge = view.findViewById(R.id.sns_mini_profile_verification_badge);
        mVerificationBadge.setOnClickListener((ignored) -> onVerificationBadgeClicked());
        mTagsContainer = view.findViewById(R.id.sns_mini_profile_tags_container);
        mActionButton = view.findViewById(R.id.sns_mini_profile_report_block_admin_ban_btn);
        mActionButton.setListener(this::onActionButtonType);
        mOverflowButton = view.findViewById(R.id.sns_mini_profile_overflow);
        mOverflowButton.setOnClickListener(this);
        mLoader = view.findViewById(R.id.sns_loader);
        mInfoContainer = view.findViewById(R.id.sns_mini_profile_info_container);
        mTopStreamerBadge = view.findViewById(R.id.sns_mini_profile_top_streamer_badge);
        mTopStreamerBadge.setOnClickListener(this);
        mTopGifterBadge = view.findViewById(R.id.sns_mini_profile_top_gifter_badge);
        mTopGifterBadge.setOnClickListener(this);
        mFollowingBadge = view.findViewById(R.id.sns_mini_profile_followers_count_badge);
        mBotwContainer = view.findViewById(R.id.sns_botw);
        mBotwContainer.setOnClickListener((view1 -> {
            mTracker.track(TrackingEvent.BOTW_OPENED_MINIPROFILE_SCREEN);
            mViewModel.onLastWeeksTopFanClick();
        }));
        mBotwCrown = (LevelListDrawable) ((ImageView) mBotwContainer.findViewById(R.id.sns_botw_crown)).getDrawable();

        mSayHiButton = view.findViewById(R.id.sns_mini_profile_say_hi);
        mSayHiButton.setOnClickListener(this);

        mFavoriteButton = view.findViewById(R.id.sns_mini_profile_favorite);
        mFavoriteButton.setOnClickListener(this);
        mMessageInput = view.findViewById(R.id.msgInput);
        // The keyboard's send action sends the message; other editor actions are left to default
        // handling.
        mMessageInput.setOnEditorActionListener((v, id, event) -> {
            if (id == EditorInfo.IME_ACTION_SEND) {
                sendMessage();
                return true;
            }

            return false;
        });
        mGiftContainer = view.findViewById(R.id.giftBtnContainer);
        view.findViewById(R.id.giftBtn).setOnClickListener(v -> openGiftMenu());

        mSendButton = view.findViewById(R.id.sendBtn);
        // Send starts disabled; the text watcher enables it once there is text.
        mSendButton.setEnabled(false);
        mSendButton.setOnClickListener(v -> sendMessage());

        mPhotoButton = view.findViewById(R.id.photoBtn);
        mPhotoButton.setOnClickListener(this::openPhotoPicker);

        mInputContainer = view.findViewById(R.id.inputContainer);

        // Arguments are required: a missing bundle or user id fails here rather than showing an
        // empty profile.
        Bundle bundle = getArguments();
        Objects.requireNonNullMessage(bundle, "Missing arguments");
        String userId = bundle.getString("user_id");
        Objects.requireNonNullMessage(userId, "Missing MiniProfile parseUserId");
        mUserId = userId;
        mIsBroadcasting = bundle.getBoolean("is_broadcasting", false);
        mIsViewingBroadcaster = bundle.getBoolean("is_viewing_broadcaster", false);
        mParticipantId = bundle.getString("participant_id");
        mBroadcastId = bundle.getString("broadcast_id");
        // Bouncer controls apply only to a plain viewer. E.g. is_bouncer true but broadcasting:
        // the flag becomes false.
        mIsBouncer = bundle.getBoolean("is_bouncer") && !mIsBroadcasting && !mIsViewingBroadcaster;
        // Block, report and menu default to enabled when their keys are absent; own profile
        // defaults to false.
        mIsBlockEnabled = bundle.getBoolean("is_block_enabled", true);
        mIsReportEnabled = bundle.getBoolean("is_report_enabled", true);
        mIsMenuEnabled = bundle.getBoolean("is_menu_enabled", true);
        mIsOwnProfile = bundle.getBoolean("is_own_profile", false);
        mBattleId = bundle.getString("key_battle_id", null);
        mIsNextDateGameActivated = bundle.getBoolean("key_next_date_game_activated", false);
        mFollowSource = bundle.getString("follow_source", null);
        mStreamClientId = bundle.getString(KEY_STREAM_CLIENT_ID, null);

        Views.setVisible(mIsMenuEnabled, mOverflowButton);

        // An empty id closes the dialog before the view model gets any parameters.
        if (Strings.isEmpty(mUserId)) {
            dismiss();
        } else {
            if (mIsViewingBroadcaster || mIsOwnProfile) {
                // The say-hi and follow row is pointless for one's own profile or for the
                // broadcaster being watched.
                view.findViewById(R.id.sns_mini_profile_hi_and_favorite_container).setVisibility(View.GONE);
            }

            mViewModel.setParams(mUserId, mBroadcastId);
        }

        // The crown level follows the rank: gold 0, silver 1, bronze 2. With no rank, level 3 is
        // set and the whole row is hidden.
        mViewModel.getLastWeeksTopFans().observe(getViewLifecycleOwner(), rank -> {
            switch (rank) {
                case NONE:
                    mBotwContainer.setVisibility(View.GONE);
                    mBotwCrown.setLevel(3);
                    break;

                case BRONZE:
                    mBotwContainer.setVisibility(View.VISIBLE);
                    mBotwCrown.setLevel(2);
                    break;

                case SILVER:
                    mBotwContainer.setVisibility(View.VISIBLE);
                    mBotwCrown.setLevel(1);
                    break;

                case GOLD:
                    mBotwContainer.setVisibility(View.VISIBLE);
                    mBotwCrown.setLevel(0);
                    break;
            }
        });

        // The user event is consumed once. When this dialog was itself opened from the top-fans or
        // viewer list, it only closes, so the list underneath is not opened again on top of it.
        mViewModel.leaderboardUser.observe(getViewLifecycleOwner(), (userEvent) -> {
            SnsUserDetails userDetails = userEvent.getContentIfNotHandled();
            if (userDetails == null) {
                return;
            } else if ("miniprofile_via_streamer_profile_top_fans".equals(mFollowSource)
                    || "viewer_miniprofile".equals(mFollowSource)) {
                dismiss();
                return;
            }

            // Otherwise it opens the viewers list for the tapped user under the leaderboard tag.
            BroadcastViewersFragment.newInstance(userDetails.getFirstName(), userDetails.getTmgUserId(), "viewer_miniprofile", 1, 0L, 0L, mBroadcastId, mIsBroadcasting, false, mIsBouncer)
                    .show(requireFragmentManager(), "fragments:leaderboard");
        });


        // Without the levels feature, mViewerLevelBadge stays null and no level observer is added.
        if (mFeatures.isActive(SnsFeature.LEVELS)) {
            mViewerLevelBadge = view.findViewById(R.id.sns_mini_profile_viewer_level_badge);
            mViewerLevelBadge.setOnClickListener((v) -> {
                LevelsViewerLevelUpInfoDialog.show(getChildFragmentManager());
            });

            mViewModel.viewerLevel.observe(getViewLifecycleOwner(), mViewerLevelBadge::applyLevel);
        }

        // These two flags are cached for onPrepareBottomSheetContextMenu, which decides bouncer
        // and host-profile items from them.
        mViewModel.topStreamerEnabled.observe(getViewLifecycleOwner(), enabled -> mTopStreamerEnabled = enabled);
        mViewModel.topGifterEnabled.observe(getViewLifecycleOwner(), enabled -> mTopGifterEnabled = enabled);
        mViewModel.liveInfo.observe(getViewLifecycleOwner(), this::showLiveInfo);
        mViewModel.urlToOpen.observe(getViewLifecycleOwner(), this::openUrl);

    }

    /**
     * The result intent goes out as RESULT_OK on every dismissal, even when no action added
     * anything to it.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        FragmentUtils.forwardActivityResult(this, Activity.RESULT_OK, getResultIntent());
        super.onDismiss(dialog);
    }

    /**
     * Fades and slides the profile view back into place when the context menu closes; the listener
     * is cleared at the end so later animations do not re-run it.
     */
    @Override
    public void onBottomSheetDismissed(ContextMenuBottomSheet context) {
        final View view = getView();
        if (view == null) {
            return;
        }
        view.animate().translationY(0).alpha(1).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate().setListener(null);
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Adjusts menu items for the current profile; nothing changes until the profile and its
     * details are loaded.
     */
    @Override
    public void onPrepareBottomSheetContextMenu(ContextMenuBottomSheet context, Menu menu) {
        SnsMiniProfile profile = mViewModel.miniProfile.getValue();
        SnsUserDetails userDetails = getUserDetails(profile);

        if (profile == null || userDetails == null) {
            return;
        }

        String name = userDetails.getFirstName();
        SnsLiveAdminConfigs adminConfigs = mViewModel.liveConfigs.getValue();
        final boolean isAdmin = adminConfigs != null && adminConfigs.isAdmin();
        for (int i = 0, count = menu.size(); i < count; i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == R.id.menu_block) {
                // Block and report go in the menu only when the main action button does not
                // already offer them: block appears when the button is not BLOCK, report only when
                // it is. Admins see neither.
                item.setVisible(mIsBlockEnabled && !isAdmin && mActionButton.getButtonType() != ProfileActionButton.ButtonType.BLOCK);
                item.setTitle(getString(R.string.sns_broadcast_block_user, name));
            } else if (item.getItemId() == R.id.menu_report) {
                item.setVisible(mIsReportEnabled && !isAdmin && mActionButton.getButtonType() == ProfileActionButton.ButtonType.BLOCK);
                item.setTitle(getString(R.string.sns_broadcast_report_user, name));
            } else if (item.getItemId() == R.id.menu_delete_user) {
                SnsLiveAdminConfigs configs = mViewModel.adminConfigs.getValue();
                // Delete needs admin configs that allow it, and is hidden for those the live
                // configs mark as admin.
                boolean isDeleteEnabled = null != configs && configs.getCanAdminDelete();
                item.setVisible(!isAdmin && isDeleteEnabled);
                item.setTitle(getString(R.string.sns_mini_profile_delete_menu_title, name));
            } else if (item.getItemId() == R.id.menu_follow_unfollow) {
                item.setTitle(getString(profile.isFollowing() ? R.string.sns_broadcast_unfollow_name : R.string.sns_broadcast_follow_name, name));
            } else if (item.getItemId() == R.id.sns_menu_bouncer) {
                // The bouncer item is retitled and shown only for a broadcaster with top streamer
                // enabled; otherwise it keeps the menu resource's defaults.
                if (mIsBroadcasting && mTopStreamerEnabled) {
                    item.setTitle(profile.isBouncer() ? R.string.sns_remove_bouncer : R.string.sns_add_bouncer);
                    item.setVisible(!isAdmin);
                }
            } else if (item.getItemId() == R.id.sns_menu_host_app_profile) {
                // The cast assumes the injected app specifics is the tagged type, which holds the
                // app name.
                item.setTitle(getString(R.string.sns_view_host_app_profile,
                        ((SnsAppSpecificsTagged) mAppSpecifics).appDefinition.getAppName()));
                item.setVisible(mTopGifterEnabled);
            }
        }
    }

    /**
     * Runs the chosen item. Returning true marks the item as handled; a missing profile returns
     * false.
     */
    @Override
    public boolean onBottomSheetContextMenuSelected(ContextMenuBottomSheet context, MenuItem item) {
        SnsMiniProfile profile = mViewModel.miniProfile.getValue();
        SnsUserDetails userDetails = getUserDetails(profile);

        if (profile == null || userDetails == null) {
            return false;
        }

        if (item.getItemId() == R.id.menu_block) {
            blockUser(userDetails);
            return true;
        } else if (item.getItemId() == R.id.menu_report) {
            reportUser(userDetails, true);
            return true;
        } else if (item.getItemId() == R.id.menu_delete_user) {
            new SimpleDialogFragment.Builder()
                    .setTitle(R.string.sns_mini_profile_delete_confirmation_dialog_title)
                    .setMessage(getString(R.string.sns_mini_profile_delete_confirmation_dialog_message, userDetails.getFirstName()))
                    .setNegativeButton(R.string.cancel)
                    .setPositiveButton(R.string.sns_mini_profile_delete_confirmation_dialog_positive)
                    .show(getChildFragmentManager(), "miniprofile-deleteUser", R.id.sns_request_confirm_delete_user);
            return true;
        } else if (item.getItemId() == R.id.menu_follow_unfollow) {
            // The follow source is "battle" when a battle id is set, otherwise it depends on
            // whether the broadcaster is being viewed.
            String eventSource = mBattleId != null
                    ? "battle"
                    : mIsViewingBroadcaster
                    ? "streamer_miniprofile_overflow"
                    : "viewer_miniprofile_overflow";
            toggleFollow(eventSource);

            return true;
        } else if (item.getItemId() == R.id.sns_menu_bouncer) {
            SnsMiniProfile p = mViewModel.miniProfile.getValue();
            SnsUserDetails userDetails1 = getUserDetails(p);
            if (p == null || userDetails1 == null) {
                return true;
            }

            // The cached flag flips first, and the new value picks the call. E.g. a user who was
            // not a bouncer reads true after the flip, so addBouncer runs.
            p.toggleIsBouncer();
            String userId = userDetails1.getUser().getObjectId();
            String broadcastId = mBroadcastId;
            if (p.isBouncer()) {
                mViewModel.addBouncer(userId, broadcastId);
            } else {
                mViewModel.removeBouncer(userId, broadcastId);
            }

            return true;
        } else if (item.getItemId() == R.id.sns_menu_host_app_profile) {
            mAppSpecifics.openProfile(getContext(), userDetails);
            // Opening the host-app profile returns false, unlike the other handled items.
            return false;
        }

        return false;
    }

    /**
     * The overflow menu only needs the profile. Every other click is ignored until both the user
     * details and admin configs are loaded.
     */
    @Override
    public void onClick(View v) {
        SnsUserDetails userDetails = getUserDetails(mViewModel.miniProfile.getValue());
        SnsLiveAdminConfigs adminConfigs = mViewModel.adminConfigs.getValue();
        if (v == mOverflowButton) {
            if (mViewModel.miniProfile.getValue() != null) {
                new ContextMenuBottomSheet.Builder(R.menu.sns_mini_profile)
                        .build()
                        .show(getChildFragmentManager(), "miniprofile-overflow");
            }
        } else if (userDetails != null && adminConfigs != null) {
            if (v == mSayHiButton) {
                // The button stays disabled during the request. A TRUE answer changes it to "sent"
                // and leaves it disabled; any other answer re-enables it, and errors go to
                // onChatError.
                addDisposable(mAppSpecifics.sayHi(getContext(), userDetails)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(d -> mSayHiButton.setEnabled(false))
                        .subscribe(shouldMarkSent -> {
                            if (Boolean.TRUE.equals(shouldMarkSent)) {
                                mSayHiButton.setText(R.string.sns_chat_sent);
                            } else {
                                mSayHiButton.setEnabled(true);
                            }
                        }, this::onChatError));
            } else if (v == mFavoriteButton) {
                toggleFollow("viewer_miniprofile");
            } else if (v == mTopStreamerBadge) {
                mViewModel.onTopStreamerBadgeClicked();
            } else if (v == mTopGifterBadge) {
                // Fetches the live config off the main thread, then shows the top-gifter dialog
                // with its learn-more URL. Whether that URL is present is passed along as a
                // separate flag.
                addDisposable(mConfigRepository.getLiveConfig()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(config -> {
                            final String url = config.getTopGifterLearnMoreUrl();
                            final boolean hasUrl = !Strings.isEmpty(url);
                            LiveUtils.createTopGifterDialog(url, hasUrl, mIsBroadcasting)
                                    .show(getChildFragmentManager(), null);
                        }, this::onUnavailableError));
            }
        }
    }
}
