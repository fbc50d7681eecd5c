/*
 * Dagger members injector for PhotoLikesFragment; injectMembers casts its argument to that
 * fragment type.
 */
package com.obbevio.fragment;

import dagger.MembersInjector;

public final class PhotoLikesFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    PhotoLikesFragment fragment = (PhotoLikesFragment) instance;
    throw null;
  }
}
