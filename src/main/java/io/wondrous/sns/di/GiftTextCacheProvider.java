/*
 * Supplies the module's gift text cache. The null check turns a null from the module into a
 * NullPointerException here, at provision time, instead of a null field later.
 */
package io.wondrous.sns.di;

import io.wondrous.sns.customizable.GiftTextCache;

/**
 * Holds no state. Each get() returns SnsAppProvidesModule.giftTextCache().
 */
public final class GiftTextCacheProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        GiftTextCache cache = SnsAppProvidesModule.giftTextCache();
        dagger.internal.Preconditions.checkNotNullFromProvides(cache);
        return cache;
    }
}
