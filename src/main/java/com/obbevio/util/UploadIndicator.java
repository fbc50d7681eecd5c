package com.obbevio.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obbevio.profile.ProfileActivity;

/**
 * Upload notifications open the uploader's photos through this bridge.
 */
public final class UploadIndicator {

    /**
     * Receives the upload notification's broadcast and hands its extras (user id, page, photo id)
     * to the started home screen's PhotoUploadCompleteReceiver ("com.obbevio.upload"), which opens
     * its profile item; with no home screen started, it opens the profile screen instead.
     */
    public static class PhotoUploadCompleteReceiverBridge extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Intent upload = new Intent("com.obbevio.upload").putExtras(intent);
            if (LocalBroadcastManager.getInstance(context).sendBroadcast(upload)) {
                return;
            }
            Intent profileIntent = new Intent(context, ProfileActivity.class);
            profileIntent.putExtras(intent);
            profileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(profileIntent);
        }
    }
}
