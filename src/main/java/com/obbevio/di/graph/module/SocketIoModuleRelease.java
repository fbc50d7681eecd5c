package com.obbevio.di.graph.module;

import android.util.Log;

import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.http.Endpoints;

import dagger.Module;
import dagger.Provides;

import java.util.regex.Matcher;

import javax.inject.Singleton;

import textutil.ErrorLogger;

@Module
public class SocketIoModuleRelease {

    /**
     * The setting that names the realtime (push) server; unset, the push host of the API's tier,
     * else this machine.
     */
    public static final String SERVER_PROPERTY = "socketio.server.url";

    @Singleton
    @Provides
    public static Endpoint provideEndpoint() {
        // Stays null when the API's URL matches no known domain. The error is logged, and the
        // endpoint is built from this machine's address.
        String pushUrl = null;
        String inputUrl = Api1ReleaseModule.serverUrl();

        Matcher matcher = SocketIoModule.hostPattern.matcher(inputUrl);
        if (matcher.matches()) {
            // For the API's own host, group 2 is "appsite.example".
            String tier = matcher.group(2);
            // One dev domain is served by the push hosts of the other dev domain
            if ("appsite-dev.example".equalsIgnoreCase(tier)) {
                tier = "mainsite-dev.example";
            }

            pushUrl = ErrorLogger.buildPushUrl("https://push.", tier);
        } else {
            Log.e("Socketio", "Could not infer tier for buildSocketIOEndpoint: url=" + inputUrl);
        }

        return Endpoints.newFixedEndpoint(System.getProperty(SERVER_PROPERTY, pushUrl != null ? pushUrl : "http://localhost:8080/"));
    }
}
