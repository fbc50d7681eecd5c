/*
 * Tracks calls in flight for each service method and routes result events back to them.
 * ServiceHandler registers each call through addCall, which either joins a matching in-flight call
 * when multiplexing or creates a new Call. onResult removes the call with the event's id from its
 * list and notifies its callbacks. Every public method locks the registry, and that lock also
 * guards the plain lists stored in the concurrent map.
 */
package com.obbevio.caspr.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.callback.Event;
import com.obbevio.caspr.delivery.ResultEventReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

class CallsRegistry implements ResultEventReceiver {

    /**
     * Keys are "service:method" strings. A list stays in the map once empty; lists are dropped
     * only all together, by removeAll.
     */
    private final ConcurrentMap<String, List<Call>> mCallMap = new ConcurrentHashMap<>();

    private boolean addMultiplexCallback(@NonNull List<Call> calls, Object[] args, Callback callback) {
        // Only the oldest pending call is compared, and a null callback never joins. For example,
        // with pending [c1 args A, c2 args B], a multiplexed call with args B creates a third call
        // instead of joining c2.
        Call call = calls.size() > 0 ? calls.get(0) : null;
        if (call != null && call.hasSameArgs(args) && callback != null) {
            call.addCallback(callback);
            return true;
        }
        return false;
    }

    @NonNull
    private Call createCall(Callback callback, Object[] args) {
        List<Callback> callbacks = new LinkedList<>();
        if (callback != null) {
            callbacks.add(callback);
        }
        return new Call(args, callbacks);
    }

    private void deliverCallResult(Call call, Event.ResultEvent callEvent) {
        if (callEvent instanceof Event.SuccessEvent) {
            call.notifySuccess(((Event.SuccessEvent) callEvent).getResult());
        } else if (callEvent instanceof Event.ErrorEvent) {
            call.notifyError(((Event.ErrorEvent) callEvent).getCode());
        } else {
            call.notifyComplete();
        }
    }

    @NonNull
    private List<Call> getMethodCallsList(String key) {
        List<Call> calls = mCallMap.get(key);
        if (calls == null) {
            calls = new ArrayList<>(1);
            mCallMap.put(key, calls);
        }
        return calls;
    }

    @Nullable
    public synchronized Call addCall(String serviceName,
                                     String methodName,
                                     Object[] args,
                                     Callback callback,
                                     boolean multiplex) {
        List<Call> calls = getMethodCallsList(Call.createKey(serviceName, methodName));

        // A null return means the callback joined an existing call, and the caller must not start
        // the service again.
        if (multiplex && addMultiplexCallback(calls, args, callback)) {
            return null;
        } else {
            Call call = createCall(callback, args);
            calls.add(call);
            return call;
        }
    }

    @Override
    public synchronized void onResult(Event.ResultEvent callEvent) {
        final long callId = callEvent.getCallId();
        final String key = Call.createKey(callEvent.getServiceName(), callEvent.getMethodName());
        List<Call> calls = mCallMap.get(key);
        if (calls != null) {
            for (Iterator<Call> it = calls.iterator(); it.hasNext();) {
                Call call = it.next();
                if (call == null) {
                    it.remove();
                } else if (call.getId() == callId) {
                    // The call leaves the list before notification, so each call is delivered at
                    // most once, and a later event with the same id finds nothing.
                    it.remove();
                    deliverCallResult(call, callEvent);
                }
            }
        }
    }

    public synchronized void removeAll() {
        mCallMap.clear();
    }
}
