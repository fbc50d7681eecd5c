/*
 * Shows a dialog announcing a treasure-drop win. It reads the winner's user id, broadcast id and
 * credit amount from the arguments built by newInstance, asks TreasureDropViewModel to load that
 * user's mini profile, and fills in the name, age, photo and location when the profile LiveData
 * emits. A profile error closes the dialog. The favorite button follows the user through the view
 * model and mirrors the follow into the optional BroadcastCallback when that user is the
 * broadcaster. It then schedules a dismissal two seconds later, which onDestroyView cancels.
 */
package io.wondrous.sns.treasuredrop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.meetme.broadcast.BroadcastCallback;
import com.meetme.util.Objects;
import com.meetme.util.android.Bundles;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsMiniProfile;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.userids.UserIds;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.fragment.SnsDialogFragment;
import io.wondrous.sns.util.ConfigurableMiniProfileFragmentManager;
import io.wondrous.sns.util.MiniProfileViewManager;
import io.wondrous.sns.util.Users;

import javax.inject.Inject;

/**
 * Call order matters here: onCreate injects and registers the observers, and onViewCreated assigns
 * the view fields they write to. LiveData only delivers once the fragment is started, so
 * showMiniProfile never meets unassigned views.
 */
public class TreasureDropWinFragment extends SnsDialogFragment {

    @Inject
    public ViewModelProvider.Factory mViewModelFactory;
    @Inject
    public SnsImageLoader mImageLoader;
    @Inject
    public MiniProfileViewManager mMiniProfileViewManager;
    @Inject
    public SnsAppSpecifics mAppSpecifics;

    public TreasureDropViewModel mViewModel;
    /**
     * Shows the default profile drawable in the photo slot until the profile picture has loaded.
     */
    public SnsImageLoader.Options mImageOptions = SnsImageLoader.Options.DEFAULT.newBuilder()
            .placeholder(R.drawable.sns_ic_default_profile_50)
            .build();
    public TextView mNameText;
    public TextView mAgeText;
    public ImageView mProfileImage;
    public TextView mLocationText;
    public Button mFavoriteButton;
    public View mLoaderContainer;
    public String mBroadcastId;

    /**
     * Set from outside through setBroadcastCallback and read only in followUser, where null just
     * skips the broadcast update.
     */
    @Nullable
    public BroadcastCallback mBroadcastCallback;

    /**
     * Bound to the looper of the thread that creates the fragment; it holds the delayed dismissal
     * posted by followUser.
     */
    private final Handler mDismissHandler = new Handler();
    /**
     * Uses dismissAllowingStateLoss because the delayed run can come after the host has saved its
     * state, where a plain dismiss would throw.
     */
    private final Runnable mDismissRunnable = this::dismissAllowingStateLoss;

    public void setBroadcastCallback(@Nullable BroadcastCallback mBroadcastCallback) {
        this.mBroadcastCallback = mBroadcastCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes first so mViewModelFactory is set before the view model is obtained
        // below.
        Injector.get(getContext()).inject(this);
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(TreasureDropViewModel.class);
        mViewModel.getProfile().observe(this, this::showMiniProfile);
        mViewModel.getProfileError().observe(this, this::onError);
        if (mMiniProfileViewManager instanceof ConfigurableMiniProfileFragmentManager) {
            // Only a configurable manager receives the live config; a null flag counts as
            // disabled.
            mViewModel.getLiveConfig().observe(this, flag -> ((ConfigurableMiniProfileFragmentManager) mMiniProfileViewManager).setLiveConfigEnabled(Boolean.TRUE.equals(flag)));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_fragment_treasure_drop_reward, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizing runs on every resume and throws if the dialog has no window. Width comes from a
        // dimension resource, height wraps the content, and the transparent background lets the
        // layout's own shape show.
        Window window = Objects.requireNonNull(getDialog().getWindow());
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.sns_treasure_drop_win_dialog_width);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDestroyView() {
        // Removes a pending dismissal so it cannot run once the view is gone.
        mDismissHandler.removeCallbacks(mDismissRunnable);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keys must match those written in newInstance; a missing bundle, broadcast id or user id
        // throws at once.
        Bundle args = Objects.requireNonNull(getArguments(), "Missing arguments");
        mBroadcastId = Objects.requireNonNull(args.getString("broadcast_id"), "Missing broadcastId");
        String userId = Objects.requireNonNull(args.getString("user_id"), "Missing userId");
        // Loading starts before the views below are looked up; any result waits for the started
        // lifecycle before it reaches showMiniProfile.
        mViewModel.loadProfile(userId, null);

        mLoaderContainer = view.findViewById(R.id.sns_loader_container);

        mNameText = view.findViewById(R.id.sns_mini_profile_name_txt);
        mAgeText = view.findViewById(R.id.sns_mini_profile_age_txt);

        mProfileImage = view.findViewById(R.id.sns_mini_profile_img);
        mLocationText = view.findViewById(R.id.sns_mini_profile_location_txt);

        TextView winAmount = view.findViewById(R.id.sns_treasure_drop_win_amount);

        mFavoriteButton = view.findViewById(R.id.sns_mini_profile_favorite);
        mFavoriteButton.setOnClickListener(ignored -> followUser(userId));

        // Amount defaults to 0 when absent. For example, an amount of 50 fills the first format
        // slot with 50 and the second with the currency name resource from the economy config.
        winAmount.setText(getString(R.string.sns_treasure_drop_win_credits, args.getInt("amount", 0), getString(mAppSpecifics.getEconomyConfig().getCurrencyName())));
    }

    public final void followUser(String userId) {
        SnsMiniProfile profile = mViewModel.getProfile().getValue();

        if (profile == null) {
            return;
        }

        // A valid argument id, with user details present, is replaced by the id from the loaded
        // profile. Otherwise the id becomes an empty string, and that is what gets followed.
        if (UserIds.isValid(userId) && profile.getUserDetails() != null) {
            userId = profile.getUserDetails().getUser().getUserId();
        } else {
            userId = "";
        }

        // The callback's following flag and follow state are refreshed only when the followed id
        // equals the broadcaster's id.
        if (mBroadcastCallback != null && mBroadcastCallback.getBroadcast().getUserDetails().getUser().getUserId().equals(userId)) {
            mBroadcastCallback.updateFollowing(true, mBroadcastId);
            mBroadcastCallback.refreshFollowState();
        }
        mViewModel.followAndTrack(userId, mBroadcastId);

        // Disabling the button stops a second follow during the two-second wait.
        mFavoriteButton.setEnabled(false);
        mFavoriteButton.setText(R.string.sns_broadcast_now_following_abbrev);

        mDismissHandler.postDelayed(mDismissRunnable, 2000);
    }

    public static TreasureDropWinFragment newInstance(int winAmount, @NonNull String userId, @NonNull String broadcastId) {
        TreasureDropWinFragment fragment = new TreasureDropWinFragment();
        Bundle bundle = Bundles.builder()
                .put("user_id", userId)
                .put("broadcast_id", broadcastId)
                .put("amount", winAmount)
                .build();
        fragment.setArguments(bundle);

        return fragment;
    }

    public final void showMiniProfile(SnsMiniProfile miniProfile) {
        // Throws if the profile carries no user details.
        SnsUserDetails user = Objects.requireNonNull(miniProfile.getUserDetails());

        mLoaderContainer.setVisibility(View.GONE);

        mNameText.setText(user.getDisplayName());
        mAgeText.setText(getString(R.string.sns_treasure_drop_dialog_user_age, String.valueOf(user.getAge())));
        mImageLoader.loadImage(user.getProfilePicUrl(), mProfileImage, mImageOptions);
        mLocationText.setText(Users.getLocation(user));

        // An already-followed user has nothing to follow, so the button is removed from the
        // layout.
        if (miniProfile.isFollowing()) {
            mFavoriteButton.setVisibility(View.GONE);
        }

        mProfileImage.setOnClickListener(v ->
                mMiniProfileViewManager.createMiniProfile(user.getUser().getUserId(), null, null, null, false, false,
                        miniProfile.isCurrentUser(), true, true,
                        true, true, false, null)
                        .show(getActivity())
        );
    }

    /**
     * Any profile load error closes the dialog; the throwable is not inspected.
     */
    public final void onError(Throwable throwable) {
        dismiss();
    }
}
