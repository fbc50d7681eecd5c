package com.obbevio.browse;

import com.obbevio.caspr.callback.Callback;

/**
 * The user's browse filters were fetched from the service: the saved search filter is read again
 * so the grid and the filters screen use them.
 */
public final class BrowseFiltersCallback implements Callback<Boolean> {
    public final BrowseGridFragment fragment;

    public BrowseFiltersCallback(BrowseGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Boolean changed) {
        if (fragment.searchFilter != null) {
            fragment.searchFilter.reload();
            fragment.hasSavedFilters = fragment.searchFilter.hasSavedData();
        }
    }

    @Override
    public void onError(int code) {
        // The filters saved on the device stay in use.
    }
}
