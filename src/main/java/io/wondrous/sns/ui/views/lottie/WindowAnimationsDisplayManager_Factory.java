/*
 * Raw Dagger Factory registered for WindowAnimationsDisplayManager, exposing only an untyped get
 * method.
 */
package io.wondrous.sns.ui.views.lottie;

import dagger.internal.Factory;

public final class WindowAnimationsDisplayManager_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
