package com.obbevio.view;

import android.util.SparseArray;
import android.view.View;

/**
 * The page views a RecyclingPagerAdapter keeps for reuse: the active views and, per view type, a
 * scrap pile keyed by the position each view was last shown at.
 */
public class RecycleBin {
    public View[] activeViews = new View[0];
    public int[] activeViewTypes = new int[0];

    public SparseArray<View>[] scrapViews;
    public SparseArray<View> currentScrapViews;
    public int viewTypeCount;

    /**
     * Takes the view last shown at position out of the pile, else the last view in the pile;
     * null when the pile is empty.
     */
    public static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size == 0) {
            return null;
        }
        int index = scrapViews.indexOfKey(position);
        if (index < 0) {
            index = size - 1;
        }
        View view = scrapViews.valueAt(index);
        scrapViews.removeAt(index);
        return view;
    }
}
