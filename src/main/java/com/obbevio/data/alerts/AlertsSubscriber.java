/*
 * Forwards each Alerts item from an RxJava stream to a callback held only weakly, so this
 * subscriber does not keep the callback alive.
 */
package com.obbevio.data.alerts;

import com.obbevio.api.v1.model.Alerts;

import java.lang.ref.WeakReference;

import com.obbevio.rx.StubSubscriber;

public class AlertsSubscriber extends StubSubscriber {

    private final WeakReference<OnAlertsChangedCallback> mCallback;


    public AlertsSubscriber(OnAlertsChangedCallback callback) {
        mCallback = new WeakReference<>(callback);
    }

    @Override
    public void onNext(Object o) {
        onNext((Alerts)o);
    }

    public void onNext(Alerts s) {
        // Items that arrive after the callback has been garbage-collected are dropped without
        // notice.
        if(mCallback.get() != null) {
            mCallback.get().onAlertsChanged(s);
        }
    }
}
