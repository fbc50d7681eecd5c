package com.obbevio.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obbevio.profile.ProfileActivity;

/**
 * Upload notifications open the uploader's photos through this bridge.
 */
public final class UploadIndicator {

    /**
     * Receives the upload notification's broadcast and opens the profile it names, passing its
     * extras (user id, page, photo id) on to the profile screen.
     */
    public static class PhotoUploadCompleteReceiverBridge extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Intent profileIntent = new Intent(context, ProfileActivity.class);
            profileIntent.putExtras(intent);
            profileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(profileIntent);
        }
    }
}
