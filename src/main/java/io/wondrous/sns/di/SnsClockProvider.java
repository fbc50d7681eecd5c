package io.wondrous.sns.di;

import ui.Clock;

public final class SnsClockProvider implements dagger.internal.Factory {

    @Override
    public Object get() {
        Clock clock = SnsAppModule2.uiHelper();
        dagger.internal.Preconditions.checkNotNullFromProvides(clock);
        return clock;
    }
}
