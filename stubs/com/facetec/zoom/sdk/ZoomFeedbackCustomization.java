// Stand-in for FaceTec's ZoOm face-verification SDK (com.facetec.zoom.sdk, not served on
// Maven Central; its face engine can't run here):
// the look of the feedback bar.
package com.facetec.zoom.sdk;

import android.graphics.Typeface;

public class ZoomFeedbackCustomization {
    public int backgroundColors;
    public Typeface textFont;
}
