/*
 * Exposes the init and start calls made from RxXmpp, and can also run as a Runnable.
 */
package com.obbevio.live.xmpp;

public class XmppManager implements Runnable {

    public void start() {

    }

    public void init() {

    }

    @Override
    public void run() {

    }
}
