/*
 * Dagger component wiring: the constructor wraps the app dependencies and error handler as
 * providers, then builds memoized providers for the converter, the user module and the graph
 * module.
 */
package app.realtime;

import com.obbevio.socketio.di.SocketIoModule_ProvidesSocketIoConverterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import deps.AppDependencies;

import javax.inject.Provider;

public final class UserGraphComponent implements UserGraph {
  public Provider appConfigProvider;
  public Provider userModuleProvider;
  public Provider appDependencies;
  public Provider graphProvider;

  public UserGraphComponent(AppDependencies appDependencies, retrofit.ErrorHandler networkConfig) {

    this.appDependencies = InstanceFactory.create(appDependencies);
    appConfigProvider = DoubleCheck.provider(SocketIoModule_ProvidesSocketIoConverterFactory.InstanceHolder.INSTANCE);

    Provider networkConfigProvider = InstanceFactory.createNullable(networkConfig);
    // The error handler is wrapped with createNullable because it may be null, while create above
    // rejects a null app dependencies.
    userModuleProvider = (DoubleCheck.provider(new com.obbevio.di.graph.user.module.UserModuleFactory(networkConfigProvider, 27)));

    // Built last because it depends on the three providers assigned above.
    graphProvider = DoubleCheck.provider(new com.obbevio.di.graph.module.GraphModuleFactory(this.appDependencies, appConfigProvider, userModuleProvider, 25));
  }
}
