package app.realtime;

import deps.AppDependencies;

import javax.inject.Provider;

public final class UserGraphComponent implements UserGraph {
  public Provider appConfigProvider;
  public Provider userModuleProvider;
  public sp.c_2 appDependencies;
  public Provider graphProvider;

  public UserGraphComponent(AppDependencies appDependencies, io.ErrorHandler networkConfig) {

    this.appDependencies = sp.c_2.a(appDependencies);
    appConfigProvider = sp.b_2.b(config.AppConfigFactory.INSTANCE);

    // The network config is wrapped only to feed the user module factory.
    sp.c_2 networkConfigProvider = sp.c_2.b(networkConfig);
    userModuleProvider = (sp.b_2.b(new com.obbevio.di.graph.user.module.UserModuleFactory(networkConfigProvider, 27)));

    // Built last because it takes appDependencies, appConfigProvider and userModuleProvider from
    // the lines above.
    graphProvider = sp.b_2.b(new com.obbevio.di.graph.module.GraphModuleFactory(this.appDependencies, appConfigProvider, userModuleProvider, 25));
  }
}
