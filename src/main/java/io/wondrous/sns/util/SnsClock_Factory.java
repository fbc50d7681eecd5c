/*
 * Dagger factory that hands out one shared factory instance, while each get call builds a fresh
 * SnsClock.
 */
package io.wondrous.sns.util;

import dagger.internal.Factory;

public final class SnsClock_Factory implements Factory<SnsClock> {
    public static final SnsClock_Factory instance = new SnsClock_Factory();

    public static Factory<SnsClock> create() {
        return instance;
    }

    public SnsClock get() {
        return new SnsClock();
    }
}
