/*
 * Implements the members-injector hook for BaseMiniProfileDialogFragment by casting the given
 * Object to that fragment type.
 */
package io.wondrous.sns.miniprofile;

import dagger.MembersInjector;

public final class BaseMiniProfileDialogFragment_MembersInjector<T extends BaseMiniProfileDialogFragment<T>> implements MembersInjector {

  @Override
  public void injectMembers(Object instance) {
    BaseMiniProfileDialogFragment fragment = (BaseMiniProfileDialogFragment) instance;
    throw null;
  }
}
