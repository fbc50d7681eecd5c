// Stand-in for FaceTec's ZoOm face-verification SDK (com.facetec.zoom.sdk, not served on
// Maven Central; its face engine can't run here):
// the look of the result screen.
package com.facetec.zoom.sdk;

import android.graphics.Typeface;

public class ZoomResultScreenCustomization {
    public int activityIndicatorColor;
    public int uploadProgressFillColor;
    public int uploadProgressTrackColor;
    public int backgroundColors;
    public int foregroundColor;
    public int resultAnimationBackgroundColor;
    public int resultAnimationForegroundColor;
    public Typeface messageFont;
}
