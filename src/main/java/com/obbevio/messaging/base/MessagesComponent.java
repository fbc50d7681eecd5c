package com.obbevio.messaging.base;

import com.obbevio.messaging.v2.sendbar.SendBarComponent;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * Graph of a messages screen: its actions controller, bound to the callback the screen passes to
 * the builder.
 */
@Subcomponent(modules = MessagesModule.class)
public interface MessagesComponent {

    MessagesActionsController messagesActionsController();

    SendBarComponent sendBarComponent();

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        Builder callback(MessagesActionsController.ActionsCallback callback);

        MessagesComponent build();
    }
}
