package io.wondrous.sns.payments.google;

import sns.dagger.Subcomponent;

public interface SnsGooglePayment {
  /**
   * This subcomponent injects only GooglePaymentFragment and does not inject GooglePaymentScreen.
   */
  @Subcomponent
  interface Component {
    void inject(GooglePaymentFragment fragment);
  }

  @sns.dagger.Module
  class Module {
  }
}
