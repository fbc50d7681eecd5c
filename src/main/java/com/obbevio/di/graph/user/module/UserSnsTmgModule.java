package com.obbevio.di.graph.user.module;

import dagger.Module;
import dagger.Provides;

import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;

/**
 * The user's economy API from the TMG library.
 */
@Module
public class UserSnsTmgModule {

  @Provides
  public static TmgEconomyApi providesEconomyApi(TmgApiLibrary apiLibrary) {
    return apiLibrary.tmgEconomyApi();
  }
}
