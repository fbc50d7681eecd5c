/*
 * Abstract fragment that shows a ViewPager with a tab strip, inflated from a shared layout. A page
 * id passed in arguments under ARGS_SHOW_TAB is read in onCreate and selected by showTab once an
 * adapter is set. setViewPagerAdapter removes child fragments left by the previous adapter, then
 * initAdapter retries every 10 ms until none remain before it installs the new adapter and wires
 * the tabs. Child fragments are found by the tag format that FragmentPagerAdapter uses, built by
 * makeFragmentName.
 */
package com.obbevio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.obbevio.R;
import com.obbevio.adapter.SectionTitlesAdapter;
import com.obbevio.ads.interstitial.AdInterstitial;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.TaggedTextUtil;
import com.obbevio.util.ViewUtils;
import com.obbevio.view.tabs.TaggedTabLayout;

import javax.inject.Inject;

public abstract class TaggedTabsFragment extends TaggedAuthFragment {

    public static final String ARGS_SHOW_TAB = "args_show_tab";

    /**
     * Null until initAdapter runs; updateTabTitleCount uses it without a check.
     */
    @Nullable public SectionTitlesAdapter mPageAdapter;
    /**
     * Kept even with no adapter yet, so initAdapter can select it later.
     */
    public String mPageIdToShow;
    public TaggedTabLayout mTabLayout;
    public ViewPager mViewPager;
    @Nullable public ViewStub mEmptyView;

    @Inject public AdInterstitial mAdHelperInterstitial;

    public TaggedTabsFragment(String fragmentName) {
        super(fragmentName);
    }

    public TaggedTabsFragment() {
        super();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public static void setArgsShowTab(Bundle arg, String pageId) {
        arg.putString(ARGS_SHOW_TAB, pageId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Read once here; a later showTab call replaces it.
        mPageIdToShow = BundleUtils.getString(args, ARGS_SHOW_TAB);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_decor_tabs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mViewPager = view.findViewById(R.id.fragment_screen_viewpager);
        mTabLayout = view.findViewById(R.id.sliding_tabs);
        mEmptyView = view.findViewById(R.id.empty_view);

        // The parent view is prepared here and reset in onDestroyView.
        ViewUtils.prepareParentView((View)view.getParent());
    }

    @Override
    public void onDestroyView() {
        // Runs before super, while the view and its parent are still reachable.
        ViewUtils.resetParentView((View)getView().getParent());
        super.onDestroyView();
    }

    public void setViewPagerAdapter(SectionTitlesAdapter pageAdapter) {
        // Fragments from the old adapter are removed first, or the pager would reuse them under
        // the same tags.
        if (fragmentsActive()) {
            removeFragments();
        }
        initAdapter(pageAdapter);
    }

    private boolean fragmentsActive() {
        if (mViewPager == null) {
            return false;
        }
        SectionTitlesAdapter adapter =
                (SectionTitlesAdapter) mViewPager.getAdapter();
        if (adapter != null) {
            // Example: pager id 7 with 3 pages checks tags android:switcher:7:0 through
            // android:switcher:7:2.
            for (int i = 0; i < adapter.getCount(); i++) {
                String name = makeFragmentName(mViewPager.getId(), i);
                if (getChildFragmentManager().findFragmentByTag(name) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initAdapter(SectionTitlesAdapter pageAdapter) {
        if (fragmentsActive()) {
            // Tags can still resolve right after removal; this retries every 10 ms through the
            // fragment's handler, and a view torn down meanwhile drops the retry.
            postDelayed(() -> initAdapter(pageAdapter), 10);
        } else {
            mPageAdapter = pageAdapter;
            mViewPager.setAdapter(mPageAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            showTab(mPageIdToShow);
        }
    }

    public static String makeFragmentName(int viewId, int index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    // Removes the pager's child fragments so a new adapter can create fresh ones
    private void removeFragments() {
        SectionTitlesAdapter adapter =
                (SectionTitlesAdapter) mViewPager.getAdapter();

        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                String name = makeFragmentName(mViewPager.getId(), i);
                FragmentUtils.removeFragmentByTag(getChildFragmentManager(), name);
            }
        }
    }

    public void updateTabTitleCount(String page, int newCount) {
        // Negative counts become 0; a page the adapter does not know (position -1) leaves the tabs
        // unchanged.
        newCount = newCount > 0 ? newCount : 0;
        int pos = mPageAdapter.getPosition(page);
        if (pos > -1) {
            String title = mPageAdapter.items.get(pos).title;
            String tabTitle = TaggedTextUtil.formatCount(title, newCount).toString();
            mTabLayout.setTabTitle(pos, tabTitle);
        }
    }

    public void showTab(String pageId) {
        mPageIdToShow = pageId;
        // With no adapter the id is only stored, and initAdapter selects it later.
        if (mPageAdapter == null) return;
        int pos = mPageAdapter.getPosition(pageId);
        if (pos != -1) {
            mViewPager.setCurrentItem(pos);
        }
    }

    public AdInterstitial interstitial() {
        return mAdHelperInterstitial;
    }
}
