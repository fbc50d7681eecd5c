// Stand-in for Snap Kit's Creative Kit (com.snapchat.kit.sdk:creative, not served on Maven Central):
// content that opens on the live camera.
package com.snapchat.kit.sdk.creative.models;

public final class SnapLiveCameraContent extends SnapContent {
}
