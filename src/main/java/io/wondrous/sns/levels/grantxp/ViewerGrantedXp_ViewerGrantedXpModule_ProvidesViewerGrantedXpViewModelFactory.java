/*
 * Dagger factory type for the module's ViewerGrantedXpViewModel binding, constructed with no
 * injected dependencies.
 */
package io.wondrous.sns.levels.grantxp;

import dagger.internal.Factory;

public final class ViewerGrantedXp_ViewerGrantedXpModule_ProvidesViewerGrantedXpViewModelFactory
    implements Factory<ViewerGrantedXpViewModel> {
  public ViewerGrantedXp_ViewerGrantedXpModule_ProvidesViewerGrantedXpViewModelFactory() {
  }

  @Override
  public ViewerGrantedXpViewModel get() {
    throw null;
  }
}
