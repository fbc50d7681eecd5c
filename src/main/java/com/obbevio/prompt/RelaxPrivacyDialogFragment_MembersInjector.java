/*
 * Dagger MembersInjector for RelaxPrivacyDialogFragment; injectMembers casts the given object to
 * that fragment type.
 */
package com.obbevio.prompt;

import dagger.MembersInjector;

public final class RelaxPrivacyDialogFragment_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object instance) {
    RelaxPrivacyDialogFragment fragment = (RelaxPrivacyDialogFragment) instance;
    throw null;
  }

}
