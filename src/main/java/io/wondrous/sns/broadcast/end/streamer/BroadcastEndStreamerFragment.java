/*
 * Shows the streamer's summary screen after a broadcast ends. onCreate gets an activity-scoped
 * BroadcastEndStreamerViewModel, passes it the required broadcast id and changes the window's
 * soft-input mode, which onDestroy restores. onViewCreated binds the views, then observes the view
 * model: metrics fill the stat views, and broadcast data loads images, adds a fans list when there
 * were viewers and writes the duration. Level and point-gain views are used only when the LEVELS
 * feature is active. Any error other than SnsBannedException finishes the host activity.
 */
package io.wondrous.sns.broadcast.end.streamer;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.meetme.util.Objects;
import com.meetme.util.android.Bundles;
import com.meetme.util.android.Displays;
import com.meetme.util.android.Views;
import com.squareup.phrase.Phrase;
import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.LiveFlags;
import io.wondrous.sns.LiveUtils;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.exception.SnsBannedException;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.levels.UserLevel;
import io.wondrous.sns.di.SnsInjector;
import io.wondrous.sns.fragment.SnsDaggerFragment;
import io.wondrous.sns.levels.util.LevelUtils;
import io.wondrous.sns.levels.view.LevelBadgeView;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.ui.FansTabFragment;
import io.wondrous.sns.ui.views.SnsStreamStatsView;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

public class BroadcastEndStreamerFragment extends SnsDaggerFragment<BroadcastEndStreamerFragment> {

    /**
     * Window soft-input mode as it was before onCreate replaced it, so that onDestroy can put it
     * back.
     */
    public int savedSoftInputMode;
    public TextView errorMessage;
    public ImageView loadingBackground;
    public TextView endMessage;
    public View statContainer;
    public SnsStreamStatsView viewsContainer;
    public SnsStreamStatsView likeContainer;
    public SnsStreamStatsView diamondContainer;
    public SnsStreamStatsView favoriteContainer;
    public ImageButton closeButton;
    public ImageView profileImage;

    /**
     * Assigned only when LEVELS is active and otherwise left null, so showLevel and
     * showLevelPointsChange must be reached only from the feature-gated observers.
     */
    public ConstraintLayout levelContainer;
    public LevelBadgeView levelBadge;
    public TextView levelName;
    public TextView levelPoints;
    public TextView levelPointsEarned;
    public ProgressBar levelProgressBar;

    /**
     * Created once with the default locale's grouping; for example 12345 becomes "12,345" under an
     * English locale.
     */
    public final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());

    /**
     * These fields are filled through injectFragment's component call. onCreate reads
     * viewModelFactory and liveFlags, and onViewCreated reads features, so injection has to happen
     * before them.
     */
    @Inject
    public SnsAppSpecifics appSpecifics;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public SnsImageLoader imageLoader;
    @Inject
    public VideoRepository videoRepository;
    @Inject
    public SnsTracker tracker;
    @Inject
    public SnsFeatures features;

    @Inject
    public LiveFlags liveFlags;

    /**
     * Scoped to the activity rather than the fragment, so the same instance is returned to
     * anything in that activity that asks for this class.
     */
    public BroadcastEndStreamerViewModel viewModel;

    @NonNull
    @Override
    public SnsInjector<BroadcastEndStreamerFragment> createInjector() {
        return new BroadcastEndStreamerFragmentInjector(this);
    }

    public void injectFragment(BroadcastEndStreamerFragment fragment) {
        snsComponent().inject(fragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before the next call overrides it; reversing the order would save the
        // overridden mode.
        savedSoftInputMode = requireActivity().getWindow().getAttributes().softInputMode;
        // Keeps the keyboard hidden and pans the window instead of resizing it.
        requireActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(BroadcastEndStreamerViewModel.class);
        // The id comes from the fragment arguments under "broadcast_id"; the next line stops a
        // missing id from reaching setArguments.
        final String broadcastId = Bundles.getStringOrNull(getArguments(), "broadcast_id");
        Objects.requireNonNull(broadcastId);
        viewModel.setArguments(broadcastId);
        liveFlags.setFlag(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_fragment_broadcast_end, container, false);
    }

    @Override
    public void onDestroy() {
        // Restores the mode captured in onCreate.
        requireActivity().getWindow().setSoftInputMode(savedSoftInputMode);
        super.onDestroy();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onDestroyView() {
        // Drops the listed view references so the fragment does not hold on to the destroyed
        // hierarchy between onDestroyView and a later onCreateView.
        super.onDestroyView();
        statContainer = null;
        closeButton = null;
        viewsContainer = null;
        likeContainer = null;
        diamondContainer = null;
        endMessage = null;
        errorMessage = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statContainer = view.findViewById(R.id.sns_stat_container);
        viewsContainer = view.findViewById(R.id.sns_views_container);
        likeContainer = view.findViewById(R.id.sns_like_container);
        diamondContainer = view.findViewById(R.id.sns_diamond_container);
        favoriteContainer = view.findViewById(R.id.sns_favorite_container);
        endMessage = view.findViewById(R.id.sns_end_msg);
        errorMessage = view.findViewById(R.id.errorMsg);
        loadingBackground = view.findViewById(R.id.sns_loadingBg);
        closeButton = view.findViewById(R.id.sns_close_btn);
        profileImage = view.findViewById(R.id.sns_profileImg);
        // The level views are looked up only under the same feature check that later decides
        // whether the level observers are registered.
        if (features.isActive(SnsFeature.LEVELS)) {
            levelContainer = view.findViewById(R.id.sns_broadcast_ended_level_container);
            levelBadge = view.findViewById(R.id.sns_end_level_badge);
            levelName = view.findViewById(R.id.sns_end_level_name);
            levelPoints = view.findViewById(R.id.sns_end_level_points);
            levelPointsEarned = view.findViewById(R.id.sns_end_level_points_earned);
            levelProgressBar = view.findViewById(R.id.sns_end_level_progress_bar);
        }
        // Closing finishes the whole host activity, not just this fragment.
        closeButton.setOnClickListener(v -> requireActivity().finish());

        // show error message
        errorMessage.setText(getString(R.string.sns_broadcast_end_error, "\ud83d\ude1e"));
        // The error line is visible only when the "timed_out" argument is true; it defaults to
        // false when absent.
        Views.setVisible(Bundles.getBooleanOrDefault(getArguments(), "timed_out", false),
                errorMessage);
        // The button container is hidden unconditionally on this screen.
        view.findViewById(R.id.sns_button_container).setVisibility(View.GONE);

        // On API 21 and above, the status bar height is added to the root's top padding and
        // applied to the inner container, so the content sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View container = view.findViewById(R.id.sns_end_broadcast_container);
            container.setPadding(view.getPaddingLeft(), view.getPaddingTop() + Displays.getStatusBarHeight(getResources()),
                    view.getPaddingRight(), view.getPaddingBottom());
        }

        // Disabling gifts hides the diamond stat. A later true value does not show it again.
        observe(viewModel.isGiftsEnabled(), enabled -> {
            if (!enabled) {
                diamondContainer.setVisibility(View.GONE);
            }
        });

        if (features.isActive(SnsFeature.LEVELS)) {
            // Null levels are ignored, so the level container stays in its layout state until a
            // real level arrives.
            viewModel.getLatestUserLevel().observe(getViewLifecycleOwner(), userLevel -> {
                if (userLevel != null) {
                    showLevel(userLevel);
                }
            });

            // The earned label is hidden first on every update. For example, 1500 end points minus
            // 1200 starting points gives 300, which is animated in; a difference of zero or less
            // leaves the label hidden.
            observe(viewModel.getStreamEndStreamerPoints(), getViewLifecycleOwner(), streamEndStreamerPoints -> {
                levelPointsEarned.setVisibility(View.GONE);
                if (streamEndStreamerPoints != null) {
                    long pointsDiff = streamEndStreamerPoints - viewModel.getStartingStreamerPoints();
                    if (pointsDiff > 0) {
                        showLevelPointsChange(pointsDiff);
                    }
                }
            });
        }

        // All four counts are set on every update. Then only one view is made visible: favorites
        // when the follower count is above zero, otherwise likes. Neither is hidden here, so the
        // other keeps whatever visibility it already had.
        viewModel.getBroadcastMetrics().observe(getViewLifecycleOwner(), metrics -> {

            diamondContainer.setStatCount(metrics.getDiamondsCount());
            favoriteContainer.setStatCount(metrics.getFollowerCount());
            likeContainer.setStatCount(metrics.getLikesCount());
            viewsContainer.setStatCount(metrics.getViewersCount());

            if (metrics.getFollowerCount() > 0) {
                favoriteContainer.setVisibility(View.VISIBLE);
            } else {
                likeContainer.setVisibility(View.VISIBLE);
            }
        });

        // A ban error leaves the screen open; any other error closes the activity.
        viewModel.getOnError().observe(getViewLifecycleOwner(), error -> {
            if (!(error instanceof SnsBannedException)) {
                requireActivity().finish();
            }
        });
        // The images read getUserDetails() without a null check, while the fans branch below
        // allows it to be null.
        viewModel.getBroadcast().observe(getViewLifecycleOwner(), broadcast -> {
            imageLoader.loadImage(broadcast.getUserDetails().getProfilePicLarge(), loadingBackground);
            imageLoader.loadImage(broadcast.getUserDetails().getProfilePicSquare(), profileImage, SnsImageLoader.Options.ROUND_CROP_BORDERED);
            // The tag lookup stops a second fans fragment from being added when the broadcast is
            // emitted again or the view is recreated.
            if (broadcast.getTotalViewers() > 0) {
                if (getChildFragmentManager().findFragmentByTag("broadcastend:fragments:fans") == null) {
                    final String videoId = broadcast.getObjectId();
                    SnsUserDetails userDetails = broadcast.getUserDetails();
                    String broadcasterName = userDetails != null ? userDetails.getFirstName() : null;
                    String broadcasterId = userDetails != null ? userDetails.getTmgUserId() : null;
                    long broadcasterLiftimeDiamonds = broadcast.getBroadcasterLiftimeDiamonds();

                    getChildFragmentManager().beginTransaction()
                            .add(R.id.sns_fans_container, FansTabFragment.newInstance(broadcasterId, "miniprofile_via_streamer_profile_top_fans", 2, broadcasterLiftimeDiamonds, 0L, videoId, true, true, false), "broadcastend:fragments:fans")
                            .commit();
                }
            } else {
                // With no viewers, the stats are hidden. A fans dialog is looked up by the same
                // tag, but in the parent fragment manager rather than the child one used for
                // adding, and it is dismissed only if it is a DialogFragment.
                statContainer.setVisibility(View.GONE);
                Fragment fragment = getFragmentManager().findFragmentByTag("broadcastend:fragments:fans");
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismiss();
                }
            }
            // The duration comes from hours and minutes of video age and runs on every broadcast
            // emission.
            showDuration(LiveUtils.getVideoAgeHoursMinutes(broadcast));
        });
    }

    /**
     * Expects index 0 to hold hours and index 1 minutes. For example, {1, 5} joins the hour and
     * minute plurals through sns_duration_format, {2, 0} gives hours only, {0, 45} gives minutes
     * only, and {0, 0} gives the less-than-a-minute text. The chosen text is then wrapped in
     * sns_stream_duration.
     */
    public final void showDuration(int[] hourMinAge) {
        int hours = hourMinAge[0];
        int minutes = hourMinAge[1];

        String content;
        Resources resources = getResources();
        if (hours > 0) {
            content = resources.getQuantityString(R.plurals.sns_duration_hours, hours, hours);
            if (minutes > 0) {
                String minutesString = resources.getQuantityString(R.plurals.sns_duration_minutes, minutes, minutes);
                content = resources.getString(R.string.sns_duration_format, content, minutesString);
            }
        } else if (minutes > 0) {
            content = resources.getQuantityString(R.plurals.sns_duration_minutes, minutes, minutes);
        } else {
            // if minutes == 0, then the broadcast lasted between 0 and 59 seconds
            content = resources.getString(R.string.sns_duration_less_than_minute);
        }

        content = getString(R.string.sns_stream_duration, content);
        endMessage.setText(content);
    }

    /**
     * Inserts the locale-formatted value as "changed_value" in the format string, so 300 is
     * written through numberFormat before it is placed.
     */
    public final void showLevelPointsChange(long pointsChange) {
        Phrase formatter = Phrase.from(getResources(), R.string.sns_levels_sp_changed_format);
        formatter.put("changed_value", numberFormat.format(pointsChange));
        CharSequence label = formatter.format();

        levelPointsEarned.setText(label);
        levelPointsEarned.setVisibility(View.VISIBLE);
        // The label starts fully transparent, shifted 26dp left and 60dp down, and then slides to
        // its laid-out position while fading in over the platform's long animation time.
        levelPointsEarned.setAlpha(0f);
        levelPointsEarned.setTranslationX(Displays.dpToPx(requireContext(), -26));
        levelPointsEarned.setTranslationY(Displays.dpToPx(requireContext(), 60));

        levelPointsEarned.animate()
                .setDuration(getResources().getInteger(android.R.integer.config_longAnimTime))
                .translationX(0)
                .translationY(0)
                .alpha(1)
                .start();
    }

    /**
     * Replaces the profile image with the level badge, name, total points and progress bar, then
     * reveals the level container. It needs the level views bound under the LEVELS feature.
     */
    public final void showLevel(@NonNull UserLevel userLevel) {
        profileImage.setVisibility(View.GONE);
        levelBadge.loadBadgeImage(imageLoader, userLevel.getCurrentLevel().getImageUrl());
        levelName.setText(userLevel.getCurrentLevel().getName());

        Phrase formatter = Phrase.from(getResources(), R.string.sns_levels_sp_format);
        formatter.put("current_value", numberFormat.format(userLevel.getTotalPoints()));
        CharSequence label = formatter.format();

        levelPoints.setText(label);
        LevelUtils.setLevelProgress(levelProgressBar, userLevel, true);
        levelContainer.setVisibility(View.VISIBLE);
    }
}
