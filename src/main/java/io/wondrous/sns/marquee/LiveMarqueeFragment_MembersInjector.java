/*
 * Dagger members injector that fills LiveMarqueeFragment's four injected fields, each from its own
 * provider, when injectMembers is called with the fragment.
 */
package io.wondrous.sns.marquee;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.service.BroadcastJoinViewModel;
import io.wondrous.sns.util.navigation.NavigationController;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LiveMarqueeFragment_MembersInjector implements MembersInjector<LiveMarqueeFragment> {
  public final Provider<NavigationController> navigationControllerProvider;

  public final Provider<SnsImageLoader> imageLoaderProvider;

  public final Provider<MarqueeViewModel> marqueeViewModelProvider;

  public final Provider<BroadcastJoinViewModel> broadcastJoinViewModelProvider;

  public LiveMarqueeFragment_MembersInjector(Provider<NavigationController> navigationControllerProvider,
      Provider<SnsImageLoader> imageLoaderProvider, Provider<MarqueeViewModel> marqueeViewModelProvider,
      Provider<BroadcastJoinViewModel> broadcastJoinViewModelProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.marqueeViewModelProvider = marqueeViewModelProvider;
    this.broadcastJoinViewModelProvider = broadcastJoinViewModelProvider;
  }

  @Override
  public void injectMembers(LiveMarqueeFragment instance) {
    // Each provider is read anew on every call, and its result is written straight into the public
    // field. This must run before onCreate, which reads marqueeViewModel and
    // broadcastJoinViewModel.
    instance.navigationController = navigationControllerProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.marqueeViewModel = marqueeViewModelProvider.get();
    instance.broadcastJoinViewModel = broadcastJoinViewModelProvider.get();
  }
}
