package io.wondrous.sns.di;

/**
 * The module instance that SharedModuleHolder holds; it keeps no state.
 */
public final class SharedModule {
}
