package com.obbevio.di.graph.user.activity;

import android.app.Activity;

import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.di.scope.ActivityUserLocalScope;

import java.util.concurrent.Executor;

import dagger.Module;
import dagger.Provides;

/**
 * The one CasprAdapter that the services of a user activity's local graph share.
 */
@Module
public class ActivityUserLocalModule {

  @Provides
  @ActivityUserLocalScope
  public static CasprAdapter providesCasprAdapter(Activity activity, Executor executor) {
    return new CasprAdapter(activity, executor);
  }
}
