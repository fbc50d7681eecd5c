// Stand-in for MoPub's NativeAd (com.mopub.nativeads), which no reachable registry serves.
// No native request fills here, so no NativeAd comes from the network; one made by hand
// shows an empty view.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {

    public View createAdView(Context context, ViewGroup parent) {
        return new View(context);
    }

    public void prepare(View view) {
    }

    public void renderAdView(View view) {
    }
}
