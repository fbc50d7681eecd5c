/*
 * Dagger factory for the module's progress points formatter, declared with a raw Factory type and
 * taking no dependencies.
 */
package io.wondrous.sns.levels.grantxp;

import dagger.internal.Factory;

public final class ViewerGrantedXp_ViewerGrantedXpModule_ProvidesProgressPointsFormatterFactory
    implements Factory {
  public ViewerGrantedXp_ViewerGrantedXpModule_ProvidesProgressPointsFormatterFactory() {
  }

  @Override
  public Object get() {
    throw null;
  }
}
