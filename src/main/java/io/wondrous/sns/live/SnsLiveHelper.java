/*
 * Starts a Dagger builder for the SNS data component and hands it first to the Parse binder and
 * then to the Tmg binder. Both data layers' bindings end up on one builder, which the caller
 * finishes and builds.
 */
package io.wondrous.sns.live;

import internal.sns.core.data.parse.di.ParseComponentBinder;
import internal.sns.core.data.tmg.TmgComponentBinder;

import io.wondrous.sns.data.di.DaggerSnsDataComponent;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.di.TmgDataComponent;
import io.wondrous.sns.data.parse.di.ParseDataComponent;

public abstract class SnsLiveHelper {

    public static SnsDataComponent.Builder createDataComponentBuilder(ParseDataComponent parseDataComponent, TmgDataComponent tmgDataComponent) {
        SnsDataComponent.Builder builder = DaggerSnsDataComponent.newBuilder();
        ParseComponentBinder.bind(builder, parseDataComponent);
        TmgComponentBinder.bind(builder, tmgDataComponent);
        return builder;
    }
}
