/*
 * Adapter base whose items are held by a helper built from this adapter and a DiscoverItemDiff.
 * Lookups, the count and the items list all read the helper's f, and new lists are passed to the
 * helper's b.
 */
package com.meetme.util.androidx.recyclerview;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.c2_2;
import androidx.recyclerview.widget.c_2;
import androidx.recyclerview.widget.d_2;
import androidx.recyclerview.widget.j_2;

import io.wondrous.sns.feed2.DiscoverItemDiff;

import java.util.List;

public abstract class DiscoverItemAdapter extends c2_2 {
    private final j_2 mHelper;

    public DiscoverItemAdapter(DiscoverItemDiff discoverItemDiff) {
        this.mHelper = new j_2(new c_2(this), new d_2(discoverItemDiff).a());
    }

    public Object getItem(int i) {
        return this.mHelper.f.get(i);
    }

    @Override
    public int getItemCount() {
        return this.mHelper.f.size();
    }

    /**
     * Returns the same list object that getItem and getItemCount read.
     */
    public List<Object> getItems() {
        return this.mHelper.f;
    }

    public void onDestroy() {
    }

    /**
     * The list may be null; it goes to b with a null second argument.
     */
    public void submitList(@Nullable List<Object> list) {
        this.mHelper.b(list, null);
    }
}
