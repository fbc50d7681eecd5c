package com.obbevio.di.graph.module;

import dagger.Module;

/**
 * The SNS billing module that SnsAppModule includes. The component holds the billing bindings
 * itself, so the module binds nothing.
 */
@Module
public abstract class SnsBillingModule {
}
