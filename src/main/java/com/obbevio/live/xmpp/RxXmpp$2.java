package com.obbevio.live.xmpp;

import com.obbevio.api.v1.model.xmpp.XmppEvent;

import rx.Emitter;
import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeCreate;

/**
 * The incoming manager is not used; every call builds a new Observable.
 */
public class RxXmpp$2 implements Func1<XmppManager, Observable<XmppEvent>> {
    public final RxXmpp rxXmpp;

    public RxXmpp$2(RxXmpp rxXmpp) {
        this.rxXmpp = rxXmpp;
    }

    @Override
    public Observable<XmppEvent> call(XmppManager xmppManager) {
        // BUFFER mode holds every emitted event until the subscriber requests it, so a slow
        // consumer grows the buffer.
        return Observable.unsafeCreate(new OnSubscribeCreate(rxXmpp.createEmitterAction(), Emitter.BackpressureMode.BUFFER));
    }
}
