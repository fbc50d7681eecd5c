package com.obbevio.data;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;

/**
 * The messages of the signed-in user: the remote and local message services and the
 * authentication they run under.
 */
public class MessagesRepo {

    public final IMessagesService messagesService;

    public final IMessagesLocalService messagesLocalService;

    public final AuthenticationManager authenticationManager;

    public MessagesRepo(IMessagesService messagesService, IMessagesLocalService messagesLocalService,
            AuthenticationManager authenticationManager) {
        this.messagesService = messagesService;
        this.messagesLocalService = messagesLocalService;
        this.authenticationManager = authenticationManager;
    }
}
