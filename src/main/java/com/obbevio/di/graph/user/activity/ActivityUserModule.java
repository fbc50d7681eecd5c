package com.obbevio.di.graph.user.activity;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import dagger.Module;
import dagger.Provides;

/**
 * The activity of a user activity graph.
 */
@Module
public class ActivityUserModule {

  @Provides
  public static Activity provideActivity(FragmentActivity activity) {
    return activity;
  }
}
