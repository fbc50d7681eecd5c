package com.obbevio.browse;

import com.obbevio.caspr.callback.Callback;

/**
 * Answer to the browse filters sent to the server: only then is the browse table checked
 * (FiltersResultCallback), so the grid's next listing follows the filters.
 */
public final class FiltersSetCallback implements Callback<Void> {
    public final BrowseGridFragment fragment;

    public FiltersSetCallback(BrowseGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void result) {
        checkTable();
    }

    @Override
    public void onError(int code) {
        checkTable();
    }

    private void checkTable() {
        if (fragment.isAdded()) {
            fragment.browseService.isTableEmpty(fragment.getPrimaryUserId(), new FiltersResultCallback(fragment));
        }
    }
}
