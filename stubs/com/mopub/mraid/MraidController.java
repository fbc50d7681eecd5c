// Stand-in for MoPub's MraidController (com.mopub.mraid), which Maven Central doesn't serve: the
// controller of an MRAID ad. Its shrunk field h is the ScreenMetricsWaiter whose wait requests
// (views to wait for in a, the Runnable to run then in e) report the ad's sizes once laid out.
// No MRAID ad is shown here.
package com.mopub.mraid;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MraidController {
    private ScreenMetricsWaiter h = new ScreenMetricsWaiter();

    public static class ScreenMetricsWaiter {
        protected final Handler a = new Handler(Looper.getMainLooper());
        protected WaitRequest b;

        public WaitRequest a(View... views) {
            b = new WaitRequest(a, views, null);
            return b;
        }

        public static class WaitRequest {
            private final Handler handler;
            private final View[] a;
            private Runnable e;

            WaitRequest(Handler handler, View[] views, Runnable whenDone) {
                this.handler = handler;
                this.a = views;
                this.e = whenDone;
            }
        }
    }
}
