/*
 * Dagger factory that builds a new DecimalFormatter on every get call; InstanceHolder holds one
 * shared factory, created when that holder class is first used.
 */
package com.obbevio.live.text.formater;

import dagger.internal.Factory;

public final class DecimalFormatter_Factory implements Factory {
    @Override
    public Object get() {
        return new DecimalFormatter();
    }

    public static final class InstanceHolder {
        public static final DecimalFormatter_Factory instance = new DecimalFormatter_Factory();
    }
}
