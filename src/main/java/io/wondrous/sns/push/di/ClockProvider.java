package io.wondrous.sns.push.di;

import dagger.internal.Preconditions;
import injection.ValueFactory;

import com.meetme.util.time.SnsClock;

public final class ClockProvider implements ValueFactory {
    @Override
    public Object get() {
        SnsClock clock = SnsNotificationModule.providesClock();
        // The module's clock goes through requireFromProvides before any caller receives it.
        Preconditions.checkNotNullFromProvides(clock);
        return clock;
    }
}
