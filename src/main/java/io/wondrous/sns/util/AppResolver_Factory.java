/*
 * A Dagger factory that builds a new AppResolver on every get() call from the Context the injected
 * provider returns, and keeps no instance between calls.
 */
package io.wondrous.sns.util;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppResolver_Factory implements Factory<AppResolver> {

    public final Provider<Context> contextProvider;

    public AppResolver_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AppResolver get() {
        Context context = contextProvider.get();
        return new AppResolver(context);
    }

}
