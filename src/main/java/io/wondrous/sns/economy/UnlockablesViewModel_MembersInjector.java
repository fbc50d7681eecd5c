/*
 * Casts the argument to UnlockablesViewModel, then throws a NullPointerException, leaving every
 * field untouched.
 */
package io.wondrous.sns.economy;

import dagger.MembersInjector;

public final class UnlockablesViewModel_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    UnlockablesViewModel instance = (UnlockablesViewModel) o;
    throw null;
  }
}
