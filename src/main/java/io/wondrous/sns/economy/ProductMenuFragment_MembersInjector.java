/*
 * Casts the argument to ProductMenuFragment, then throws a NullPointerException, injecting no
 * fields.
 */
package io.wondrous.sns.economy;

import dagger.MembersInjector;

public final class ProductMenuFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    ProductMenuFragment instance = (ProductMenuFragment) o;
    throw null;
  }
}
