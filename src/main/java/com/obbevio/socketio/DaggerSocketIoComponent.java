/*
 * Dagger component that supplies a single RealtimeManagerFactory built from the required
 * SocketIoConfig, an optional SocketIoLogger and a converter. The builder collects the config and
 * logger, and build checks that a config was given. The providers are wired once, each memoized so
 * that its module method runs at most once per component. realtimeManagerFactory then returns that
 * same factory on every call.
 */
package com.obbevio.socketio;

import com.obbevio.socketio.config.SocketIoConfig;
import com.obbevio.socketio.converter.SocketIoConverter;
import com.obbevio.socketio.di.SocketIoModule_ProvidesRealtimeManagerFactoryFactory;
import com.obbevio.socketio.di.SocketIoModule_ProvidesSocketIoConverterFactory;
import com.obbevio.socketio.di.SocketIoModule_ProvidesSocketIoLoggerFactory;
import com.obbevio.socketio.logger.SocketIoLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSocketIoComponent implements SocketIoComponent {
  public Provider<SocketIoConfig> configProvider;

  public Provider<SocketIoConverter> converterProvider;

  public Provider<SocketIoLogger> loggerInstanceProvider;

  public Provider<SocketIoLogger> loggerProvider;

  public Provider<RealtimeManagerFactory> realtimeManagerFactoryProvider;

  private DaggerSocketIoComponent(SocketIoConfig configParam, SocketIoLogger loggerParam) {
    initialize(configParam, loggerParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SocketIoConfig configParam, final SocketIoLogger loggerParam) {
    // The config is required, so it is wrapped as a non-null instance; the logger may be null and
    // uses createNullable.
    this.configProvider = (Provider) InstanceFactory.create(configParam);
    // DoubleCheck memoizes thread-safely, so the converter, logger and factory are each created
    // once per component instance.
    this.converterProvider = DoubleCheck.provider(SocketIoModule_ProvidesSocketIoConverterFactory.InstanceHolder.INSTANCE);
    this.loggerInstanceProvider = (Provider) InstanceFactory.createNullable(loggerParam);
    this.loggerProvider = DoubleCheck.provider(new SocketIoModule_ProvidesSocketIoLoggerFactory(loggerInstanceProvider));
    // The factory depends on the three providers above, so they must be assigned first.
    this.realtimeManagerFactoryProvider = DoubleCheck.provider(new SocketIoModule_ProvidesRealtimeManagerFactoryFactory(configProvider, converterProvider, loggerProvider));
  }

  @Override
  public RealtimeManagerFactory realtimeManagerFactory() {
    return realtimeManagerFactoryProvider.get();
  }

  public static final class Builder implements SocketIoComponent.Builder {
    public SocketIoConfig configParam;

    public SocketIoLogger loggerParam;

    @Override
    public Builder config(SocketIoConfig config) {
      // Rejects null at once, so a missing config fails at this call rather than at build.
      if (config == null) {
        throw new NullPointerException();
      }
      this.configParam = config;
      return this;
    }

    @Override
    public Builder logger(SocketIoLogger logger) {
      this.loggerParam = logger;
      return this;
    }

    @Override
    public SocketIoComponent build() {
      // Throws when config() was never called; the logger is optional and may stay null.
      Preconditions.checkBuilderRequirement(configParam, SocketIoConfig.class);
      return new DaggerSocketIoComponent(configParam, loggerParam);
    }
  }
}
