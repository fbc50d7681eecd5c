/*
 * Dagger members injector for PhotosFragment; injectMembers casts its untyped argument, so other
 * types raise ClassCastException.
 */
package com.obbevio.profile.photos;

import dagger.MembersInjector;

public final class PhotosFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    PhotosFragment fragment = (PhotosFragment) instance;
    throw null;
  }
}
