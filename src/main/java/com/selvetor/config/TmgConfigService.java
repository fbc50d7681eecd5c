package com.selvetor.config;

import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.wondrous.sns.api.tmg.config.TmgConfigApi;
import io.wondrous.sns.data.config.CompositeConfigContainerCallbacks;
import io.wondrous.sns.data.config.ConfigContainer;
import io.wondrous.sns.data.config.TmgConfigConverter;
import io.wondrous.sns.data.tmg.experiment.ExperimentAssignmentManager;
import io.wondrous.sns.data.tmg.experiment.ExperimentConfigCallbacks;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.repo.TimedCache;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

/**
 * The remote configuration from the TMG config endpoint. A loaded config is kept for
 * {@link #CACHE_MAX_AGE_MILLIS} and handed to later subscribers; after that the next subscriber
 * loads it again. Lookups in a loaded container go to the lookup callbacks and to the experiment
 * callbacks, which record the assignment of each experiment whose value is read.
 */
public class TmgConfigService implements ConfigService {

    public static final long CACHE_MAX_AGE_MILLIS = TimeUnit.MINUTES.toMillis(5);

    public final TmgConfigApi configApi;

    public final ExperimentConfigCallbacks experimentCallbacks;

    public final ConfigContainer.Callbacks lookupCallbacks;

    public final TimedCache<ConfigContainer> cache;

    public final TmgConfigConverter converter;

    public final SnsLogger logger;

    public TmgConfigService(ExperimentAssignmentManager experimentAssignmentManager,
                            TmgConfigApi configApi,
                            ConfigContainer.Callbacks callbacks,
                            ExperimentConfigCallbacks experimentCallbacks,
                            TimedCache.Factory cacheFactory,
                            TmgConfigConverter converter,
                            SnsLogger logger) {
        this.configApi = configApi;
        this.experimentCallbacks = experimentCallbacks;
        this.lookupCallbacks = new CompositeConfigContainerCallbacks().add(callbacks).add(experimentCallbacks);
        this.cache = cacheFactory.create(CACHE_MAX_AGE_MILLIS);
        this.converter = converter;
        this.logger = logger;
        // The manager sends the assignments queued by the experiment callbacks only while observed.
        experimentAssignmentManager.observe().subscribe(Functions.emptyConsumer(), logger::trackException);
    }

    @Override
    public Observable<ConfigContainer> getConfigContainer() {
        return Observable.defer(() -> {
            @Nullable ConfigContainer cached = cache.get();
            if (cached != null) {
                return Observable.just(cached);
            }
            return configApi.config()
                    .map(response -> {
                        experimentCallbacks.setExperimentsToLog(converter.convertExperiments(response));
                        ConfigContainer container = converter.convertConfig(response).setCallbacks(lookupCallbacks);
                        cache.put(container);
                        return container;
                    })
                    .doOnError(logger::trackException)
                    .toObservable();
        });
    }

    /**
     * Hands a freshly loaded config to the listener.
     */
    public static void onConfigLoaded(Object config, Function1 listener) {
        listener.invoke(config);
    }

    /**
     * Hands the error of a failed load to the listener.
     */
    public static void onConfigError(Object error, Function1 listener) {
        listener.invoke(error);
    }

    /**
     * Hands a config that replaced an earlier one to the listener.
     */
    public static void onConfigUpdated(Object config, Function1 listener) {
        listener.invoke(config);
    }

    /**
     * Hands a config served from the cache to the listener.
     */
    public static void onConfigCached(Object config, Function1 listener) {
        listener.invoke(config);
    }
}
