/*
 * Shows queued animations inside a caller-supplied ViewGroup: playNext adds the animation view to
 * that parent so it fills it, and cancelAll or destroy take the view back out of whatever parent
 * holds it.
 */
package io.wondrous.sns.ui.views.lottie;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meetme.util.android.ViewVisibilityUtils;

public final class ViewGroupAnimationDisplay extends AnimationDisplay {

    public ViewGroup parent;

    public ViewGroupAnimationDisplay(@NonNull ViewGroup viewGroup) {
        super(viewGroup.getContext());
        ensureNotDestroyed();
        if (viewGroup != parent) {
            if (parent != null) {
                throw new IllegalStateException("Parent View has already been initialized");
            }
            this.parent = viewGroup;
        }
    }

    @Override
    public final void attachView(@NonNull SnsAnimationView view) {
        // Both dimensions are MATCH_PARENT, so the animation covers the whole parent.
        parent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final void detachView() {
        // destroy calls removeView before this, so the view has already left the parent when the
        // reference is dropped.
        parent = null;
    }

    @Override
    public final void removeView(SnsAnimationView view) {
        ViewVisibilityUtils.removeFromParent(view);
    }
}
