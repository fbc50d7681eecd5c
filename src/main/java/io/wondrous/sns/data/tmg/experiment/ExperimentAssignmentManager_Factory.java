/*
 * Dagger Factory for ExperimentAssignmentManager. On each get() it resolves a config API, two
 * experiment assignment stores and a logger, then hands them to a new manager.
 */
package io.wondrous.sns.data.tmg.experiment;

import io.wondrous.sns.api.tmg.config.TmgConfigApi;
import io.wondrous.sns.data.experiment.ExperimentInfo;
import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExperimentAssignmentManager_Factory implements Factory {
    public final Provider<TmgConfigApi> configApiProvider;

    /**
     * Has the same type as secondStoreProvider, so the compiler cannot catch the two being
     * swapped; the constructor and get() rely on this one coming first.
     */
    public final Provider<ExperimentAssignmentStore<ExperimentInfo>> firstStoreProvider;

    public final Provider<ExperimentAssignmentStore<ExperimentInfo>> secondStoreProvider;

    public final Provider<SnsLogger> loggerProvider;

    public ExperimentAssignmentManager_Factory(Provider<TmgConfigApi> configApiProvider,
            Provider<ExperimentAssignmentStore<ExperimentInfo>> firstStoreProvider,
            Provider<ExperimentAssignmentStore<ExperimentInfo>> secondStoreProvider, Provider<SnsLogger> loggerProvider) {
        this.configApiProvider = configApiProvider;
        this.firstStoreProvider = firstStoreProvider;
        this.secondStoreProvider = secondStoreProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the field order, and each call builds a new manager.
        return new ExperimentAssignmentManager(configApiProvider.get(), firstStoreProvider.get(), secondStoreProvider.get(),
                loggerProvider.get());
    }
}
