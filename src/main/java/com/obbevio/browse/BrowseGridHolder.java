/*
 * Pairs a browse grid fragment with its grid recycler view, both fixed at construction.
 */
package com.obbevio.browse;

import com.obbevio.recycler.GridRecyclerView;

public final class BrowseGridHolder {
    public final BrowseGridFragment fragment;
    public final GridRecyclerView view;

    public BrowseGridHolder(BrowseGridFragment fragment, GridRecyclerView view) {
        this.fragment = fragment;
        this.view = view;
    }
}
