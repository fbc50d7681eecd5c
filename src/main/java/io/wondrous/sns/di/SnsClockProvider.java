/*
 * Hands out SnsAppProvidesModule.clock() on each get(), and throws NullPointerException when it is
 * null.
 */
package io.wondrous.sns.di;

import com.meetme.util.time.SnsClock;

public final class SnsClockProvider implements dagger.internal.Factory {

    @Override
    public Object get() {
        SnsClock clock = SnsAppProvidesModule.clock();
        dagger.internal.Preconditions.checkNotNullFromProvides(clock);
        return clock;
    }
}
