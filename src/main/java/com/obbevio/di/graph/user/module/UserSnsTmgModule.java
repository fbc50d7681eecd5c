package com.obbevio.di.graph.user.module;

import android.content.Context;

import com.obbevio.di.graph.module.SnsTmgModule;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsEconomyManagerTagged;

import dagger.Module;
import dagger.Provides;

import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.data.di.TmgDataComponent;
import io.wondrous.sns.data.di.TmgDataComponentFactory;

/**
 * The user's economy API and data layer from the TMG library.
 */
@Module
public class UserSnsTmgModule {

  @Provides
  public static TmgEconomyApi providesEconomyApi(TmgApiLibrary apiLibrary) {
    return apiLibrary.tmgEconomyApi();
  }

  /**
   * The TMG data layer over the user's API library, configured by the app specifics.
   */
  @Provides
  public static TmgDataComponent providesTmgDataComponent(Context context, TmgApiLibrary apiLibrary,
      SnsAppSpecificsTagged appSpecifics, SnsEconomyManagerTagged economyManager, AppExperiments appExperiments) {
    return TmgDataComponentFactory.newBuilder()
        .context(context)
        .hostAppConfig(appSpecifics)
        .tmgApi(apiLibrary)
        .snsEconomy(SnsTmgModule.snsEconomy(context, apiLibrary))
        .build();
  }
}
