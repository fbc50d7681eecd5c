/*
 * Dagger module that supplies three singletons for the realtime connection: a factory built from
 * the config, converter and logger, a JSON converter and a failure logger. The converter owns one
 * Gson instance, created once, with a type adapter factory registered for each realtime and
 * event-data type so nested values decode through their own adapters. The logger binding prefers a
 * logger the app supplies and otherwise builds one that writes to the Android log.
 */
package com.obbevio.socketio.di;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obbevio.socketio.RealtimeManagerFactory;
import com.obbevio.socketio.config.SocketIoConfig;
import com.obbevio.socketio.converter.SocketIoConverter;
import com.obbevio.socketio.data.GsonAdaptersChatStateEventData;
import com.obbevio.socketio.data.GsonAdaptersEvent;
import com.obbevio.socketio.data.GsonAdaptersMessageEventData;
import com.obbevio.socketio.data.GsonAdaptersRealtimeClientUpdate;
import com.obbevio.socketio.data.GsonAdaptersRealtimePayload;
import com.obbevio.socketio.data.GsonAdaptersRealtimePayloadInner;
import com.obbevio.socketio.logger.SocketIoLogger;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class SocketIoModule {

    /**
     * Builds the single factory from the converter and logger provided below, so it shares their
     * singleton instances.
     */
    @Provides
    @Singleton
    public static RealtimeManagerFactory providesRealtimeManagerFactory(
        SocketIoConfig config,
        SocketIoConverter converter,
        SocketIoLogger logger
    ) {
        return new RealtimeManagerFactory(config, converter, logger);
    }

    /**
     * Decodes the realtime data types with their Gson type adapters.
     */
    @Provides
    @Singleton
    public static SocketIoConverter providesSocketIoConverter() {
        // Registration covers every type that can appear nested, including both event-data types,
        // because adapters look each other up through this same Gson.
        Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new GsonAdaptersRealtimePayload())
            .registerTypeAdapterFactory(new GsonAdaptersRealtimePayloadInner())
            .registerTypeAdapterFactory(new GsonAdaptersRealtimeClientUpdate())
            .registerTypeAdapterFactory(new GsonAdaptersEvent())
            .registerTypeAdapterFactory(new GsonAdaptersChatStateEventData())
            .registerTypeAdapterFactory(new GsonAdaptersMessageEventData())
            .create();
        // The converter captures the Gson built above, so every decode reuses one set of adapters.
        return new SocketIoConverter() {
            @Override
            public <T> T fromJson(String json, Class<T> type) {
                return gson.fromJson(json, type);
            }
        };
    }

    /**
     * The app's logger when it gives one, else one that writes to the Android log.
     */
    @Provides
    @Singleton
    public static SocketIoLogger providesSocketIoLogger(@Nullable SocketIoLogger logger) {
        // A null injected logger means the app gave none.
        if (logger != null) {
            return logger;
        }
        // The fallback logs each throwable at error level under the SocketIo tag.
        return throwable -> Log.e("SocketIo", "Realtime failure", throwable);
    }
}
