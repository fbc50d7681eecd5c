/*
 * Groups a Dagger subcomponent that injects the product menu, recharge and recharge account
 * fragments, along with an empty abstract module.
 */
package io.wondrous.sns.payments;

import io.wondrous.sns.economy.ProductMenuFragment;
import io.wondrous.sns.economy.RechargeFragment;

import dagger.Subcomponent;

public interface SnsRechargeAccount {
  @Subcomponent
  interface Component {
    void inject(ProductMenuFragment fragment);

    void inject(RechargeFragment fragment);

    void inject(RechargeAccountFragment fragment);
  }

  @dagger.Module
  abstract class Module {
  }
}
