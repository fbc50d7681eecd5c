/*
 * Fragment hook that forwards upload-completion broadcasts to a PhotoUploadListener while the
 * fragment is started. The constructor builds a single PhotoUploadCompleteReceiver around this
 * hook. onStart registers that receiver for the upload action after the base start, and onStop
 * unregisters it before the base stop. Registration is therefore symmetric around the stub's own
 * handling.
 */
package com.obbevio.lifecycle.hooks;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obbevio.lifecycle.stub.FragmentLifeCycleStub;

public class PhotoUploadReceiverLifeCycle extends FragmentLifeCycleStub {
    /**
     * A single static filter is shared by every instance and is only read when registering.
     */
    private static final IntentFilter INTENT_FILTER = new IntentFilter("com.obbevio.upload");

    private final PhotoUploadListener mListener;
    private final LocalBroadcastManager mBroadcastManager;
    private final BroadcastReceiver mPhotoUploadCompleteReceiver;

    public PhotoUploadReceiverLifeCycle(Fragment fragment, PhotoUploadListener listener) {
        super(fragment);
        mListener = listener;
        // The fragment's context is read at construction time, so the fragment must already be
        // attached when this hook is built.
        mBroadcastManager = LocalBroadcastManager.getInstance(fragment.getContext());
        mPhotoUploadCompleteReceiver = new PhotoUploadCompleteReceiver(this);
    }

    // Accessor used by the upload receiver.
    public static PhotoUploadListener getListener(PhotoUploadReceiverLifeCycle cycle) {
        return cycle.mListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        mBroadcastManager.registerReceiver(mPhotoUploadCompleteReceiver, INTENT_FILTER);
    }

    @Override
    public void onStop() {
        mBroadcastManager.unregisterReceiver(mPhotoUploadCompleteReceiver);
        super.onStop();
    }

    public interface PhotoUploadListener {
        void onPhotoUploadComplete(Bundle data);
    }
}
