/*
 * Raw-typed MembersInjector that casts its argument to SinchActivity in injectMembers.
 */
package com.obbevio.activity.auth;

import dagger.MembersInjector;

public final class SinchActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    SinchActivity activity = (SinchActivity) o;
    throw null;
  }
}
