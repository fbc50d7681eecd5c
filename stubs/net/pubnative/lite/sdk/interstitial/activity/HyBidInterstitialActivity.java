// Stand-in for the HyBid ad SDK (net.pubnative.lite.sdk), which no registry serves. It reaches no
// ad server and shows no ad; the interstitial screen shows nothing and closes when dismissed.
package net.pubnative.lite.sdk.interstitial.activity;

import android.app.Activity;

public class HyBidInterstitialActivity extends Activity {
    public void dismiss() {
        finish();
    }
}
