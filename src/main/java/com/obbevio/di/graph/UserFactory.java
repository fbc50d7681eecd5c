/*
 * Caches one user component per user ID, building it on first request with the shared builder and
 * reusing it afterwards, so concurrent callers for the same ID end up holding the same instance.
 */
package com.obbevio.di.graph;

import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.util.Preconditions;

import java.util.concurrent.ConcurrentHashMap;

public abstract class UserFactory<T extends UserComponent> implements UserComponent.Factory<T> {

    public final ConcurrentHashMap<String, T> components = new ConcurrentHashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public T get(String userId) {
        Preconditions.checkNotEmpty(userId, "Account ID can't be null or empty!");
        T component = components.get(userId);
        if (component == null) {
            // Setting the ID and building must happen as one step on the shared builder, or
            // another thread could swap the ID in between; the cast means this path needs a
            // UserFactoryRelease.
            synchronized (((UserFactoryRelease) this).builder) {
                component = (T) ((UserFactoryRelease) this).builder.userId(userId).build();
            }
            // Two threads can both build for a new ID; putIfAbsent keeps whichever was stored
            // first, and the other thread drops its own build and returns that one.
            T existing = components.putIfAbsent(userId, component);
            if (existing != null) {
                component = existing;
            }
        }
        return component;
    }
}
