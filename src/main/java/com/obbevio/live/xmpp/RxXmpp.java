package com.obbevio.live.xmpp;

import com.obbevio.api.v1.model.xmpp.XmppEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

/**
 * Keeps one Observable per string key in a concurrent map, so entries can be added and removed
 * from different threads.
 */
public class RxXmpp {

    public final Provider<XmppManager> managerProvider;

    public final Map<String, Observable<XmppEvent>> observables;


    public RxXmpp(Provider<XmppManager> managerProvider) {
        this.managerProvider = managerProvider;
        observables = new ConcurrentHashMap<>();
    }

    /**
     * The returned action never touches its emitter, so no event, error or completion reaches
     * subscribers.
     */
    public final Action1 createEmitterAction() {
        return new Action1<Emitter<XmppEvent>>() {

            @Override
            public void call(Emitter<XmppEvent> xmppEventEmitter) {
            }
        };
    }

    /**
     * Removing an absent key is a no-op.
     */
    public void removeObservable(String key) {
        observables.remove(key);
    }

}
