/*
 * Writes the provider's SnsImageLoader into a LiveToolsTopFansView's imageLoader field, through a
 * static method that can also take a ready loader.
 */
package io.wondrous.sns.livetools;

import dagger.MembersInjector;

import io.wondrous.sns.SnsImageLoader;

import javax.inject.Provider;

public final class LiveToolsTopFansView_MembersInjector implements MembersInjector<LiveToolsTopFansView> {
  public Provider<SnsImageLoader> imageLoaderProvider;

  @Override
  public void injectMembers(LiveToolsTopFansView instance) {
    // An unassigned provider field makes this call throw NullPointerException.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(LiveToolsTopFansView instance, SnsImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
