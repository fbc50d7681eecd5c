package com.obbevio.luv;

import android.content.Context;

import com.obbevio.fragment.dialog.TaggedAuthDialogFragment;
import com.obbevio.service.interfaces.ILuvService;

import javax.inject.Inject;

/**
 * The dialog for giving luv to a user; the luv service carries the request.
 */
public class LuvGiveDialog extends TaggedAuthDialogFragment {

    @Inject public ILuvService luvService;

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so luvService is set before any later lifecycle
        // call.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(context);
    }
}
