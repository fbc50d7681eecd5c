package io.wondrous.sns.di;

import java.util.Set;

import javax.inject.Named;

import qu.Tracker;

public interface FromCoreSetProvider {
    /**
     * The qualifier keeps this tracker set apart from any other Set<Tracker> binding.
     */
    @Named("from-core")
    Set<Tracker> getFromCore();
}
