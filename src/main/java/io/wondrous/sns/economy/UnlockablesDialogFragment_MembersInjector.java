/*
 * Casts the given object to UnlockablesDialogFragment, which fails with ClassCastException for any
 * other type, and then throws a NullPointerException.
 */
package io.wondrous.sns.economy;

import dagger.MembersInjector;

public final class UnlockablesDialogFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    UnlockablesDialogFragment instance = (UnlockablesDialogFragment) o;
    throw null;
  }
}
