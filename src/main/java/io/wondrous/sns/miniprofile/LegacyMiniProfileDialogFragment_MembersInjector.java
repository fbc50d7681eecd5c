/*
 * Implements the members-injector hook for LegacyMiniProfileDialogFragment and casts the incoming
 * Object to that type.
 */
package io.wondrous.sns.miniprofile;

import dagger.MembersInjector;

public final class LegacyMiniProfileDialogFragment_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object instance) {
    LegacyMiniProfileDialogFragment fragment = (LegacyMiniProfileDialogFragment) instance;
    throw null;
  }
}
