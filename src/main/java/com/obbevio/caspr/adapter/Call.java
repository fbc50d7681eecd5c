/*
 * Holds one pending remote call: an id from a static counter shared by every Call and starting at
 * 1, the arguments it was sent with, and the callbacks waiting for its result. CallsRegistry files
 * calls under the createKey string and uses hasSameArgs to attach extra callbacks to a call
 * already in flight. It calls a notify method when a result with the matching id arrives. The
 * notify methods and addCallback share the object's lock, so a callback added during delivery
 * waits until the loop ends.
 */
package com.obbevio.caspr.adapter;

import android.util.Log;

import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.callback.CompleteCallbackWrapper;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

class Call {
    private static final String TAG = "caspr";

    private static AtomicInteger globalId = new AtomicInteger();
    private final Object[] mArgs;
    private long mId;
    private List<Callback> mCallbacks;

    public Call(Object[] args, List<Callback> callbacks) {
        mId = globalId.incrementAndGet();
        mArgs = args;
        mCallbacks = callbacks;
    }

    public static String createKey(String serviceName, String methodName) {
        return serviceName + ":" + methodName;
    }

    public synchronized void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public long getId() {
        return mId;
    }

    /**
     * ServiceHandler overwrites the callback slot of this same array with the call id, so an
     * element of otherArgs that is a Callback matches anything. For example, stored ["a", 7L]
     * matches ["a", cb], while ["b", cb] fails on the first element.
     */
    public boolean hasSameArgs(Object[] otherArgs) {
        if (otherArgs == mArgs) {
            return true;
        } else if (otherArgs == null || mArgs == null) {
            return false;
        } else {
            int length = mArgs.length;
            if (otherArgs.length != length) {
                return false;
            } else {
                for (int i = 0; i < length; i++) {
                    Object arg = otherArgs[i];
                    if (!(arg == null ? mArgs[i] == null : arg.equals(mArgs[i])) && !(arg instanceof Callback)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public synchronized void notifyComplete() {
        // Only wrapped complete callbacks hear of completion; other callbacks get nothing on a
        // complete event.
        for (Callback cb : mCallbacks) {
            try {
                if (cb instanceof CompleteCallbackWrapper) {
                    ((CompleteCallbackWrapper) cb).onComplete();
                }
            } catch (Exception e) {
                Log.e(TAG, "notifyCompleteOnly exception", e);
            }
        }
    }

    public synchronized void notifyError(int error) {
        for (Callback cb : mCallbacks) {
            try {
                // Every callback gets the error code. An exception from one is logged, so the rest
                // still run.
                cb.onError(error);
            } catch (Exception e) {
                Log.e(TAG, "notifyError exception", e);
            }
        }
    }

    public synchronized void notifySuccess(Object result) {
        for (Callback cb : mCallbacks) {
            try {
                cb.onSuccess(result);
            } catch (Exception e) {
                Log.e(TAG, "notifySuccess exception", e);
            }
        }
    }
}
