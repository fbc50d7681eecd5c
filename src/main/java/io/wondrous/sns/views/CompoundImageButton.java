/*
 * An image button that holds a checked flag, flips it on each click, and adds the platform's
 * checked state to its drawable state so state-list drawables can show it. setChecked is the only
 * place the flag changes. It refreshes the drawable state and tells the optional listener, and
 * both toggle and performClick go through it.
 */
package io.wondrous.sns.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button that is checked or not; a click flips it and tells the listener.
 */
public class CompoundImageButton extends AppCompatImageButton implements Checkable {

    /**
     * The single state merged into the drawable state while checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked;

    @Nullable
    private OnCheckedChangeListener onCheckedChangeListener;

    public CompoundImageButton(Context context) {
        this(context, null);
    }

    public CompoundImageButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.imageButtonStyle);
    }

    public CompoundImageButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the value already held does nothing, so the listener hears only real changes. A
        // listener that calls setChecked with the value it was given does not recurse.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, checked);
            }
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // The flag flips before super.performClick, so click listeners already see the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that mergeDrawableStates has room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CompoundImageButton button, boolean isChecked);
    }
}
