/*
 * Supplies the SnsClock from SnsNotificationModule.providesClock and rejects a null result, so a
 * caller of get never receives null.
 */
package io.wondrous.sns.push.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.meetme.util.time.SnsClock;

public final class ClockProvider implements Factory {
    @Override
    public Object get() {
        SnsClock clock = SnsNotificationModule.providesClock();
        Preconditions.checkNotNullFromProvides(clock);
        return clock;
    }
}
