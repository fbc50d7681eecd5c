// Stand-in for Snap Kit's Creative Kit (com.snapchat.kit.sdk:creative, not served on Maven Central):
// why a send failed.
package com.snapchat.kit.sdk.creative.api;

public enum SnapCreativeKitSendError {
    SNAPCHAT_NOT_INSTALLED
}
