/*
 * Four static setters assign the preferences, preferences factory and two analytics logger fields
 * of EmailSignupActivity directly, each taking the value as given; injectMembers only casts its
 * Object argument to EmailSignupActivity.
 */
package com.obbevio.activity.auth;

import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;

import dagger.MembersInjector;

public final class EmailSignupActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    EmailSignupActivity activity = (EmailSignupActivity) o;
    throw null;
  }

  /**
   * Callers choose which fields to set; nothing here checks that all four were assigned or that
   * any value is non-null.
   */
  public static void injectSharedPreferencesFactory(EmailSignupActivity instance, SharedPreferencesFactory value) {
    instance.mSharedPreferencesFactory = value;
  }

  public static void injectGlobalPreferences(EmailSignupActivity instance, GlobalPreferences value) {
    instance.mGlobalPreferences = value;
  }

  public static void injectAppsFlyerLogger(EmailSignupActivity instance, AppsFlyerLogger value) {
    instance.mAppsFlyerLogger = value;
  }

  public static void injectAdjustLogger(EmailSignupActivity instance, AdjustLogger value) {
    instance.mAdjustLogger = value;
  }
}
