/*
 * Tints the refresh spinner with the color the context's theme gives colorAccent, read once when
 * the view is built. The one-argument constructor passes null attributes to the two-argument one,
 * so both constructors get the tint.
 */
package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbevio.R;
import com.obbevio.util.ThemeColors;

/**
 * A swipe-to-refresh layout whose progress spinner takes the theme's accent colour.
 */
public class TaggedSwipeRefreshLayout extends SwipeRefreshLayout {

    public TaggedSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public TaggedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(ThemeColors.resolveThemeColor(R.attr.colorAccent, context.getTheme()));
    }
}
