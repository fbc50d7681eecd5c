/*
 * Declares a Dagger subcomponent that injects GooglePaymentFragment, together with an empty
 * module.
 */
package io.wondrous.sns.payments.google;

import dagger.Subcomponent;

public interface SnsGooglePayment {
  @Subcomponent
  interface Component {
    void inject(GooglePaymentFragment fragment);
  }

  @dagger.Module
  class Module {
  }
}
