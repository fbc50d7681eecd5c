/*
 * Hands out a new ExperimentsServiceSubcomponentFactory on every get, bound to the application
 * component passed in.
 */
package com.obbevio.di.graph;

import javax.inject.Provider;

public class DaggerApplicationComponentRelease$9 implements Provider {

    public final DaggerApplicationComponentRelease component;

    public DaggerApplicationComponentRelease$9(DaggerApplicationComponentRelease daggerApplicationComponentRelease) {
        this.component = daggerApplicationComponentRelease;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The qualified new makes the component the inner factory's enclosing instance.
        return this.component.new ExperimentsServiceSubcomponentFactory();
    }
}
