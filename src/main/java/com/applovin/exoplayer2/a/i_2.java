/*
 * Captures an object, an int and two more objects for later dispatch: for kind 0, invoke passes
 * all four and the received listener, cast to b_2, to a_2.f0, and any other kind calls g.B and
 * throws null.
 */
package com.applovin.exoplayer2.a;

import android.support.v4.media.g;

import com.applovin.exoplayer2.an_2;

import listeners.ListenerEvent;

public final class i_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerEvent {

    // Selects which callback body this instance runs
    public final int c;

    public final Object e;

    public final int d;

    public final Object f;

    public final Object g_3;

    /**
     * The value comes before the kind here, which is not the field order, so swapping these two
     * arguments mixes up d and c.
     */
    public i_2(int value, int kind, Object obj, Object first, Object second) {
        this.c = kind;
        this.e = obj;
        this.d = value;
        this.f = first;
        this.g_3 = second;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.f0((b_2.a_2) this.e, this.d, (an_2.e_2) this.f, (an_2.e_2) this.g_3, (b_2) obj);
                return;
            default:
                g.B(obj);
                throw null;
        }
    }
}
