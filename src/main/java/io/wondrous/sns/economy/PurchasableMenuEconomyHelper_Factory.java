/*
 * get() always throws a NullPointerException and returns nothing.
 */
package io.wondrous.sns.economy;

import dagger.internal.Factory;

public final class PurchasableMenuEconomyHelper_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
