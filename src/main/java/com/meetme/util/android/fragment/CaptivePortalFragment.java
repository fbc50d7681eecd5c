/*
 * Gives subclass fragments a hook that fires when the captive-portal flag is true, by having every
 * instance observe one shared LiveData from onCreate.
 */
package com.meetme.util.android.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.meetme.util.android.connectivity.CaptivePortalLiveData;

public abstract class CaptivePortalFragment extends Fragment {

    /**
     * Every instance reads the same LiveData object from the singleton holder.
     */
    public LiveData<Boolean> captivePortalData = CaptivePortalLiveData.SingletonHolder.INSTANCE.liveData;

    public abstract void onCaptivePortal();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Using the fragment as lifecycle owner stops delivery once it is destroyed; null and
        // false values never trigger the hook.
        captivePortalData.observe(this, value -> {
            if (Boolean.TRUE.equals(value)) {
                onCaptivePortal();
            }
        });
    }

}
