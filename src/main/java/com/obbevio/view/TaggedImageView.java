/*
 * Adds a checked state to an image view. setChecked and toggle store the flag and ask for the
 * drawable state to be rebuilt, and onCreateDrawableState then adds state_checked, so a selector
 * drawable or tint list can switch on it. Tint goes through ImageViewCompat so that it also
 * applies on older platform versions.
 */
package com.obbevio.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

/**
 * An image view whose drawable can be tinted with one color, given as a color resource or a list.
 * It can be checked; its drawable then shows the checked state.
 */
public class TaggedImageView extends AppCompatImageView implements Checkable {

    private boolean checked;

    public TaggedImageView(Context context) {
        super(context);
    }

    public TaggedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaggedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTintColor(@ColorRes int colorRes) {
        // Resolves the resource into a color state list so both overloads tint through the same
        // path.
        setTintColor(ContextCompat.getColorStateList(getContext(), colorRes));
    }

    public void setTintColor(ColorStateList tint) {
        ImageViewCompat.setImageTintList(this, tint);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Without this the drawable keeps its old state until something else refreshes it.
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so there is room for state_checked, which mergeDrawableStates
        // copies into it.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return checked ? mergeDrawableStates(state, new int[]{android.R.attr.state_checked}) : state;
    }
}
