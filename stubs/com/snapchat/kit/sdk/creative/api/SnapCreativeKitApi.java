// Stand-in for Snap Kit's Creative Kit (com.snapchat.kit.sdk:creative, not served on Maven Central):
// sends content to the Snapchat app, which is never installed here, so every send fails so.
package com.snapchat.kit.sdk.creative.api;

import android.content.Context;

import com.snapchat.kit.sdk.creative.models.SnapContent;

public final class SnapCreativeKitApi {
    private final Context context;

    public SnapCreativeKitApi(Context context) {
        this.context = context;
    }

    public void sendWithCompletionHandler(SnapContent content, SnapCreativeKitCompletionCallback callback) {
        callback.onSendFailed(SnapCreativeKitSendError.SNAPCHAT_NOT_INSTALLED);
    }
}
