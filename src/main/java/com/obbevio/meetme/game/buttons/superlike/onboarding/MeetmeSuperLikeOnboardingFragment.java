/*
 * Shows a full-screen super-like onboarding overlay that grows in from its bottom-right corner and
 * closes on any tap. showSuperLikeOnboarding pushes it onto the back stack in the given container
 * under TAG. onViewCreated then sets the image, makes a tap pop the back stack, and runs scaleIn
 * on the root view.
 */
package com.obbevio.meetme.game.buttons.superlike.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.obbevio.R;
import com.obbevio.fragment.TaggedFragment;
import com.obbevio.util.BackstackUtils;
import com.obbevio.util.FragmentState;

public class MeetmeSuperLikeOnboardingFragment extends TaggedFragment {

    public static final String TAG = MeetmeSuperLikeOnboardingFragment.class.getSimpleName();

    /**
     * Builds fragment args with no extra bundle and adds the fragment to containerId through
     * BackstackUtils under TAG, so a tap on the overlay's root pops this entry off again.
     */
    public static void showSuperLikeOnboarding(FragmentActivity activity, int containerId) {
        BackstackUtils.addToBackstack(activity, FragmentState.buildFragmentArgs(MeetmeSuperLikeOnboardingFragment.class,
                null), containerId, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected members are in place before the base
        // class's creation steps run.
        fragmentLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.meetme_superlike_onboarding_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setOnClickListener(v -> {
            getFragmentManager().popBackStack();
        });

        ImageView image = view.findViewById(R.id.onboarding_superlike_image_view);
        image.setImageResource(R.drawable.bg_superlike_onboarding_circleonly_cutoff);

        post(() -> scaleIn(view));
    }


    /**
     * Scales the view from 0 to full size on both axes over 400 ms, pivoting on its bottom-right
     * corner (1,1 relative to itself). Fill-after holds the final full scale once the animation
     * ends. Visibility is set first so the growing view is drawn.
     */
    public final void scaleIn(View v) {
        v.setVisibility(View.VISIBLE);

        Animation scaleAnimation = new ScaleAnimation(
                0.0f, 1.0f,  // start and end values for the X axis scaling
                0.0f, 1.0f,  // start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 1f, // pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f);

        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(400);
        v.startAnimation(scaleAnimation);
    }

}
