package io.wondrous.sns.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Label that shows a distance with an icon before it. The icon given in the layout as
 * drawableStart is kept in mIconResourceId so it can be shown again after it was cleared.
 */
public class SnsDistanceLabelView extends AppCompatTextView {

    @DrawableRes
    public int mIconResourceId;

    @DrawableRes
    private int currentIconResourceId;

    public SnsDistanceLabelView(Context context) {
        this(context, null);
    }

    public SnsDistanceLabelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SnsDistanceLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.drawableStart}, defStyleAttr, 0);
        mIconResourceId = a.getResourceId(0, 0);
        a.recycle();
        currentIconResourceId = mIconResourceId;
    }

    public void setIcon(@DrawableRes int iconResourceId) {
        setIcon(iconResourceId, false);
    }

    /**
     * Shows the icon before the text; 0 removes it. Unless forced, an icon already shown is not
     * set again.
     */
    public void setIcon(@DrawableRes int iconResourceId, boolean force) {
        if (!force && iconResourceId == currentIconResourceId) {
            return;
        }
        currentIconResourceId = iconResourceId;
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconResourceId, 0, 0, 0);
    }
}
