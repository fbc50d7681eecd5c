package com.obbevio.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar that home screens install as their support action bar.
 */
public class TaggedToolbar extends Toolbar {

    public TaggedToolbar(Context context) {
        super(context);
    }

    public TaggedToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaggedToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
