package com.obbevio.pets;

import com.obbevio.R;
import com.obbevio.pets.profile.PetsFragment;
import com.obbevio.service.StubCallback;
import com.obbevio.util.ToastUtils;

/**
 * The callback of a pets call made from a pets screen: a failed call shows the generic error while
 * the screen is still shown.
 */
public class PetsCallback<T> extends StubCallback<T> {
    public final PetsFragment fragment;

    public PetsCallback(PetsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code) {
        if (fragment.isAdded()) {
            ToastUtils.showToast(fragment.requireContext(), R.string.error_generic);
        }
    }
}
