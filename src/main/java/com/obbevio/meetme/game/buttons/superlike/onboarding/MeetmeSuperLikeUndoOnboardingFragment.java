/*
 * Shows the super-like undo onboarding overlay, which showSuperLikeUndoOnboarding pushes onto the
 * back stack under TAG and a tap anywhere closes. Once its view exists, it grows in from its
 * bottom-left corner through the static scaleIn.
 */
package com.obbevio.meetme.game.buttons.superlike.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.obbevio.R;
import com.obbevio.fragment.TaggedFragment;
import com.obbevio.util.BackstackUtils;
import com.obbevio.util.FragmentState;

public class MeetmeSuperLikeUndoOnboardingFragment extends TaggedFragment {

    public static final String TAG = MeetmeSuperLikeUndoOnboardingFragment.class.getSimpleName();

    /**
     * Passes null extras to buildFragmentArgs, so the fragment reads no arguments; the entry is
     * added to containerId under TAG.
     */
    public static void showSuperLikeUndoOnboarding(FragmentActivity activity, int containerId) {
        BackstackUtils.addToBackstack(activity,
                FragmentState.buildFragmentArgs(MeetmeSuperLikeUndoOnboardingFragment.class, null),
                containerId, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.meetme_super_like_undo_onboarding_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setOnClickListener(v -> {
            // Any tap on the root pops the back stack through BackstackUtils, which removes this
            // overlay.
            BackstackUtils.popBackstack(getActivity());
        });

        post(() -> scaleIn(view));
    }

    /**
     * Runs the same 400 ms 0-to-1 scale as the super-like overlay, but pivots at the bottom-left
     * (x 0, y 1 relative to self), so the view grows up and to the right. Being static, it can
     * animate any view it is given.
     */
    public static void scaleIn(View v) {
        v.setVisibility(View.VISIBLE);

        Animation scaleAnimation = new ScaleAnimation(
                0.0f, 1.0f,  // start and end values for the X axis scaling
                0.0f, 1.0f,  // start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f, // pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f);

        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(400);
        v.startAnimation(scaleAnimation);
    }

}
