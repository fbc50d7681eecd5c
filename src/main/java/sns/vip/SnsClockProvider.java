package sns.vip;

import ui.Clock;

public final class SnsClockProvider implements vv.c_2 {
    @Override
    public Object get() {
        // Delegates on every get() call. Any reuse of the clock depends on providesSnsClock.
        Clock providesSnsClock = VipModule.FragmentModule.providesSnsClock();
        vv.g.c(providesSnsClock);
        return providesSnsClock;
    }
}
