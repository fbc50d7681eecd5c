package com.obbevio.di.graph.module;

import dagger.Module;

/**
 * The SNS token module that SnsAppModule includes. The component holds the token bindings
 * itself, so the module binds nothing.
 */
@Module
public abstract class SnsTokenModule {
}
