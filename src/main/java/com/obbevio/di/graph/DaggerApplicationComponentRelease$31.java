/*
 * Hands out a new UserComponentReleaseBuilder on every get, bound to the application component
 * passed in.
 */
package com.obbevio.di.graph;

import javax.inject.Provider;

public class DaggerApplicationComponentRelease$31 implements Provider {

    public final DaggerApplicationComponentRelease component;

    public DaggerApplicationComponentRelease$31(DaggerApplicationComponentRelease daggerApplicationComponentRelease) {
        this.component = daggerApplicationComponentRelease;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call yields a separate builder, so builder state is never shared between callers of
        // this provider.
        return this.component.new UserComponentReleaseBuilder();
    }
}
