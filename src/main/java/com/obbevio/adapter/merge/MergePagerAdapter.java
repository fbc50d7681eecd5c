/*
 * Joins the pages of several child PagerAdapters into one pager, in the order of
 * adapters.adapterStates. getCount sums the child counts. instantiateItem walks the children and
 * delegates with a position local to the child that holds it. destroyItem and isViewFromObject
 * treat page objects as the views themselves. Children must therefore return page views that are
 * added to the container.
 */
package com.obbevio.adapter.merge;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MergePagerAdapter extends PagerAdapter {
    public AdaptersCollection adapters = new AdaptersCollection();

    public List<PagerAdapter> getAdapterList() {
        AdaptersCollection adapters = this.adapters;
        if (adapters == null) {
            throw null;
        }
        // A new list is built on every call, so getCount and instantiateItem each walk the states
        // again.
        ArrayList<PagerAdapter> list = new ArrayList<>();
        for (AdapterState state : adapters.adapterStates) {
            if (state == null) {
                throw null;
            }
            list.add(state.adapter);
        }
        return list;
    }

    @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The child's destroyItem is never called, and the view is only removed from the
        // container.
        container.removeView((View)object);
    }

    @Override public int getCount() {
        int count = 0;
        for (PagerAdapter a : getAdapterList()) {
            count += a.getCount();
        }
        return count;
    }

    @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
        List<PagerAdapter> adapterList = getAdapterList();

        for (PagerAdapter adapter : adapterList) {
            int itemsCount = adapter.getCount();
            if (position < itemsCount) {
                return adapter.instantiateItem(container, position);
            }
            if (position < itemsCount) break;
            else {
                // With child counts [3, 2] and position 4, the first child fails 4 < 3 and
                // position becomes 1. The second child then passes 1 < 2 and gets page 1.
                position -= itemsCount;
            }
        }
        // A position beyond all children reaches the base PagerAdapter with the leftover position.
        return super.instantiateItem(container, position);
    }

    @Override public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager discard and recreate every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
