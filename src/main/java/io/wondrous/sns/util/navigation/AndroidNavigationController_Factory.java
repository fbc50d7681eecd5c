/*
 * Dagger Factory type through which AndroidNavigationController instances are supplied for
 * injection.
 */
package io.wondrous.sns.util.navigation;

import dagger.internal.Factory;

public final class AndroidNavigationController_Factory implements Factory<AndroidNavigationController> {
  @Override
  public AndroidNavigationController get() {
    throw null;
  }
}
