package com.meetme.util.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The empty or error state of a tab: an {@link EmptyView} whose button can fade in and out.
 */
public class SnsTabEmptyStateView extends EmptyView {

    public SnsTabEmptyStateView(Context context) {
        super(context);
    }

    public SnsTabEmptyStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows or hides the button; when animate is set, the button fades to its new state.
     */
    public void setButtonVisibility(int visibility, boolean animate) {
        if (!animate) {
            button.animate().cancel();
            button.setAlpha(1f);
            setButtonVisibility(visibility);
        } else if (visibility == VISIBLE) {
            button.setAlpha(0f);
            setButtonVisibility(VISIBLE);
            button.animate().alpha(1f);
        } else {
            button.animate().alpha(0f).withEndAction(() -> setButtonVisibility(visibility));
        }
    }
}
