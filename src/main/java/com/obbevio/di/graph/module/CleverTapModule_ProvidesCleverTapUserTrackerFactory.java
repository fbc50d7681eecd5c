/*
 * Builds the CleverTap user tracker by calling providesCleverTapUserTracker on the stored
 * CleverTapModule with an Application, a TmgUserApi and a CleverTapAPI, each fetched from its own
 * provider when get runs.
 */
package com.obbevio.di.graph.module;

import android.app.Application;

import com.clevertap.android.sdk.CleverTapAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.api.tmg.user.TmgUserApi;

import javax.inject.Provider;

public final class CleverTapModule_ProvidesCleverTapUserTrackerFactory implements Factory {
  public final CleverTapModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<TmgUserApi> tmgUserApiProvider;

  public final Provider<CleverTapAPI> cleverTapApiProvider;

  public CleverTapModule_ProvidesCleverTapUserTrackerFactory(
      CleverTapModule module,
      Provider<Application> applicationProvider,
      Provider<TmgUserApi> tmgUserApiProvider,
      Provider<CleverTapAPI> cleverTapApiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.tmgUserApiProvider = tmgUserApiProvider;
    this.cleverTapApiProvider = cleverTapApiProvider;
  }

  @Override
  public Object get() {
    // The three providers are read left to right in argument order on every call, and a null
    // tracker makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesCleverTapUserTracker(
            applicationProvider.get(), tmgUserApiProvider.get(), cleverTapApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
