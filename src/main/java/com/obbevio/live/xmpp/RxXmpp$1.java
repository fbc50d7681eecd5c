package com.obbevio.live.xmpp;

import com.obbevio.api.v1.model.xmpp.Xmpp;

import rx.functions.Func0;

/**
 * The xmpp and key fields are stored but never read by call().
 */
public class RxXmpp$1 implements Func0<XmppManager> {
    public final String key;
    public final RxXmpp rxXmpp;
    public final Xmpp xmpp;

    public RxXmpp$1(RxXmpp rxXmpp, Xmpp xmpp, String str) {
        this.rxXmpp = rxXmpp;
        this.xmpp = xmpp;
        this.key = str;
    }

    @Override
    public XmppManager call() {
        XmppManager manager = rxXmpp.managerProvider.get();
        manager.init();
        return manager;
    }
}
