package com.mopub.mraid;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.mopub.common.logging.MoPubLog;

import java.lang.reflect.Field;

/**
 * {@link MraidController.ScreenMetricsWaiter} extension that skips the delayed callback of a
 * wait request if any of the waited views is detached from its window.
 */

public class DetachableScreenMetricsWaiter extends MraidController.ScreenMetricsWaiter {
    /**
     * Both fields stay null if either lookup fails. waitFor() then returns requests unwrapped and
     * RunnableWrapper is never created, so run() never sees a null viewsField.
     */
    public static Field runnableField;
    public static Field viewsField;

    static {
        try {
            runnableField = MraidController.ScreenMetricsWaiter.WaitRequest.class.getDeclaredField("mSuccessRunnable");
            runnableField.setAccessible(true);
            viewsField = MraidController.ScreenMetricsWaiter.WaitRequest.class.getDeclaredField("mViews");
            viewsField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            MoPubLog.w("DetachableScreenMetricsWaiter: failed access handler", e);
        }
    }

    @Override
    public WaitRequest waitFor(@NonNull View... views) {
        WaitRequest request = new WaitRequest(mHandler, views, null);
        mLastWaitRequest = request;
        // Wrap the request's runnable so that it is skipped for detached views.
        if (runnableField != null && viewsField != null) {
            try {
                Runnable r = (Runnable) runnableField.get(request);
                // A null runnable is left as is. Only a present one is replaced by the
                // detach-checking wrapper.
                if (r != null)
                    runnableField.set(request, new RunnableWrapper(request, r));
            } catch (IllegalAccessException e) {
                MoPubLog.w("DetachableScreenMetricsWaiter: error guarding WaitRequest Runnable against detach", e);
            }
        }
        return request;
    }

    public static class RunnableWrapper implements Runnable {
        @NonNull
        public WaitRequest waitRequest;
        @NonNull
        public Runnable r;

        public RunnableWrapper(@NonNull WaitRequest waitRequest, @NonNull Runnable r) {
            this.waitRequest = waitRequest;
            this.r = r;
        }

        @Override
        public void run() {
            // Defaults to running. Below KitKat, where View.isAttachedToWindow() does not exist,
            // the check is skipped and r always runs.
            boolean okToRun = true;
            // Replace execution with NOOP if any of the views of the waitRequest
            // are detached from the Window.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    // If this read throws, okToRun stays true and the original runnable still
                    // runs. A null array also counts as attached.
                    View[] views = (View[]) viewsField.get(waitRequest);
                    if (views != null) {
                        for (View view : views) {
                            // One detached view is enough to skip the whole callback.
                            if (!view.isAttachedToWindow()) {
                                // We are detached; don't run.
                                okToRun = false;
                                break;
                            }
                        }
                    }
                } catch (IllegalAccessException e) {
                    MoPubLog.w("DetachableScreenMetricsWaiter: error getting views from the WaitRequest", e);
                }
            }
            if (!okToRun) {
                return;
            }
            r.run();
        }
    }
}
