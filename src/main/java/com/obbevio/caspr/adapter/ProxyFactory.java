/*
 * Validates a proxy interface and its service class, then returns a java.lang.reflect.Proxy whose
 * calls go to a new ServiceHandler. Each proxy gets its own handler, but every handler shares this
 * factory's application, registry, executor and service strategy.
 */
package com.obbevio.caspr.adapter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.obbevio.caspr.service.CasprService;
import com.obbevio.caspr.service.CasprServiceStrategy;

import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;

class ProxyFactory {

    @NonNull
    private final Application mAppContext;
    @NonNull
    private final CallsRegistry mCallRegistry;
    @NonNull
    private final Executor mExecutor;
    @NonNull
    private final CasprServiceStrategy mServiceStrategy;

    public ProxyFactory(@NonNull Application applicationContext,
                        @NonNull CallsRegistry callsRegistry,
                        @NonNull Executor executor,
                        @NonNull CasprServiceStrategy serviceStrategy) {
        mAppContext = applicationContext;
        mCallRegistry = callsRegistry;
        mExecutor = executor;
        mServiceStrategy = serviceStrategy;
    }

    @NonNull
    public <T> T create(Class<T> proxyClass, Class<? extends T> serviceClass, int jobId) {

        // The checks run in order and throw IllegalArgumentException on the first failure. The
        // proxy must be an interface, and the service must be a non-interface class that
        // implements it and extends CasprService.
        if (!proxyClass.isInterface()) {
            throw new IllegalArgumentException("Proxy must be an interface");
        }

        if (serviceClass.isInterface() ||
            !proxyClass.isAssignableFrom(serviceClass)) {
            throw new IllegalArgumentException("Service must implement the proxy interface");
        }

        if (!CasprService.class.isAssignableFrom(serviceClass)) {
            throw new IllegalArgumentException("Service must extend from " + CasprService.class.getName());
        }

        if (proxyClass.getSuperclass() != null) {
            throw new IllegalArgumentException("Interface definitions must not extend other interfaces.");
        }

        ServiceHandler handler = new ServiceHandler(serviceClass, mAppContext, mCallRegistry, mExecutor, jobId, mServiceStrategy);
        // The unchecked cast holds because the proxy implements only proxyClass.
        return (T) Proxy.newProxyInstance(
            proxyClass.getClassLoader(),
            new Class<?>[]{proxyClass},
            handler);
    }
}
