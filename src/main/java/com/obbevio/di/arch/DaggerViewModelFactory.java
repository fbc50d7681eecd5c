package com.obbevio.di.arch;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This is a simple wrapper around {@link #create(Class)} which returns the view model
 * from the supplied provider directly.
 */
public class DaggerViewModelFactory<T extends androidx.lifecycle.ViewModel> implements ViewModelProvider.Factory {

  public final Provider<T> viewModelProvider;

  @Inject
  public DaggerViewModelFactory(Provider<T> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public <T extends androidx.lifecycle.ViewModel> T create(@NonNull Class<T> aClass) {
    // The cast is erased here. A mismatched type fails at the caller's assignment instead.
    return (T) viewModelProvider.get();
  }
}
