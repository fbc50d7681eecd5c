package com.obbevio.di;

import javax.inject.Provider;

/** An implementation of dagger's Lazy backed by a Provider. */
public class Lazy<T> implements dagger.Lazy<T> {
  public final Provider<T> provider;
  public T value;
  public Lazy(Provider<T> provider) {
    this.provider = provider;
  }

  @Override
  public T get() {
    if (value == null) {
      value = provider.get();
    }
    return value;
  }
}
