package com.obbevio.view.listener;

import androidx.viewpager.widget.ViewPager;

/**
 * Non-abstract extension of {@link ViewPager.OnPageChangeListener} so we can only override
 * the methods we want.
 */
public class TaggedOnPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Every callback is empty, so a subclass receives only the events it overrides.
     */
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override public void onPageSelected(int position) { }

    @Override public void onPageScrollStateChanged(int state) { }
}
