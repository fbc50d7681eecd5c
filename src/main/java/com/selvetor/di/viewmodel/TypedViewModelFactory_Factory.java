/*
 * Supplies TypedViewModelFactory instances through Dagger's Factory contract; each get() call
 * constructs a new one.
 */
package com.selvetor.di.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

public final class TypedViewModelFactory_Factory<VM extends ViewModel> implements Factory<TypedViewModelFactory<VM>> {
  @Override
  public TypedViewModelFactory<VM> get() {
    return new TypedViewModelFactory<VM>(null);
  }
}
