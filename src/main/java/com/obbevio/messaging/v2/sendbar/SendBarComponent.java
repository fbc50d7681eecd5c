package com.obbevio.messaging.v2.sendbar;

import dagger.Subcomponent;

/**
 * Graph of the chat send bar, a child of the messages graph that holds its actions controller.
 */
@Subcomponent(modules = SendBarModule.class)
public interface SendBarComponent {

    void inject(MessagesSendBarFragment fragment);
}
