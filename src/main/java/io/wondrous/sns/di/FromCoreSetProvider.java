package io.wondrous.sns.di;

import java.util.Set;

import javax.inject.Named;

import io.wondrous.sns.tracker.SnsTracker;

public interface FromCoreSetProvider {
    /**
     * The qualifier keeps this tracker set apart from any other Set<SnsTracker> binding.
     */
    @Named("from-core")
    Set<SnsTracker> getFromCore();
}
