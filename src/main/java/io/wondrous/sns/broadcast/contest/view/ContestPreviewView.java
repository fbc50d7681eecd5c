package io.wondrous.sns.broadcast.contest.view;

import android.animation.Animator;

import androidx.annotation.Nullable;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.data.contests.SnsUserContest;

/**
 * A broadcast's contest icon: it shows the user's place in one contest and plays its highlight
 * animation when that place gets better.
 */
public interface ContestPreviewView {

    void bind(SnsUserContest item);

    /**
     * The contest last bound, null before the first bind.
     */
    @Nullable
    SnsUserContest getItem();

    void setImageLoader(ImageLoader loader);

    void setAnimatorListener(Animator.AnimatorListener listener);

    void playAnimation();

    void cancelAnimation();

    boolean isAnimationRunning();
}
