/*
 * Implements Dagger's Factory contract for TaggedContext, the type with an @Inject constructor.
 */
package com.obbevio.live.stream.play.live.summary;

import dagger.internal.Factory;

public final class TaggedContext_Factory implements Factory<TaggedContext> {
  @Override
  public TaggedContext get() {
    throw null;
  }
}
