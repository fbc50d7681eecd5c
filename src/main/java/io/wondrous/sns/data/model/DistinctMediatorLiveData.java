/*
 * A MediatorLiveData whose setValue drops any value equal to the last one set. The first value
 * always passes, even null, because lastValue also starts as null.
 */
package io.wondrous.sns.data.model;

import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;

import com.meetme.util.Objects;

public class DistinctMediatorLiveData<T> extends MediatorLiveData<T> {
    @Nullable
    public T lastValue = null;
    public boolean isFirstValue = true;

    @Override
    public void setValue(T value) {
        if (isFirstValue) {
            isFirstValue = false;
        } else if (value == lastValue || Objects.equal(value, lastValue)) {
            return;
        }
        lastValue = value;
        super.setValue(value);
    }

}
