/*
 * Static setters that each write one TaggedActivity field from the value passed in; injectMembers
 * itself only casts its Object argument to TaggedActivity.
 */
package com.obbevio.activity;

import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.net.webclient.NetworkManager;
import com.obbevio.util.AppUpdateManager;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.analytics.loggers.FacebookLogger;

import dagger.MembersInjector;

public final class TaggedActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    TaggedActivity activity = (TaggedActivity) o;
    throw null;
  }

  /**
   * Every setter assigns unconditionally, so a second call replaces the first value and null is
   * stored as given; the setters may run in any order.
   */
  public static void injectCasprAdapter(TaggedActivity instance, CasprAdapter value) {
    instance.mCasprAdapter = value;
  }

  public static void injectExperimentsManager(TaggedActivity instance, ExperimentsManager value) {
    instance.mExperimentsManager = value;
  }

  public static void injectAnalyticsManager(TaggedActivity instance, AnalyticsManager value) {
    instance.mAnalyticsManager = value;
  }

  public static void injectAppUpdateManager(TaggedActivity instance, AppUpdateManager value) {
    instance.mAppUpdateManager = value;
  }

  public static void injectNetworkManager(TaggedActivity instance, NetworkManager value) {
    instance.mNetworkManager = value;
  }

  public static void injectImageLoader(TaggedActivity instance, TaggedImageLoader value) {
    instance.mImageLoader = value;
  }

  /**
   * The ActivityReference lands in mAdActivity, not a field named after the method, so search for
   * mAdActivity when tracing it.
   */
  public static void injectActivityReference(TaggedActivity instance, ActivityReference value) {
    instance.mAdActivity = value;
  }

  /**
   * Like the others, this writes the field directly, so mFacebookLogger must not be private or
   * final.
   */
  public static void injectFacebookLogger(TaggedActivity instance, FacebookLogger value) {
    instance.mFacebookLogger = value;
  }
}
