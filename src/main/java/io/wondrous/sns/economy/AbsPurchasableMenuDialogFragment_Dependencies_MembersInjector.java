/*
 * Dagger MembersInjector for AbsPurchasableMenuDialogFragment.Dependencies. injectMembers casts
 * its argument first, so an object of another type fails with ClassCastException.
 */
package io.wondrous.sns.economy;

import dagger.MembersInjector;

public final class AbsPurchasableMenuDialogFragment_Dependencies_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object instance) {
    AbsPurchasableMenuDialogFragment.Dependencies dependencies = (AbsPurchasableMenuDialogFragment.Dependencies) instance;
    throw null;
  }
}
