package com.selvetor.di.viewmodel;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The modules' name for {@link io.wondrous.sns.di.TypedViewModelFactory}: every request gets the
 * provider's VM.
 */
public class TypedViewModelFactory<VM extends ViewModel> extends io.wondrous.sns.di.TypedViewModelFactory<VM> {

    @Inject
    public TypedViewModelFactory(Provider<VM> viewModelProvider) {
        super(viewModelProvider);
    }
}
