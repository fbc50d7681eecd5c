// Stand-in for ViewPagerIndicator (com.viewpagerindicator:library, not served on Maven Central):
// an indicator that follows a ViewPager's pages.
package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
