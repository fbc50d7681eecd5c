/*
 * Shows the undo onboarding overlay: a copy of the undo button at the real button's screen
 * position, a white line that draws itself down to the description, and the description, which
 * appears once the line is done. The caller's screen coordinates arrive as an int array in the
 * arguments and are read in onCreate. Placement waits for a global layout pass, because the copy's
 * laid-out width, used as its radius, is only known after layout. Tapping the background or the
 * got-it button pops the back stack.
 */
package com.obbevio.meetme.game.buttons.undo;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obbevio.R;
import com.obbevio.fragment.TaggedFragment;
import com.obbevio.util.FragmentState;
import com.obbevio.view.DrawLineView;

public class MeetmeUndoOnboardingFragment extends TaggedFragment {

    /**
     * Two entries, the screen x and then the screen y of the real undo button's top-left corner,
     * as filled by getLocationOnScreen.
     */
    public int[] buttonLocation;

    /**
     * Wraps the location under location_array inside the standard fragment args. onCreate reads it
     * back and indexes two entries, so the fragment must be created with these arguments.
     */
    public static Bundle newInstance(int[] location) {
        Bundle bundle = new Bundle();
        bundle.putIntArray("location_array", location);
        return FragmentState.buildFragmentArgs(MeetmeUndoOnboardingFragment.class, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentLocalComponent().inject(this);
        super.onCreate(savedInstanceState);
        buttonLocation = getArguments().getIntArray("location_array");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.meetme_undo_onboarding_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        FloatingActionButton undoButton = rootView.findViewById(R.id.meetme_undo_button);
        ViewGroup descriptionLayout = rootView.findViewById(R.id.meetme_undo_description_layout);
        ViewGroup parentLayout = rootView.findViewById(R.id.undo_onboard_parent_layout);
        Button gotItButton = rootView.findViewById(R.id.got_it_button);

        gotItButton.setOnClickListener(view -> getFragmentManager().popBackStack());

        parentLayout.setOnClickListener(view -> {
            getFragmentManager().popBackStack();
        });

        // Runs once, because the listener removes itself at the end; otherwise every later layout
        // pass would place the button again and add another line view.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    public void onGlobalLayout() {
                        final int x = buttonLocation[0];
                        final int y = buttonLocation[1];

                        // Half the button's laid-out width. Example: a button 112 px wide at
                        // location (900, 1500) gets radius 56, X 900 and Y 1444. Its line runs at
                        // x 956 from y 1500 down to the description's bottom plus 56.
                        int radius =
                                (undoButton.getRight() - undoButton.getLeft()) / 2;

                        undoButton.setX(x);

                        undoButton.setY(y - radius);
                        undoButton.setVisibility(View.VISIBLE);

                        DrawLineView lineView = new DrawLineView(getContext());
                        lineView.setLayoutParams(
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        parentLayout.addView(lineView);
                        // The line ends at the description's bottom edge pushed down by one
                        // radius.
                        int descriptionViewBottom = descriptionLayout.getBottom() + radius;

                        // Vertical line from the button down to the description, drawn by animating its phase
                        lineView.paint = new Paint();
                        lineView.paint.setColor(Color.WHITE);
                        lineView.paint.setStrokeWidth(10.0f);
                        lineView.paint.setStyle(Paint.Style.STROKE);
                        Path path = lineView.path = new Path();
                        float lineX = x + radius;
                        path.moveTo(lineX, y);
                        lineView.path.lineTo(lineX, descriptionViewBottom);
                        // The path length is stored on the view alongside its path and paint, for
                        // the phase animation to use.
                        lineView.length = new PathMeasure(lineView.path, false).getLength();
                        // ObjectAnimator drives a setPhase(float) method on DrawLineView from 1 to
                        // 0 over 1000 ms, so the view must keep a method with that name.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(lineView, "phase", 1.0f, 0.0f);
                        animator.setDuration(1000);
                        animator.start();

                        // The 1000 ms delay matches the line animation's duration, so the
                        // description shows just as the line finishes; change the two together.
                        postDelayed(() -> {
                            descriptionLayout.setVisibility(View.VISIBLE);
                        }, 1000);

                        // Taps take effect only once placement is done.
                        parentLayout.setClickable(true);
                        gotItButton.setClickable(true);

                        // Removing a listener from an observer that is no longer alive throws,
                        // hence the check.
                        if (rootView.getViewTreeObserver().isAlive()) {
                            rootView.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        }
                    }



                });
    }
}
