/*
 * A LinearLayout that holds one view reference for GpsAnchorViewOwner callers. setGPSAnchorView
 * stores it and getGpsAnchorView returns it, and the reference is null until set.
 */
package com.obbevio.browse.grid.adapter.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class GpsAnchorLinearLayout extends LinearLayout implements GpsAnchorViewOwner {

    /**
     * This reference is separate from the layout's children. Any view can be stored, and each set
     * replaces it.
     */
    public View gpsAnchorView;

    public GpsAnchorLinearLayout(Context context) {
        super(context);
    }

    public GpsAnchorLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GpsAnchorLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getGpsAnchorView() {
        return gpsAnchorView;
    }

    public void setGPSAnchorView(View gpsAnchorView) {
        this.gpsAnchorView = gpsAnchorView;
    }
}
