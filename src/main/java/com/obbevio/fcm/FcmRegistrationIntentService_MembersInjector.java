/*
 * Declares the members injector that the dependency injector binds for the registration intent
 * service.
 */
package com.obbevio.fcm;

import dagger.MembersInjector;

public final class FcmRegistrationIntentService_MembersInjector implements MembersInjector<FcmRegistrationIntentService> {
  @Override
  public void injectMembers(FcmRegistrationIntentService instance) {
    throw null;
  }
}
