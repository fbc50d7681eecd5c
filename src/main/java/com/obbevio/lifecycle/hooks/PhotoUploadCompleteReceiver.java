package com.obbevio.lifecycle.hooks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes a finished photo upload's extras to the listener of the life cycle that registered it.
 */
public class PhotoUploadCompleteReceiver extends BroadcastReceiver {

    public final PhotoUploadReceiverLifeCycle lifeCycle;

    public PhotoUploadCompleteReceiver(PhotoUploadReceiverLifeCycle lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PhotoUploadReceiverLifeCycle.getListener(lifeCycle).onPhotoUploadComplete(intent.getExtras());
    }
}
