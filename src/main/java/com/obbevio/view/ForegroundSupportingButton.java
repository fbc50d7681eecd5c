/*
 * Wires a ForegroundViewDelegate into a button. The constructors create it, draw paints it, state
 * changes reach it, and verifyDrawable accepts it. Each hook checks the delegate for null because
 * a call made from the superclass constructor arrives before init has set it.
 */
package com.obbevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that draws android:foreground on every API level through a {@link ForegroundViewDelegate}.
 */
public class ForegroundSupportingButton extends AppCompatButton {

    public ForegroundViewDelegate foregroundDelegate;

    public ForegroundSupportingButton(Context context) {
        this(context, null);
    }

    public ForegroundSupportingButton(Context context, AttributeSet attrs) {
        // Defaulting to the platform button style keeps the usual button look when no style is
        // given.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public ForegroundSupportingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    // called from the constructors
    public void init(Context context, AttributeSet attrs, int defStyle) {
        (foregroundDelegate = new ForegroundViewDelegate(this)).init(context, attrs, defStyle);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn after super.draw so the foreground lies on top of the text and background.
        if (foregroundDelegate != null) foregroundDelegate.draw(canvas);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (foregroundDelegate != null) foregroundDelegate.drawableStateChanged();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without claiming the foreground here, the view would ignore that drawable's invalidation
        // requests.
        return super.verifyDrawable(who) || (foregroundDelegate != null && foregroundDelegate.isForeground(who));
    }
}
