/*
 * Dagger factory for the streamer id String. Each get call passes the provided fragment to
 * providesStreamerId and returns that id, with nothing cached between calls.
 */
package io.wondrous.sns.levels.grantxp;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewerGrantedXp_ViewerGrantedXpModule_ProvidesStreamerIdFactory
    implements Factory<String> {
  public final Provider<Fragment> fragmentProvider;

  public ViewerGrantedXp_ViewerGrantedXpModule_ProvidesStreamerIdFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    String streamerId = ViewerGrantedXp.ViewerGrantedXpModule.providesStreamerId(fragmentProvider.get());
    // A null id fails fast here with a NullPointerException carrying this message, because the
    // binding is not marked as nullable.
    Preconditions.checkNotNull(streamerId, "Cannot return null from a non-@Nullable @Provides method");
    return streamerId;
  }
}
