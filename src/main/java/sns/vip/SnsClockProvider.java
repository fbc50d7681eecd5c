/*
 * Stateless Dagger factory that asks the VIP fragment module for a clock on every get and rejects
 * a null result.
 */
package sns.vip;

import com.meetme.util.time.SnsClock;

public final class SnsClockProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        SnsClock providesSnsClock = VipModule.FragmentModule.providesSnsClock();
        dagger.internal.Preconditions.checkNotNullFromProvides(providesSnsClock);
        return providesSnsClock;
    }
}
