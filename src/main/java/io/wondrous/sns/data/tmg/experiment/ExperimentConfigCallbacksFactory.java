/*
 * Supplies ExperimentConfigCallbacks objects for injection, each built around an
 * ExperimentAssignmentManager obtained from the stored provider. The provider stays unresolved
 * until get(). provideExperimentConfigCallbacks does the construction and can also be called with
 * a manager directly.
 */
package io.wondrous.sns.data.tmg.experiment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExperimentConfigCallbacksFactory implements Factory {
    private final Provider<ExperimentAssignmentManager> experimentAssignmentManagerProvider;

    public ExperimentConfigCallbacksFactory(Provider<ExperimentAssignmentManager> experimentAssignmentManagerProvider) {
        this.experimentAssignmentManagerProvider = experimentAssignmentManagerProvider;
    }

    public static ExperimentConfigCallbacksFactory create(Provider<ExperimentAssignmentManager> experimentAssignmentManagerProvider) {
        return new ExperimentConfigCallbacksFactory(experimentAssignmentManagerProvider);
    }

    public static ExperimentConfigCallbacks provideExperimentConfigCallbacks(ExperimentAssignmentManager experimentAssignmentManager) {
        return new ExperimentConfigCallbacks(experimentAssignmentManager);
    }

    /**
     * Fetches a manager from the provider on every call and wraps it in new callbacks. Whether the
     * same manager comes back each time depends on the provider, not on this class.
     */
    @Override
    public ExperimentConfigCallbacks get() {
        return provideExperimentConfigCallbacks(experimentAssignmentManagerProvider.get());
    }
}
