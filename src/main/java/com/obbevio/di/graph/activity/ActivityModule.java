package com.obbevio.di.graph.activity;

import dagger.Module;

/**
 * The module of ActivityComponent. The activity comes in through the component's builder, so the
 * module itself binds nothing.
 */
@Module
public abstract class ActivityModule {
}
