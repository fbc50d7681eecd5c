/*
 * Factory declared for SnsSoundManager, with no providers or state; its get() throws instead of
 * returning an instance.
 */
package io.wondrous.sns.util;

import dagger.internal.Factory;
import sns.sound.manager.SnsSoundManager;

public final class SnsSoundManager_Factory implements Factory<SnsSoundManager> {
  @Override
  public SnsSoundManager get() {
    // Always fails with a NullPointerException
    throw null;
  }
}
