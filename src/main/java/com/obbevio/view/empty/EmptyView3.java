package com.obbevio.view.empty;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The error state of the stream lists: a title, a line of text and a button.
 */
public class EmptyView3 extends EmptyView2 {

    public EmptyView3(Context context) {
        super(context);
    }

    public EmptyView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
