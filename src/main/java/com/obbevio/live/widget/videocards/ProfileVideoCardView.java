/*
 * Stream card for the profile screen that keeps the base layout but, after the base constructor
 * has run, swaps the stream icon and shows the more-menu button that the base constructor hides.
 */
package com.obbevio.live.widget.videocards;

import android.content.Context;
import android.util.AttributeSet;

import com.obbevio.R;
import com.obbevio.util.ViewUtils;

/**
 * Simple extension to modify rendering in profile screen
 */
public class ProfileVideoCardView extends VideoCardView {

    public ProfileVideoCardView(Context context) {
        this(context, null);
    }

    public ProfileVideoCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileVideoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStreamIcon(R.drawable.ic_play_56px);
        ViewUtils.setVisible(moreMenuButton, true);
    }
}
