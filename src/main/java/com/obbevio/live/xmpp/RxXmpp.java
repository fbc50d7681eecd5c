/*
 * Wraps XMPP managers in RxJava 1 building blocks. It keeps a provider of XmppManager instances
 * and a concurrent map of XmppEvent observables keyed by string. There are three nested function
 * objects. ManagerFactory gets a manager from the provider and initializes it. EventsFactory
 * produces a buffered event Observable from an emitter action. StartManagerAction starts a
 * manager. None of them touches the map; only removeObservable in this class changes it.
 */
package com.obbevio.live.xmpp;

import com.obbevio.api.v1.model.xmpp.Xmpp;
import com.obbevio.api.v1.model.xmpp.XmppEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeCreate;

public class RxXmpp {

    public final Provider<XmppManager> managerProvider;

    /**
     * A ConcurrentHashMap, so entries can be added and removed from different threads without
     * external locking.
     */
    public final Map<String, Observable<XmppEvent>> observables;


    public RxXmpp(Provider<XmppManager> managerProvider) {
        this.managerProvider = managerProvider;
        observables = new ConcurrentHashMap<>();
    }

    /**
     * Each call returns a new action. EventsFactory hands it to OnSubscribeCreate, which invokes
     * it once per subscriber with that subscriber's emitter.
     */
    public final Action1 createEmitterAction() {
        return new Action1<Emitter<XmppEvent>>() {

            @Override
            public void call(Emitter<XmppEvent> xmppEventEmitter) {
            }
        };
    }

    public void removeObservable(String key) {
        observables.remove(key);
    }

    /**
     * Produces a manager that is ready for use: call gets one from the shared provider and runs
     * init on it before returning it.
     */
    public static class ManagerFactory implements Func0<XmppManager> {
        public final String key;
        public final RxXmpp rxXmpp;
        public final Xmpp xmpp;

        public ManagerFactory(RxXmpp rxXmpp, Xmpp xmpp, String key) {
            this.rxXmpp = rxXmpp;
            this.xmpp = xmpp;
            this.key = key;
        }

        @Override
        public XmppManager call() {
            XmppManager manager = rxXmpp.managerProvider.get();
            manager.init();
            return manager;
        }
    }

    /**
     * Builds the event stream in BUFFER mode, so events emitted faster than subscribers request
     * them are queued rather than dropped.
     */
    public static class EventsFactory implements Func1<XmppManager, Observable<XmppEvent>> {
        public final RxXmpp rxXmpp;

        public EventsFactory(RxXmpp rxXmpp) {
            this.rxXmpp = rxXmpp;
        }

        @Override
        public Observable<XmppEvent> call(XmppManager xmppManager) {
            return Observable.unsafeCreate(new OnSubscribeCreate(rxXmpp.createEmitterAction(), Emitter.BackpressureMode.BUFFER));
        }
    }

    public static class StartManagerAction implements Action1<XmppManager> {
        public StartManagerAction(RxXmpp rxXmpp) {
        }

        @Override
        public void call(XmppManager xmppManager) {
            xmppManager.start();
        }
    }
}
