/*
 * Reads the live feed's grid settings from a theme once, at construction, and caches a themed
 * context per style. The constructor resolves a theme attribute to a style, copies the card theme,
 * column span, spacing and two flush flags into final fields, then releases the attribute array.
 * getThemedContext wraps the stored context on the first request for a style and reuses that
 * wrapper afterwards.
 */
package io.wondrous.sns.feed2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;

import androidx.annotation.StyleRes;

import io.wondrous.sns.theme.ContextKt;

import sns.core.R;

public final class LiveFeedThemeResolver {

    public final Context context;
    public final int resolvedThemeRes;

    public final int cardThemeRes;

    public final int columnSpan;
    public final int columnSpacing;

    public final boolean flushToSides;
    public final boolean flushToTop;


    public LiveFeedThemeResolver(Context context, int attrid, int defStyleResId) {
        this.context = context;
        resolvedThemeRes = ContextKt.resolveAttribute(context, attrid, defStyleResId);

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(resolvedThemeRes, R.styleable.SnsLiveFeedTheme);

        cardThemeRes = obtainStyledAttributes.getResourceId(R.styleable.SnsLiveFeedTheme_snsLiveFeedCardTheme, R.style.Sns_FeedCard);
        // Fallbacks when the style lacks an attribute: Sns_FeedCard for the card theme, a span of
        // 1, spacing of 0 px and false for both flush flags.
        columnSpan = obtainStyledAttributes.getInteger(R.styleable.SnsLiveFeedTheme_snsLiveFeedColumnSpan, 1);
        columnSpacing = obtainStyledAttributes.getDimensionPixelSize(R.styleable.SnsLiveFeedTheme_snsLiveFeedColumnSpacing, 0);
        flushToSides = obtainStyledAttributes.getBoolean(R.styleable.SnsLiveFeedTheme_snsLiveFeedColumnSpacingFlushToSides, false);
        flushToTop = obtainStyledAttributes.getBoolean(R.styleable.SnsLiveFeedTheme_snsLiveFeedColumnSpacingFlushToTop, false);

        // Recycling must follow the last read, since the TypedArray may not be used afterwards.
        obtainStyledAttributes.recycle();
    }


    /**
     * Keyed by style resource id; getThemedContext adds an entry on each cache miss.
     */
    public final SparseArray<Context> themedContextCache = new SparseArray<>();
    public final SparseArray<Drawable> drawableCache = new SparseArray<>();

    public final Context getThemedContext(@StyleRes int res) {
        Context context = themedContextCache.get(res);
        if (null == context) {
            context = new ContextThemeWrapper(this.context, res);
            themedContextCache.put(res, context);
        }
        return context;
    }

}
