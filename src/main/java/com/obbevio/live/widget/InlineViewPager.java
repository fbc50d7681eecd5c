/*
 * A ViewPager whose pages are the child views declared inside it in XML. After inflation it
 * gathers those children into an adapter that hands the same view objects back as page keys. It
 * keeps every page in memory by setting the offscreen limit to the page count.
 */
package com.obbevio.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager that uses its inflated child views as the pages
 * provided by its PagerAdapter implementation
 */
public class InlineViewPager extends ViewPager {

    public PagerAdapter adapter;

    public InlineViewPager(Context context) {
        super(context);
    }

    public InlineViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // collect the inlined pager views
        int count = getChildCount();
        ArrayList<View> views = new ArrayList<>(count);
        for(int i = 0; i < count; i++) {
            views.add(getChildAt(i));
        }

        this.adapter = new InlineAdapter(views);

        // Every page stays within the offscreen range, so none needs destroyItem, which here
        // defers to PagerAdapter's default that throws UnsupportedOperationException.
        setOffscreenPageLimit(count);
        setAdapter(adapter);
    }

    public static class InlineAdapter extends PagerAdapter {
        public final List<View> views;

        public InlineAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The children are already attached to the pager, so the view is returned without
            // being added to the container.
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Page keys are the views themselves, so an identity check is enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
