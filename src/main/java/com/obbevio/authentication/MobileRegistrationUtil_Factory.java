/*
 * Declares a Dagger factory type for MobileRegistrationUtil that holds no providers.
 */
package com.obbevio.authentication;

import dagger.internal.Factory;

public final class MobileRegistrationUtil_Factory implements Factory<MobileRegistrationUtil> {
  @Override
  public MobileRegistrationUtil get() {
    throw null;
  }
}
