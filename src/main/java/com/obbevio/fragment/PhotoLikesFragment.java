package com.obbevio.fragment;

import android.content.Context;

import com.obbevio.fragment.dialog.TaggedAuthDialogFragment;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.IPhotosService;

import javax.inject.Inject;

/**
 * The people who liked a photo (PhotoLikesAdapter rows).
 */
public class PhotoLikesFragment extends TaggedAuthDialogFragment {

    @Inject public ContractFacade contract;
    @Inject public IPhotosService photosService;

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so the fields are set before any later lifecycle
        // call.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(context);
    }
}
