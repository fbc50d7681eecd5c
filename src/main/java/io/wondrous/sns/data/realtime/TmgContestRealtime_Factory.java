/*
 * Dagger factory that constructs a new TmgContestRealtime on every get() call, using the realtime
 * API and Gson from its two providers. It calls the constructor directly, with no null check.
 */
package io.wondrous.sns.data.realtime;

import com.google.gson.Gson;

import io.wondrous.sns.api.tmg.realtime.TmgRealtimeApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgContestRealtime_Factory implements Factory {
  public final Provider<TmgRealtimeApi> tmgRealtimeApiProvider;

  public final Provider<Gson> gsonProvider;

  public TmgContestRealtime_Factory(Provider<TmgRealtimeApi> tmgRealtimeApiProvider,
      Provider<Gson> gsonProvider) {
    this.tmgRealtimeApiProvider = tmgRealtimeApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Object get() {
    return new TmgContestRealtime(tmgRealtimeApiProvider.get(), gsonProvider.get());
  }
}
