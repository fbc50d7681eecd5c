package com.obbevio.browse;

import com.obbevio.R;
import com.obbevio.api.v1.response.BoostStateResponse;
import com.obbevio.caspr.callback.Callback;

/**
 * Result of using a stored boost from the browse grid's boost card: the boost's end is kept and
 * the card and count-down follow it; a failure is told to the user.
 */
public final class BoostActivationCallback implements Callback<BoostStateResponse> {
    public final BrowseGridFragment fragment;

    public BoostActivationCallback(BrowseGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BoostStateResponse response) {
        if (fragment.isAdded()) {
            fragment.boostAdapter.updateStatus();
        }
    }

    @Override
    public void onError(int code) {
        if (fragment.isAdded()) {
            fragment.showToast(R.string.boost_purchase_error);
        }
    }
}
