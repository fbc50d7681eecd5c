/*
 * Builds a TypedViewModelFactory around the viewModelProvider field on each get(). That field must
 * be set before get() is called.
 */
package io.wondrous.sns.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypedViewModelFactory_Factory<VM extends ViewModel> implements Factory<TypedViewModelFactory<VM>> {
  public Provider<VM> viewModelProvider;

  @Override
  public TypedViewModelFactory<VM> get() {
    return new TypedViewModelFactory<VM>(viewModelProvider);
  }
}
