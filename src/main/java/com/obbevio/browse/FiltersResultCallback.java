package com.obbevio.browse;

import com.obbevio.caspr.callback.Callback;

/**
 * Answer to whether the browse table is empty after the filters changed: either way the grid is
 * loaded again from its first page under the new filters.
 */
public final class FiltersResultCallback implements Callback<Boolean> {
    public final BrowseGridFragment fragment;

    public FiltersResultCallback(BrowseGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Boolean isEmpty) {
        if (fragment.isAdded()) {
            fragment.refresh();
        }
    }

    @Override
    public void onError(int code) {
        if (fragment.isAdded()) {
            fragment.refresh();
        }
    }
}
