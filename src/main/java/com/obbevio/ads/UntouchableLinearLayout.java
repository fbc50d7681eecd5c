package com.obbevio.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Linear layout that holds the bottom banner; touches on a strip along its top edge, the given
 * height in pixels, are swallowed so that they never reach the ad. With height 0 every touch goes
 * through.
 */
public class UntouchableLinearLayout extends LinearLayout {

    public float untouchableAreaHeight;

    public UntouchableLinearLayout(Context context) {
        this(context, null);
    }

    public UntouchableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUntouchableAreaHeight(float untouchableAreaHeight) {
        this.untouchableAreaHeight = untouchableAreaHeight;
    }

    /**
     * A wrap_content strip is as tall as its banner's own height (at most the room it is given),
     * so a banner view that shows nothing takes none of the screen.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getMeasuredWidth(), Math.min(getMeasuredHeight(), MeasureSpec.getSize(heightMeasureSpec)));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getY() < untouchableAreaHeight || super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return event.getY() < untouchableAreaHeight || super.onTouchEvent(event);
    }
}
