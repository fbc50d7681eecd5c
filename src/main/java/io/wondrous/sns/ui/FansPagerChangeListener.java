/*
 * Keeps a FansTabFragment's ViewPager on the page reported as selected; the scroll callbacks do
 * nothing.
 */
package io.wondrous.sns.ui;

import androidx.viewpager.widget.ViewPager;

public final class FansPagerChangeListener implements ViewPager.OnPageChangeListener {

    public final FansTabFragment pagerFragment;

    public FansPagerChangeListener(FansTabFragment pagerFragment) {
        this.pagerFragment = pagerFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // setCurrentItem is called only when the pager shows a different page, so it is not
        // repeated for the page already shown.
        if (pagerFragment.viewPager.getCurrentItem() != position) {
            pagerFragment.viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
