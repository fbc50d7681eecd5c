package com.selvetor.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

/**
 * {@link ViewModelProvider.Factory} that takes the ViewModel from the given provider, whatever
 * class is asked for.
 */
public class ViewModelAssistedFactory implements ViewModelProvider.Factory {

    public final Provider<? extends ViewModel> viewModelProvider;

    public ViewModelAssistedFactory(Provider<? extends ViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        //noinspection unchecked
        return (T) viewModelProvider.get();
    }
}
