package com.obbevio.di.graph.module;

import com.obbevio.socketio.converter.SocketIoConverter;

import javax.inject.Provider;

import app.realtime.AppDependencyHolder;
import dagger.internal.Factory;
import deps.AppDependencies;
import retrofit.ErrorHandler;

/**
 * The realtime graph's factories over three providers, picked by {@link #id}. Id 25 holds the
 * app's services, the message converter and the network config together.
 */
public final class GraphModuleFactory implements Factory<Object> {
    public final Provider<?> first;
    public final Provider<?> second;
    public final Provider<?> third;
    public final int id;

    public GraphModuleFactory(Provider<?> first, Provider<?> second, Provider<?> third, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 25:
                return new AppDependencyHolder((AppDependencies) first.get(),
                        (SocketIoConverter) second.get(), (ErrorHandler) third.get());
            default:
                throw new AssertionError(id);
        }
    }
}
