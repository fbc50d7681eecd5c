/*
 * Holds the SocketIo qualifier, a runtime-retained annotation that lets injection tell
 * Socket.IO-specific bindings apart from others of the same type.
 */
package com.obbevio.socketio;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

public class SocketIoAnnotations {

    @Qualifier
    @Retention(value = RetentionPolicy.RUNTIME)
    public @interface SocketIo {

    }
}
