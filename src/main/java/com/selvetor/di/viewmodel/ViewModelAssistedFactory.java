package com.selvetor.di.viewmodel;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import io.wondrous.sns.di.TypedViewModelFactory;

/**
 * A {@link TypedViewModelFactory} whose view-model type the callers don't name: it takes the
 * ViewModel from the given provider, whatever class is asked for.
 */
public class ViewModelAssistedFactory extends TypedViewModelFactory<ViewModel> {

    @SuppressWarnings("unchecked")
    public ViewModelAssistedFactory(Provider<? extends ViewModel> viewModelProvider) {
        super((Provider<ViewModel>) viewModelProvider);
    }
}
