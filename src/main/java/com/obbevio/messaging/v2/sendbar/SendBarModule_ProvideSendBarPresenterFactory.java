/*
 * Dagger factory that builds a send bar presenter on each get call. It pulls a model and an
 * actions controller from their providers and passes both to
 * SendBarModule.provideSendBarPresenter.
 */
package com.obbevio.messaging.v2.sendbar;

import com.obbevio.messaging.base.MessagesActionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SendBarModule_ProvideSendBarPresenterFactory implements Factory<SendBarMvp.Presenter> {
  public final Provider<SendBarMvp.Model> modelProvider;

  public final Provider<MessagesActionsController> controllerProvider;

  public SendBarModule_ProvideSendBarPresenterFactory(
      Provider<SendBarMvp.Model> modelProvider,
      Provider<MessagesActionsController> controllerProvider) {
    this.modelProvider = modelProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public SendBarMvp.Presenter get() {
    // A null presenter from the module method fails here with a NullPointerException carrying the
    // given message.
    return Preconditions.checkNotNull(
        SendBarModule.provideSendBarPresenter(modelProvider.get(), controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
