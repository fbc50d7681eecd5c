/*
 * Adapts one injected view model provider to ViewModelProvider.Factory, so create() returns
 * whatever the provider yields whatever class is requested.
 */
package io.wondrous.sns.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public class TypedViewModelFactory<VM extends ViewModel> implements ViewModelProvider.Factory {

    public final Provider<VM> viewModelProvider;

    @Inject
    public TypedViewModelFactory(Provider<VM> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * The cast is unchecked, so requesting a class other than VM fails where the caller uses the
     * result, not here.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        //noinspection unchecked
        return (T) viewModelProvider.get();
    }
}
