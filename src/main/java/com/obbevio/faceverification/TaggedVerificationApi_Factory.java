/*
 * Dagger factory type declared for TaggedVerificationApi, implementing the Factory get method.
 */
package com.obbevio.faceverification;

import dagger.internal.Factory;

public final class TaggedVerificationApi_Factory implements Factory<TaggedVerificationApi> {
  @Override
  public TaggedVerificationApi get() {
    throw null;
  }
}
