/*
 * Builds the experiments stack in layers. A source manager is made from the context, auth manager,
 * experiments service, sync preference and preferences factory. An experiments manager is built
 * over that source, and two typed views, AppRemoteExperiments and StreamExperiments, both read the
 * same manager. Every binding is a singleton, so each layer is created once.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.experiments.AppExperiments;
import com.obbevio.experiments.AppRemoteExperiments;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.experiments.source.ExperimentsSourceManager;
import com.obbevio.preferences.ExperimentsSyncPreference;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.service.interfaces.IExperimentsService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The experiments manager and the typed views of the experiments read through it.
 */
@Module
public class ExperimentsModule {

  @Provides
  @Singleton
  public static ExperimentsSourceManager provideExperimentsSourceManager(Context context,
      AuthenticationManager authenticationManager, IExperimentsService experimentsService,
      ExperimentsSyncPreference experimentsSync, SharedPreferencesFactory sharedPreferencesFactory) {
    // A singleton, so the experiments manager and anything else that injects the source manager
    // share one instance.
    return new ExperimentsSourceManager(context, authenticationManager, experimentsService,
        experimentsSync, sharedPreferencesFactory);
  }

  @Provides
  @Singleton
  public static ExperimentsManager provideExperimentsManager(ExperimentsSourceManager sourceManager,
      AuthenticationManager authenticationManager, IExperimentsService experimentsService) {
    // The auth manager and experiments service are passed to both this manager and its source
    // manager, so both layers use the same instances.
    return new ExperimentsManager(sourceManager, authenticationManager, experimentsService);
  }

  @Provides
  @Singleton
  public static AppExperiments provideAppExperiments(ExperimentsManager experimentsManager) {
    // Bound under the AppExperiments type, so callers see only that type and never the remote
    // class.
    return new AppRemoteExperiments(experimentsManager);
  }

  @Provides
  @Singleton
  public static StreamExperiments provideStreamExperiments(ExperimentsManager experimentsManager) {
    // Reads the same experiments manager as the app view above, so both views see one set of
    // experiment data.
    return new StreamExperiments(experimentsManager);
  }
}
