package io.wondrous.sns.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The pager of broadcasts the viewer swipes through. Swiping can be locked, for example while the
 * viewer is a guest; the pages then change only through setCurrentItem.
 */
public class SnsBroadcastsViewPager extends ViewPager {

    private boolean canSwipe = true;

    public SnsBroadcastsViewPager(@NonNull Context context) {
        super(context);
    }

    public SnsBroadcastsViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    /** Moves to the page at once, ending any drag or settling in progress. */
    public void scrollToItem(int item) {
        setCurrentItem(item, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canSwipe && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canSwipe && super.onTouchEvent(ev);
    }
}
