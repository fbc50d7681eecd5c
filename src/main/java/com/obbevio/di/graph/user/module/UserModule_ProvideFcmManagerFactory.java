/*
 * Creates an FcmManager via UserModule.provideFcmManager from a Context, a String and two user
 * preference objects, one typed for an FCM registration id and one for an FCM app version. All
 * four providers are resolved only when get() runs. No result is kept between calls.
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;

import com.obbevio.fcm.FcmManager;
import com.obbevio.preferences.user.UserFcmAppVersionPref;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideFcmManagerFactory implements Factory<FcmManager> {
  public final Provider<Context> context;

  public final Provider<String> stringValue;

  public final Provider<UserFcmRegistrationIdPref> registrationIdPref;

  public final Provider<UserFcmAppVersionPref> appVersionPref;

  public UserModule_ProvideFcmManagerFactory(Provider<Context> context, Provider<String> stringValue, Provider<UserFcmRegistrationIdPref> registrationIdPref, Provider<UserFcmAppVersionPref> appVersionPref) {
    this.context = context;
    this.stringValue = stringValue;
    this.registrationIdPref = registrationIdPref;
    this.appVersionPref = appVersionPref;
  }

  @Override
  public FcmManager get() {
    // If the module method returns null, NullPointerException is thrown with the message shown.
    return Preconditions.checkNotNull(UserModule.provideFcmManager(context.get(), stringValue.get(), registrationIdPref.get(), appVersionPref.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
