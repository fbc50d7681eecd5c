// Stand-in for FaceTec's ZoOm face-verification SDK (com.facetec.zoom.sdk, not served on
// Maven Central; its face engine can't run here):
// a session's status and face metrics.
package com.facetec.zoom.sdk;

public class ZoomSessionResult {
    private final ZoomSessionStatus status;
    private final ZoomFaceMetrics faceMetrics;

    public ZoomSessionResult(ZoomSessionStatus status, ZoomFaceMetrics faceMetrics) {
        this.status = status;
        this.faceMetrics = faceMetrics;
    }

    public ZoomSessionStatus getStatus() {
        return status;
    }

    public ZoomFaceMetrics getFaceMetrics() {
        return faceMetrics;
    }
}
