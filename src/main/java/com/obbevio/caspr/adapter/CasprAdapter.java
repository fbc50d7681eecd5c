/*
 * Builds the call registry, the result receiver and the proxy factory around one application
 * context. create returns an interface proxy whose method calls start a service. start and stop
 * register and unregister the receiver that hands results to the registry.
 */
package com.obbevio.caspr.adapter;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.obbevio.caspr.delivery.ResultReceiver;
import com.obbevio.caspr.service.CasprJobIntentServiceStrategy;
import com.obbevio.caspr.service.CasprServiceStrategy;

import java.util.concurrent.Executor;

public class CasprAdapter {
    private final CallsRegistry mCallRegistry;
    private final ResultReceiver mReceiver;
    private final ProxyFactory mProxyFactory;

    public CasprAdapter(@NonNull Context context, @NonNull Executor executor) {
        this(context, executor, new CasprJobIntentServiceStrategy());
    }

    public CasprAdapter(@NonNull Context context, @NonNull Executor executor,
                        @NonNull CasprServiceStrategy serviceStrategy) {
        Application app = (Application) context.getApplicationContext();
        mCallRegistry = new CallsRegistry();
        mReceiver = new ResultReceiver(app, mCallRegistry);
        mProxyFactory = new ProxyFactory(app, mCallRegistry, executor, serviceStrategy);
    }

    @NonNull
    public <T> T create(@NonNull Class<T> proxy, @NonNull Class<? extends T> impl) {
        // Without an explicit job id, the implementation class's hashCode is used, so one class
        // maps to the same job id within a run.
        return create(proxy, impl, impl.hashCode());
    }

    @NonNull
    public <T> T create(@NonNull Class<T> proxy, @NonNull Class<? extends T> impl, int jobId) {
        return mProxyFactory.create(proxy, impl, jobId);
    }

    public void start() {
        mReceiver.registerReceiver();
    }

    public void stop() {
        mReceiver.unregisterReceiver();
        // Pending calls are dropped on stop, so their callbacks are not notified afterwards.
        mCallRegistry.removeAll();
    }
}
