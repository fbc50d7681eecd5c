package io.wondrous.sns.di;

/**
 * The module instance that SingletonHolder2 holds; it keeps no state.
 */
public final class SharedModule {
}
