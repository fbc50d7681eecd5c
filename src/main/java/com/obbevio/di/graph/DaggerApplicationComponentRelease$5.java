/*
 * Hands out a new AuthServiceSubcomponentFactory on every get, bound to the application component
 * passed in.
 */
package com.obbevio.di.graph;

import javax.inject.Provider;

public class DaggerApplicationComponentRelease$5 implements Provider {

    public final DaggerApplicationComponentRelease component;

    public DaggerApplicationComponentRelease$5(DaggerApplicationComponentRelease daggerApplicationComponentRelease) {
        this.component = daggerApplicationComponentRelease;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The qualified new makes the component the inner factory's enclosing instance.
        return this.component.new AuthServiceSubcomponentFactory();
    }
}
