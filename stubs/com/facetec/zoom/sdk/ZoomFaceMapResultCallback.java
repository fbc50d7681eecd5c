// Stand-in for FaceTec's ZoOm face-verification SDK (com.facetec.zoom.sdk, not served on
// Maven Central; its face engine can't run here):
// how the app ends a session that waits on its face map check.
package com.facetec.zoom.sdk;

public interface ZoomFaceMapResultCallback {
    void succeed();

    void cancel();
}
