package com.meetme.util.android.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meetme.util.android.R;
import com.meetme.util.android.fragments.tabs.SectionTitlesAdapter;

/**
 * Abstract fragment which allows for easy creation of tabs.
 * <p/>
 * The inflated layout must include {@code R.id.fragment_screen_viewpager} and
 * {@code R.id.sliding_tabs}.  {@link TabsConfigurator} attaches a {@link SectionTitlesAdapter}
 * to both the ViewPager and the TabLayout.
 */
public abstract class TabsFragment extends Fragment {
    /**
     * Binds to the Looper of the constructing thread; TabsConfigurator posts its retries here.
     */
    public final Handler handler = new Handler();
    @Nullable
    public SectionTitlesAdapter sectionAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public String selectedTab;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_decor_tabs, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending TabsConfigurator retries so none runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        // Pending retries read viewPager and tabLayout, so they are dropped together with the
        // view.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both IDs must exist in the inflated layout; the fields stay null until this runs.
        viewPager = (ViewPager) view.findViewById(R.id.fragment_screen_viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
    }

    /**
     * Shows the specified tab.  Does not blow up if no adapter has been attached yet.
     *
     * @param sectionTitle Title of the section to select.  No-op if not found.
     */
    public void showTab(String sectionTitle) {
        // The title is stored even when no adapter exists, so TabsConfigurator can select it after
        // attaching.
        selectedTab = sectionTitle;

        if (null == sectionAdapter) {
            return;
        }

        int tabPosition = sectionAdapter.getSectionPosition(sectionTitle);
        // An unknown title leaves the current page unchanged.
        if (tabPosition != -1) {
            viewPager.setCurrentItem(tabPosition);
        }
    }

    /**
     * Attaches the adapter once no fragments of the previous adapter remain, retrying every 10 ms.
     */
    public static class TabsConfigurator implements Runnable {
        public final TabsFragment fragment;
        public final SectionTitlesAdapter adapter;

        public TabsConfigurator(TabsFragment fragment, SectionTitlesAdapter adapter) {
            this.fragment = fragment;
            this.adapter = adapter;
        }

        @Override
        public void run() {
            // Reposts itself every 10 ms with no limit; only clearing the handler in onDestroyView
            // or onDestroy stops it.
            if (!isViewPagerReady()) {
                fragment.handler.postDelayed(this, 10);
                return;
            }

            // The adapter is published before showTab runs, so the stored title can resolve.
            fragment.sectionAdapter = adapter;
            fragment.viewPager.setAdapter(adapter);
            fragment.tabLayout.setupWithViewPager(fragment.viewPager);
            // Applies any title requested through showTab before the adapter existed.
            fragment.showTab(fragment.selectedTab);
        }

        /**
         * Ready when the ViewPager exists and has no previous adapter, or no child fragment under a
         * page tag for any of its indices.
         */
        private boolean isViewPagerReady() {
            if (null == fragment.viewPager) {
                return false;
            }

            // Any other adapter type on the pager makes this cast throw.
            SectionTitlesAdapter oldAdapter = (SectionTitlesAdapter) fragment.viewPager.getAdapter();
            if (null == oldAdapter) {
                return true;
            }

            for (int i = 0, count = oldAdapter.getCount(); i < count; i++) {
                // Follows the "android:switcher:<pager id>:<n>" tag pattern that
                // FragmentPagerAdapter uses to register its pages.
                Fragment tabFragment = fragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + fragment.viewPager.getId() + ":" + i);
                if (null != tabFragment) {
                    return false;
                }
            }

            return true;
        }
    }
}
