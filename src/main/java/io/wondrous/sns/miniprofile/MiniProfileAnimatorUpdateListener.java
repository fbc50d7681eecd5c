/*
 * Routes ValueAnimator frame updates to one of two static handlers on MiniProfileDialogFragment,
 * passing along the fragment captured at construction.
 */
package io.wondrous.sns.miniprofile;

import android.animation.ValueAnimator;

// Forwards animation updates to the fragment handler selected by caseIndex.
public final class MiniProfileAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MiniProfileDialogFragment fragment;
    public final int caseIndex;

    public MiniProfileAnimatorUpdateListener(MiniProfileDialogFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (this.caseIndex) {
        // Any caseIndex other than 0, such as 1 or -3, goes to relayHideUserInfoLabelsAnimation;
        // only 0 reaches onVisibilityAnimationUpdate.
        default: {
            MiniProfileDialogFragment.relayHideUserInfoLabelsAnimation(this.fragment, valueAnimator);
            return;
        }
        case 0: {
            MiniProfileDialogFragment.onVisibilityAnimationUpdate(this.fragment, valueAnimator);
            return;
        }
        }
    }
}
