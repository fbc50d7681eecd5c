package com.obbevio.fragment.tos;

import dagger.MembersInjector;

/**
 * Every call ends in a NullPointerException, since it throws null.
 */
public final class TosAcceptFragment_MembersInjector
    implements MembersInjector<TosAcceptFragment> {
  @Override
  public void injectMembers(TosAcceptFragment instance) {
    throw null;
  }

}
