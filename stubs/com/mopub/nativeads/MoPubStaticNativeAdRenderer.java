// Stand-in for MoPub's MoPubStaticNativeAdRenderer (com.mopub.nativeads), which Maven Central
// doesn't serve: it binds a static native ad to the views its ViewBinder names. No native request
// fills here, so only what a StaticNativeAd holds is shown: its call to action.
package com.mopub.nativeads;

import android.view.View;
import android.widget.TextView;

public class MoPubStaticNativeAdRenderer {
    protected final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public void renderAdView(View view, StaticNativeAd staticNativeAd) {
        View callToAction = view.findViewById(viewBinder.callToActionId);
        if (callToAction instanceof TextView) {
            ((TextView) callToAction).setText(staticNativeAd.getCallToAction());
        }
    }
}
