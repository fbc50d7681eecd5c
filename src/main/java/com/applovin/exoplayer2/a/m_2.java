/*
 * Acts either as a window-insets listener that offsets a margin layout's left and right margins,
 * or, for kind 0, as a listener event that passes the object, both ints and the received listener
 * to a_2.y. Any other kind calls g.B and throws null.
 */
package com.applovin.exoplayer2.a;

import android.support.v4.media.g;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

import listeners.ListenerEvent;

public final class m_2 implements com.applovin.exoplayer2.l.p_2.a_2, ListenerEvent, OnApplyWindowInsetsListener {

    // Selects which callback body this instance runs
    public final int c;

    public final Object f;

    public final int d;

    public final int e;

    public m_2(int leftOffset, int rightOffset, int kind, Object obj) {
        this.c = kind;
        this.f = obj;
        this.d = leftOffset;
        this.e = rightOffset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.f;
        int ignored = SearchView.C;
        // The margins are rebuilt from the stored base values on each call rather than added up:
        // with d at 16 and insets.c() at 24 the left margin becomes 40, and a later call where it
        // is 0 sets it back to 16.
        marginLayoutParams.leftMargin = this.d + insets.c();
        marginLayoutParams.rightMargin = this.e + insets.d();
        return insets;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.y((b_2.a_2) this.f, this.d, this.e, (b_2) obj);
                return;
            default:
                g.B(obj);
                throw null;
        }
    }
}
