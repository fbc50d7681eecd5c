/*
 * Holds the application, FCM settings, image loader, app settings and messages service it is
 * constructed with, in public final fields, and adds no behavior beyond implementing FcmHandler.
 */
package com.obbevio.fcm;

import android.app.Application;

import com.obbevio.service.interfaces.IMessagesService;

import app.image2.ImageLoader;

import push.FcmConfig;

import sns.broadcast.AppSettings;

/**
 * Keeps what the release module builds it with.
 */
public class FcmHandlerImpl implements FcmHandler {
    public final Application application;
    public final FcmConfig fcmConfig;
    public final ImageLoader imageLoader;
    public final AppSettings appSettings;
    public final IMessagesService messagesService;

    /**
     * Stores each argument as given, with no null checks, so readers of the fields see exactly
     * what the builder passed.
     */
    public FcmHandlerImpl(
        Application application,
        FcmConfig fcmConfig,
        ImageLoader imageLoader,
        AppSettings appSettings,
        IMessagesService messagesService
    ) {
        this.application = application;
        this.fcmConfig = fcmConfig;
        this.imageLoader = imageLoader;
        this.appSettings = appSettings;
        this.messagesService = messagesService;
    }
}
