/*
 * Forwards value animator frames to the streamer profile fragment's label animation handlers: kind
 * 0 drives the show-labels update and any other kind the hide-labels update, so one class serves
 * both animators.
 */
package io.wondrous.sns.streamerprofile;

import android.animation.ValueAnimator;

public final class StreamerProfileAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final StreamerProfileFragment fragment;

    /**
     * The kind must match the animator this listener is attached to; nothing checks it, and a
     * wrong value runs the opposite animation handler.
     */
    public StreamerProfileAnimatorListener(StreamerProfileFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        StreamerProfileFragment fragment = this.fragment;
        switch (i) {
            case 0:
                StreamerProfileFragment.onShowLabelsAnimationUpdate(fragment, valueAnimator);
                break;
            default:
                StreamerProfileFragment.onHideLabelsAnimationUpdate(fragment, valueAnimator);
                break;
        }
    }
}
