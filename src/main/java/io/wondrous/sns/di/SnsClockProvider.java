package io.wondrous.sns.di;

import ui.Clock;

public final class SnsClockProvider implements vv.c_2 {

    @Override
    public Object get() {
        Clock clock = SnsAppModule2.uiHelper();
        vv.g.c(clock);
        return clock;
    }
}
