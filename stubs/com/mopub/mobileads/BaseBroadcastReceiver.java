// Stand-in for MoPub's BaseBroadcastReceiver (com.mopub.mobileads), which Maven Central doesn't
// serve: a full-screen ad's receiver and the context it is registered on. No ad here registers one.
package com.mopub.mobileads;

import android.content.Context;

public class BaseBroadcastReceiver {
    private Context mContext;
}
