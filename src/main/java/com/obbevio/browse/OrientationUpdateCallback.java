package com.obbevio.browse;

import com.obbevio.R;
import com.obbevio.caspr.callback.Callback;

/**
 * Result of saving the orientation picked from the browse grid: once saved the grid is loaded
 * again, a failure is told to the user.
 */
public final class OrientationUpdateCallback implements Callback<Boolean> {
    public final BrowseGridFragment fragment;

    public OrientationUpdateCallback(BrowseGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Boolean result) {
        if (fragment.isAdded()) {
            fragment.refresh();
        }
    }

    @Override
    public void onError(int code) {
        if (fragment.isAdded()) {
            fragment.showToast(R.string.error_generic);
        }
    }
}
