/*
 * Holds at most one value in an AtomicReference, so the latest put is seen by any thread; null
 * counts as empty, making put(null) act like clear.
 */
package io.wondrous.sns.repo;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Singleton;

public class SingleItemCache<CacheType> implements ValidatedCache<CacheType> {

    public final AtomicReference<CacheType> value = new AtomicReference<>();

    public SingleItemCache() {

    }

    public SingleItemCache(@Nullable CacheType initialValue) {

    }

    @Override
    public void clear() {
        value.set(null);
    }

    @Override
    @Nullable
    public CacheType get() {
        return value.get();
    }

    @Override
    public boolean isCacheValid() {
        // Validity here is only presence: a stored value never expires, and TimedCache adds the
        // age limit on top.
        return value.get() != null;
    }

    @Override
    public void put(@Nullable CacheType value) {
        this.value.set(value);
    }

    @Singleton
    public static class Factory {

        @Inject
        public Factory() {

        }
    }
}
