/*
 * Wraps a SingleItemCache and treats its value as valid only until maxAgeMillis have passed since
 * the last put, measured on the clock's uptime. put stores first and then records the write time;
 * get and isCacheValid check both age and presence; clear empties the value and resets the time.
 */
package io.wondrous.sns.repo;

import androidx.annotation.Nullable;

import com.meetme.util.time.SnsClock;

import javax.inject.Inject;
import javax.inject.Singleton;

public class TimedCache<CacheType> implements ValidatedCache<CacheType> {

    public final SnsClock clock;

    public final Cache<CacheType> cache;

    public final long maxAgeMillis;

    public long lastWriteTime = 0;

    public TimedCache(SnsClock clock, long maxAge) {
        this.cache = new SingleItemCache<>();
        this.maxAgeMillis = maxAge;
        this.clock = clock;
    }

    @Override
    public void clear() {
        cache.clear();
        lastWriteTime = 0;
    }

    @Override
    @Nullable
    public CacheType get() {
        return isCacheValid() ? cache.get() : null;
    }

    @Override
    public boolean isCacheValid() {
        // Example: with maxAge 5,000, a put at uptime 10,000 stays valid through uptime 15,000
        // inclusive and expires at 15,001; the value must also be non-null.
        return (lastWriteTime + maxAgeMillis) >= clock.uptimeMillis()
            && (cache instanceof ValidatedCache
            ? ((ValidatedCache<CacheType>) cache).isCacheValid()
            : cache.get() != null);
    }

    @Override
    public void put(@Nullable CacheType value) {
        cache.put(value);
        lastWriteTime = clock.uptimeMillis();
    }


    @Singleton
    public static class Factory {

        public final SnsClock clock;

        @Inject
        public Factory(SnsClock clock) {
            this.clock = clock;
        }

        /**
         * @param maxAge age in milliseconds, measured with {@link SnsClock#uptimeMillis()}, after which cached data is considered invalid
         */
        public <T> TimedCache<T> create(long maxAge) {
            return new TimedCache<>(clock, maxAge);
        }
    }
}
