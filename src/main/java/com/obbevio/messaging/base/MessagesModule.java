/*
 * Dagger module that builds a MessagesActionsController from bindings in the graph, including the
 * callback the MessagesComponent builder binds.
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

import dagger.Module;
import dagger.Provides;

/**
 * It is abstract and holds only a static provides method, so Dagger never needs an instance of it.
 */
@Module
public abstract class MessagesModule {

    /**
     * The method is unscoped, so every request gets a new controller; its nine parameters map one
     * to one, in the same order, onto the controller's constructor.
     */
    @Provides
    public static MessagesActionsController provideMessagesActionsController(Fragment fragment,
            IReportService reportService, IMessagesService messagesService,
            IMessagesLocalService messagesLocalService, IFriendRequestService friendRequestService,
            UserCustomMessagePref customMessagePref, AuthenticationManager authenticationManager,
            AdjustLogger adjustLogger, MessagesActionsController.ActionsCallback callback) {
        return new MessagesActionsController(fragment, reportService, messagesService,
                messagesLocalService, friendRequestService, customMessagePref,
                authenticationManager, adjustLogger, callback);
    }
}
