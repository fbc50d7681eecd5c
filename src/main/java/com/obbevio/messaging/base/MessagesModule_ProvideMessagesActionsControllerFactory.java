/*
 * Dagger factory for the module's provides method. It keeps one Provider per parameter, and on
 * each get it asks every provider for a value, calls the static method and rejects a null result.
 * Nothing is cached, so two get calls build two controllers.
 */
package com.obbevio.messaging.base;

import androidx.fragment.app.Fragment;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.preferences.user.UserCustomMessagePref;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.service.interfaces.IReportService;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory extends Provider, so this can be injected wherever a Provider of the controller is
 * expected.
 */
public final class MessagesModule_ProvideMessagesActionsControllerFactory implements Factory<MessagesActionsController> {
  public final Provider<Fragment> fragmentProvider;

  public final Provider<IReportService> reportServiceProvider;

  public final Provider<IMessagesService> messagesServiceProvider;

  public final Provider<IMessagesLocalService> messagesLocalServiceProvider;

  public final Provider<IFriendRequestService> friendRequestServiceProvider;

  public final Provider<UserCustomMessagePref> customMessagePrefProvider;

  public final Provider<AuthenticationManager> authenticationManagerProvider;

  public final Provider<AdjustLogger> adjustLoggerProvider;

  /**
   * The callback comes from the component builder's BindsInstance binding rather than from any
   * module.
   */
  public final Provider<MessagesActionsController.ActionsCallback> callbackProvider;

  /**
   * The providers are stored as given and none is called until get, so the objects they supply are
   * resolved at that time.
   */
  public MessagesModule_ProvideMessagesActionsControllerFactory(
      Provider<Fragment> fragmentProvider,
      Provider<IReportService> reportServiceProvider,
      Provider<IMessagesService> messagesServiceProvider,
      Provider<IMessagesLocalService> messagesLocalServiceProvider,
      Provider<IFriendRequestService> friendRequestServiceProvider,
      Provider<UserCustomMessagePref> customMessagePrefProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AdjustLogger> adjustLoggerProvider,
      Provider<MessagesActionsController.ActionsCallback> callbackProvider) {
    this.fragmentProvider = fragmentProvider;
    this.reportServiceProvider = reportServiceProvider;
    this.messagesServiceProvider = messagesServiceProvider;
    this.messagesLocalServiceProvider = messagesLocalServiceProvider;
    this.friendRequestServiceProvider = friendRequestServiceProvider;
    this.customMessagePrefProvider = customMessagePrefProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.adjustLoggerProvider = adjustLoggerProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public MessagesActionsController get() {
    // The provider arguments are evaluated left to right in parameter order before the method
    // runs. Because the method is not marked Nullable, a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        MessagesModule.provideMessagesActionsController(fragmentProvider.get(),
            reportServiceProvider.get(), messagesServiceProvider.get(),
            messagesLocalServiceProvider.get(), friendRequestServiceProvider.get(),
            customMessagePrefProvider.get(), authenticationManagerProvider.get(),
            adjustLoggerProvider.get(), callbackProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
