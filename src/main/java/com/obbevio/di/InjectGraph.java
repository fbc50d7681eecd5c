package com.obbevio.di;

import android.view.View;

/**
 * A single entry point for field injection and for looking up a binding by type.
 */
public interface InjectGraph {

  /** Inject into an object. */
  void inject(Object target);

  /** Inject into a view. */
  void injectView(View target);

  <T> T get(Class<T> type);
}
