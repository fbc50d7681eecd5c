package io.wondrous.sns.chat.ui.views;

import android.view.View;

/**
 * One line of the shoutouts view: the view that shows one shoutout at a time.
 */
public class SnsShoutoutLineView {

    public final View lineView;

    public SnsShoutoutLineView(View lineView) {
        this.lineView = lineView;
    }
}
