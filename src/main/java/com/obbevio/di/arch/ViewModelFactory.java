/*
 * ViewModelProvider.Factory that looks up a view-model Provider in a class-keyed map and calls it.
 * Lookup tries the exact requested class first, then falls back to the first entry whose key is a
 * subtype of that class.
 */
package com.obbevio.di.arch;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {

  public final Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> creators;

  public ViewModelFactory(Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> creators) {
    this.creators = creators;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public <T extends androidx.lifecycle.ViewModel> T create(@NonNull Class<T> aClass) {
    Provider<androidx.lifecycle.ViewModel> creator = creators.get(aClass);
    if (creator == null) {
      for (Map.Entry<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> entry : creators.entrySet()) {
        // The fallback follows the map's iteration order. With several matching subclasses, the
        // choice depends on the map implementation.
        if (aClass.isAssignableFrom(entry.getKey())) {
          creator = entry.getValue();
          break;
        }
      }
    }
    if (creator == null) {
      throw new IllegalArgumentException(
          "unknown model class " + aClass);
    }
    try {
      return (T) creator.get();
    } catch (Exception e) {
      // Any exception from the provider is rethrown wrapped in a RuntimeException.
      throw new RuntimeException(e);
    }
  }
}
