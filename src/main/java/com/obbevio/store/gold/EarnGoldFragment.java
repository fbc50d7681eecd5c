/*
 * Shows a screen where the user can watch a rewarded video for gold or open an offer wall.
 * onCreate injects the video and rewards view model before the base class runs. onViewCreated
 * binds the views and observes the offer wall provider for the placement, keeping it for the
 * link's click handler. Each onResume registers a listener and starts a video load, swapping a
 * spinner for the watch button once availability is reported. Pressing the button disables it and
 * opens the video under the same "earnGold" key that was used to load it.
 */
package com.obbevio.store.gold;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.R;
import com.obbevio.fragment.TaggedAuthFragment;
import com.obbevio.util.FragmentState;
import com.obbevio.util.ViewUtils;

import io.wondrous.sns.rewards.AdUnavailableReason;
import io.wondrous.sns.rewards.RewardListener;
import io.wondrous.sns.rewards.RewardProvider;
import io.wondrous.sns.rewards.RewardedVideo;
import io.wondrous.sns.rewards.RewardsViewModel;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

public class EarnGoldFragment extends TaggedAuthFragment {

    @Inject public RewardedVideo mRewardedVideo;
    @Inject public RewardsViewModel rewardsViewModel;

    /**
     * The same placement is used for the offer wall lookup and for rewardProvider.open, so the
     * link opens the provider it was shown for.
     */
    public String placement = "me_credits";

    public Button mWatchVideoButton;
    public TextView offersLinkText;
    public ProgressBar mVideoLoading;

    /**
     * Set only by the offer wall observer in onViewCreated; while it is null, tapping the link
     * does nothing.
     */
    public sns.rewards.RewardProvider rewardProvider;

    public static Bundle createState() {
        return FragmentState.buildFragmentArgs(EarnGoldFragment.class, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        fragmentUserLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.earn_gold_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume follows onViewCreated, so the button and spinner are bound here; the guard
        // skips the load when the fragment has no host activity.
        if (isAdded() && getActivity() != null) {
            // The spinner shows and the button hides until the listener reports whether an ad can
            // play.
            ViewUtils.setVisible(mVideoLoading, true);
            ViewUtils.setVisible(mWatchVideoButton, false);

            mRewardedVideo.setRewardListener(new RewardListener() {
                @Override
                public void onAdsAvailable(@NonNull sns.rewards.RewardProvider rewardProvider) {
                    mWatchVideoButton.setEnabled(true);

                    ViewUtils.setVisible(mVideoLoading, false);
                    ViewUtils.setVisible(mWatchVideoButton, true);
                }

                @Override
                public void onAdsUnavailable(@NotNull sns.rewards.RewardProvider rewardProvider, @NotNull AdUnavailableReason adUnavailabilityReason) {
                    // With no ad, the button is still shown but disabled, so it is visible without
                    // being usable.
                    mWatchVideoButton.setEnabled(false);

                    ViewUtils.setVisible(mVideoLoading, false);
                    ViewUtils.setVisible(mWatchVideoButton, true);
                }

                @Override
                public void onShown(@NotNull sns.rewards.RewardProvider rewardProvider) {

                }
            });
            // This "earnGold" key matches the one passed to open in openRewardedVideo.
            mRewardedVideo.load(getActivity(), "earnGold");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        TextView title = view.findViewById(R.id.earn_gold_title);
        String titleLine1 = getResources().getString(R.string.earn_gold_watch_a_video);
        String titleLine2 = getResources().getString(R.string.earn_gold_free_gold);
        // Joins the two strings as line1, a comma, a newline, then line2, so the title spans two
        // lines.
        title.setText(String.format("%1$s, \n%2$s", titleLine1, titleLine2));

        mWatchVideoButton = view.findViewById(R.id.watch_video_button);
        offersLinkText = view.findViewById(R.id.offers_link_text);
        mVideoLoading = view.findViewById(R.id.video_loading);

        offersLinkText.setOnClickListener(view1 -> {
            if (rewardProvider != null) {
                rewardProvider.open(null, placement);
            }
        });

        mWatchVideoButton.setOnClickListener(view1 -> openRewardedVideo());

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed; a
        // null result.data hides the link but leaves any earlier rewardProvider in place.
        rewardsViewModel.offerwallProviderLiveData(placement)
                .observe(getViewLifecycleOwner(), result -> {
                    if (result.data != null) {
                        rewardProvider = result.data;
                        offersLinkText.setVisibility(View.VISIBLE);
                    } else {
                        offersLinkText.setVisibility(View.GONE);
                    }
                });
    }

    public final void openRewardedVideo() {
        if (getActivity() == null) {
            return;
        }

        // Disabling first stops a second tap from opening the video again; the button is
        // re-enabled only when the listener next reports ads available.
        mWatchVideoButton.setEnabled(false);
        String title = getString(R.string.sns_reward_video_message_title);
        mRewardedVideo.open(getActivity(), title, "earnGold");
    }
}
