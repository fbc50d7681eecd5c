package com.obbevio.fragment.dialog;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.image.TaggedImageLoader;

import javax.inject.Inject;

/**
 * The base of the app's dialog fragments.
 */
public class TaggedDialogFragment extends AppCompatDialogFragment {

    @Inject public TaggedImageLoader mImageLoader;

    @Inject public ExperimentsManager mExperimentsManager;

    @Inject public CasprAdapter mCasprAdapter;

    public TaggedImageLoader getImageLoader() {
        // The shared loader is bound to this dialog on every call.
        mImageLoader.initWith(this);
        return mImageLoader;
    }

    /**
     * Hands a result to the target fragment under the request code it was set with.
     */
    public void onTargetFragmentResult(int resultCode, Intent data) {
        getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, data);
    }
}
