/*
 * Forwards every scroll offset change of the scroll view to one optional listener, passing the
 * view itself with the new and old offsets; a new listener replaces the old one, and null stops
 * the calls.
 */
package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that tells a listener each time it scrolls.
 */
public class ScrollListenerScrollView extends ScrollView {

    public interface OnScrollListener {
        /**
         * l and t are the new horizontal and vertical scroll offsets in pixels, and oldl and oldt
         * are the previous ones.
         */
        void onScrollChanged(ScrollListenerScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    private OnScrollListener onScrollListener;

    public ScrollListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
