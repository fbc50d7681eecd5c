/*
 * Dagger Factory that builds ExperimentConfigCallbacks around an ExperimentAssignmentManager taken
 * from its provider, so each get() returns a new callbacks object.
 */
package io.wondrous.sns.data.tmg.experiment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExperimentConfigCallbacks_Factory implements Factory {
    public final Provider<ExperimentAssignmentManager> assignmentManagerProvider;

    public ExperimentConfigCallbacks_Factory(Provider<ExperimentAssignmentManager> assignmentManagerProvider) {
        this.assignmentManagerProvider = assignmentManagerProvider;
    }

    @Override
    public Object get() {
        return new ExperimentConfigCallbacks(assignmentManagerProvider.get());
    }
}
