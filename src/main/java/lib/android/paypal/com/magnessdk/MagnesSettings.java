/*
 * Holds immutable-by-convention settings built through the nested Builder. The Builder starts with
 * a at -1, c and d false, and f as Environment.LIVE, plus the given context. a() copies those
 * values into a new MagnesSettings. Settings fields c, e and f always take fixed values rather
 * than builder values.
 */
package lib.android.paypal.com.magnessdk;

import android.content.Context;

import androidx.annotation.NonNull;

import lib.android.paypal.com.magnessdk.network.MagnesNetworkingFactoryImpl;

public final class MagnesSettings {
    public int a = -1;

    public String b;
    public String c;

    public boolean g = false;
    public boolean h = false;

    public Context d;
    public MagnesNetworkingFactoryImpl e;

    public boolean f;
    public Environment i;

    private MagnesSettings(Builder builder) {
        this.a = builder.a;
        this.b = builder.b;
        // c, e and f ignore the builder, so setting anything on it cannot change them.
        this.c = null;

        this.g = builder.c;
        this.h = builder.d;

        this.d = builder.e;
        this.e = null;

        this.f = false;

        this.i = builder.f;
    }

    public static class Builder {
        public int a;
        public String b;
        public boolean c;
        public boolean d;
        public Context e;
        public Environment f;

        public Builder(@NonNull Context context) {
            this.a = -1;
            this.c = false;
            this.d = false;
            this.f = Environment.LIVE;
            this.e = context;

        }

        /**
         * The settings constructor is private, so this is the only way to create an instance.
         */
        public MagnesSettings a() {
            return new MagnesSettings(this);
        }
    }
}
