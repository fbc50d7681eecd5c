/*
 * Static setters assign the auth service, photo upload service, RegFlowLogger and authentication
 * manager fields of SignupFormActivity one by one; injectMembers only casts its Object argument to
 * SignupFormActivity.
 */
package com.obbevio.activity.auth;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.service.interfaces.IAuthService;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

import dagger.MembersInjector;

public final class SignupFormActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    SignupFormActivity activity = (SignupFormActivity) o;
    throw null;
  }

  /**
   * Each setter writes straight into the field, replacing any earlier value; the four calls need
   * no particular order.
   */
  public static void injectAuthService(SignupFormActivity instance, IAuthService value) {
    instance.mAuthService = value;
  }

  public static void injectPhotoUploadService(SignupFormActivity instance, IPhotoUploadService value) {
    instance.mPhotoUploadService = value;
  }

  public static void injectRegFlowLogger(SignupFormActivity instance, RegFlowLogger value) {
    instance.mRegFlowLogger = value;
  }

  public static void injectAuthenticationManager(SignupFormActivity instance, AuthenticationManager value) {
    instance.mAuthenticationManager = value;
  }
}
