// Stand-in for FaceTec's ZoOm face-verification SDK (com.facetec.zoom.sdk, not served on
// Maven Central; its face engine can't run here):
// the look of the face oval.
package com.facetec.zoom.sdk;

public class ZoomOvalCustomization {
    public int strokeColor;
}
