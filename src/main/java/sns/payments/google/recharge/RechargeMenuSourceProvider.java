/*
 * Supplies a menu source from the list module, which takes no inputs, on each get, and fails if
 * the module returns null.
 */
package sns.payments.google.recharge;

import io.wondrous.sns.economy.IRechargeMenuSource;

public final class RechargeMenuSourceProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    IRechargeMenuSource source = GooglePaymentsListModule.INSTANCE.providesSource();
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
