package io.wondrous.sns.push.di;

import injection.Checks;
import injection.ValueFactory;

import ui.Clock;

public final class ClockProvider implements ValueFactory {
    @Override
    public Object get() {
        Clock clock = SnsNotificationModule.providesClock();
        // The module's clock goes through requireFromProvides before any caller receives it.
        Checks.requireFromProvides(clock);
        return clock;
    }
}
