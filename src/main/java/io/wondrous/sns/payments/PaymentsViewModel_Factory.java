/*
 * A stateless factory whose shared INSTANCE returns a new PaymentsViewModel on each get() call.
 */
package io.wondrous.sns.payments;

import dagger.internal.Factory;

public final class PaymentsViewModel_Factory implements Factory<PaymentsViewModel> {
  public static final PaymentsViewModel_Factory INSTANCE = new PaymentsViewModel_Factory();

  @Override
  public PaymentsViewModel get() {
    return new PaymentsViewModel();
  }
}
