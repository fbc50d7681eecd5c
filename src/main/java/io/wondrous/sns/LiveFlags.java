/*
 * Holds one boolean flag as LiveData that starts as false. setFlag publishes new values, and
 * LiveData requires setValue on the main thread.
 */
package io.wondrous.sns;

import androidx.lifecycle.MutableLiveData;

import io.wondrous.sns.data.model.DistinctMediatorLiveData;

public class LiveFlags {

    public final MutableLiveData<Boolean> flagLiveData = new DistinctMediatorLiveData<>();

    public LiveFlags() {
        flagLiveData.setValue(false);
    }

    public void setFlag(boolean flag) {
        flagLiveData.setValue(flag);
    }
}
