package com.obbevio.fragment.dialog;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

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

    /**
     * Results of the dialog's service calls come back through the adapter from the dialog's
     * creation until its screen (the host activity) is destroyed, so the answer to a call made as
     * the dialog closes is still told. A dialog injected after this runs makes no service calls.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CasprAdapter adapter = mCasprAdapter;
        if (adapter != null) {
            adapter.start();
            requireActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    adapter.stop();
                }
            });
        }
    }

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
