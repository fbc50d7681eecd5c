package io.wondrous.sns.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.text.NumberFormat;

/**
 * Text badge over a favorite or following entry; callers format counts with its number format.
 */
public class FollowingBadge extends AppCompatTextView {

    public final NumberFormat numberFormat = NumberFormat.getIntegerInstance();

    public FollowingBadge(Context context) {
        this(context, null);
    }

    public FollowingBadge(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The bordered circle form keeps the vertical padding and takes its side padding from the
     * given dimension.
     */
    public void setBadgeFormFactorForBorderedCircle(@DimenRes int horizontalPaddingRes) {
        int horizontalPadding = getResources().getDimensionPixelSize(horizontalPaddingRes);
        setPadding(horizontalPadding, getPaddingTop(), horizontalPadding, getPaddingBottom());
    }
}
