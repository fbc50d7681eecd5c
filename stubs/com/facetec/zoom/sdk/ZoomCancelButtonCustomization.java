// Stand-in for FaceTec's ZoOm face-verification SDK (com.facetec.zoom.sdk, not served on
// Maven Central; its face engine can't run here):
// the cancel button's image.
package com.facetec.zoom.sdk;

public class ZoomCancelButtonCustomization {
    public int customImage;
}
