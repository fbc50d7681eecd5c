// Stand-in for FaceTec's ZoOm face-verification SDK (com.facetec.zoom.sdk, not served on
// Maven Central; its face engine can't run here):
// the parts of the session's look.
package com.facetec.zoom.sdk;

/**
 * Unlike FaceTec's SDK, which styles its session screens with these parts, this stub only stores
 * each part, which starts as a fresh default object; no session ever runs here (see ZoomSDK), so
 * no setting changes any screen.
 */
public class ZoomCustomization {
    ZoomFrameCustomization frameCustomization = new ZoomFrameCustomization();
    ZoomOverlayCustomization overlayCustomization = new ZoomOverlayCustomization();
    ZoomOvalCustomization ovalCustomization = new ZoomOvalCustomization();
    ZoomGuidanceCustomization guidanceCustomization = new ZoomGuidanceCustomization();
    ZoomFeedbackCustomization feedbackCustomization = new ZoomFeedbackCustomization();
    ZoomResultScreenCustomization resultScreenCustomization = new ZoomResultScreenCustomization();
    ZoomCancelButtonCustomization cancelButtonCustomization = new ZoomCancelButtonCustomization();

    public void setFrameCustomization(ZoomFrameCustomization customization) {
        frameCustomization = customization;
    }

    public void setOverlayCustomization(ZoomOverlayCustomization customization) {
        overlayCustomization = customization;
    }

    public void setOvalCustomization(ZoomOvalCustomization customization) {
        ovalCustomization = customization;
    }

    public void setGuidanceCustomization(ZoomGuidanceCustomization customization) {
        guidanceCustomization = customization;
    }

    public void setFeedbackCustomization(ZoomFeedbackCustomization customization) {
        feedbackCustomization = customization;
    }

    public void setResultScreenCustomization(ZoomResultScreenCustomization customization) {
        resultScreenCustomization = customization;
    }

    public void setCancelButtonCustomization(ZoomCancelButtonCustomization customization) {
        cancelButtonCustomization = customization;
    }
}
