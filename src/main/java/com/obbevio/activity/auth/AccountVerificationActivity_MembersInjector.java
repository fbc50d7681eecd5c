/*
 * MembersInjector without a type argument; injectMembers casts the given Object to
 * AccountVerificationActivity.
 */
package com.obbevio.activity.auth;

import dagger.MembersInjector;

public final class AccountVerificationActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    AccountVerificationActivity activity = (AccountVerificationActivity) o;
    throw null;
  }
}
