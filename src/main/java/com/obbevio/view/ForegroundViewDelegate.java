package com.obbevio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Gives a view the android:foreground attribute before API 23, where only FrameLayout draws it.
 * From API 23 on every view reads and draws its foreground itself, so nothing is kept here.
 */
public class ForegroundViewDelegate {

    private final View mView;

    @Nullable
    private Drawable mForeground;

    public ForegroundViewDelegate(View view) {
        mView = view;
    }

    public void init(Context context, AttributeSet attrs, int defStyle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.foreground}, defStyle, 0);
        mForeground = a.getDrawable(0);
        a.recycle();
        if (mForeground != null) {
            mForeground.setCallback(mView);
            mView.setWillNotDraw(false);
        }
    }

    /** Draws the foreground over the view's content, sized to the view. */
    public void draw(Canvas canvas) {
        if (mForeground != null) {
            mForeground.setBounds(0, 0, mView.getWidth(), mView.getHeight());
            mForeground.draw(canvas);
        }
    }

    public void drawableStateChanged() {
        if (mForeground != null && mForeground.isStateful()) {
            mForeground.setState(mView.getDrawableState());
        }
    }

    public boolean isForeground(Drawable who) {
        return who != null && who == mForeground;
    }
}
