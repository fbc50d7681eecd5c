package io.wondrous.sns.chat.shoutouts;

public final class BroadcastIdProvider implements vv.c_2 {
  public final javax.inject.Provider fragmentProvider;
  
  public BroadcastIdProvider(final vv.c_2 fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final Object get() {
    // The provider's result is cast to Fragment, so it must supply one or this throws
    // ClassCastException.
    String s = ShoutoutsModule.providesBroadcastId(((androidx.fragment.app.Fragment) this.fragmentProvider.get()));
    vv.g.c(s);
    
    return s;
  }
}
