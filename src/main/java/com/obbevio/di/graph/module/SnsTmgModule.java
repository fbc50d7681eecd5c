/*
 * Supplies a user-scoped TMG API library and the data and economy objects built on it. Fixed app
 * characteristics, the config, an OkHttp client qualified as SnsOauth and a logger go into the API
 * library. The economy API is read from that library, and the data component is built from the
 * context, the library, the host app specifics and an economy made by snsEconomy. Because of
 * UserScope, the economy API and the data component within one scope share the same library.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.di.scope.UserScope;

import dagger.Provides;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.api.tmg.TmgApiConfig;
import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.api.tmg.di.AppCharacteristics;
import io.wondrous.sns.api.tmg.di.TmgApiComponentFactory;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.data.di.TmgDataComponent;
import io.wondrous.sns.data.di.TmgDataComponentFactory;
import io.wondrous.sns.economy.SnsEconomy;
import io.wondrous.sns.logger.SnsLogger;

import okhttp3.OkHttpClient;

import sns.economy.di.SnsEconomyComponent;
import sns.economy.di.TmgEconomyDataComponent;

@dagger.Module(includes = SnsTmgApiModuleConfig.class)
public abstract class SnsTmgModule {

    /**
     * Positional constants; reordering them changes which AppCharacteristics field each value
     * fills.
     */
    @UserScope
    @Provides
    public static AppCharacteristics provideAppCharacteristics() {
        return new AppCharacteristics(
                "tagged",
                1250,
                "com.hi5.app",
                "release"
        );
    }

    /**
     * The OkHttpClient must carry the SnsOauth qualifier, so an unqualified client binding does
     * not satisfy this parameter.
     */
    @UserScope
    @Provides
    public static TmgApiLibrary provideTmgApiLibrary(
            TmgApiConfig config,
            @SnsOAuthModule.SnsOauth OkHttpClient okHttpClient,
            AppCharacteristics appCharacteristics,
            SnsLogger logger
    ) {
        return TmgApiComponentFactory.builder()
                .config(config)
                .client(okHttpClient)
                .appCharacteristics(appCharacteristics)
                .logger(logger)
                .build();
    }

    /**
     * Reads the API from the scoped library rather than building a new one, so economy calls share
     * the library's client and config.
     */
    @UserScope
    @Provides
    public static TmgEconomyApi provideTmgEconomyApi(TmgApiLibrary tmgApiLibrary) {
        return tmgApiLibrary.tmgEconomyApi();
    }

    /**
     * The economy is built inline by snsEconomy rather than injected, so it is not a binding of
     * its own, and a new one is made each time this provider runs.
     */
    @UserScope
    @Provides
    public static TmgDataComponent provideTmgDataComponent(
            Context context,
            TmgApiLibrary tmgApiLibrary,
            SnsAppSpecifics appSpecifics
    ) {
        return TmgDataComponentFactory.newBuilder()
                .context(context)
                .tmgApi(tmgApiLibrary)
                .hostAppConfig(appSpecifics)
                .snsEconomy(snsEconomy(context, tmgApiLibrary))
                .build();
    }

    /**
     * The user's economy, its wallets over the library's economy API (as the SnsLive builder makes
     * it).
     */
    public static SnsEconomy snsEconomy(Context context, TmgApiLibrary tmgApiLibrary) {
        // A TmgEconomyDataComponent is built only to obtain its wallet factory, which becomes the
        // default wallet factory of the new economy component.
        return SnsEconomyComponent.builder()
                .context(context)
                .defaultWalletFactory(TmgEconomyDataComponent.builder().apiLibrary(tmgApiLibrary).build().tmgWalletFactory())
                .build()
                .snsEconomy();
    }
}
