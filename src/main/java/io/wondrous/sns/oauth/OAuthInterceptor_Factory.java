/*
 * Dagger Factory whose get throws a NullPointerException and returns no object.
 */
package io.wondrous.sns.oauth;

import dagger.internal.Factory;

public final class OAuthInterceptor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
