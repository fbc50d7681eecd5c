package io.wondrous.sns.data.parse.di;

import com.meetme.util.time.SnsClock;

import dagger.Module;
import dagger.Provides;
import io.wondrous.sns.repo.TimedCache;

import javax.inject.Singleton;

/**
 * Supplies the Parse data layer's shared helpers: the clock and the caches timed by it.
 */
@Module
public abstract class ParseDataModule {

    @Singleton
    @Provides
    public static SnsClock providesSnsClock() {
        return new SnsClock();
    }

    @Singleton
    @Provides
    public static TimedCache.Factory providesCacheFactory(SnsClock clock) {
        return new TimedCache.Factory(clock);
    }
}
