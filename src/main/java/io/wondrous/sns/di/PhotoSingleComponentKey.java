package io.wondrous.sns.di;

/**
 * Selects the fragment component constructor of the profile module it names.
 */
public final class PhotoSingleComponentKey {
}
