package io.wondrous.sns.ui.views.lottie;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meetme.util.android.Views;

/**
 * Animation manager tied to a particular {@link ViewGroup}
 * The {@link ViewGroup} cannot change once this instance has been created.
 */
public class ViewAnimationsDisplayManager extends AnimationsDisplayManager {

    public ViewGroup container;

    public ViewAnimationsDisplayManager(ViewGroup container) {
        // The container's context becomes the animation view's context.
        super(container.getContext());
        checkNotDestroyed();

        if (container != this.container) {
            if (this.container != null) {
                throw new IllegalStateException("Parent View has already been initialized");
            }
            this.container = container;
        }
    }

    /**
     * Add the {@link SnsAnimationView} to the {@link ViewGroup} for this instance.
     */
    @Override
    public void addAnimationView(@NonNull SnsAnimationView animationView) {
        // The animation view fills the container.
        container.addView(animationView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void releaseContainer() {
        // Once this is null, a later addAnimationView throws.
        container = null;
    }

    @Override
    public void removeAnimationView(@NonNull SnsAnimationView animationView) {
        Views.removeFromParent(animationView);
    }

}
