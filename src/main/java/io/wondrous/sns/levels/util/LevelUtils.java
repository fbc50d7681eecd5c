package io.wondrous.sns.levels.util;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import io.wondrous.sns.data.model.levels.UserLevel;
import sns.vip.view.SnsSegmentedProgressView;

/**
 * Shows how far a user has come from the current level towards the next one.
 */
public final class LevelUtils {

    private LevelUtils() {
    }

    /**
     * The bar spans the points between the current and the next level; for example 1000 and 2000
     * required with 1500 total points shows the bar half full.
     */
    public static void setLevelProgress(@NonNull ProgressBar progressBar, @NonNull UserLevel userLevel, boolean animate) {
        long currentRequired = userLevel.getCurrentLevel().getPointsRequired();
        long range = userLevel.getNextLevel().getPointsRequired() - currentRequired;
        progressBar.setMax(range > 0 ? (int) range : 1);
        progressBar.setProgress(range > 0 ? (int) (userLevel.getTotalPoints() - currentRequired) : 1, animate);
    }

    /**
     * Same span as above, given to the segmented view as a percentage; a level with no points
     * between it and the next shows full.
     */
    public static void setLevelProgress(@NonNull SnsSegmentedProgressView progressView, @NonNull UserLevel userLevel) {
        long currentRequired = userLevel.getCurrentLevel().getPointsRequired();
        long range = userLevel.getNextLevel().getPointsRequired() - currentRequired;
        progressView.setProgress(range > 0 ? (userLevel.getTotalPoints() - currentRequired) * 100f / range : 100f);
    }
}
