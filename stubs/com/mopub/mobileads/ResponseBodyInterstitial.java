// Stand-in for MoPub's ResponseBodyInterstitial (com.mopub.mobileads), which Maven Central doesn't
// serve: a full-screen ad and the receiver that forwards its events.
package com.mopub.mobileads;

public class ResponseBodyInterstitial {
    private BaseBroadcastReceiver mBroadcastReceiver;
}
