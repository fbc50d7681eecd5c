package com.obbevio.messaging;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A user's message view shown inside a heads-up; it is expanded while the heads-up is expanded.
 */
public class MessageUserView extends FrameLayout {

    public boolean expanded;

    public MessageUserView(Context context) {
        super(context);
    }

    public MessageUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
