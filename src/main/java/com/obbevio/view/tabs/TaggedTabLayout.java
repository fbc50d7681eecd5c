package com.obbevio.view.tabs;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab strip of the tabbed screens; a tab's title can be changed after the pager set it up,
 * for example to show a count.
 */
public class TaggedTabLayout extends TabLayout {

    public TaggedTabLayout(Context context) {
        super(context);
    }

    public TaggedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaggedTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabTitle(int position, CharSequence title) {
        Tab tab = getTabAt(position);
        if (tab != null) {
            tab.setText(title);
        }
    }
}
