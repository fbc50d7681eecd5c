/*
 * Assigns the processor qualified by the name "fcm" into a messaging service's mIntentProcessor
 * field, through a static method that the dependency injector calls.
 */
package com.obbevio.fcm;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FcmMessagingService_MembersInjector implements MembersInjector<FcmMessagingService> {
  @Override
  public void injectMembers(FcmMessagingService instance) {
    throw null;
  }

  @InjectedFieldSignature("com.obbevio.fcm.FcmMessagingService.mIntentProcessor")
  @Named("fcm")
  public static void injectMIntentProcessor(FcmMessagingService instance, IntentProcessor mIntentProcessor) {
    instance.mIntentProcessor = mIntentProcessor;
  }
}
