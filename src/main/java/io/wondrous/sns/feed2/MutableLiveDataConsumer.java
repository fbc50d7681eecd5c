/*
 * Bridges an Rx stream into a MutableLiveData; the kind set at construction picks both the
 * delivery call and the cast.
 */
package io.wondrous.sns.feed2;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * Consumer that forwards values into a {@link MutableLiveData}; {@code kind} selects post or set.
 */
public final class MutableLiveDataConsumer implements io.reactivex.functions.Consumer {

    public final int kind;

    public final MutableLiveData liveData;

    public MutableLiveDataConsumer(MutableLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object o) {
        // postValue may be called from any thread and hands the value to the main thread later,
        // while setValue must run on the main thread. A mismatched type throws ClassCastException;
        // null passes every cast.
        switch (kind) {
            case 0:
                liveData.postValue((String) o);
                return;
            case 1:
                liveData.postValue((List) o);
                return;
            case 2:
                liveData.setValue((String) o);
                return;
            default:
                liveData.setValue((String) o);
                return;
        }
    }
}
