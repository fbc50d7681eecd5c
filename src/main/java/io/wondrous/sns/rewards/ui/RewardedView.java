package io.wondrous.sns.rewards.ui;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * The view that offers a rewarded video: shown or hidden, and clicked to play the video.
 * Its methods are those of {@link View}, which a view implementing it already has.
 */
public interface RewardedView {

    void setVisibility(int visibility);

    void setOnClickListener(@Nullable View.OnClickListener listener);
}
