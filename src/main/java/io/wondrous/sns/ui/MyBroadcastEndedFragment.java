/*
 * Shows the broadcaster's summary screen after their own stream ends: stream stats, duration,
 * viewers and, when the LEVELS feature is on, level progress. newInstance packs the broadcast id
 * and a timeout flag into the arguments. onCreate injects dependencies, gets the view model
 * through the activity and hands it the id. onViewCreated binds the views and registers callbacks
 * on the view model's streams, passing getViewLifecycleOwner(). Those callbacks drive the show*
 * helpers, which write into views bound in onViewCreated, so the helpers depend on that method
 * having run first.
 */
package io.wondrous.sns.ui;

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
import io.wondrous.sns.broadcast.end.BroadcastEndViewModel;
import io.wondrous.sns.core.R;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.exception.SnsBannedException;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.levels.UserLevel;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.fragment.SnsFragment;
import io.wondrous.sns.levels.util.LevelUtils;
import io.wondrous.sns.levels.view.LevelBadgeView;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.ui.views.SnsStreamStatsView;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

public class MyBroadcastEndedFragment extends SnsFragment {

    @Inject
    public SnsTracker tracker;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public VideoRepository videoRepository;
    @Inject
    public SnsAppSpecifics appSpecifics;
    @Inject
    public LiveFlags liveFlags;
    @Inject
    public SnsFeatures features;
    @Inject
    public SnsImageLoader imageLoader;

    /**
     * Formats point counts for both level helpers, using the default locale captured when the
     * fragment is constructed; for example, 12345 becomes "12,345" in an English locale.
     */
    public final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());

    public BroadcastEndViewModel viewModel;

    public View statContainer;
    public TextView endMessage;
    public ImageButton closeButton;

    public SnsStreamStatsView viewsStatsView;
    public SnsStreamStatsView likeStatsView;
    public SnsStreamStatsView diamondStatsView;
    public SnsStreamStatsView favoriteStatsView;

    public TextView errorMessage;

    public ImageView loadingBackground;

    /**
     * Stays null until onViewCreated finds it through the child fragment manager, and is reset in
     * onDestroyView.
     */
    @Nullable
    public BroadcastViewersFragment viewersFragment;

    public ImageView profileImage;

    /**
     * The level views are bound only when the LEVELS feature is enabled and otherwise stay null;
     * the helpers that use them are reached only from callbacks registered under the same feature
     * check.
     */
    public ConstraintLayout levelContainer;
    public LevelBadgeView levelBadge;
    public TextView levelName;
    public TextView levelPoints;
    public TextView levelPointsEarned;
    public ProgressBar levelProgressBar;

    /**
     * Stores the video's id under broadcast_id, which onCreate reads back, and errorOnOpen under
     * timed_out, which onViewCreated reads next to the error message view.
     */
    public static MyBroadcastEndedFragment newInstance(@NonNull SnsVideo video, boolean errorOnOpen) {
        MyBroadcastEndedFragment fragment = new MyBroadcastEndedFragment();
        Bundle b = new Bundle(5);
        b.putString("broadcast_id", video.c());
        b.putBoolean("timed_out", errorOnOpen);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before the lines below, because
        // viewModelFactory and liveFlags are read right afterwards; uninjected, they would be null
        // and throw.
        Injector.a(requireContext()).a(this);
        super.onCreate(savedInstanceState);

        // Built from requireActivity() and the injected factory instead of this fragment, then
        // given the broadcast id taken from the arguments.
        viewModel = ViewModelProviders.a(requireActivity(), viewModelFactory).a(BroadcastEndViewModel.class);
        final String broadcastId = Objects.b(Bundles.d(getArguments(), "broadcast_id"));
        viewModel.a(broadcastId);
        liveFlags.a(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sns_fragment_broadcast_end, container, false);
    }

    @Override
    public void onDestroyView() {
        // Drops references to views of the destroyed hierarchy, because a fragment can outlive its
        // view and would otherwise keep them.
        super.onDestroyView();

        statContainer = null;
        closeButton = null;
        viewsStatsView = null;
        likeStatsView = null;
        diamondStatsView = null;
        endMessage = null;
        errorMessage = null;

        viewersFragment = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statContainer = view.findViewById(R.id.sns_stat_container);
        viewsStatsView = (SnsStreamStatsView) view.findViewById(R.id.sns_views_container);
        likeStatsView = (SnsStreamStatsView) view.findViewById(R.id.sns_like_container);
        diamondStatsView = (SnsStreamStatsView) view.findViewById(R.id.sns_diamond_container);
        favoriteStatsView = (SnsStreamStatsView) view.findViewById(R.id.sns_favorite_container);
        endMessage = (TextView) view.findViewById(R.id.sns_end_msg);
        errorMessage = (TextView) view.findViewById(R.id.errorMsg);
        loadingBackground = (ImageView) view.findViewById(R.id.sns_loadingBg);
        closeButton = view.findViewById(R.id.sns_close_btn);
        viewersFragment = (BroadcastViewersFragment) getChildFragmentManager()
                .a(R.id.sns_viewers_fragment);
        profileImage = (ImageView) view.findViewById(R.id.sns_profileImg);

        if (features.a(SnsFeature.LEVELS)) {
            levelContainer = (ConstraintLayout) view.findViewById(R.id.sns_broadcast_ended_level_container);
            levelBadge = (LevelBadgeView) view.findViewById(R.id.sns_end_level_badge);
            levelName = (TextView) view.findViewById(R.id.sns_end_level_name);
            levelPoints = (TextView) view.findViewById(R.id.sns_end_level_points);
            levelPointsEarned = (TextView) view.findViewById(R.id.sns_end_level_points_earned);
            levelProgressBar = (ProgressBar) view.findViewById(R.id.sns_end_level_progress_bar);
        }

        // The close button finishes the whole host activity, not just this fragment.
        closeButton.setOnClickListener(v -> requireActivity().finish());

        errorMessage.setText(getString(R.string.sns_broadcast_end_error, "\uD83D\uDE1E"));
        Views.a(Bundles.a(getArguments(), "timed_out", false), errorMessage);

        // The button row and the spacer are hidden unconditionally on this screen.
        view.findViewById(R.id.sns_button_container).setVisibility(View.GONE);
        view.findViewById(R.id.sns_end_emptySpace).setVisibility(View.GONE);

        // Clears the translucent status and navigation flags on the host activity's window; the
        // version check limits the call to API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            );
        }

        // Diamonds are hidden when appSpecifics.E().n() returns false, though the metrics callback
        // still sets their count.
        if (!appSpecifics.E().n()) {
            diamondStatsView.setVisibility(View.GONE);
        }

        if (features.a(SnsFeature.LEVELS)) {
            // A null level is ignored, so the profile image stays visible until a non-null level
            // arrives.
            viewModel.g().a(getViewLifecycleOwner(), userLevel -> {
                if (userLevel != null) {
                    showLevel(userLevel);
                }
            });

            // The earned label is hidden first on every update and reshown only for a positive
            // gain. With 1200 from viewModel.i() and 1500 arriving, 300 is animated in; an
            // incoming value of 1200 or less leaves the label hidden.
            viewModel.j().a(getViewLifecycleOwner(), updatedPoints -> {
                levelPointsEarned.setVisibility(View.GONE);
                if (updatedPoints != null) {
                    final long initialPoints = viewModel.i();
                    final long progressChange = updatedPoints - initialPoints;
                    if (progressChange > 0) {
                        showLevelPointsEarned(progressChange);
                    }
                }
            });
        }

        // All four counts are set on each update, but this callback only ever makes views VISIBLE.
        // With b() at 3, the favorites stat is shown; with 0, the likes stat is shown instead.
        viewModel.f().a(getViewLifecycleOwner(), metrics -> {
            diamondStatsView.setStatCount(metrics.a());
            favoriteStatsView.setStatCount(metrics.b());
            likeStatsView.setStatCount(metrics.e());
            viewsStatsView.setStatCount(metrics.f());
            if (metrics.b() > 0) {
                favoriteStatsView.setVisibility(View.VISIBLE);
            } else {
                likeStatsView.setVisibility(View.VISIBLE);
            }
        });

        // Any error other than SnsBannedException closes the activity; a ban leaves the screen
        // open.
        viewModel.h().a(getViewLifecycleOwner(), error -> {
            if (!(error instanceof SnsBannedException)) {
                requireActivity().finish();
            }
        });

        // Loads the background and profile images from the video's data. When video.m() is above
        // zero, the video goes to the viewers fragment; otherwise the stats container and the
        // viewers view are hidden.
        viewModel.e().a(getViewLifecycleOwner(), video -> {
            imageLoader.a(video.f().g(), loadingBackground);
            imageLoader.a(video.f().k(), profileImage, SnsImageLoader.Options.b);
            if (video.m() > 0) {
                viewersFragment.a(video, true, true, -1);
                viewersFragment.ud();
            } else {
                // Hide the empty viewers view if nobody joined
                statContainer.setVisibility(View.GONE);
                viewersFragment.getView().setVisibility(View.GONE);
            }

            // LiveUtils.a(video) must return at least two elements, which showDuration reads as
            // hours and then minutes.
            showDuration(LiveUtils.a(video));
        });
    }

    /**
     * Fills the changed_value slot with earnedPoints formatted by numberFormat. The label then
     * starts transparent, offset 26dp left and 60dp down, and animates back to its laid-out
     * position at full opacity over the platform's long animation time.
     */
    public final void showLevelPointsEarned(long earnedPoints) {
        CharSequence levelPointsEarnedText = Phrase.a(getResources(), R.string.sns_levels_sp_changed_format)
                .a("changed_value", numberFormat.format(earnedPoints))
                .b();
        levelPointsEarned.setText(levelPointsEarnedText);
        levelPointsEarned.setVisibility(View.VISIBLE);
        levelPointsEarned.setAlpha(0);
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
     * Replaces the profile image with the level block. It hides the image, fills in the badge, the
     * name and the current_value point count, updates the progress bar, then reveals the
     * container. The level views must already be bound in onViewCreated.
     */
    public final void showLevel(@NonNull UserLevel userLevel) {
        profileImage.setVisibility(View.GONE);

        levelBadge.a(imageLoader, userLevel.a().h());
        levelName.setText(userLevel.a().i());

        CharSequence countText = Phrase.a(getResources(), R.string.sns_levels_sp_format)
                .a("current_value", numberFormat.format(userLevel.c()))
                .b();
        levelPoints.setText(countText);

        LevelUtils.a(levelProgressBar, userLevel, true);

        levelContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses among four phrasings: {2, 0} gives the hours plural alone, {1, 30} joins hours and
     * minutes through sns_duration_format, {0, 45} gives minutes alone, and {0, 0} gives the
     * less-than-a-minute text. The result is then wrapped by sns_stream_duration. The array needs
     * at least two entries, or indexing throws.
     */
    public final void showDuration(int[] hoursAndMinutes) {
        final int hours = hoursAndMinutes[0];
        final int minutes = hoursAndMinutes[1];

        final Resources res = getResources();
        final String streamDuration;
        if (hours > 0) {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            String hoursString = res.getQuantityString(R.plurals.sns_duration_hours,
                    hours,
                    hours);

            if (minutes > 0) {
                String minutesString = res.getQuantityString(R.plurals.sns_duration_minutes,
                        minutes,
                        minutes);
                streamDuration = res.getString(R.string.sns_duration_format, hoursString, minutesString);
            } else {
                streamDuration = hoursString;
            }
        } else if (minutes > 0) {
            streamDuration = res.getQuantityString(R.plurals.sns_duration_minutes,
                    minutes,
                    minutes);
        } else {
            streamDuration = res.getString(R.string.sns_duration_less_than_minute);
        }
        endMessage.setText(getString(R.string.sns_stream_duration, streamDuration));
    }
}
