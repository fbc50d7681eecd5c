/*
 * Builds MessagesRepo instances for dependency injection. The factory keeps providers for the
 * remote messages service, the local messages service and the authentication manager. Each get
 * call pulls one of each and hands them to newInstance, which calls the MessagesRepo constructor.
 * The static create method mirrors the constructor.
 */
package com.obbevio.data;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.service.interfaces.IMessagesLocalService;
import com.obbevio.service.interfaces.IMessagesService;

import javax.inject.Provider;

public final class MessagesRepo_Factory implements Provider {
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<IMessagesLocalService> localMessagesServiceProvider;
    private final Provider<IMessagesService> messagesServiceProvider;

    /**
     * Argument order matters: the remote service comes first, the local service second and the
     * authentication manager third. This matches the MessagesRepo constructor, not the order in
     * which the fields are declared.
     */
    public MessagesRepo_Factory(Provider<IMessagesService> provider, Provider<IMessagesLocalService> provider2, Provider<AuthenticationManager> provider3) {
        this.messagesServiceProvider = provider;
        this.localMessagesServiceProvider = provider2;
        this.authenticationManagerProvider = provider3;
    }

    public static MessagesRepo_Factory create(Provider<IMessagesService> provider, Provider<IMessagesLocalService> provider2, Provider<AuthenticationManager> provider3) {
        return new MessagesRepo_Factory(provider, provider2, provider3);
    }

    public static MessagesRepo newInstance(IMessagesService iMessagesService, IMessagesLocalService iMessagesLocalService, AuthenticationManager authenticationManager) {
        return new MessagesRepo(iMessagesService, iMessagesLocalService, authenticationManager);
    }

    @Override
    public MessagesRepo get() {
        return newInstance(this.messagesServiceProvider.get(), this.localMessagesServiceProvider.get(), this.authenticationManagerProvider.get());
    }
}
