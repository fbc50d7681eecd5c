/*
 * Holds the context and the three collaborators given to its constructor, which are final and
 * never change afterwards, plus a realtime connection slot that stays null until something assigns
 * it.
 */
package com.obbevio.messaging;

import android.content.Context;

import androidx.annotation.Nullable;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.experiments.ExperimentsManager;

import app.realtime.AppDependencyHolder;
import app.realtime.RealtimeConnection;

/**
 * Keeps what SocketIoModule builds it with; {@link #realtimeConnection} stays null until a
 * connection is set.
 */
public class MessagingClient {
    public final Context context;
    public final AppDependencyHolder appDependencyHolder;
    public final AuthenticationManager authenticationManager;
    public final ExperimentsManager experimentsManager;
    /**
     * The constructor never sets this, so it is the only field that can be null; callers must
     * check it before use.
     */
    @Nullable
    public RealtimeConnection realtimeConnection;

    public MessagingClient(
        Context context,
        AppDependencyHolder appDependencyHolder,
        AuthenticationManager authenticationManager,
        ExperimentsManager experimentsManager
    ) {
        this.context = context;
        this.appDependencyHolder = appDependencyHolder;
        this.authenticationManager = authenticationManager;
        this.experimentsManager = experimentsManager;
    }
}
