/*
 * Builds a vertically stacked, centered column of an image, a message and a button, in that order,
 * entirely in code, with setters that forward to those child views. The button starts hidden and
 * takes no space until setButtonVisibility shows it. setImageVisibility cancels any running fade
 * before it changes anything, so calls may follow one another while an earlier fade is still under
 * way.
 */
package com.meetme.util.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * The state shown in place of missing content: an image, a message and an optional button.
 */
public class EmptyView extends LinearLayout {

    private final ImageView imageView;
    private final TextView messageView;
    /**
     * Package-visible rather than private so code in this package, such as a subclass that fades
     * the button, can reach it directly.
     */
    final Button button;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        button = new Button(context);
        button.setVisibility(GONE);
        addView(imageView);
        addView(messageView);
        addView(button);
    }

    public void setImage(@DrawableRes int image) {
        imageView.setImageResource(image);
    }

    public void setImageVisibility(int visibility) {
        setImageVisibility(visibility, false);
    }

    /**
     * Shows or hides the image; when animate is set, the image fades to its new state.
     */
    public void setImageVisibility(int visibility, boolean animate) {
        // A canceled ViewPropertyAnimator does not run its withEndAction, so cancelling here stops
        // an earlier fade-out from hiding the image after this call has shown it.
        imageView.animate().cancel();
        if (!animate) {
            // A canceled fade can leave alpha partway, such as 0.4, so it is reset to fully
            // opaque.
            imageView.setAlpha(1f);
            imageView.setVisibility(visibility);
        } else if (visibility == VISIBLE) {
            // Starting from 0 makes the fade-in run the full range even if the image was already
            // partly visible.
            imageView.setAlpha(0f);
            imageView.setVisibility(VISIBLE);
            imageView.animate().alpha(1f);
        } else {
            // The image stays in the layout while it fades; the requested INVISIBLE or GONE is
            // applied only once alpha reaches 0, so GONE gives up its space at the end.
            imageView.animate().alpha(0f).withEndAction(() -> imageView.setVisibility(visibility));
        }
    }

    public void setMessage(@StringRes int message) {
        messageView.setText(message);
    }

    public void setButtonText(@StringRes int text) {
        button.setText(text);
    }

    public void setButtonVisibility(int visibility) {
        button.setVisibility(visibility);
    }

    public void setButtonClickListener(@Nullable View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }
}
