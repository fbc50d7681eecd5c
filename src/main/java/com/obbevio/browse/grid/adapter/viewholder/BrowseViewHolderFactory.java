/*
 * Creates one browse view holder for the given parent view group, given the adapter that asks for
 * it.
 */
package com.obbevio.browse.grid.adapter.viewholder;

import android.view.ViewGroup;

import com.meetme.util.android.recyclerview.adapter.RecyclerCursorAdapter;

public interface BrowseViewHolderFactory {
  BrowseViewHolderMvp create(
    RecyclerCursorAdapter adapter,
    ViewGroup viewGroup);
}
