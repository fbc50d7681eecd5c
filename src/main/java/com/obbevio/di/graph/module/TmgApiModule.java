/*
 * Supplies the TMG API library once per graph. It is built from the TMG config, the economy
 * config, the shared OkHttp client, the app characteristics and the tracker, which serves as the
 * library's logger.
 */
package com.obbevio.di.graph.module;

import androidx.lifecycle.ProcessLifecycleOwner;

import dagger.Module;
import dagger.Provides;

import io.wondrous.sns.api.tmg.TmgApiConfig;
import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.api.tmg.di.AppCharacteristics;
import io.wondrous.sns.api.tmg.di.TmgApiComponentFactory;
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * The app identity for the TMG API, the same one the user-scoped SnsTmgModule gives, and the TMG
 * API library built over the OAuth client.
 */
@Module
public class TmgApiModule {

    @Provides
    public static AppCharacteristics providesAppCharacteristics() {
        // Delegates to a static method, so no SnsTmgModule instance is needed; the binding is
        // unscoped, so each injection calls it again.
        return SnsTmgModule.provideAppCharacteristics();
    }

    @Provides
    @Singleton
    public static TmgApiLibrary providesTmgApiLibrary(TmgApiConfig config, TmgEconomyConfig economyConfig,
            OkHttpClient okHttpClient, AppCharacteristics appCharacteristics, SnsTracker tracker) {
        // The library is tied to the process-wide lifecycle from ProcessLifecycleOwner.get(), not
        // to any one screen. Because the binding is a singleton, the builder runs once and every
        // consumer shares that library.
        return TmgApiComponentFactory.builder()
                .client(okHttpClient)
                .config(config)
                .economyConfig(economyConfig)
                .appCharacteristics(appCharacteristics)
                .logger(tracker)
                .applicationLifecycle(ProcessLifecycleOwner.get())
                .build();
    }
}
