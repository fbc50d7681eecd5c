/*
 * Pulls in the SNS logger, token, TMG API, push and billing modules, and points the SNS library's
 * interfaces at this app's implementations.
 */
package com.obbevio.di.graph.module;

import com.obbevio.sns.navigation.TaggedPhotoNavigator;
import com.obbevio.sns.plugin.TaggedPhotoNavigatorExtension;

import dagger.Binds;
import dagger.Module;

import io.wondrous.sns.api.parse.auth.ParseTokenProvider;
import io.wondrous.sns.photo.SnsPhotoNavigator;
import io.wondrous.sns.photo.SnsPhotoNavigatorExtension;

import app.auth.SessionTokenProvider;

import sns.config.AppInfo;

/**
 * Installing this module installs all five listed modules too.
 */
@Module(
    includes = {
        SnsLoggerModule.class,
        SnsTokenModule.class,
        TmgApiModule.class,

        SnsPushModule.class,
        SnsBillingModule.class,
    }
)
public abstract class SnsAppModule {

    // Parse token requests are answered by the app's SessionTokenProvider.
    @Binds
    public abstract ParseTokenProvider bindParseTokenProvider(SessionTokenProvider provider);

    @Binds
    public abstract SnsPhotoNavigator bindSnsPhotoNavigator(TaggedPhotoNavigator navigator);

    @Binds
    public abstract SnsPhotoNavigatorExtension bindSnsPhotoNavigatorExtension(TaggedPhotoNavigatorExtension extension);

    // AppInfo supplies the SNS AppDefinition.
    @Binds
    public abstract io.wondrous.sns.data.model.AppDefinition bindSnsDataModelProvider(AppInfo appInfo);
}
