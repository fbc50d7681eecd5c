/*
 * Dagger component that wires the TMG config graph from a required TmgConfigApi and SnsLogger. The
 * constructor builds every provider once, in dependency order, and most are wrapped in
 * DoubleCheck, so each dependency is created on first use and then reused. service() assembles a
 * new TmgConfigService from those shared instances on each call. Builder rejects null arguments
 * immediately and checks in build that configApi and logger were supplied.
 */
package com.selvetor.config.di;

import com.meetme.util.time.SnsClock;
import com.selvetor.config.TmgConfigService;

import io.wondrous.sns.api.tmg.config.TmgConfigApi;
import io.wondrous.sns.data.config.ConfigContainer;
import io.wondrous.sns.data.config.TmgConfigConverter;
import io.wondrous.sns.data.config.internal.DebugConfigContainerCallbacks;
import io.wondrous.sns.data.config.internal.SnsLoggerConfigContainerCallbacks;
import io.wondrous.sns.data.config.internal.SnsLoggerConfigContainerCallbacks_Factory;
import io.wondrous.sns.data.tmg.experiment.ExperimentAssignmentManager;
import io.wondrous.sns.data.tmg.experiment.ExperimentAssignmentManager_Factory;
import io.wondrous.sns.data.tmg.experiment.ExperimentAssignmentStore_Factory;
import io.wondrous.sns.data.tmg.experiment.ExperimentConfigCallbacks;
import io.wondrous.sns.data.tmg.experiment.ExperimentConfigCallbacks_Factory;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.repo.TimedCache;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerTmgConfigComponent extends TmgConfigComponent {
    /**
     * Kept as plain fields because service() passes them to TmgConfigService directly rather than
     * through a provider.
     */
    public final TmgConfigApi configApi;

    public final SnsLogger logger;

    public Provider <TmgConfigApi> configApiProvider;

    public Provider<SnsLogger> loggerProvider;

    public Provider <ExperimentAssignmentManager> experimentAssignmentManagerProvider;

    public Provider <SnsLoggerConfigContainerCallbacks> snsLoggerCallbacksProvider;

    public Provider<DebugConfigContainerCallbacks> debugCallbacksProvider;

    public Provider<ConfigContainer.Callbacks> configContainerCallbacksProvider;

    public Provider<ExperimentConfigCallbacks> experimentConfigCallbacksProvider;

    public Provider<SnsClock> snsClockProvider;

    public Provider<TimedCache.Factory> timedCacheFactoryProvider;

    public DaggerTmgConfigComponent(TmgConfigModule tmgConfigModuleParam, TmgConfigApi configApiParam, SnsLogger loggerParam) {
        configApi = configApiParam;
        logger = loggerParam;
        // InstanceFactory wraps the given object, so every get returns that same instance.
        configApiProvider = InstanceFactory.create(configApiParam);

        Provider <SnsLogger> loggerProviderTmp;

        loggerProviderTmp = loggerProvider = InstanceFactory.create(loggerParam);

        // The same singleton factory fills both store parameters of the manager factory.
        ExperimentAssignmentStore_Factory assignmentStoreFactory = ExperimentAssignmentStore_Factory.InstanceHolder.INSTANCE;

        // DoubleCheck memoizes the provider: the first get builds the manager and later gets
        // return that same instance, so every service() call shares one manager.
        experimentAssignmentManagerProvider = DoubleCheck.provider(
                new ExperimentAssignmentManager_Factory(configApiProvider,
                        assignmentStoreFactory,
                        assignmentStoreFactory,
                        loggerProviderTmp));

        snsLoggerCallbacksProvider = DoubleCheck.provider(
                new SnsLoggerConfigContainerCallbacks_Factory(loggerProviderTmp));

        // The module may return null here, and DoubleCheck passes that null on to the
        // container-callbacks factory.
        debugCallbacksProvider = DoubleCheck.provider(
                new TmgConfigModule_MaybeProvidesDebugCallbacksFactory(tmgConfigModuleParam));

        // Must come after the logger and debug providers are assigned, because the factory
        // captures the provider values at construction and would hold null if they were set later.
        configContainerCallbacksProvider = DoubleCheck.provider(
                new TmgConfigModule_ProvideConfigContainerCallbacksFactory(
                        tmgConfigModuleParam, snsLoggerCallbacksProvider, debugCallbacksProvider));

        // Wraps the memoized manager, so the experiment callbacks and service() see the same
        // manager.
        experimentConfigCallbacksProvider = DoubleCheck.provider(
                new ExperimentConfigCallbacks_Factory(experimentAssignmentManagerProvider));

        snsClockProvider = DoubleCheck.provider(new TmgConfigModule_ProvidesSnsClockFactory(
                tmgConfigModuleParam));

        // Built after snsClockProvider for the same capture reason; the cache factory and its
        // clock are created once and then reused.
        timedCacheFactoryProvider = DoubleCheck.provider(new TmgConfigModule_ProvidesTimedCacheFactoryFactory(tmgConfigModuleParam, snsClockProvider));
    }

    public static TmgConfigComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public TmgConfigService service() {
        // Each call returns a new TmgConfigService and a new TmgConfigConverter, while the
        // manager, callbacks and cache factory come from the memoized providers.
        return new TmgConfigService(experimentAssignmentManagerProvider.get(), configApi, configContainerCallbacksProvider.get(),
                experimentConfigCallbacksProvider.get(),
                timedCacheFactoryProvider.get(), new TmgConfigConverter(), logger);
    }

    public static final class Builder implements TmgConfigComponent.Builder {
        public TmgConfigApi configApi;

        public SnsLogger logger;

        public String filter;

        @Override
        public TmgConfigComponent.Builder configApi(TmgConfigApi api) {
            // Null is rejected when it is passed in, so build only has to detect values that were
            // never set.
            if (api == null) {
                throw new NullPointerException();
            }
            this.configApi = api;
            return this;
        }

        @Override
        public TmgConfigComponent.Builder logger(SnsLogger logger) {
            if (logger == null) {
                throw new NullPointerException();
            }
            this.logger = logger;
            return this;
        }

        /**
         * Kept for the component's builder contract; no binding of this component reads it.
         */
        @Override
        public TmgConfigComponent.Builder filter(String filter) {
            if (filter == null) {
                throw new NullPointerException();
            }
            this.filter = filter;
            return this;
        }

        @Override
        public TmgConfigComponent build() {
            // checkBuilderRequirement throws IllegalStateException if configApi or logger was
            // never set; filter is not required.
            Preconditions.checkBuilderRequirement(configApi, TmgConfigApi.class);
            Preconditions.checkBuilderRequirement(logger, SnsLogger.class);
            // Each component gets its own new TmgConfigModule.
            return new DaggerTmgConfigComponent(new TmgConfigModule(), configApi, logger);
        }
    }
}
