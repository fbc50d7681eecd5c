/*
 * Implements Dagger's Factory contract through a single get() method.
 */
package io.wondrous.sns.data.ad.video;

import dagger.internal.Factory;

public final class TmgAdVideoRepository_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
