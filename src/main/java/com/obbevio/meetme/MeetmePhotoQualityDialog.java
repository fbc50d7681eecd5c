package com.obbevio.meetme;

import android.content.Context;

import com.obbevio.fragment.dialog.TaggedAuthDialogFragment;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.IPhotoUploadService;

import javax.inject.Inject;

/**
 * The Meet Me dialog that asks for a better photo; the photo upload service carries the upload.
 */
public class MeetmePhotoQualityDialog extends TaggedAuthDialogFragment {

    @Inject public ContractFacade mContractFacade;
    @Inject public IPhotoUploadService mPhotoUploadService;

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so the fields are set before any later lifecycle
        // call.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(context);
    }
}
