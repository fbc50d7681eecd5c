package io.wondrous.sns.di;

import io.wondrous.sns.customizable.GiftTextCache;

/**
 * Holds no state. Each get() returns SnsModule.giftTextCache().
 */
public final class GiftTextCacheProvider implements vv.c_2 {
    @Override
    public Object get() {
        GiftTextCache cache = SnsModule.giftTextCache();
        vv.g.c(cache);
        return cache;
    }
}
