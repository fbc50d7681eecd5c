/*
 * Wires a ForegroundViewDelegate into a text view. The constructors create it through initView,
 * draw paints it after the text, state changes reach it, and verifyDrawable accepts it. Null
 * checks cover any hook that the superclass constructor calls before the delegate exists.
 */
package com.obbevio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that draws android:foreground on every API level through a {@link ForegroundViewDelegate}.
 */
public class ForegroundSupportingTextView extends AppCompatTextView {

    public ForegroundViewDelegate foregroundDelegate;

    public ForegroundSupportingTextView(Context context) {
        this(context, null);
    }

    public ForegroundSupportingTextView(Context context, AttributeSet attrs) {
        // Defaulting to the platform text view style matches a plain TextView inflated without a
        // style.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ForegroundSupportingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the superclass constructor has finished, so the delegate reads its attributes
        // from a fully built view.
        initView(context, attrs, defStyleAttr);
    }

    // called from the constructors; subclasses read their own attributes after calling super
    public void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        (foregroundDelegate = new ForegroundViewDelegate(this)).init(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (foregroundDelegate != null) foregroundDelegate.draw(canvas);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Passes the new pressed or focused state into a stateful foreground so a selector can
        // show it.
        if (foregroundDelegate != null) foregroundDelegate.drawableStateChanged();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Claiming the foreground lets its invalidation requests redraw this view; otherwise they
        // would be ignored.
        return super.verifyDrawable(who) || (foregroundDelegate != null && foregroundDelegate.isForeground(who));
    }
}
