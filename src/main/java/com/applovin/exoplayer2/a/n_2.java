/*
 * Holds a listener target, two more objects, an IOException and a flag for later dispatch: for
 * kind 0, invoke casts them and passes them with the received listener to a_2.B, and any other
 * kind calls g.B and throws null.
 */
package com.applovin.exoplayer2.a;

import android.support.v4.media.g;

import java.io.IOException;

import listeners.ListenerEvent;

public final class n_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerEvent {

    // Selects which callback body this instance runs
    public final int c;

    public final Object f;

    public final Object g_3;

    public final Object h;

    public final IOException d;

    public final boolean e;

    /**
     * The kind is the last argument here, after the exception and the flag.
     */
    public n_2(Object obj, Object first, Object second, IOException error, boolean flag, int kind) {
        this.c = kind;
        this.f = obj;
        this.g_3 = first;
        this.h = second;
        this.d = error;
        this.e = flag;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.B((b_2.a_2) this.f, (com.applovin.exoplayer2.h.j_2) this.g_3, (com.applovin.exoplayer2.h.m_2) this.h, this.d, this.e, (b_2) obj);
                return;
            default:
                g.B(obj);
                throw null;
        }
    }
}
