// Stand-in for MoPub's MraidActivity (com.mopub.mobileads), which Maven Central doesn't serve: the
// full-screen activity of an MRAID interstitial, holding its MraidController. No MRAID ad is shown
// here, so it holds none.
package com.mopub.mobileads;

import android.app.Activity;

import com.mopub.mraid.MraidController;

public class MraidActivity extends Activity {
    private MraidController mMraidController;
}
