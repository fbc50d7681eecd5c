package com.obbevio.di.graph.module;

import dagger.Module;

/**
 * The SNS push module that SnsAppModule includes. The component holds the push bindings
 * itself, so the module binds nothing.
 */
@Module
public abstract class SnsPushModule {
}
