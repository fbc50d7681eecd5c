// Stand-in for FaceTec's ZoOm face-verification SDK (com.facetec.zoom.sdk, not served on
// Maven Central; its face engine can't run here):
// the images of the guidance screens.
package com.facetec.zoom.sdk;

public class ZoomGuidanceImagesCustomization {
    public int cameraPermissionsScreenImage;
}
