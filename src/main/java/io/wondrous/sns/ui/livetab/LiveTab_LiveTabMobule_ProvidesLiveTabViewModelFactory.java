/*
 * Raw Dagger Factory for the LiveTab module's view-model binding, exposing only the untyped get
 * method.
 */
package io.wondrous.sns.ui.livetab;

import dagger.internal.Factory;

public final class LiveTab_LiveTabMobule_ProvidesLiveTabViewModelFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
