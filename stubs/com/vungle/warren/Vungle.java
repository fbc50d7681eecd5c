// Stand-in for Vungle's Vungle (com.vungle.warren), an SDK no registry serves. It reaches no
// Vungle server: init always succeeds, told to the callback on the main thread. No ad is ever
// cached.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Vungle {
    public static void init(String appId, Context context, InitCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        }
    }
}
