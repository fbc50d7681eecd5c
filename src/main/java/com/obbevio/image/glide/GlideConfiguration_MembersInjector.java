/*
 * Declares a Dagger members injector type for GlideConfiguration instances, with one override.
 */
package com.obbevio.image.glide;

import dagger.MembersInjector;

public final class GlideConfiguration_MembersInjector implements MembersInjector<GlideConfiguration> {
  @Override
  public void injectMembers(GlideConfiguration instance) {
    throw null;
  }
}
