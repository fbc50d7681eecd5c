/*
 * Dagger Factory whose get() needs no providers and creates a new ExperimentAssignmentStore on
 * each call.
 */
package io.wondrous.sns.data.tmg.experiment;

import dagger.internal.Factory;

public final class ExperimentAssignmentStore_Factory<E> implements Factory {

    /**
     * The JVM creates the shared factory instance the first time this holder is accessed.
     */
    public static final class InstanceHolder {
        public static final ExperimentAssignmentStore_Factory INSTANCE = new ExperimentAssignmentStore_Factory<>();
    }

    @Override
    public Object get() {
        return new ExperimentAssignmentStore<>();
    }
}
