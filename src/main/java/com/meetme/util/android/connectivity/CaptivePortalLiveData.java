package com.meetme.util.android.connectivity;

import androidx.lifecycle.LiveData;

import com.meetme.util.android.Networks;
import com.meetme.util.android.Threads;

/**
 * Whether the device sits behind a captive portal, checked in the background each time the value
 * gains its first active observer.
 */
public final class CaptivePortalLiveData {

    public final LiveData<Boolean> liveData = new LiveData<Boolean>() {
        @Override
        protected void onActive() {
            Threads.getPool().execute(() -> {
                try {
                    postValue(Networks.isBehindCaptivePortal());
                } catch (Exception e) {
                    // No answer: the check could not be made, so the value stays as it was.
                }
            });
        }
    };

    private CaptivePortalLiveData() {
    }

    public static final class SingletonHolder {
        public static final CaptivePortalLiveData INSTANCE = new CaptivePortalLiveData();
    }
}
