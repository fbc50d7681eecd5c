/*
 * Dagger factory for TmgRealtimeApi that keeps one provider for each of the seven constructor
 * dependencies. On each get it asks every provider for its current value and passes all seven to
 * the constructor. The static create method wraps providers into a factory, while newInstance
 * takes values that are already resolved. Both paths end in the same constructor call, with the
 * arguments in the same order.
 */
package io.wondrous.sns.api.tmg.realtime;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.wondrous.sns.api.tmg.TmgApiConfig;
import io.wondrous.sns.api.tmg.user.TmgUserApi;
import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

public final class TmgRealtimeApi_Factory implements Factory<TmgRealtimeApi> {
  public final Provider<SnsLogger> loggerProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<TmgUserApi> userApiProvider;

  public final Provider<TmgApiConfig> apiConfigProvider;

  public final Provider<TmgRealtimeConfig> streamConfigProvider;

  public final Provider<Gson> gsonProvider;

  /**
   * Supplies the stream of topic events given to the realtime API, and is asked again on every get
   * call.
   */
  public final Provider<Observable<TopicEvent>> topicEventsProvider;

  public TmgRealtimeApi_Factory(
      Provider<SnsLogger> loggerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<TmgUserApi> userApiProvider,
      Provider<TmgApiConfig> apiConfigProvider,
      Provider<TmgRealtimeConfig> streamConfigProvider,
      Provider<Gson> gsonProvider,
      Provider<Observable<TopicEvent>> topicEventsProvider) {
    this.loggerProvider = loggerProvider;
    this.clientProvider = clientProvider;
    this.userApiProvider = userApiProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.streamConfigProvider = streamConfigProvider;
    this.gsonProvider = gsonProvider;
    this.topicEventsProvider = topicEventsProvider;
  }

  @Override
  public TmgRealtimeApi get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order, and
    // any work done while resolving them happens in that order too.
    return newInstance(
        loggerProvider.get(),
        clientProvider.get(),
        userApiProvider.get(),
        apiConfigProvider.get(),
        streamConfigProvider.get(),
        gsonProvider.get(),
        topicEventsProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static TmgRealtimeApi_Factory create(
      Provider<SnsLogger> loggerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<TmgUserApi> userApiProvider,
      Provider<TmgApiConfig> apiConfigProvider,
      Provider<TmgRealtimeConfig> streamConfigProvider,
      Provider<Gson> gsonProvider,
      Provider<Observable<TopicEvent>> topicEventsProvider) {
    return new TmgRealtimeApi_Factory(
        loggerProvider,
        clientProvider,
        userApiProvider,
        apiConfigProvider,
        streamConfigProvider,
        gsonProvider,
        topicEventsProvider);
  }

  /**
   * Parameter order mirrors the TmgRealtimeApi constructor, so get and any direct caller must pass
   * the values in this same order.
   */
  public static TmgRealtimeApi newInstance(
      SnsLogger logger,
      OkHttpClient client,
      TmgUserApi userApi,
      TmgApiConfig apiConfig,
      TmgRealtimeConfig streamConfig,
      Gson gson,
      Observable<TopicEvent> topicEvents) {
    return new TmgRealtimeApi(
        logger, client, userApi, apiConfig, streamConfig, gson, topicEvents);
  }
}
