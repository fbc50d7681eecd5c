/*
 * Dagger Factory type for AndroidLocationManager, with get() as its only member.
 */
package io.wondrous.sns.location;

import dagger.internal.Factory;

public final class AndroidLocationManager_Factory implements Factory<AndroidLocationManager> {
  @Override
  public AndroidLocationManager get() {
    throw null;
  }
}
