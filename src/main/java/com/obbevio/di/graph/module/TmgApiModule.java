package com.obbevio.di.graph.module;

import dagger.Module;
import dagger.Provides;

import io.wondrous.sns.api.tmg.di.AppCharacteristics;

/**
 * The app identity for the TMG API, the same one the user-scoped SnsTmgModule gives.
 */
@Module
public class TmgApiModule {

    @Provides
    public static AppCharacteristics providesAppCharacteristics() {
        return SnsTmgModule.provideAppCharacteristics();
    }
}
