// Stand-in for FaceTec's ZoOm face-verification SDK (com.facetec.zoom.sdk, not served on
// Maven Central; its face engine can't run here):
// the look of the guidance screens.
package com.facetec.zoom.sdk;

import android.graphics.Typeface;

public class ZoomGuidanceCustomization {
    public int backgroundColors;
    public int foregroundColor;
    public int buttonBorderColor;
    public int buttonBorderWidth;
    public int buttonBackgroundHighlightColor;
    public int buttonBackgroundNormalColor;
    public int buttonTextNormalColor;
    public int buttonTextHighlightColor;
    public int buttonCornerRadius;
    public Typeface buttonFont;
    public Typeface headerFont;
    public Typeface subtextFont;
    public ZoomGuidanceImagesCustomization imageCustomization = new ZoomGuidanceImagesCustomization();
}
