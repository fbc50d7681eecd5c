/*
 * Declares static Dagger providers for helpers shared across the data layer. Most are @Singleton,
 * so the clock, cache factory, dpi resolver, gift image size, Gson, host economy and config
 * service are made once per component, while the lifecycle owner, config callbacks, error
 * converter and metrics storage are resolved on each injection.
 */
package io.wondrous.sns.data.di;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meetme.util.time.SnsClock;
import com.selvetor.config.ConfigService;
import com.selvetor.config.TmgConfigLibrary;

import io.wondrous.sns.api.tmg.economy.model.TmgGiftImageSize;
import io.wondrous.sns.api.tmg.exception.giftorders.TmgErrorConverter;
import io.wondrous.sns.api.tmg.levels.model.TmgLevelDpiResolver;
import io.wondrous.sns.data.config.CompositeConfigContainerCallbacks;
import io.wondrous.sns.data.config.ConfigContainer;
import io.wondrous.sns.data.config.internal.DebugConfigContainerCallbacks;
import io.wondrous.sns.data.config.internal.SnsLoggerConfigContainerCallbacks;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetricsStorage;
import io.wondrous.sns.data.tmg.economy.TmgHostEconomy;
import io.wondrous.sns.repo.TimedCache;

import javax.inject.Provider;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the data layer's shared helpers: clock, caches, Gson, dpi, the economy and the
 * process lifecycle.
 */
@Module
public abstract class TmgDataModule {

    @Provides
    public static LifecycleOwner providesApplicationLifecycleOwner() {
        // Unscoped, yet ProcessLifecycleOwner.get() returns one process-wide owner, so every
        // injection sees the same object.
        return ProcessLifecycleOwner.get();
    }

    @Singleton
    @Provides
    public static SnsClock providesSnsClock() {
        return new SnsClock();
    }

    @Singleton
    @Provides
    public static TimedCache.Factory providesCacheFactory(SnsClock clock) {
        // Built on the singleton clock, so every cache the factory creates reads time from the
        // same SnsClock.
        return new TimedCache.Factory(clock);
    }

    @Singleton
    @Provides
    public static TmgLevelDpiResolver providesDpiResolver(Context context) {
        // densityDpi is read once, when the singleton is first created; a later density change is
        // not picked up.
        return new TmgLevelDpiResolver(context.getResources().getDisplayMetrics().densityDpi);
    }

    @Singleton
    @Provides
    public static TmgGiftImageSize providesGiftImageSize(Context context) {
        return TmgGiftImageSize.fromDeviceDensity(context.getResources().getDisplayMetrics().densityDpi);
    }

    @Singleton
    @Provides
    public static Gson providesGson() {
        // A plain Gson with no adapters registered, so TmgErrorConverter built from it reads error
        // bodies with default Gson mappings.
        return new GsonBuilder().create();
    }

    /**
     * The host app's economy when it gives one, else the economy read from the api.
     */
    @Singleton
    @Provides
    public static SnsHostEconomy providesHostEconomy(SnsHostEconomy hostEconomy, Provider<TmgHostEconomy> tmgHostEconomy) {
        // A null hostEconomy falls through to the TMG economy; going through the Provider means
        // TmgHostEconomy is only created on that path.
        return hostEconomy != null ? hostEconomy : tmgHostEconomy.get();
    }

    /**
     * Config lookups go to the logger's callbacks and to the debug callbacks.
     */
    @Provides
    public static ConfigContainer.Callbacks provideConfigContainerCallbacks(
            SnsLoggerConfigContainerCallbacks snsLoggerCallbacks,
            Provider<DebugConfigContainerCallbacks> debugCallbacks) {
        // The logger's callbacks are added before the debug ones; the debug callbacks are taken
        // from their provider on each injection, since this binding is unscoped.
        return new CompositeConfigContainerCallbacks()
                .add(snsLoggerCallbacks)
                .add(debugCallbacks.get());
    }

    /**
     * Reads the errors of the battles' gift orders (votes).
     */
    @Provides
    public static TmgErrorConverter providesBattlesGiftOrderExceptionParser(Gson gson) {
        return new TmgErrorConverter(gson);
    }

    @Provides
    public static BroadcastMetricsStorage providesBroadcastMetrics() {
        return BroadcastMetricsStorage.getInstance();
    }

    @Singleton
    @Provides
    public static ConfigService providesTmgConfigService(TmgConfigLibrary configLibrary) {
        // The service is fetched once from the injected config library and kept for the
        // component's lifetime.
        return configLibrary.service();
    }
}
