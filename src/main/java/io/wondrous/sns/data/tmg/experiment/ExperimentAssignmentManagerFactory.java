/*
 * Builds ExperimentAssignmentManager objects for injection from a config API, two assignment
 * stores of ExperimentInfo and a logger. The providers are stored at construction and resolved
 * only inside get(), which passes their values to the static provide method, so each call creates
 * a new manager. The two store providers share one type and are told apart only by position. The
 * second constructor argument feeds the manager's assignmentStore parameter and the third feeds
 * its activeAssignmentStore parameter.
 */
package io.wondrous.sns.data.tmg.experiment;

import io.wondrous.sns.api.tmg.config.TmgConfigApi;
import io.wondrous.sns.data.experiment.ExperimentInfo;
import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExperimentAssignmentManagerFactory implements Factory {
    private final Provider<TmgConfigApi> configApiProvider;
    private final Provider<ExperimentAssignmentStore<ExperimentInfo>> assignmentStoreProvider;
    /**
     * Has the same type as assignmentStoreProvider. Swapping the two at a call site would still
     * compile but would hand the manager the wrong store.
     */
    private final Provider<ExperimentAssignmentStore<ExperimentInfo>> activeAssignmentStoreProvider;
    private final Provider<SnsLogger> loggerProvider;

    public ExperimentAssignmentManagerFactory(
            Provider<TmgConfigApi> configApiProvider,
            Provider<ExperimentAssignmentStore<ExperimentInfo>> assignmentStoreProvider,
            Provider<ExperimentAssignmentStore<ExperimentInfo>> activeAssignmentStoreProvider,
            Provider<SnsLogger> loggerProvider) {
        this.configApiProvider = configApiProvider;
        this.assignmentStoreProvider = assignmentStoreProvider;
        this.activeAssignmentStoreProvider = activeAssignmentStoreProvider;
        this.loggerProvider = loggerProvider;
    }

    public static ExperimentAssignmentManagerFactory create(
            Provider<TmgConfigApi> configApiProvider,
            Provider<ExperimentAssignmentStore<ExperimentInfo>> assignmentStoreProvider,
            Provider<ExperimentAssignmentStore<ExperimentInfo>> activeAssignmentStoreProvider,
            Provider<SnsLogger> loggerProvider) {
        return new ExperimentAssignmentManagerFactory(
                configApiProvider,
                assignmentStoreProvider,
                activeAssignmentStoreProvider,
                loggerProvider);
    }

    /**
     * The argument order here must match the manager's constructor. Because both stores share a
     * type, the compiler cannot catch a mix-up.
     */
    public static ExperimentAssignmentManager provideExperimentAssignmentManager(TmgConfigApi configApi,
            ExperimentAssignmentStore<ExperimentInfo> assignmentStore,
            ExperimentAssignmentStore<ExperimentInfo> activeAssignmentStore,
            SnsLogger logger) {
        return new ExperimentAssignmentManager(
                configApi,
                assignmentStore,
                activeAssignmentStore,
                logger);
    }

    /**
     * Resolves all four providers in argument order on each call. Nothing here checks that the two
     * stores are different objects.
     */
    @Override
    public ExperimentAssignmentManager get() {
        return provideExperimentAssignmentManager(
                configApiProvider.get(),
                assignmentStoreProvider.get(),
                activeAssignmentStoreProvider.get(),
                loggerProvider.get());
    }
}
