/*
 * Dagger MembersInjector that fills the viewModel and imageLoader fields of a
 * ViewerLevelUpServiceFragment from two providers stored by the constructor. Each injectMembers
 * call resolves both providers afresh.
 */
package io.wondrous.sns.overlays.viewer;

import io.wondrous.sns.SnsImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ViewerLevelUpServiceFragment_MembersInjector implements MembersInjector {
  public final Provider<ViewerLevelUpServiceViewModel> viewModelProvider;

  public final Provider<SnsImageLoader> imageLoaderProvider;

  public ViewerLevelUpServiceFragment_MembersInjector(Provider<ViewerLevelUpServiceViewModel> viewModelProvider,
      Provider<SnsImageLoader> imageLoaderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any other type, before any field is assigned.
    ViewerLevelUpServiceFragment fragment = (ViewerLevelUpServiceFragment) instance;
    // The view model is set before the image loader, so if this provider throws, imageLoader stays
    // unset.
    fragment.viewModel = viewModelProvider.get();
    fragment.imageLoader = imageLoaderProvider.get();
  }
}
