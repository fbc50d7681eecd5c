package com.obbevio.di.graph.user.module;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The user graph's factories that read one provider, picked by {@link #id}. Id 27 gives the
 * network config the graph was built with, which may be null.
 */
public final class UserModuleFactory implements Factory<Object> {
    public final Provider<?> provider;
    public final int id;

    public UserModuleFactory(Provider<?> provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 27:
                return provider.get();
            default:
                throw new AssertionError(id);
        }
    }
}
