package com.selvetor.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Factory typed on one ViewModel: every request gets the provider's VM.
 */
public class TypedViewModelFactory<VM extends ViewModel> implements ViewModelProvider.Factory {

    public final Provider<VM> viewModelProvider;

    @Inject
    public TypedViewModelFactory(Provider<VM> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        //noinspection unchecked
        return (T) viewModelProvider.get();
    }
}
