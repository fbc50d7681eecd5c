/*
 * Supplies the in-stream RechargeMenuSource from InStreamIconModule on every get call and rejects
 * a null result with Dagger's provides-time null check.
 */
package sns.payments.offers.icon;

import io.wondrous.sns.economy.RechargeMenuSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InStreamRechargeSourceFactory implements Factory {
    @Override
    public final Object get() {
        RechargeMenuSource source = InStreamIconModule.INSTANCE.providesSource();
        Preconditions.checkNotNullFromProvides(source);
        return source;
    }
}
