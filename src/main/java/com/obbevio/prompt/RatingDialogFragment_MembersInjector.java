/*
 * Dagger MembersInjector for RatingDialogFragment; injectMembers casts the passed instance to that
 * type.
 */
package com.obbevio.prompt;

import dagger.MembersInjector;

public final class RatingDialogFragment_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object instance) {
    RatingDialogFragment fragment = (RatingDialogFragment) instance;
    throw null;
  }

}
