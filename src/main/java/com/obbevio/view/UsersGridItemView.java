package com.obbevio.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * One user tile of a UsersGridAdapter grid.
 */
public class UsersGridItemView extends FrameLayout {

    public UsersGridItemView(Context context) {
        super(context);
    }
}
