/*
 * Builds the realtime messaging stack along two paths. On one, a SocketIoConfig built from the
 * endpoint, the signed-in user and two event processors feeds the generated SocketIoComponent,
 * whose realtime manager factory goes to SocketIoLifeCycle. On the other, AppDependencies wraps
 * auth, experiments, the endpoint and two processors and becomes the UserGraphComponent;
 * MessagingClient takes its dependency holder, and the RealtimeConnection binding is read from
 * that client. hostPattern is shared with the release module, which uses it to pick the push
 * host's tier.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import androidx.annotation.Nullable;

import com.obbevio.annotations.ScopeGlobal;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.messaging.MessagingClient;
import com.obbevio.messaging.SocketIoLifeCycle;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.socketio.ChatStateProcessor;
import com.obbevio.socketio.DaggerSocketIoComponent;
import com.obbevio.socketio.EventTypeProcessor;
import com.obbevio.socketio.MessageProcessor;
import com.obbevio.socketio.SocketIoComponent;
import com.obbevio.socketio.config.SocketIoConfig;
import com.obbevio.util.MessageLruCache;
import com.obbevio.util.SocketIoHelper;

import dagger.Module;
import dagger.Provides;

import deps.AppDependencies;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.inject.Singleton;

import app.realtime.AppDependenciesImpl;
import app.realtime.AppDependencyHolder;
import app.realtime.EmptyComponentBuilder;
import app.realtime.MessagePushProcessor;
import app.realtime.RealtimeConnection;
import app.realtime.UserGraph;
import app.realtime.UserGraphComponent;
import app.realtime.UserStateProcessor;

@Module
public abstract class SocketIoModule {
    public static final Pattern hostPattern = Pattern.compile("^(.*\\.)?(mainsite\\.example|appsite\\.example|mainsite-stage\\.example|appsite-stage\\.example|mainsite-dev\\.example|appsite-dev\\.example)(/.*)?$");

    @Provides
    @Singleton
    public static UserStateProcessor provideUserStateProcessor() {
        return new UserStateProcessor();
    }

    /**
     * The push server, the signed-in session and the processors of its message and chat state
     * events; the session and user are read again on each connect.
     */
    @Provides
    @Singleton
    public static SocketIoConfig provideSocketIoConfig(
        AuthenticationManager authenticationManager,
        ExperimentsManager experimentsManager,
        Endpoint endpoint,
        MessageProcessor messageProcessor,
        ChatStateProcessor chatStateProcessor
    ) {
        // Built once when the singleton is created, so the config always returns the same
        // fixed-size list, with the message processor first.
        List<EventTypeProcessor> processors = Arrays.asList(messageProcessor, chatStateProcessor);
        return new SocketIoConfig() {
            @Override
            public String endpoint() {
                // Each getter reads its source when called, so a new login is seen without
                // rebuilding this config.
                return endpoint.getUrl();
            }

            @Override
            public String authToken() {
                // The socket's auth token is the password value that the AuthenticationManager
                // holds.
                return authenticationManager.getPassword();
            }

            @Override
            public String userId() {
                return authenticationManager.getUserId();
            }

            @Override
            public List<EventTypeProcessor> processors() {
                return processors;
            }
        };
    }

    @Provides
    @Singleton
    public static SocketIoHelper provideSocketIoHelper() {
        return new SocketIoHelper();
    }

    @Provides
    @Singleton
    public static MessagePushProcessor provideSocketIoMessageHandler(
        Context context,
        @ScopeGlobal IMessagesService messagesService
    ) {
        return new MessagePushProcessor(messagesService);
    }

    @Provides
    @Singleton
    @Nullable
    public static RealtimeConnection provideMessagingSocket(MessagingClient messagingClient) {
        // The field is read once, when this singleton is created. A connection set on the client
        // later is not seen here, and a null field is injected as null.
        return messagingClient.realtimeConnection;
    }

    @Provides
    @Singleton
    public static AppDependencies provideSocketIoConnection(
        AuthenticationManager authenticationManager,
        ExperimentsManager experimentsManager,
        Endpoint endpoint,
        MessagePushProcessor messagePushProcessor,
        UserStateProcessor userStateProcessor
    ) {
        // Uses the same auth, experiments and endpoint singletons as the SocketIoConfig path, plus
        // the push and user state processors.
        return new AppDependenciesImpl(
            authenticationManager,
            experimentsManager,
            endpoint,
            messagePushProcessor,
            userStateProcessor
        );
    }

    @Provides
    @Singleton
    public static MessagingClient provideMessagingClient(
        Context context,
        UserGraph userGraph,
        AuthenticationManager authenticationManager,
        ExperimentsManager experimentsManager
    ) {
        // The casts assume UserGraph is the UserGraphComponent built below; any other implementation
        // throws ClassCastException here.
        return new MessagingClient(
            context,
            (AppDependencyHolder) ((UserGraphComponent) userGraph).graphProvider.get(),
            authenticationManager,
            experimentsManager
        );
    }

    @Provides
    @Singleton
    public static UserGraph provideSocketIoFactory(AppDependencies appDependencies) {
        new EmptyComponentBuilder(0);
        // Fails with NullPointerException before the component is built if appDependencies is
        // null.
        Objects.requireNonNull(appDependencies);
        return new UserGraphComponent(appDependencies, null);
    }

    @Provides
    @Singleton
    public static ChatStateProcessor provideChatStateProcessor() {
        return new ChatStateProcessor();
    }

    @Provides
    @Singleton
    public static MessageLruCache provideMessageLruCache() {
        return new MessageLruCache();
    }

    @Provides
    @Singleton
    public static MessageProcessor provideMessagesProcessor(Context context, IMessagesService messagesService) {
        // Takes the unqualified IMessagesService binding, while MessagePushProcessor takes the
        // @ScopeGlobal one.
        return new MessageProcessor(context, messagesService);
    }

    @Provides
    @Singleton
    public static SocketIoComponent providesSocketIoComponent(SocketIoConfig config) {
        // The generated component is built once, around the singleton config.
        return new DaggerSocketIoComponent.Builder().config(config).build();
    }

    @Provides
    @Singleton
    public static SocketIoLifeCycle provideSocketIoLifeCycle(
        Context context,
        SocketIoComponent socketIoComponent,
        AuthenticationManager authenticationManager,
        ExperimentsManager experimentsManager
    ) {
        // Only the component's realtime manager factory is passed on, not the component itself.
        return new SocketIoLifeCycle(context, socketIoComponent.realtimeManagerFactory(), authenticationManager,
            experimentsManager);
    }
}
