package com.obbevio.util;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;

/**
 * Finds a row's child views once and keeps them in the row's tag, so recycled rows skip the
 * lookup.
 */
public final class ViewHolder {
    private ViewHolder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewCached(View view, @IdRes int id) {
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            view.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }

    public static <T extends View> T get(View view, @IdRes int id) {
        return findViewCached(view, id);
    }
}
