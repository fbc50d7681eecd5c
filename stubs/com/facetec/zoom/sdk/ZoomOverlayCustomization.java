// Stand-in for FaceTec's ZoOm face-verification SDK (com.facetec.zoom.sdk, not served on
// Maven Central; its face engine can't run here):
// the look of the overlay.
package com.facetec.zoom.sdk;

public class ZoomOverlayCustomization {
    public int backgroundColor;
    public int brandingImage;
}
