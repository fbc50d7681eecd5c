package com.obbevio.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of tab pages, titled by the pages and found by their tags. pages,
 * mPages and items name the same list; cachedPages and mFragmentCache the same cache of the
 * fragments made for it.
 */
public class SectionTitlesAdapter extends FragmentPagerAdapter {
    public final List<FragmentTabPage> pages = new ArrayList<>();
    public final List<FragmentTabPage> mPages = pages;
    public final List<FragmentTabPage> items = pages;
    public final List<String> titles = new ArrayList<>();
    public final SparseArray<Fragment> cachedPages = new SparseArray<>();
    public final SparseArray<Fragment> mFragmentCache = cachedPages;
    public final SparseArray<Fragment> fragments = cachedPages;

    public SectionTitlesAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setPages(List<FragmentTabPage> newPages) {
        cachedPages.clear();
        pages.clear();
        pages.addAll(newPages);
        titles.clear();
        for (FragmentTabPage page : newPages) {
            titles.add(page.title);
        }
        notifyDataSetChanged();
    }

    /**
     * The position of the page with the given tag, or -1.
     */
    public int getPosition(String tag) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).tag.equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = cachedPages.get(position);
        if (fragment == null) {
            fragment = pages.get(position).createFragment();
            cachedPages.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }
}
