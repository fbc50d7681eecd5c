/*
 * A PagerAdapter that keeps removed page views in scrap piles keyed by position and hands them
 * back when that page is instantiated again. instantiateItem takes a scrap view or makes a new
 * one, moves the adapter's cursor to the page row, and binds itemsPerPage items from the wrapped
 * cursor. destroyItem puts the view back in scrap. notifyDataSetChanged moves active views to
 * scrap and trims each pile before notifying the pager. At runtime this object must be a
 * CursorPagerAdapter and a MultiItemCursorPagerAdapter whose cursor is a MultiItemCursor;
 * otherwise the casts throw ClassCastException.
 */
package com.obbevio.view;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.obbevio.adapter.CursorPagerAdapter;
import com.obbevio.adapter.MultiItemCursorPagerAdapter;

public abstract class RecyclingPagerAdapter extends PagerAdapter {

    public final RecycleBin recycleBin;

    @SuppressWarnings("unchecked")
    public RecyclingPagerAdapter() {
        // Sets up a single view type, so currentScrapViews and scrapViews[0] are the same pile.
        recycleBin = new RecycleBin();
        // A single view type: one scrap pile, which is also the current one.
        SparseArray<View>[] scrap = new SparseArray[1];
        for (int i = 0; i < 1; i++) {
            scrap[i] = new SparseArray<>();
        }
        recycleBin.viewTypeCount = 1;
        recycleBin.currentScrapViews = scrap[0];
        recycleBin.scrapViews = scrap;
    }

    @Override @NonNull public final Object instantiateItem(@NonNull ViewGroup parent, int position) {
        int viewType = getItemViewType();
        View view = null;
        // getItemViewType returns 0 unless overridden, so by default only the single pile is
        // searched, under this position.
        if (viewType != IGNORE_ITEM_VIEW_TYPE) {
            if (recycleBin.viewTypeCount == 1) {
                view = RecycleBin.retrieveFromScrap(recycleBin.currentScrapViews, position);
            } else if (viewType >= 0) {
                SparseArray<View>[] scrapViews = recycleBin.scrapViews;
                if (viewType < scrapViews.length) {
                    view = RecycleBin.retrieveFromScrap(scrapViews[viewType], position);
                }
            }
        }

        CursorPagerAdapter adapter = (CursorPagerAdapter) this;
        // The modulo wraps positions past the row count: with 4 rows, page 6 uses row 2. A count
        // of 0 throws ArithmeticException.
        int cursorPosition = position % adapter.getCount();
        Cursor cursor = adapter.cursor;
        if (cursor == null) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!cursor.moveToPosition(cursorPosition)) {
            throw new IllegalStateException("couldn't move cursor to position " + cursorPosition);
        }
        if (view == null) {
            view = adapter.newView(adapter.context, adapter.cursor);
        }

        // Each page holds several items, bound from consecutive rows of the wrapped cursor.
        Context context = adapter.context;
        Cursor pageCursor = adapter.cursor;
        MultiItemCursorPagerAdapter multiItemAdapter = (MultiItemCursorPagerAdapter) adapter;
        Cursor wrappedCursor = ((MultiItemCursorPagerAdapter.MultiItemCursor) pageCursor).getWrappedCursor();
        ViewGroup page = (ViewGroup) view;
        // Whatever position the wrapped cursor holds right after the page move is taken as the
        // first item's row.
        int firstPosition = wrappedCursor.getPosition();
        int count = wrappedCursor.getCount();
        for (int i = 0; i < multiItemAdapter.itemsPerPage; i++) {
            View itemView = multiItemAdapter.createView(page, i);
            int itemPosition = firstPosition + i;
            // Example: with itemsPerPage 3, 7 wrapped rows and a first row of 6, slot 0 binds row
            // 6 and slots 1 and 2 become INVISIBLE, which keeps their space in the page layout.
            if (itemPosition < count) {
                wrappedCursor.moveToPosition(itemPosition);
                multiItemAdapter.bindView(itemView, context, wrappedCursor);
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.INVISIBLE);
            }
        }
        parent.addView(view);
        // The view itself is the page key, and isViewFromObject matches it by identity.
        return view;
    }

    @Override public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override public final void destroyItem(ViewGroup parent, int position, @NonNull Object object) {
        View view = (View) object;
        parent.removeView(view);
        int viewType = getItemViewType();
        if (viewType != IGNORE_ITEM_VIEW_TYPE) {
            if (recycleBin.viewTypeCount == 1) {
                // Scrap is keyed by position, so a later instantiateItem for the same position
                // finds this view.
                recycleBin.currentScrapViews.put(position, view);
            } else {
                recycleBin.scrapViews[viewType].put(position, view);
            }
            // Clearing the delegate keeps a recycled view from carrying the previous page's
            // accessibility handling.
            view.setAccessibilityDelegate(null);
        }
    }

    public int getItemViewType() {
        return 0;
    }

    private static final int IGNORE_ITEM_VIEW_TYPE = -1;

    @Override public void notifyDataSetChanged() {
        View[] activeViews = recycleBin.activeViews;
        int[] activeViewTypes = recycleBin.activeViewTypes;
        boolean multipleScraps = recycleBin.viewTypeCount > 1;
        SparseArray<View> scrapViews = recycleBin.currentScrapViews;
        // Each non-null active view moves into the pile for its type under its index, and its slot
        // is reset to null and -1. A negative type drops the view without scrapping it.
        for (int i = activeViews.length - 1; i >= 0; i--) {
            View entry = activeViews[i];

            if (entry != null) {
                int typeId = activeViewTypes[i];
                activeViews[i] = null;
                activeViewTypes[i] = -1;
                if (typeId >= 0) {
                    if (multipleScraps) {
                        scrapViews = recycleBin.scrapViews[typeId];
                    }
                    scrapViews.put(i, entry);
                    entry.setAccessibilityDelegate(null);
                }
            }
        }

        // Trim each scrap pile down to the number of active views.
        int scrapCount = recycleBin.activeViews.length;
        int typeCount = recycleBin.viewTypeCount;
        SparseArray<View>[] viewArrays = recycleBin.scrapViews;
        for (int i = 0; i < typeCount; i++) {
            SparseArray<View> scrapPile = viewArrays[i];
            // Removes the highest keys until the pile is no bigger than the active array. For
            // example, 5 scrap views and 3 active slots drop the 2 highest positions; a pile that
            // is already small enough gives a count of 0 or less and is left alone.
            int key = scrapPile.size() - scrapCount;
            int size = scrapPile.size() - 1;
            for (int j = 0; j < key; j++) {
                scrapPile.remove(scrapPile.keyAt(size--));
            }
        }
        super.notifyDataSetChanged();
    }

}
