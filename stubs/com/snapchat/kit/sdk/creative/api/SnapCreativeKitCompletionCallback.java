// Stand-in for Snap Kit's Creative Kit (com.snapchat.kit.sdk:creative, not served on Maven Central):
// the result of a send.
package com.snapchat.kit.sdk.creative.api;

public interface SnapCreativeKitCompletionCallback {
    void onSendSuccess();

    void onSendFailed(SnapCreativeKitSendError error);
}
