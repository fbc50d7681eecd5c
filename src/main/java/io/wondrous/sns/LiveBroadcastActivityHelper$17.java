/*
 * A one-shot fragment lifecycle listener: the first time a BroadcastFragment resumes, it
 * unregisters itself and posts message 10 to the helper's broadcast handler after 10 ms.
 */
package io.wondrous.sns;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class LiveBroadcastActivityHelper$17 extends androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks {
    public final LiveBroadcastActivityHelper helper;

    public LiveBroadcastActivityHelper$17(LiveBroadcastActivityHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        if (f instanceof BroadcastFragment) {
            fm.unregisterFragmentLifecycleCallbacks(this); // cancel ourselves: only want first
            // The work runs later on the handler's looper, after this resume callback has
            // returned.
            helper.broadcastHandler.sendEmptyMessageDelayed(10, 10L);
        }
    }
}
