/*
 * Dagger MembersInjector for AbsPurchasableMenuViewModel. injectMembers begins with a cast, so
 * passing an object of another type raises ClassCastException.
 */
package io.wondrous.sns.economy;

import io.wondrous.sns.data.model.Product;

import dagger.MembersInjector;

public final class AbsPurchasableMenuViewModel_MembersInjector<T extends Product> implements MembersInjector {

  @Override
  public void injectMembers(Object instance) {
    AbsPurchasableMenuViewModel model = (AbsPurchasableMenuViewModel) instance;
    throw null;
  }
}
