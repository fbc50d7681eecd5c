/*
 * Packs an object, a float and a kind code so a listener event can run later: for kind 0, invoke
 * passes them and the received listener, cast to b_2, to a_2.Q, and any other kind calls g.B and
 * throws null.
 */
package com.applovin.exoplayer2.a;

import android.support.v4.media.g;

import listeners.ListenerEvent;

public final class c_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerEvent {

    // Selects which callback body this instance runs
    public final int c;

    public final Object e;

    public final float d;

    public c_2(Object obj, float value, int kind) {
        this.c = kind;
        this.e = obj;
        this.d = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.Q((b_2.a_2) this.e, this.d, (b_2) obj);
                return;
            default:
                g.B(obj);
                throw null;
        }
    }
}
