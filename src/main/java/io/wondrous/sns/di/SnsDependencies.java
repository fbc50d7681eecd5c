package io.wondrous.sns.di;

/**
 * What the host app hands the library's component: its module, which also gives the trackers
 * that come from the core.
 */
public interface SnsDependencies extends FromCoreSetProvider {
}
