/*
 * MembersInjector without a type argument, so injectMembers takes Object and casts it to
 * CancelAccountActivity.
 */
package com.obbevio.activity;

import dagger.MembersInjector;

public final class CancelAccountActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    CancelAccountActivity activity = (CancelAccountActivity) o;
    throw null;
  }
}
