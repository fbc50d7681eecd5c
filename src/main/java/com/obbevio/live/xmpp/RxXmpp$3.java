package com.obbevio.live.xmpp;

import rx.functions.Action1;

/**
 * Starts the manager it receives.
 */
public class RxXmpp$3 implements Action1<XmppManager> {
    public RxXmpp$3(RxXmpp rxXmpp) {
    }

    @Override
    public void call(XmppManager xmppManager) {
        xmppManager.start();
    }
}
