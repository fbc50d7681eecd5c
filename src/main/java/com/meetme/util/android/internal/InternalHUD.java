/*
 * Holds shared constants for placing a view at the top end corner of a FrameLayout or
 * RelativeLayout and for identifying it by a resource id.
 */
package com.meetme.util.android.internal;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.VisibleForTesting;

import com.meetme.util.android.R;

@VisibleForTesting
public class InternalHUD {
    /**
     * Wrap-content size with top and end gravity, so the view sits in the upper corner on the
     * layout-direction end side.
     */
    public static final FrameLayout.LayoutParams topEndLayoutParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.END);
    /**
     * Built from the frame params, so it copies their wrap-content width and height.
     */
    public static final RelativeLayout.LayoutParams relativeTopEndParams = new RelativeLayout.LayoutParams(topEndLayoutParams);

    public static final int hudViewId = R.id.internal_hud;
}
