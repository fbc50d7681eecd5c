/*
 * Dagger Factory whose get throws a NullPointerException and returns no object.
 */
package io.wondrous.sns.nextdate.viewer;

import dagger.internal.Factory;

public final class JoinTooltipPreference_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
