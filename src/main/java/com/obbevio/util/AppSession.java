package com.obbevio.util;

import android.app.Application;

import com.obbevio.authentication.AuthenticationManager;

import app.image2.ImageLoader;

/**
 * The application's session: the application, its image loader (already given the application
 * context) and the authentication manager.
 */
public class AppSession {

    public final Application application;

    public final ImageLoader imageLoader;

    public final AuthenticationManager authenticationManager;

    public AppSession(Application application, ImageLoader imageLoader, AuthenticationManager authenticationManager) {
        this.application = application;
        this.imageLoader = imageLoader;
        this.authenticationManager = authenticationManager;
    }
}
