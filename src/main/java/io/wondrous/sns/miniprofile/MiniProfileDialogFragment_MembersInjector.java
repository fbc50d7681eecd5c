/*
 * Implements the members-injector hook for MiniProfileDialogFragment and casts the given Object to
 * it.
 */
package io.wondrous.sns.miniprofile;

import dagger.MembersInjector;

public final class MiniProfileDialogFragment_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object instance) {
    MiniProfileDialogFragment fragment = (MiniProfileDialogFragment) instance;
    throw null;
  }
}
