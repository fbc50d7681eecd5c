package com.obbevio.profile;

import dagger.internal.Factory;

public final class ProfileService_Factory implements Factory {
  @Override
  public Object get() {
    new ProfileService();
    // Always ends in a NullPointerException.
    throw null;
  }
}
