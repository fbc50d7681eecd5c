package com.selvetor.di.viewmodel;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

import io.wondrous.sns.di.ViewModelFactory;

/**
 * Builds the binding selected by {@code id} from one upstream provider, asked anew on every get().
 * Id 0 is the view model factory over a map of view model classes to their providers.
 */
public final class ViewModelFactoryProvider implements Factory {
    public final Provider provider;

    public final int id;

    public ViewModelFactoryProvider(Provider provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                return new ViewModelFactory((Map) provider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
