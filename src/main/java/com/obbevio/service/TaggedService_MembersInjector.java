/*
 * Holds one static method per injected field of TaggedService. Each method assigns the given
 * dependency straight into the matching public field of the instance. There is one method for each
 * of the six @Inject fields. They can be called in any order, and each call overwrites only its
 * own field. Nothing else in the class keeps state.
 */
package com.obbevio.service;

import android.content.ContentResolver;

import com.obbevio.api.v1.TaggedApi;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.crash.CrashLogger;

import dagger.MembersInjector;

public final class TaggedService_MembersInjector implements MembersInjector<TaggedService> {
  public static void injectAnalyticsManager(TaggedService instance, AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  public static void injectContentResolver(TaggedService instance, ContentResolver mContentResolver) {
    instance.mContentResolver = mContentResolver;
  }

  public static void injectSharedPreferencesFactory(TaggedService instance,
      SharedPreferencesFactory mSharedPreferencesFactory) {
    instance.mSharedPreferencesFactory = mSharedPreferencesFactory;
  }

  public static void injectTaggedApi(TaggedService instance, TaggedApi mTaggedApi) {
    instance.mTaggedApi = mTaggedApi;
  }

  public static void injectCrashLogger(TaggedService instance, CrashLogger mCrashLogger) {
    instance.mCrashLogger = mCrashLogger;
  }

  public static void injectUserFactory(TaggedService instance, UserComponent.Factory mUserFactory) {
    instance.mUserFactory = mUserFactory;
  }

  @Override
  public void injectMembers(TaggedService instance) {
    throw null;
  }
}
