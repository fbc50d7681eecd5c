// Stand-in for MoPub's MraidController (com.mopub.mraid), which Maven Central doesn't serve: the
// controller of an MRAID ad, under the SDK's member names. Its mScreenMetricsWaiter makes the wait
// requests (views to wait for in mViews, the Runnable to run then in mSuccessRunnable) that report
// the ad's sizes once laid out. No MRAID ad is shown here.
package com.mopub.mraid;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MraidController {
    private ScreenMetricsWaiter mScreenMetricsWaiter = new ScreenMetricsWaiter();

    public static class ScreenMetricsWaiter {
        protected final Handler mHandler = new Handler(Looper.getMainLooper());
        protected WaitRequest mLastWaitRequest;

        public WaitRequest waitFor(View... views) {
            mLastWaitRequest = new WaitRequest(mHandler, views, null);
            return mLastWaitRequest;
        }

        public static class WaitRequest {
            private final Handler mHandler;
            private final View[] mViews;
            private Runnable mSuccessRunnable;

            WaitRequest(Handler handler, View[] views, Runnable successRunnable) {
                this.mHandler = handler;
                this.mViews = views;
                this.mSuccessRunnable = successRunnable;
            }
        }
    }
}
