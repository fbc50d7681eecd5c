/*
 * Dagger factory for the shoutouts broadcast id: get takes the fragment from the injected
 * provider, asks ShoutoutsModule for its id string, and fails through Preconditions if that id is
 * null.
 */
package io.wondrous.sns.chat.shoutouts;

public final class BroadcastIdProvider implements dagger.internal.Factory {
  public final javax.inject.Provider fragmentProvider;
  
  public BroadcastIdProvider(final dagger.internal.Factory fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final Object get() {
    String s = ShoutoutsModule.providesBroadcastId(((androidx.fragment.app.Fragment) this.fragmentProvider.get()));
    dagger.internal.Preconditions.checkNotNullFromProvides(s);
    
    return s;
  }
}
