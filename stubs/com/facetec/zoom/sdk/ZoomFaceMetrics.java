// Stand-in for FaceTec's ZoOm face-verification SDK (com.facetec.zoom.sdk, not served on
// Maven Central; its face engine can't run here):
// the face map a session made.
package com.facetec.zoom.sdk;

public class ZoomFaceMetrics {
    private final String faceMapBase64;

    public ZoomFaceMetrics(String faceMapBase64) {
        this.faceMapBase64 = faceMapBase64;
    }

    public String getFaceMapBase64() {
        return faceMapBase64;
    }
}
