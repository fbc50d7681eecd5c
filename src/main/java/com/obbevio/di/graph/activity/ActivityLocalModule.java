package com.obbevio.di.graph.activity;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.di.scope.ActivityLocalScope;

import java.util.concurrent.Executor;

import dagger.Module;
import dagger.Provides;

/**
 * The activity itself and the one CasprAdapter that the services of an activity's local graph
 * share.
 */
@Module
public class ActivityLocalModule {

  @Provides
  public static Activity activity(FragmentActivity activity) {
    return activity;
  }

  @Provides
  @ActivityLocalScope
  public static CasprAdapter providesCasprAdapter(Activity activity, Executor executor) {
    return new CasprAdapter(activity, executor);
  }
}
