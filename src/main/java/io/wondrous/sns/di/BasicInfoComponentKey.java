package io.wondrous.sns.di;

/**
 * Selects the SnsFragmentComponentImpl constructor of the profile module it names.
 */
public final class BasicInfoComponentKey {
}
