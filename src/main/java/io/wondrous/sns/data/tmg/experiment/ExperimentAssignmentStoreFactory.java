/*
 * Hands out a newly constructed ExperimentAssignmentStore on every get() or newStore() call.
 * create() returns one shared factory object whatever type argument is requested.
 */
package io.wondrous.sns.data.tmg.experiment;

import dagger.internal.Factory;

public final class ExperimentAssignmentStoreFactory<E> implements
        Factory {
    public static <E> ExperimentAssignmentStoreFactory<E> create() {
        return InstanceHolder.instance();
    }

    public static <E> ExperimentAssignmentStore<E> newStore() {
        return new ExperimentAssignmentStore<>();
    }

    @Override
    public ExperimentAssignmentStore<E> get() {
        return newStore();
    }

    /**
     * Holds the single factory. The JVM loads this holder only when create() first runs. Its raw
     * type lets the one instance serve every E through an unchecked conversion.
     */
    public static final class InstanceHolder {
        private static final ExperimentAssignmentStoreFactory INSTANCE =
                new ExperimentAssignmentStoreFactory<>();

        public static ExperimentAssignmentStoreFactory instance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
