// Stand-in for FaceTec's ZoOm face-verification SDK (com.facetec.zoom.sdk, not served on
// Maven Central; its face engine can't run here):
// how a session ended.
package com.facetec.zoom.sdk;

public enum ZoomSessionStatus {
    SESSION_COMPLETED_SUCCESSFULLY,
    SESSION_UNSUCCESSFUL,
    USER_CANCELLED,
    CONTEXT_SWITCH,
    CAMERA_PERMISSION_DENIED,
    LICENSE_EXPIRED_OR_INVALID
}
