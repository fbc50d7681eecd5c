/*
 * Injector for CurrencyProductsFragment; it defines no static field injection methods.
 */
package com.obbevio.store.products;

import dagger.MembersInjector;

public final class CurrencyProductsFragment_MembersInjector implements MembersInjector<CurrencyProductsFragment> {
  @Override
  public void injectMembers(CurrencyProductsFragment instance) {
   throw null;
  }
}
